/*
 * Edit text that applies a gray hint color and a Tajawal typeface when it is built and again
 * whenever its input type or IME options are set. The attribute constructor reads the text, hint
 * and font resource ids from the MyEditText styleable before init runs, so the chosen font is
 * already set when init applies it.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals

@SuppressLint("AppCompatCustomView")
class MyEditText : AppCompatEditText {


    /**
     * Font resource id; 0 means choose bold or medium Tajawal, depending on whether the current
     * typeface is bold.
     */
    private var myFont: Int = 0

    private var mText: Int = 0
    private var mHint: Int = 0
    var mInputType: Int = InputType.TYPE_CLASS_TEXT
        set(mInputType) {
            field = mInputType
            inputType = mInputType
            init()
        }

    var mImeOptions: Int = EditorInfo.IME_ACTION_DONE
        set(value) {
            field = value
            imeOptions = value
            init()
        }

    private var g: Globals? = null
    private var lang = ""


    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * This also reruns whenever mInputType or mImeOptions is set, after the setter has applied it
     * to the field, reapplying the hint color and the typeface.
     */
    private fun init() {
        this.setHintTextColor(ResourcesCompat.getColor(resources, R.color.gray_text2, null))
        g = Globals(context)
        lang = g!!.selectedLang()


        try {
            if (myFont != 0) {
                this.typeface = ResourcesCompat.getFont(context, myFont)
            } else {
                if (typeface.isBold) {
                    this.typeface = ResourcesCompat.getFont(context, R.font.tajawal_bold)
                } else {
                    this.typeface = ResourcesCompat.getFont(context, R.font.tajawal_medium)
                }
                //set default
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val array = getContext().obtainStyledAttributes(attrs, R.styleable.MyEditText)
        // Indices are read by position: 0 is text, 1 is hint and 2 is font. The font defaults to
        // Tajawal regular, so this constructor leaves myFont at 0 only if the attribute itself
        // resolves to 0.
        myFont = array.getResourceId(2, R.font.tajawal_regular)


        mText = array.getResourceId(0, 0)
        mHint = array.getResourceId(1, 0)

        array.recycle()
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // This constructor skips the attributes, so myFont stays 0 and the bold-or-medium rule
        // applies.
        init()
    }

    override fun isInEditMode(): Boolean {
        return true
    }
}
