/*
 * Bottom-sheet version of BaseDialog: it reports the close reason through actionCloseScreen at
 * most once per instance and passes dismissal on to a CustomDismissListener. A behavior callback
 * cancels the sheet and reports slide_down when the slide offset reaches zero. The dismiss
 * listener set in onStart reports touch_outside, and customClose reports close_button.
 * programmaticallyClose only sets the flag, so a programmatic close sends no close event.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elneren.gathernClient.huawei.helper.actionCloseScreen
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.interfaces.CustomDismissListener

open class BaseSheet : BottomSheetDialog {
    private var customDismissListener: CustomDismissListener? = null
    private var isEventSent = false
    private val TAG = "BaseSheetTag"
    var className = ""

    constructor(ctx: Context) : super(ctx) {
        // Set in the constructor, where this::class already gives the runtime subclass name.
        className = this::class.java.simpleName
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
                // In BottomSheetBehavior an offset of exactly 0 is the collapsed position, so the
                // sheet is canceled whenever a slide lands there; offsets in between are ignored.
                if (slideOffset == 0f) {
                    logs(TAG, "slideOffset == 0f")
                    cancel()
                    if (!isEventSent) {
                        actionCloseScreen("slide_down", className)
                        isEventSent = true
                    }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart and replaces any dismiss listener a caller set, so callers
        // should use setOnCustomDismissListener.
        this.setOnDismissListener {
            logs(TAG, "setOnDismissListener")
            customDismissListener?.onCustomDismiss()
            if (!isEventSent) {
                actionCloseScreen("touch_outside", className)
                isEventSent = true
            }
        }
    }

    fun customClose() {
        cancel()
        logs(TAG, "customClose")
        if (!isEventSent) {
            actionCloseScreen("close_button", className)
            isEventSent = true
        }
    }

    fun programmaticallyClose() {
        cancel()
        logs(TAG, "programmaticallyClose ")
        // Marking the event as sent without reporting it stops the dismiss listener from reporting
        // touch_outside for this close.
        isEventSent = true
    }

    fun setOnCustomDismissListener(customDismissListener: CustomDismissListener) {
        this.customDismissListener = customDismissListener
    }
}
