/*
 * Draws a filled #848484 circle whose diameter is the view's smaller side, anchored in the
 * top-left corner. onDraw records the current width and height, and drawShape then sizes the
 * circle from the smaller of the two.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class GrayDot : View {
    private var mainHeight = 0
    private var mainWidth = 0
    private var paint: Paint? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * All three branches use half the smaller side as both centre and radius, so a 20 by 10 view
     * gets radius 5 at (5, 5). Integer division turns an 11-pixel side into radius 5.
     */
    private fun drawShape(canvas: Canvas) = if (mainHeight == mainWidth) {
        // centre point an radious
        val cx = (mainHeight / 2).toFloat()
        val cy = (mainHeight / 2).toFloat()
        val radius = (mainHeight / 2).toFloat()
        canvas.drawCircle(cx, cy, radius, paint!!)
    } else if (mainHeight > mainWidth) {
        val cx = (mainWidth / 2).toFloat()
        val cy = (mainWidth / 2).toFloat()
        val radius = (mainWidth / 2).toFloat()
        canvas.drawCircle(cx, cy, radius, paint!!)
    } else {
        val cx = (mainHeight / 2).toFloat()
        val cy = (mainHeight / 2).toFloat()
        val radius = (mainHeight / 2).toFloat()
        canvas.drawCircle(cx, cy, radius, paint!!)
    }

    private fun init() {
        paint = Paint().apply {
            color = Color.parseColor("#848484")
        }

        paint!!.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        // The sizes are read on every draw, so the circle follows any resize.
        mainWidth = width
        mainHeight = height
        drawShape(canvas)
        super.onDraw(canvas)
    }
}
