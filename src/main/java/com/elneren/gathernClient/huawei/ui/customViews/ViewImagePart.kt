/*
 * Paints a white filled shape sized to the view: a circle centered in the view with a radius of
 * half the width, plus a rectangle covering the lower half, so the top is rounded and the bottom
 * edge is square. Every constructor calls init, which prepares the Paint once, and onDraw
 * refreshes the stored size from width and height before drawing.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals

class ViewImagePart : View {
    private var paint: Paint? = null
    var g: Globals? = null
    private var mainWidth = 0
    private var mainHeight: Int = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun drawShape(canvas: Canvas) {
        if (paint != null){
            // For a 100x60 view, the circle has center (50,30) and radius 50, and the rectangle
            // spans y 30 to 60 across the full width.
            canvas.drawCircle((mainWidth/2.0f), (mainHeight /2.0f), (mainWidth/2.0f), paint!!)

            canvas.drawRect(0.0f, ((mainHeight/ 2.0f)), (mainWidth).toFloat(), (mainHeight).toFloat(), paint!!)
        }
    }

    private fun init(context: Context) {
        g = Globals(context)
        paint = Paint().apply {
            color = resources.getColor(R.color.mywhite)
        }
        paint?.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {

        mainWidth = width
        mainHeight = height
        drawShape(canvas)

        super.onDraw(canvas)
    }
}
