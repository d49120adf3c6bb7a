/*
 * Draws a two-thumb range selector: a base line across the full width, a highlighted segment
 * between the two selected positions, and a thumb at each end. The selection is kept as
 * percentages (selectedMin, selectedMax) until a draw turns them into pixel positions
 * (minProgress, maxProgress). Dragging then edits the pixel positions directly. Each touch move
 * and each release maps the pixels back through viewMinRange..viewMaxRange and reports the result
 * to the listener, with isRequest true only on release or cancel.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.logs
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

class RangeBar : View {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private var mHeight = 0
    private var mWidth = 0

    private var thumbHeight = 0
    private var thumbWidth = 0


    private var maxProgress = 0;
    private var minProgress = 0;

    private var isDrawn = false
    private var isDragRT = false
    private var isDragLT = false

    /**
     * The listener's results are mapped into this range. Both start at 0, so every reported value
     * is 0 until a caller sets them; setSelectedValues does not set them.
     */
    var viewMinRange = 0.0
    var viewMaxRange = 0.0

    private var x1 = 0f
    private var x2 = 0f

    private var zero = 0.0
    private val hundred = 100.0

    private val progressPaint = Paint()
    private val baseLinePaint = Paint()

    private val TAG = "RangeBarTag"

    private val arrayList = ArrayList<String>()

    private val rectMaxThumb = Rect()
    private val rectMinThumb = Rect()
    /**
     * Left x of each thumb. The max thumb ends at maxProgress and the min thumb starts at
     * minProgress, so both sit inside the selected segment.
     */
    private var startMaxThumb: Int = maxProgress
    private var startMinThumb: Int = minProgress


    private val thumb: Bitmap by lazy {
        BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.thumb_seek_bar2)
    }


    /**
     * left right min and max selected values
     */

    private var selectedMin: Double = zero // 0% =0;
    /**
     * With these defaults the whole bar is selected until setSelectedValues is called.
     */
    private var selectedMax: Double = hundred // 100% = mWidth;


    /**
     * Turns the values into percentages of viewMin..viewMax: min 200 and max 800 in 0..1000 give
     * 20 and 80. A range of zero or less returns with nothing changed. The values are not clamped,
     * so a value outside the range gives a percentage below 0 or above 100.
     */
    fun setSelectedValues(min: Int, max: Int, viewMin: Int, viewMax: Int) {
        val viewRange = (viewMax - viewMin)
        if (viewRange <= 0) {
            return;
        }
        val percentOfMin = (min - viewMin).toDouble() / viewRange.toDouble() * hundred
        val percentOfMax = (max - viewMin).toDouble() / viewRange.toDouble() * hundred

        selectedMin = percentOfMin
        selectedMax = percentOfMax

        logs(
            TAG, "setSelectedMin " +
                    "min $min " +
                    "max $max " +
                    "viewRange $viewRange " +
                    "percentOfMin $percentOfMin " +
                    "percentOfMax $percentOfMax " +
                    "selectedMin $selectedMin " +
                    "selectedMax $selectedMax"
        )
        // Clearing isDrawn makes the next onDraw rebuild the pixel positions from the new
        // percentages instead of keeping the dragged ones.
        isDrawn = false
        invalidate()
    }

    private fun init() {
        // Rotating the whole view mirrors both drawing and touch coordinates, so the code below
        // still works left to right.
        if(Repository.selectedLang() == "ar"){
            rotation = 180F
        }
        val g = Globals(context)

        thumbHeight = g.getScreenDpi(24)
        thumbWidth = g.getScreenDpi(24)

        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = g.getScreenDpi(1).toFloat()
        progressPaint.color = resources.getColor(R.color.colorPrimary)

        baseLinePaint.color = resources.getColor(R.color.mydarkgray)
        baseLinePaint.style = Paint.Style.STROKE
        baseLinePaint.strokeWidth = g.getScreenDpi(1).toFloat()
    }

    /**
     * Converts a percentage to pixels: with mWidth 500, selectedMin 20 gives 100.
     */
    private fun applyMinRate(): Int {
        return (mWidth * (selectedMin / hundred)).toInt()
    }

    private fun applyMaxRate(): Int {
        return (mWidth * (selectedMax / hundred)).toInt()
    }

    private fun drawBaseLine(canvas: Canvas) {
        canvas.drawLine(0f, mHeight / 2f, mWidth.toFloat(), mHeight / 2f, baseLinePaint)
    }

    private fun drawProgress(canvas: Canvas) {
        canvas.drawLine(
            minProgress.toFloat(),
            mHeight / 2f,
            maxProgress.toFloat(),
            mHeight / 2f, progressPaint
        )
    }

    private fun drawRightThumb(canvas: Canvas) {
        rectMaxThumb.left = startMaxThumb
        rectMaxThumb.top = mHeight / 2 - thumbHeight / 2
        rectMaxThumb.right = startMaxThumb + thumbWidth
        rectMaxThumb.bottom = mHeight / 2 - thumbHeight / 2 + thumbHeight
        canvas.drawBitmap(thumb, null, rectMaxThumb, null)
    }

    private fun drawLeftThumb(canvas: Canvas) {
        rectMinThumb.left = startMinThumb
        rectMinThumb.top = mHeight / 2 - thumbHeight / 2
        rectMinThumb.right = startMinThumb + thumbWidth
        rectMinThumb.bottom = mHeight / 2 - thumbHeight / 2 + thumbHeight
        canvas.drawBitmap(thumb, null, rectMinThumb, null)
    }

    fun setOnValueChangeListener(onValueChangeListener: OnValueChangeListener?) {
        this.onValueChangeListener = onValueChangeListener
    }

    private var onValueChangeListener: OnValueChangeListener? = null


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            // Returning false when neither thumb is hit means this view gets no further events of
            // the gesture. Before the first draw both thumb rects are empty, so nothing can be
            // hit.
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)

                isDragRT = isClickOnRightThumb(event.x)
                isDragLT = isClickOnLeftThumb(event.x)
                return isDragRT || isDragLT
            }
            MotionEvent.ACTION_MOVE -> {
                arrayList.add(event.x.toString())
                if (arrayList.size > 1) {
                    x1 = arrayList[arrayList.size - 2].toFloat()
                    x2 = arrayList[arrayList.size - 1].toFloat()

                    arrayList.clear()
                }

                // With mWidth 500 and thumbWidth 60, a move past x 380 drags the min thumb, and
                // any other position drags the max thumb.
                if (isDragRT && isDragLT) {
                    // both thumbs overlap: near the right end move the min thumb, otherwise the max thumb
                    if (event.x > mWidth - thumbWidth * 2) {
                        movingMinThumb(event.x)
                    } else {
                        movingMaxThumb(event.x)
                    }
                } else if (isDragRT) {
                    movingMaxThumb(event.x)
                } else if (isDragLT) {
                    movingMinThumb(event.x)

                }
                updateListener(false)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                updateListener(true)
                return true
            }
        }
        return false
    }


    /**
     * maxProgress follows x only while x is above minProgress, clamped to mWidth. Otherwise it
     * keeps its last value, so the max never crosses the min.
     */
    private fun movingMaxThumb(x: Float) {
        if (x > mWidth) {
            maxProgress = mWidth
        } else if (x <= mWidth && x > minProgress) {
            maxProgress = x.toInt()
        }

        // When maxProgress is smaller than the thumb, the thumb is pinned to the left edge:
        // maxProgress 30 with thumbWidth 60 draws it at 0.
        if (maxProgress < thumbWidth) {
            startMaxThumb = 0
        } else if (maxProgress > mWidth) {
            startMaxThumb = mWidth - thumbWidth
        } else if (maxProgress > minProgress) {
            startMaxThumb = maxProgress - thumbWidth
        }
        invalidate()


    }

    /**
     * Mirrors movingMaxThumb: minProgress follows x only below maxProgress and is clamped at 0.
     */
    private fun movingMinThumb(x: Float) {
        if (x < 0f) {
            minProgress = 0
        } else if (x >= 0f && x < maxProgress) {
            minProgress = x.toInt()
        }

        // The thumb is held at mWidth - thumbWidth so it never runs past the right edge.
        if (minProgress < 0) {
            startMinThumb = 0
        } else if (minProgress > mWidth - thumbWidth) {
            startMinThumb = mWidth - thumbWidth
        } else if (minProgress < maxProgress) {
            startMinThumb = minProgress
        }
        invalidate()
    }


    /**
     * Pixels become whole percentages, then values. With mWidth 500, minProgress 100 and
     * maxProgress 400 give 20 and 80; with viewMinRange 0 and viewMaxRange 1000, the listener then
     * gets 200 and 800. Each step truncates to Int.
     */
    private fun updateListener(isRequest: Boolean) {
        val percent = hundred / mWidth
        val min = (percent * minProgress).toInt()
        var max = (percent * maxProgress).toInt()
        if (max > hundred) {
            max = hundred.toInt()
        }
        logs(
            TAG,
            "percent $percent mWidth $mWidth minProgress $minProgress maxProgress $maxProgress min $min max $max"
        )
        val viewRangeDiff = viewMaxRange - viewMinRange
        val minVal = (viewMinRange + (min / hundred) * viewRangeDiff)
        val maxVal = (viewMinRange + (max / hundred) * viewRangeDiff)
        onValueChangeListener?.onChange(minVal.toInt(), maxVal.toInt(), isRequest, this)
    }

    interface OnValueChangeListener {
        fun onChange(minValue: Int, maxValue: Int, isRequest: Boolean, rangeBar: View)
    }

    override fun onDraw(canvas: Canvas) {
        // After a width change, the dragged positions are first turned back into percentages, so
        // the selection keeps its place. For example, minProgress 100 at width 500 is 20%, which
        // becomes 200 at width 1000.
        if (isDrawn && mWidth > 0 && width != mWidth) {
            selectedMin = minProgress * hundred / mWidth
            selectedMax = maxProgress * hundred / mWidth
            isDrawn = false
        }
        mHeight = height
        mWidth = width
        // Pixel positions come from the percentages only on the first draw, after
        // setSelectedValues or after a width change. Later draws keep the positions set by dragging.
        if (!isDrawn) {
            maxProgress = applyMaxRate()
            minProgress = applyMinRate()

            startMaxThumb = maxProgress - thumbWidth
            startMinThumb = minProgress

            isDrawn = true
        }

        drawBaseLine(canvas)
        drawProgress(canvas)
        drawRightThumb(canvas)
        drawLeftThumb(canvas)
    }

    /**
     * Only x is tested against the last drawn rect. y is ignored, and the rect's edges themselves
     * do not count as hits.
     */
    private fun isClickOnRightThumb(x: Float): Boolean {
        return x > rectMaxThumb.left && x < rectMaxThumb.right
    }

    private fun isClickOnLeftThumb(x: Float): Boolean {
        return x >
                rectMinThumb.left &&
                x < rectMinThumb.right
    }
}
