/*
 * Shows the loading drawable spinning continuously. init builds a linear rotation animator from 0
 * to 360 degrees that repeats indefinitely and starts it at once. Detaching cancels it, and
 * reattaching starts it again only if it is not already running.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.elneren.gathernClient.R

class NormalLoading : AppCompatImageView {
    /**
     * Milliseconds per full turn.
     */
    private val INTERVAL = 1000
    private var spinAnimator: ObjectAnimator? = null

    private fun init() {
        setImageResource(R.drawable.loading)

        val animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.duration = INTERVAL.toLong()
        animator.start()
        spinAnimator = animator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After cancel, isStarted is false, so the spin restarts from 0 degrees on reattach.
        spinAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        spinAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    constructor(context: Context): super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init()
    }
}
