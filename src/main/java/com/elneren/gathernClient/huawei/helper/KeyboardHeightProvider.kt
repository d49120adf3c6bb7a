/*
 * start attaches one global-layout listener to the decor view. On each layout pass, the listener
 * measures how far the visible frame stops short of the root view's bottom. It calls the observer
 * only when that distance changes. start calls close first, so starting twice never adds a second
 * listener.
 */
package com.elneren.gathernClient.huawei.helper

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.elneren.gathernClient.huawei.interfaces.KeyboardHeightObserver

/**
 * Measures the soft keyboard's height from the visible part of the activity's window and reports
 * each change to the observer.
 */
class KeyboardHeightProvider(private val activity: Activity) {
    private var observer: KeyboardHeightObserver? = null
    /**
     * Starts at -1 so that the first layout pass always reports, even a height of 0.
     */
    private var lastHeight = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = activity.window.decorView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        // For example, a root 2000 px tall with a visible bottom of 1200 gives 800. Negative
        // results are clamped to 0.
        val height = (root.rootView.height - visible.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            observer?.onKeyboardHeightChanged(height, activity.resources.configuration.orientation)
        }
    }

    fun start() {
        close()
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun close() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    fun setkeyPadObserver(observer: KeyboardHeightObserver) {
        this.observer = observer
    }
}
