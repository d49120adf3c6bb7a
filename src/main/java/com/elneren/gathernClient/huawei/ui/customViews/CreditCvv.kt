/*
 * Builds a three-digit CVV field from two stacked children: a gray text view showing a "000" mask,
 * and above it an edit text that takes the typing and is drawn in the fullTrans color. A text
 * watcher on the edit text copies each change into a mutable copy of the mask. It paints the typed
 * prefix black and shows the result in the text view. The same watcher stores the text, sets
 * isValid when exactly three characters are present and reports that to the listener.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.interfaces.IsValidListener

class CreditCvv : FrameLayout {
    lateinit var mEditText: MyEditText
    private var isValidListener: IsValidListener? = null
    private var isIncreased = false
    private var oldLength = 0
    private val format = "000"
    /**
     * Cells are overwritten in place by the watcher. The whole builder is replaced with a fresh
     * copy of the mask when the text empties or clear() runs.
     */
    private var builderFormat = StringBuilder(format)
    private val zero = "0"
    private val zeroChar = zero[0]
    private val TAG = "CreditCvv"
    var isValid = false
    var text = ""
    constructor(context: Context):super(context){
        init()
    }
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        init()
    }
    // Paints the already typed digits of the mask black
    private fun coloredText(stringBuilder: StringBuilder):SpannableString{
        // oldLength already holds the new length here, so the black span covers exactly the typed
        // characters. For "12" the builder is "120" and only "12" is black.
        val coloredIndex = if (oldLength>3) 0 else oldLength
        val coloredLimit = if (coloredIndex>stringBuilder.length) stringBuilder.length else coloredIndex
        val mSpannableString = SpannableString(stringBuilder)
        val foreGroundColorSpan = ForegroundColorSpan(Color.BLACK)
        mSpannableString.setSpan(foreGroundColorSpan,0,coloredLimit,0)
        return mSpannableString
    }
    private fun init(){
        val params = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        myTextView = MyTextView(context)
        mEditText = MyEditText(context)

        mEditText.layoutParams = params
        myTextView.layoutParams = params
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
        myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)

        mEditText.setTextColor(context.resources.getColor(R.color.fullTrans))
        myTextView.setTextColor(context.resources.getColor(R.color.gray_text))

        myTextView.text = format
        mEditText.isCursorVisible = false
        mEditText.background = null
        mEditText.mInputType = InputType.TYPE_CLASS_PHONE

        mEditText.filters = arrayOf(InputFilter.LengthFilter(3))

        mEditText.textDirection = View.TEXT_DIRECTION_LTR

        mEditText.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        mEditText.gravity = Gravity.CENTER_VERTICAL
        myTextView.textDirection = View.TEXT_DIRECTION_LTR

        myTextView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        myTextView.gravity = Gravity.CENTER_VERTICAL
        mEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                val newLength = s.length
                text = s.toString()
                isValid = text.length == 3
                if (isValidListener != null){
                    isValidListener?.isValidValue(isValid)
                }
                isIncreased = newLength > oldLength
                if (isIncreased){
                    if (newLength in 1..3){
                      // Every typed character is copied, so the mask also tracks pasted input.
                      for (i in 0 until newLength) builderFormat[i] = s[i]
                    }
                }else{
                    if (newLength in 1..3){
                        // For shorter or same-length text, this copies what remains and zeroes the
                        // rest, so deleting "123" down to "12" gives "120".
                        for (i in 0 until builderFormat.length) builderFormat[i] = if (i < newLength) s[i] else zeroChar
                    }
                }
                oldLength = newLength
                // Length 0 falls outside both 1..3 checks, so the mask is reset here instead.
                if (text.isEmpty()){
                    builderFormat = StringBuilder(format)
                }
                myTextView.text = coloredText(builderFormat)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // The text view is added first, so the edit text is drawn above it and receives touches.
        addView(myTextView)
        addView(mEditText)
    }
    private lateinit var myTextView: MyTextView
    /**
     * Setting empty text runs the watcher, which sets isValid to false, tells the listener and
     * returns oldLength to 0.
     */
    fun clear() {
        text = ""
        builderFormat = StringBuilder(format)
        myTextView.text = format
        mEditText.setText("")
    }

    fun getMyEditText(): MyEditText {
        return mEditText
    }
    /**
     * Only one listener is held; a new call replaces the previous one. It is first called on the
     * next text change.
     */
    fun setIsValidListener(isValidListener: IsValidListener){
        this.isValidListener = isValidListener
    }
}
