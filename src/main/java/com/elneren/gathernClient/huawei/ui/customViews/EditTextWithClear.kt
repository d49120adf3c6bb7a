/*
 * Wraps a MyEditText and a clear icon in one FrameLayout, configured from ArabicEditText XML
 * attributes. Constructors that take an AttributeSet run setAttrs first, so init sees the parsed
 * values. init then builds the edit field, its optional character filters, the icon and the
 * listeners. A TextWatcher hides the icon while the field is empty and moves it to the side
 * opposite where the typed text starts. A focus listener swaps this container's background between
 * the focused and unfocused drawables. Callers read and write the content through text, setText
 * and getEditText.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals

class EditTextWithClear : FrameLayout {
    var mEditText: MyEditText? = null
    private var clearIv: ImageView? = null

    private var textSize = 0f
    private var hint = ""
    private var inputType = 0
    private var isNameFilter = false
    private var isEmailFilter = false


    /**
     * Holds a colour resource ID, which is resolved to an actual colour only in init.
     */
    private var textColor = R.color.textBlackColor

    private val TAG = "ArabicEditTextTag"
    private var isBlueStrokeFocus = true
    private var focusedDrawable: Drawable? = null
    private var unFocusedDrawable: Drawable? = null


    /**
     * setAttrs builds the default drawables from whatever value this holds when it runs, before
     * attribute 9 is read into it.
     */
    private var radius = 60

    /**
     * Without attributes, setAttrs is skipped, so every field keeps its declared default.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setAttrs(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setAttrs(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        setAttrs(attrs)
        init()
    }


    private fun init() {
        val globals = Globals(context!!)
        mEditText = MyEditText(context!!).apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        // The field draws no background of its own; the focus listener below paints this
        // container's background instead.
        mEditText!!.background = null
        mEditText!!.inputType = inputType
        if (isNameFilter) {
            // The filter returns the source with every character outside the allowed class
            // removed, so text is cleaned before insertion; for example, typing "ab!" inserts
            // "ab".
            mEditText!!.filters = arrayOf(
                InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
                    source.replace("[^A-Za-z0-9 \u0623-\u064a]".toRegex(), "")
                }
            )

            // Appended after the character filter, this caps the name at 30 characters.
            mEditText!!.filters += InputFilter.LengthFilter(30)
        }
        if (isEmailFilter) {
            // This assigns a new array, so it replaces any filters set above; only ASCII letters,
            // digits and @ . _ - remain.
            mEditText!!.filters =
                arrayOf(InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
                    source.replace("[^A-Za-z0-9@._\\-]".toRegex(), "")
                })
        }
        mEditText!!.setTextColor(ResourcesCompat.getColor(resources, textColor, null))
        mEditText!!.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        mEditText!!.hint = hint
        mEditText!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mEditText!!.layoutParams = params
        addView(mEditText)
        clearIv = ImageView(context!!)

        val iconSize = globals.getScreenDpi(24)
        val params2 = LayoutParams(iconSize, globals.getScreenDpi(24))
        if (mEditText != null) params2.gravity = Gravity.CENTER_VERTICAL or mEditText!!.textDirection
        params2.setMargins(
            globals.getScreenDpi(4),
            globals.getScreenDpi(4),
            globals.getScreenDpi(4),
            globals.getScreenDpi(4)
        )
        clearIv!!.setImageResource(R.drawable.clear)
        clearIv!!.visibility = View.GONE
        // Clearing the field triggers afterTextChanged with empty text, which hides the icon
        // again.
        clearIv!!.setOnClickListener { mEditText?.setText("") }
        mEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {
                val text = p0.toString()
                val isTextStartFromLeft: Boolean = globals.isTextStartFromLeft(text)
                if (isTextStartFromLeft) {
                    // The icon is placed at the end of the typed text: on the right for text that
                    // starts from the left, and on the left otherwise.
                    params2.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                } else  // will start from right
                    params2.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                // params2 is one shared object, so reassigning it makes the icon request a new
                // layout with the changed gravity.
                clearIv?.layoutParams = params2
                if (mEditText?.text == null || mEditText?.text.toString().isEmpty()) clearIv?.visibility =
                    View.GONE else clearIv?.visibility = View.VISIBLE
            }
        })
        if (mEditText != null && isBlueStrokeFocus && mEditText != null) {
            // This sets the container's background, not the field's, so the drawable surrounds
            // both the field and the icon.
            mEditText!!.setOnFocusChangeListener { v: View, hasFocus: Boolean -> background = if (hasFocus) focusedDrawable else unFocusedDrawable }
        }
        addView(clearIv)
    }

    private fun setAttrs(attrs: AttributeSet?) {
        val globals = Globals(context!!)

        val radiusDp = globals.getScreenDpi(radius)

        val defFocusDrawable = globals.shape(R.color.mywhite, radiusDp, 1, R.color.colorPrimary)

        val defUnFocusDrawable = globals.shape(R.color.mywhite, radiusDp, 0, 0)

        // Values are read by index within the ArabicEditText styleable, and the array must be
        // recycled once it has been read.
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.ArabicEditText)
        inputType = attributesArray.getInt(3, InputType.TYPE_CLASS_TEXT)
        hint = attributesArray.getString(1) ?: ""
        textSize = attributesArray.getFloat(4, 14f)
        isBlueStrokeFocus = attributesArray.getBoolean(6, true)
        radius = attributesArray.getInt(9, 60)
        textColor = attributesArray.getResourceId(0, R.color.textBlackColor)
        focusedDrawable = attributesArray.getDrawable(5) ?: defFocusDrawable
        unFocusedDrawable = attributesArray.getDrawable(10) ?: defUnFocusDrawable
        isNameFilter = attributesArray.getBoolean(8, false)
        isEmailFilter = attributesArray.getBoolean(7, false)
        attributesArray.recycle()
    }

    /**
     * Returns an empty string, not null, when there is no field or no text.
     */
    val text: String?
        get() = if (mEditText != null && mEditText!!.text != null) {
            mEditText!!.text.toString()
        } else ""

    /**
     * Each call registers another watcher that hides errorTv on any later edit of the field.
     */
    fun hideError(errorTv: TextView?) {
        if (mEditText != null && mEditText != null) {
            mEditText!!.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    errorTv?.visibility = View.GONE
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
        }
    }

    fun setText(text: String?) {
        if (mEditText != null && mEditText != null) {
            mEditText!!.setText(text)
        }
    }

    fun hideClear() {
        clearIv?.visibility = View.GONE
    }

    fun getEditText(): MyEditText? {
        return mEditText
    }
}
