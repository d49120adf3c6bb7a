/*
 * Builds a four-digit card expiry field shown through a "00/00" mask, layered like the CVV field:
 * a gray text view under an edit text drawn in the fullTrans color. On each change the watcher
 * validates the text, writes month digits to mask cells 0 and 1 and year digits to cells 3 and 4
 * so the '/' stays fixed, then repaints the typed part black. A full entry is valid when its month
 * is 1 to 12 and its year is at least the year computed in init.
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
import java.util.Calendar

class CreditDate : FrameLayout {
    lateinit var mEditText: MyEditText
    private var isValidListener: IsValidListener? = null
    private var isIncreased = false
    private var oldLength = 0
    private val format = "00/00"
    private var builderFormat = StringBuilder(format)
    private val zero = "0"
    private val zeroChar = zero[0]
    private val TAG = "CreditEditText"
    var isValid = false
        /**
         * Written only by the watcher; outside code reads it directly or receives it through the
         * listener.
         */
        private set
    var mText = ""
    constructor(context: Context):super(context){
        init()
    }
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        init()
    }

    // Paints the already typed digits of the mask black, skipping the '/' separator
    private fun coloredText(s: String): SpannableString{
        // oldLength already holds the new length. Past two digits the span grows by one to cover
        // the '/'. With "121" the mask is "12/10" and "12/1" is black; with "12" only "12" is
        // black and the slash stays gray.
        val coloredIndex = if (oldLength>2){
            if (oldLength > 4) 0 else oldLength+1
        }else{
            oldLength
        }
        val coloredLimit = if (coloredIndex>s.length) s.length else coloredIndex
        val mSpannableString = SpannableString(s)
        val foreGroundColorSpan = ForegroundColorSpan(Color.BLACK)
        mSpannableString.setSpan(foreGroundColorSpan,0,coloredLimit,0)
        return mSpannableString
    }
    private lateinit var myTextView: MyTextView
    private fun init(){
        // The year is read once when the view is built. Subtracting 2000 leaves the two-digit form
        // that the typed year is compared with, for years below 2100.
        val calendar = Calendar.getInstance()
        var currentYear = calendar.get(Calendar.YEAR)
        if (currentYear>2000){
            currentYear-=2000
        }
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
        mEditText.filters = arrayOf(InputFilter.LengthFilter(4))

        mEditText.textDirection = View.TEXT_DIRECTION_LTR
        mEditText.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        mEditText.gravity = Gravity.CENTER_VERTICAL
        myTextView.textDirection = View.TEXT_DIRECTION_LTR
        myTextView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        myTextView.gravity = Gravity.CENTER_VERTICAL
        mEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                val newLength = s.length
                mText = s.toString()
                // Only a full entry is parsed, and the year is the only part compared with the
                // present. "1328" fails on month 13 and "0012" fails on month 0.
                if(mText.length == 4){
                    try {
                        val month = mText.substring(0,2)
                        val year = mText.substring(2)
                       val monthInt = month.toInt()
                        val yearInt = year.toInt()
                        isValid = (monthInt > 0 && monthInt<=12) && (yearInt>=currentYear)
                    }catch (e: NumberFormatException){
                        e.printStackTrace()
                    }catch (e: NullPointerException){
                        e.printStackTrace()
                    }
                }else{
                    isValid = false
                }
                if (isValidListener != null){
                    isValidListener?.isValidValue(isValid)
                }
                isIncreased = newLength > oldLength
                if (isIncreased){
                    // Digits one and two land in cells 0 and 1. Digits three and four skip the '/'
                    // at cell 2, so the third digit goes to cell 3.
                    if (newLength in 1..2){
                        builderFormat[newLength-1] = s[newLength-1]
                    }else if(newLength in 3..4){
                        builderFormat[newLength] = s[newLength-1]
                    }
                }
                // Writes every typed digit into its mask cell and zeroes the cells past the text.
                for (i in 0 until 4) {
                    builderFormat[if (i < 2) i else i + 1] = if (i < newLength) s[i] else zeroChar
                }
                oldLength = newLength
                if (mText.isEmpty()){
                    builderFormat = StringBuilder(format)
                }
                myTextView.text = coloredText(builderFormat.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        addView(myTextView)
        addView(mEditText)
    }

    fun getMyEditText(): MyEditText {
        return mEditText
    }
    /**
     * Returns the last text stored by the watcher or by setText.
     */
    fun getText(): String{
        return mText
    }
    fun setText(s: String){
        mText = s
        // This runs the watcher, which fills the mask. The loops below write the same digits
        // again.
        mEditText.setText(mText)
        // The watcher has already replaced mText with the edit text's content, so this checks the
        // length after the length filter has cut the value.
        if(mText.length == 4){
            for(i in 1..2){
                builderFormat[i-1] = s[i-1]
            }
            for(i in 3..4){
                builderFormat[i] = s[i-1]
            }

            myTextView.text = coloredText(builderFormat.toString())
        }
    }
    fun setIsValidListener(isValidListener: IsValidListener) {
        this.isValidListener = isValidListener
    }

}
