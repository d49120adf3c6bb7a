/*
 * Draws a loading ring: a full gray circle with a blue arc on top whose sweep is animated. The
 * animator built in init rewrites the shared path through arc. onDraw paints that path after the
 * gray circle, using the size and stroke width it caches on each draw.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals
import kotlin.math.min

class CircleLoading : View {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

     private val TAG = "CircleLoading"
    private val grayPaint = Paint()
    private val bluePaint = Paint()
    private val path = Path()
    private var startPoint = 0
    private lateinit var globals: Globals
    private var mainHeight = 0
    private var mainWidth = 0
    private var strokeDpi = 0

    private lateinit var valueAnimator : ValueAnimator

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // arc reads the size and stroke width cached here, so the path uses the values from the
        // most recent draw.
        mainHeight = height
        mainWidth = width

        strokeDpi = globals.getScreenDpi(4)
        drawGreyCircle(canvas)
        drawBlueArc(canvas)

    }

    private fun arc(x:Int) {
        path.reset()
        // The oval is inset by the stroke width on each side, starts at 300 degrees and sweeps x
        // degrees; forceMoveTo true starts a new contour instead of drawing a line from the
        // previous point.
        path.arcTo(
            strokeDpi.toFloat(),
            strokeDpi.toFloat(),
            mainWidth.toFloat()-strokeDpi,
            mainHeight.toFloat()-strokeDpi,
            300f,
            x.toFloat(),
            true
        )


    }

    private fun drawBlueArc(canvas: Canvas) {
        bluePaint.color = resources.getColor(R.color.myDarkBlue)
        bluePaint.style = Paint.Style.STROKE
        bluePaint.strokeWidth = strokeDpi.toFloat()
        // Draws whatever path the animator built last; before the first update the path is empty
        // and only the gray circle shows.
        canvas.drawPath(path, bluePaint)

    }

    private fun drawGreyCircle(canvas: Canvas) {

        grayPaint.color = resources.getColor(R.color.gray_text3)
        grayPaint.style = Paint.Style.STROKE
        grayPaint.strokeWidth = strokeDpi.toFloat()

        // With integer math, a 100 by 80 view with stroke 8 gives (80 - 16) / 2 = 32, centred at
        // (50, 40), so the ring fits the shorter side.
        val radiusDPadding = (min(mainHeight,mainWidth)-(strokeDpi*2))/2
        canvas.drawCircle(
            mainWidth / 2.toFloat(), mainHeight / 2.toFloat(),
            radiusDPadding.toFloat(), grayPaint
        )
    }

    private fun init() {
        globals = Globals(context)



        // The sweep runs from 300 to 600 over 2000 ms and repeats from 300 while the view is
        // attached. Every update rebuilds the path and redraws the view.
        valueAnimator = ValueAnimator.ofInt(300, 600)
        valueAnimator.duration = 2000
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            arc(value)
            invalidate()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {

        })

    }

    // The endless sweep starts each time the view is attached and stops when it is detached, so
    // a removed view is not kept drawing.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        valueAnimator.start()
    }

    override fun onDetachedFromWindow() {
        valueAnimator.cancel()
        super.onDetachedFromWindow()
    }


}
