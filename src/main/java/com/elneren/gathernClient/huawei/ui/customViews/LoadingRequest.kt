/*
 * Builds a horizontal row of three tinted circle images and drives them with one endless
 * ValueAnimator whose value picks how many dots are visible. Every constructor goes through init,
 * which creates the dots, tints them and starts the animator; setCustomColor re-tints the existing
 * dots afterwards. The animator is kept in dotsAnimator so onDetachedFromWindow can cancel it and
 * onAttachedToWindow can start it again.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals

/**
 * Three dots shown in a row and revealed one at a time in a loop. The animation starts as soon as
 * the view is built and keeps running while the view is attached to a window.
 */
class LoadingRequest : LinearLayout {
    constructor(context: Context?) : super(context) {
        init()
    }

    private var img1: ImageView? = null
    private var img2: ImageView? = null
    private var img3: ImageView? = null
    private val TAG: String = "LoadingAnimationTag"

    /**
     * Color resource id, not a color value: it is passed to ContextCompat.getColor, and 0 means
     * fall back to R.color.mywhite.
     */
    private var customColor = 0
    private var dotsAnimator: ValueAnimator? = null
    private val INTERVAL = 1000 * 1

    private fun init() {
        val g = Globals(context)
        orientation = LinearLayout.HORIZONTAL
        val w = 8
        val h = 8
        val my = 6 // margin on every side
        // One LayoutParams instance is shared by all three dots, so they get the same size (w by h
        // through getScreenDpi) and the same margin my on every side.
        val lp = LayoutParams(g.getScreenDpi(w), g.getScreenDpi(h))
        lp.setMargins(g.getScreenDpi(my), g.getScreenDpi(my), g.getScreenDpi(my), g.getScreenDpi(my))

        img1 = ImageView(context)
        img2 = ImageView(context)
        img3 = ImageView(context)

        img1?.layoutParams = lp
        img2?.layoutParams = lp
        img3?.layoutParams = lp

        img1?.setImageResource(R.drawable.yellow_cirecle_image)
        img2?.setImageResource(R.drawable.yellow_cirecle_image)
        img3?.setImageResource(R.drawable.yellow_cirecle_image)

        var color = ContextCompat.getColor(context, R.color.mywhite)
        if (customColor != 0)
            color = ContextCompat.getColor(context, customColor)
        img1?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        img2?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        img3?.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        addView(img1)
        addView(img2)
        addView(img3)

        // Values 0 to 300 split into four bands of 75, one per step; with the linear interpolator
        // over 1000 ms, at 500 ms the value is 150, which falls in the third band and shows two
        // dots.
        val animator = ValueAnimator.ofInt(0, 300)
        dotsAnimator = animator
        animator.interpolator = LinearInterpolator()
        animator.duration = INTERVAL.toLong()
        // INFINITE with RESTART makes the count jump back to zero dots after all three have been
        // shown.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.start()
        // Reveal the dots one after another over each animation cycle
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            // GONE rather than INVISIBLE takes hidden dots out of the layout, so each step changes
            // the row's measured width and requests a new layout.
            if (value < 75) {
                img1?.visibility = View.GONE
                img2?.visibility = View.GONE
                img3?.visibility = View.GONE

            } else if (value < 150) {
                img1?.visibility = View.VISIBLE
                img2?.visibility = View.GONE
                img3?.visibility = View.GONE

            } else if (value < 225) {

                img1?.visibility = View.VISIBLE
                img2?.visibility = View.VISIBLE
                img3?.visibility = View.GONE

            } else {
                img1?.visibility = View.VISIBLE
                img2?.visibility = View.VISIBLE
                img3?.visibility = View.VISIBLE
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Takes a color resource id, where 0 restores R.color.mywhite; the dots are re-tinted in
     * place, so this works at any time after construction.
     */
    fun setCustomColor(color: Int) {
        customColor = color
        val c = if (customColor != 0) ContextCompat.getColor(context, customColor) else ContextCompat.getColor(context, R.color.mywhite)
        img1?.setColorFilter(c, PorterDuff.Mode.SRC_IN)
        img2?.setColorFilter(c, PorterDuff.Mode.SRC_IN)
        img3?.setColorFilter(c, PorterDuff.Mode.SRC_IN)
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling on detach leaves the animator not started, so reattaching restarts it from
        // the beginning; an animator that is still running is left alone.
        if (dotsAnimator?.isStarted == false) dotsAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        dotsAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
