/*
 * Builds a horizontal row holding an image and a MyTextView, configured from XML attributes. The
 * two- and three-argument constructors read attributes into fields through setAttrs and then call
 * init. init creates both children, sizes and margins the image, applies colors and text, and adds
 * the children in an order chosen from the selected language and imagePosition. The one-argument
 * constructor skips setAttrs, so init runs on the field defaults. setImgResource and setText
 * update the already-built children afterwards.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals

class TextViewWithImage : LinearLayout {
    private val TAG = "ViewWithImage"
    private var myTextView: MyTextView? = null
    private var imageView: ImageView? = null
    private var src: Int = 0
    private var marginEnd: Int = 0
    private var marginStart: Int = 0
    private var marginTop: Int = 0
    private var marginBottom: Int = 0
    private var imageAllMargin = 0
    private var mWidth = 0
    private var mHeight = 0
    private var text: String = ""
    /**
     * Expected to be 1 or 2; init combines it with the language to pick the child order, and any
     * other value adds neither child.
     */
    private var imagePosition:Int = 1
    private var textColor:Int = 0
    private var imageTint:Int = 0
    /**
     * -1 means unset; any other value makes init use FIT_XY, whatever the number is.
     */
    private var scaleType:Int = 0
    /**
     * Font resource id; 0 makes init choose a Tajawal weight from the bold flag of the text view's
     * current typeface.
     */
    private var myFont:Int = 0
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setAttrs(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setAttrs(attrs)
        init()
    }

    private fun init() {
        val g = Globals(context)
        var lang = g.selectedLang()
        // Start/end margins are swapped for Arabic
        var leftMargin = if (lang == "ar"){
            marginStart
        }else{
            marginEnd
        }
        var rightMargin = if (lang == "ar"){
            marginEnd

        }else{
            marginStart
        }
        // With RTL direction, the first child added is placed at the right edge, so the addView
        // order below decides which side the image appears on.
        layoutDirection = LAYOUT_DIRECTION_RTL
        myTextView = MyTextView(context)
        imageView = ImageView(context)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            g.getScreenDpi(mWidth),
            g.getScreenDpi(mHeight)
        )
        // A positive all-sides margin overrides the four individual ones. Otherwise, marginStart 4
        // and marginEnd 8 in English give a left margin of 4 and a right margin of 8, each passed
        // through getScreenDpi; in Arabic the two sides trade places.
        if (imageAllMargin > 0) {
            params.setMargins(
                g.getScreenDpi(imageAllMargin),
                g.getScreenDpi(imageAllMargin),
                g.getScreenDpi(imageAllMargin),
                g.getScreenDpi(imageAllMargin)
            )
        } else {
            params.setMargins(
                g.getScreenDpi(rightMargin),
                g.getScreenDpi(marginTop),
                g.getScreenDpi(leftMargin),
                g.getScreenDpi(marginBottom)
            )
        }
        params.gravity = Gravity.CENTER_VERTICAL

        imageView?.layoutParams = params
        if (scaleType>-1){
            imageView?.scaleType = ImageView.ScaleType.FIT_XY
        }
        if (src != 0) imageView?.setImageResource(src)
        if (textColor != 0) myTextView?.setTextColor(resources.getColor(textColor))
        if (imageTint != 0) imageView?.setColorFilter(context.resources.getColor(imageTint),
            PorterDuff.Mode.SRC_IN
        )
        myTextView?.text = text

        // Languages other than ar and en add no children. For example, ar with position 1 adds the
        // image first, so under RTL the image sits rightmost with the text to its left.
        if (lang == "ar"){
            if (imagePosition == 1){
                addView(imageView)
                addView(myTextView)
            }else if (imagePosition == 2){
                addView(myTextView)
                addView(imageView)

            }
        }else if (lang == "en"){
            if (imagePosition == 2){
                addView(imageView)
                addView(myTextView)

            }else if (imagePosition == 1){
                addView(myTextView)
                addView(imageView)
            }
        }

        // A NullPointerException raised while loading a font is printed, and the text keeps
        // whatever typeface it already had.
        try {
            if (myFont != 0){
                var s = ResourcesCompat.getFont(context, myFont)
                myTextView?.typeface = s
            }else{
                val isBold = myTextView?.typeface?.isBold ?: false


                if (isBold){
                    var s = ResourcesCompat.getFont(context, R.font.tajawal_bold)
                    myTextView?.typeface = s
                }else{
                    var s = ResourcesCompat.getFont(context, R.font.tajawal_medium)
                    myTextView?.typeface = s
                }
            }

        }catch (e: NullPointerException){
            e.printStackTrace()
        }
    }

    fun getText(): String {
        return if (myTextView != null) "${myTextView?.text}" else ""
    }

    /**
     * Must run before init, because init reads these fields. Each value is fetched by index from
     * the TextViewWithImage styleable, and the margins and sizes are raw ints that init converts
     * later.
     */
    private fun setAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewWithImage)
        src = typedArray.getResourceId(3, 0)
        marginEnd = typedArray.getInt(14, 0)
        marginStart = typedArray.getInt(15, 0)
        marginTop = typedArray.getInt(11, 0)
        marginBottom = typedArray.getInt(10, 0)
        imageAllMargin = typedArray.getInt(8, 0)
        mWidth = typedArray.getInt(13, 0)
        mHeight = typedArray.getInt(9, 0)
        text = typedArray.getString(5) ?: ""
        textColor = typedArray.getResourceId(2, 0)
        imageTint = typedArray.getResourceId(4, 0)
        imagePosition = typedArray.getInt(12, 1)
        scaleType = typedArray.getInt(7, -1)
        // Defaults to tajawal_medium, so when attributes are supplied the bold-check branch in
        // init runs only if this resolves to 0.
        myFont = typedArray.getResourceId(16, R.font.tajawal_medium)
        typedArray.recycle()
    }

    /**
     * Stores the id even when it is 0, but only a non-zero id changes the displayed image.
     */
    fun setImgResource(r:Int){
        src = r
        if (r != 0){
            imageView?.setImageResource(r)
        }
    }
    fun setText(s:String?){
        if (myTextView!= null){
            myTextView?.text = s
        }
    }
}
