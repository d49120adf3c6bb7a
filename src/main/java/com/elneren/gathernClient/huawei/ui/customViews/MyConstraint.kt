/*
 * Clips a ConstraintLayout, including its background and children, to a rounded rectangle.
 * onSizeChanged sizes the clip rectangle to the view and setRadius sets the corner radii. Both
 * rebuild the shared Path that draw and dispatchDraw apply before painting.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class MyConstraint : ConstraintLayout {
    private var path = Path()
    private var rect = RectF()

    /**
     * Eight values, as x and y radius pairs for the four corners; all zero gives plain square
     * corners.
     */
    private var radiusArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)


    private fun resetPath() {
        path.reset()

        path.addRoundRect(rect, radiusArray, Path.Direction.CW)
        path.close()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        val save = canvas?.save()
        canvas?.clipPath(path)
        super.dispatchDraw(canvas)
        if (save != null) canvas?.restoreToCount(save)
    }

    /**
     * Clipping here as well as in dispatchDraw also covers what draw paints outside dispatchDraw,
     * such as the background.
     */
    override fun draw(canvas: Canvas?) {
        val save = canvas?.save()
        canvas?.clipPath(path)
        super.draw(canvas)
        if (save != null) canvas?.restoreToCount(save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        rect = RectF(0f, 0f, w.toFloat(), h.toFloat())


        resetPath()
    }

    /**
     * The same radius is used for all four corners, divided per axis: radius 20 with scaleFactorX
     * 2 and scaleFactorY 1 gives 10 horizontally and 20 vertically.
     */
    fun setRadius(radius: Int, scaleFactorX: Float, scaleFactorY: Float) {
        val radX = radius / scaleFactorX
        val radY = radius / scaleFactorY
        radiusArray = floatArrayOf(radX, radY, radX, radY, radX, radY, radX, radY)
        resetPath()
        invalidate()
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
    }
}
