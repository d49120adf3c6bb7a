/*
 * Extends the AppCompat text view with three behaviours. At construction it swaps in a Tajawal
 * font and, for the "en" language, enlarges the text by 2sp. It can draw a horizontal line across
 * a chosen percentage span of its width. It can also run a typewriter loop over a list of strings.
 * One main-thread Handler drives the loop by reposting characterAdder, which types a string in,
 * pauses, erases it and then calls a callback that schedules the next string. Attaching to and
 * detaching from the window restart and cancel those posts.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.toPx

class MyTextView : AppCompatTextView {
    private val TAG = "MyTextViewTag"
    private var g: Globals? = null
    private var lang: String = ""
    private var myFont = 0
    // start draw line
    private val linePaint = Paint()
    /**
     * Stays false until setCustomLine runs, so onDraw adds no line before then.
     */
    private var isCustomUnderLine: Boolean = false
    /**
     * Percentage of the view width, clamped to 0..100 by setCustomLine.
     */
    private var startXPercent: Float = 0f
    private var stopXPercent: Float = 0f
    private var lineThickness: Float = 1f
    /**
     * Pixels up from the bottom edge; unlike the thickness, it is not passed through toPx.
     */
    private var lineBottomOffset: Float = 0f
    // end draw line
    // start type-writer values

    private var animationCallback: TextAnimationCallback? = null
    /**
     * Position of the string currently animated by setArrayOfText; wraps back to 0 after the last
     * one.
     */
    private var arrayIndex = 0
    /**
     * Length of the prefix shown next; it runs from 0 up to one past the length, which marks
     * typing as done.
     */
    private var textIndex = 0
    private var mAnimatedTxt: CharSequence = ""
    private var mDelay: Long = 100
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private val characterAdder: Runnable = object : Runnable {
        override fun run() {
            // For "ab" with a 100 ms delay it shows "", "a" and "ab" 100 ms apart, holds "ab" for
            // 1000 ms, then erases to "a" and "" and finally calls the callback.
            if (textIndex <= mAnimatedTxt.length) {
                text = mAnimatedTxt.subSequence(0, textIndex++)
                if (textIndex > mAnimatedTxt.length){
                    mHandler.postDelayed(this, mDelay.times(10))
                }else {
                    mHandler.postDelayed(this, mDelay)
                }
            }else if (text.length >0){
                // Erase phase: textIndex now exceeds the length, so each run drops the last shown
                // character.
                setText(text.subSequence(0, text.length-1))
                mHandler.postDelayed(this, mDelay)
            }else {
                // Nothing is posted here; the loop continues only if the callback schedules
                // another animateText.
                animationCallback?.animationCompleted()
            }
        }
    }
    // end type-writer values

    private interface TextAnimationCallback {
        fun animationCompleted()
    }

    // Animate the typing effect with specified delay
    private fun animateText(text: CharSequence, animationCallback: TextAnimationCallback? = null) {
        this.animationCallback = animationCallback
        mAnimatedTxt = text
        textIndex = 0
        setText("")
        // Removes any pending run so two loops never step the same indices at once.
        mHandler.removeCallbacks(characterAdder)
        mHandler.postDelayed(characterAdder, mDelay)
    }

    private fun init() {
        g = Globals(context)
        lang = g!!.selectedLang()
        try {
            // Font order: a font read from the styleable wins, else a bold typeface maps to
            // tajawal_bold, else tajawal_medium.
            if (myFont != 0)
                typeface = ResourcesCompat.getFont(context, myFont)
            else
            if(typeface.isBold)
                typeface = ResourcesCompat.getFont(context, R.font.tajawal_bold)
            else
                typeface = ResourcesCompat.getFont(context, R.font.tajawal_medium)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        val textPixel = textSize
        val metrics = resources.displayMetrics
        // Converts px to sp with truncation: 28px at scaled density 2 is 14sp, which becomes 16sp
        // for English.
        val textSp = (textPixel / metrics.scaledDensity).toInt()
        if (lang == "en")
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSp + 2).toFloat())
    }

    private fun setCustomUnderLine(value:Boolean){
        this.isCustomUnderLine = value
        invalidate()
    }

    private fun setLinePaint(paintColor: Int) {
        // 0 means no colour was given, so the line takes the text paint colour as it is now; later
        // text colour changes do not follow.
        linePaint.color = if (paintColor == 0) paint.color else paintColor
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = this.lineThickness.toPx()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isCustomUnderLine){
            // A width of 200 with 10 and 90 percent draws from x=20 to x=180.
            val startX = (startXPercent / 100) * this.width
            val stopX = (stopXPercent / 100) * this.width

            // Draw the line
            canvas?.drawLine(startX, this.height - lineBottomOffset, stopX, this.height - lineBottomOffset, linePaint)
        }
    }

    /**
     * Needs a non-empty list: each string is typed and erased, then after 1000 ms the next one
     * starts, cycling until the view detaches.
     */
    fun setArrayOfText(textList: java.util.ArrayList<String>){
        val textAnimationCallback = object : TextAnimationCallback{
            override fun animationCompleted() {
                if (arrayIndex < textList.size -1)
                    arrayIndex++
                else
                    arrayIndex = 0
                mHandler.postDelayed({
                    animateText(textList[arrayIndex], this)
                }, 1000)
            }

        }
        animateText(textList[arrayIndex], textAnimationCallback)

    }

    /**
     * paintColor is a colour resource id, resolved here; 0 keeps the text colour.
     */
    fun setCustomLine(startXPercent: Float, stopXPercent: Float, lineThickness: Float, lineBottomOffset: Float, paintColor: Int = 0) {
        this.startXPercent = startXPercent
        if (this.startXPercent > 100) this.startXPercent = 100f
        if (this.startXPercent < 0) this.startXPercent = 0f
        this.stopXPercent = stopXPercent
        if (this.stopXPercent > 100) this.stopXPercent = 100f
        if (this.stopXPercent < 0) this.stopXPercent = 0f
        this.lineThickness = lineThickness
        this.lineBottomOffset = lineBottomOffset
        // Draw custom line
        this.setLinePaint(
            if (paintColor != 0)
                ResourcesCompat.getColor(resources, paintColor, null)
            else
                0
        )
        this.setCustomUnderLine(true)
    }

    /**
     * Always reports false, so code that checks isInEditMode treats a layout preview like a
     * device.
     */
    override fun isInEditMode() = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A non-null callback means a text animation has started; it resumes from the current
        // indices because detaching dropped the pending posts.
        if (animationCallback != null) {
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed(characterAdder, mDelay)
        }
    }

    override fun onDetachedFromWindow() {
        // Clears the typing posts and any 1000 ms wait for the next string.
        mHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        logs(TAG, "con3 $text")
        init()
    }

    constructor(context: Context) : super(context) {
        logs(TAG, "con1 $text")

        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        logs(TAG, "con2 $text attrs?.styleAttribute ${attrs?.styleAttribute}")

        // A view given a style attribute returns here without reading the font or calling init,
        // keeping its styled font and size.
        if ((attrs?.styleAttribute ?: 0) != 0)
            return

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView)
        // Falls back to tajawal_medium when the attribute is absent.
        myFont = typedArray.getResourceId(4, R.font.tajawal_medium)
        typedArray.recycle()
        init()
    }

}
