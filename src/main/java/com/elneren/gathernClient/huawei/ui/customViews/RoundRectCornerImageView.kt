/*
 * Clips an image view to a rounded rectangle whose corner radii come from XML attributes or
 * setters. The constructors read the attributes first. init then resolves the start/end corners
 * into left/right ones and builds the radius array. onDraw clips the canvas with a path built from
 * that array before the image is drawn. A positive all-corners radius takes precedence over the
 * per-corner ones.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.toPx

class RoundRectCornerImageView : AppCompatImageView {

    private val TAG ="RoundRectCornerImageView"

    /**
     * Holds an x and y radius per corner in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects; the setters write into these index pairs.
     */
    private lateinit var radius: FloatArray
    private lateinit var rect : RectF
    private var path : Path? = null
    private var allRadius = 0
    private var topLeft = 0
    private var bottomLeft = 0
    private var topRight = 0
    private var bottomRight = 0
    private var topStart =0;
    private var bottomStart =0;
    private var topEnd =0;
    private var bottomEnd =0;

    private lateinit var g : Globals

    /**
     * Without attributes every radius is 0, so the corners stay square until a setter is called.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // setAttrs must run before init, because init reads the allRadius and start/end values it
        // fills.
        setAttrs(attrs)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setAttrs(attrs)
        init(context)
    }

    private fun init(context: Context) {
        g = Globals(context)
        // If any start or end radius is set, all four left/right radii are replaced, and a
        // start/end corner left at 0 becomes square.
        val ln =g.selectedLang()
        // start/end corners override left/right ones, mirrored for RTL (Arabic)
        if(topEnd>0||topStart>0||bottomEnd>0||bottomStart>0){
            if(ln == "ar"){
                topLeft = topEnd
                topRight = topStart
                bottomLeft = bottomEnd
                bottomRight = bottomStart
            }else{
                topLeft = topStart
                topRight = topEnd
                bottomLeft = bottomStart
                bottomRight = bottomEnd
            }
        }

        path = Path()
        rect = RectF()
        radius =
            if (allRadius > 0) floatArrayOf(
                allRadius.toPx(), allRadius.toPx(),
                allRadius.toPx(), allRadius.toPx(),
                allRadius.toPx(), allRadius.toPx(),
                allRadius.toPx(), allRadius.toPx()
            ) else floatArrayOf(
                topLeft.toPx(), topLeft.toPx(),
                topRight.toPx(), topRight.toPx(),
                bottomRight.toPx(), bottomRight.toPx(),
                bottomLeft.toPx(), bottomLeft.toPx()
            );


    }


    /**
     * The per-corner setters patch the array only while allRadius is 0 or less. Otherwise the new
     * value is stored, but the uniform radius stays in effect.
     */
    fun setTopLeft(topLeft: Int) {
        this.topLeft = topLeft
        if (allRadius <= 0) { radius[0] = topLeft.toPx(); radius[1] = topLeft.toPx() }
        invalidate()
    }

    fun setTopRight(topRight: Int) {
        this.topRight = topRight
        if (allRadius <= 0) { radius[2] = topRight.toPx(); radius[3] = topRight.toPx() }
        invalidate()
    }

    fun setBottomLeft(bottomLeft: Int) {
        this.bottomLeft = bottomLeft
        if (allRadius <= 0) { radius[6] = bottomLeft.toPx(); radius[7] = bottomLeft.toPx() }
        invalidate()
    }

    fun setBottomRight(bottomRight: Int) {
        this.bottomRight = bottomRight
        if (allRadius <= 0) { radius[4] = bottomRight.toPx(); radius[5] = bottomRight.toPx() }
        invalidate()
    }

    /**
     * Rebuilds the whole array through g.getScreenDpi rather than toPx. Passing 0 squares every
     * corner; earlier per-corner values are not restored.
     */
    fun setAllRadius(radius: Int) {
        this.allRadius = radius
        this.radius = floatArrayOf(
            g.getScreenDpi(allRadius).toFloat(),
            g.getScreenDpi(allRadius).toFloat(),
            g.getScreenDpi(allRadius).toFloat(),
            g.getScreenDpi(allRadius).toFloat(),
            g.getScreenDpi(allRadius).toFloat(),
            g.getScreenDpi(allRadius).toFloat(),
            g.getScreenDpi(allRadius).toFloat(),
            g.getScreenDpi(allRadius).toFloat()
        );
        invalidate()
    }

    /**
     * Reads by fixed index, so these indices must match the entry order of
     * R.styleable.RoundRectCornerImageView. Any missing attribute reads as 0.
     */
    private fun setAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectCornerImageView)
        topLeft = typedArray.getInt(6, 0)
        topRight = typedArray.getInt(7, 0)
        bottomLeft = typedArray.getInt(2, 0)
        bottomRight = typedArray.getInt(3, 0)
        allRadius = typedArray.getInt(0, 0)

        topStart= typedArray.getInt(8, 0)
        topEnd = typedArray.getInt(5, 0)
        bottomStart = typedArray.getInt(4, 0)
        bottomEnd = typedArray.getInt(1, 0)

        typedArray.recycle()
    }

    /**
     * The path is rebuilt on every draw so that size and radius changes take effect. Only what
     * super.onDraw draws is clipped.
     */
    override fun onDraw(canvas: Canvas) {
        rect.left = 0f
        rect.top = 0f
        rect.right = width.toFloat()
        rect.bottom = height.toFloat()
        path?.reset()
        path?.addRoundRect(rect, radius, Path.Direction.CW)
        path?.let { canvas.clipPath(it) }
        super.onDraw(canvas)
    }
}
