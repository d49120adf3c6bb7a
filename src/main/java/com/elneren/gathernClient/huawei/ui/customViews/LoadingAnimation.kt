/*
 * Shows three dot images in a horizontal row that bounce in a staggered wave. A single
 * ValueAnimator drives the vertical offset. Each update moves the first dot at once and posts the
 * same offset to the second and third dots after 100 and 200 ms. The animator starts in init, is
 * cancelled when the view leaves the window, and is restarted when it returns.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals

class LoadingAnimation : LinearLayout {
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init()
    }

    /**
     * Kotlin runs these property initializers before each secondary constructor body, so init sees
     * interval as 300.
     */
    private val interval = 300
    private var img1: ImageView? = null
    private var img2: ImageView? = null
    private var img3: ImageView? = null
    private var animator: ValueAnimator? = null

    private fun init() {
        val globals = Globals(context!!)
        orientation = HORIZONTAL
        // One params object is shared by all three dots, giving each the same size and margins.
        val halfCircleParams = LayoutParams(globals.getScreenDpi(10), globals.getScreenDpi(10))
        halfCircleParams.setMargins(
            globals.getScreenDpi(6),
            globals.getScreenDpi(20),
            globals.getScreenDpi(6),
            globals.getScreenDpi(20)
        )

        img1 = ImageView(context)
        img2 = ImageView(context)
        img3 = ImageView(context)
        img1!!.layoutParams = halfCircleParams
        img2!!.layoutParams = halfCircleParams
        img3!!.layoutParams = halfCircleParams
        img1!!.setImageResource(R.drawable.yellow_cirecle_image)
        img2!!.setImageResource(R.drawable.yellow_cirecle_image)
        img3!!.setImageResource(R.drawable.yellow_cirecle_image)
        addView(img1)
        addView(img2)
        addView(img3)
        // Values run from 0 up to getScreenDpi(16) and back, each half taking 300 ms, and repeat
        // until the animator is cancelled.
        val objectAnimator = ValueAnimator.ofInt(0, globals.getScreenDpi(16))
        objectAnimator.repeatMode = ValueAnimator.REVERSE
        objectAnimator.duration = interval.toLong()
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.addUpdateListener { valueAnimator ->
            val height = valueAnimator.animatedValue as Int
            img1!!.translationY = height.toFloat()
            // Each update creates a new Handler on the current thread's looper; the delayed posts
            // make the second and third dots lag the first by 100 and 200 ms.
            Handler().postDelayed({ img2!!.translationY = height.toFloat() }, 100)
            Handler().postDelayed({ img3!!.translationY = height.toFloat() }, 200)
        }
        animator = objectAnimator
        objectAnimator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After the cancel on detach, isStarted is false, so reattaching the view restarts the
        // animation.
        if (animator?.isStarted == false) animator?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
