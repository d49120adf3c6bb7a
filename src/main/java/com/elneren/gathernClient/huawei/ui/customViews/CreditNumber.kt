/*
 * A credit-card number field built as a FrameLayout that stacks a gray mask text view, an edit
 * field whose text uses R.color.fullTrans, and a clear icon. The edit field accepts up to 16
 * characters, and its TextWatcher copies them into the mask buffer, colours the typed part black,
 * shows or hides the clear icon and reports validity to an optional listener. setText writes
 * through the edit field so the same watcher runs. Every constructor calls init first, so the
 * lateinit views exist before any other call.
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
import android.widget.ImageView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals

class CreditNumber : FrameLayout {

    private val format = "0000 0000 0000 0000"
    /**
     * Mutable copy of the mask; digit cells sit at index i + i / 4, so the spaces at indexes 4, 9
     * and 14 are never written.
     */
    private var builderFormat = StringBuilder(format)
    private val zero = "0"
    private val zeroChar = '0'
    private val TAG = "CreditEditText"
    private lateinit var myTextView: MyTextView
    private var oldLength = 0
    private var isIncreased = false
    lateinit var mEditText: MyEditText
    var mText = ""
    private lateinit var clearIv: ImageView
    private var isValid = false
    private var isValidListener: IsValid? = null
    private lateinit var globals: Globals


    // Colours the already typed part of the mask, skipping the group separators
    private fun coloredText(string: String): SpannableString {
        // Adds one index per separator already passed, e.g. oldLength 6 gives 7, covering "0000
        // 00"; lengths above 16 colour nothing.
        val end: Int = when {
            oldLength <= 4 -> {
                oldLength
            }
            oldLength <= 8 -> oldLength + 1
            oldLength <= 12 -> oldLength + 2
            oldLength <= 16 -> oldLength + 3
            else -> 0
        }

        // Keeps the span inside the string it is applied to.
        val endIndex = if (end > string.length) string.length else end

        return SpannableString(string).apply {
            setSpan(ForegroundColorSpan(Color.BLACK), 0, endIndex, 0)
        }
    }

    private fun init() {
        globals = Globals(context)
        val frameParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )


        myTextView = MyTextView(context)
        mEditText = MyEditText(context)
        mEditText.layoutParams = frameParams
        myTextView.layoutParams = frameParams
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        mEditText.setTextColor(context.resources.getColor(R.color.fullTrans))
        myTextView.setTextColor(context.resources.getColor(R.color.gray_text))

        myTextView.text = format
        mEditText.isCursorVisible = false
        mEditText.background = null


        mEditText.mInputType = InputType.TYPE_CLASS_PHONE
        // Caps input at 16 characters, one for each digit cell in the mask.
        mEditText.filters = arrayOf(InputFilter.LengthFilter(16))
        mEditText.textDirection = View.TEXT_DIRECTION_LTR
        mEditText.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        mEditText.gravity = Gravity.CENTER_VERTICAL


        clearIv = ImageView(context)
        val params = FrameLayout.LayoutParams(
            globals.getScreenDpi(24),
            globals.getScreenDpi(24)
        )
        // The icon sits at the start edge and is centred vertically.
        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        params.setMargins(
            globals.getScreenDpi(4),
            globals.getScreenDpi(4),
            globals.getScreenDpi(4),
            globals.getScreenDpi(4)
        )
        clearIv.layoutParams = params
        clearIv.setImageResource(R.drawable.clear);
        clearIv.visibility = View.GONE
        clearIv.setOnClickListener {
            // Emptying the field re-runs the watcher, which hides this icon and restores the blank
            // mask.
            this.setText("")
        }



        myTextView.textDirection = View.TEXT_DIRECTION_LTR
        myTextView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        myTextView.gravity = Gravity.CENTER_VERTICAL



        mEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                val length = s.length
                showHideClear(length)
                mText = s.toString()
                // Valid means exactly 16 characters; the content itself is not checked here.
                isValid = mText.length == 16

                // The listener gets the validity, the first character (an empty string when the
                // field is empty) and the whole text.
                if (isValidListener != null) {
                    isValidListener?.let { listener ->
                        listener.isValidValue(
                            isValid(),
                            if (s.isNotEmpty()) s[0].toString() else "",
                            s.toString()
                        )
                    }
                }



                // Compared with the length from the previous call, before oldLength is updated
                // below.
                isIncreased = length > oldLength



                if (isIncreased) {

                    // Writes only the newest character into its mask cell, e.g. length 5 goes to
                    // index 5 because one separator comes before it.
                    if (length in 1..4) {
                        builderFormat.setCharAt(
                            length - 1,
                            mText[length - 1]
                        )
                    } else
                        if (length in 5..8) {
                            builderFormat.setCharAt(length, mText[length - 1])
                        } else
                            if (length in 9..12) {
                                builderFormat.setCharAt(
                                    length + 1,
                                    mText[length - 1]
                                )
                            } else if (length in 13..16) {
                                builderFormat.setCharAt(
                                    length + 2,
                                    mText[length - 1]
                                )
                            }
                }
                // Rewrites all 16 cells from the current text and resets cells past the end to
                // '0', so deleted digits fall back to the mask, e.g. i = 15 maps to index 18.
                for (i in 0 until 16)
                    builderFormat.setCharAt(i + i / 4, if (i < length) mText[i] else zeroChar)
                // Must be set before coloredText, which reads oldLength to decide how much to
                // colour.
                oldLength = length


                if (mText.isEmpty()) {
                    // Rebuilds every cell from the blank mask.
                    builderFormat = StringBuilder(format)
                }

                myTextView.text = coloredText(builderFormat.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // FrameLayout draws its children in the order they are added, so the mask lies under the
        // edit field and the icon sits on top where it can take clicks.
        addView(myTextView)
        addView(mEditText)
        addView(clearIv)
    }

    private fun showHideClear(length: Int) {
        if (length > 0) clearIv.visibility = View.VISIBLE
        else clearIv.visibility = View.GONE
    }

    fun setText(s: String) {
        mText = s
        // This fires the watcher synchronously, and the watcher rewrites every digit cell.
        mEditText.setText(s)
        // For a full number every mask cell is rewritten here as well.
        if (s.length == 16) {
            // Same index mapping as the watcher, e.g. s[4] goes to index 5 and s[12] to index 14.
            for (i in 1..4)
                builderFormat.setCharAt(
                    i - 1,
                    s[i - 1]
                )
            for (i in 5..8)
                builderFormat.setCharAt(i, s[i - 1])
            for (i in 9..12)
                builderFormat.setCharAt(
                    i + 1,
                    s[i - 1]
                )
            for (i in 13..16)
                builderFormat.setCharAt(
                    i + 2,
                    s[i - 1]
                )

            myTextView.text = coloredText(builderFormat.toString())

        }
    }


    /**
     * Each constructor runs init, so the child views and the watcher exist as soon as the view is
     * built.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


    fun getMyEditText() = this.mEditText
    fun getText() = this.mText
    /**
     * Reflects the last watcher run, not a fresh check of mText.
     */
    fun isValid(): Boolean {
        return this.isValid
    }

    /**
     * Passing null stops the callbacks.
     */
    fun setIsValidListener(isValidListener: IsValid?) {
        this.isValidListener = isValidListener
    }

    interface IsValid {
        fun isValidValue(validation: Boolean, firstChar: String?, allString: String)
    }
}
