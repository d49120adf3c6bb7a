/*
 * Image view that turns itself half a turn and swaps its horizontal padding at construction time,
 * but only when the autoRTL attribute is true and the selected language is "en". All constructors
 * go through init. The no-attribute constructor passes null, so autoRtl stays false and nothing
 * changes.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.logs

@SuppressLint("AppCompatCustomView")
class MyImageView : AppCompatImageView {
    private val TAG: String = "MyImageView"
    private var autoRtl = false

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MyImageView)
            autoRtl = array.getBoolean(R.styleable.MyImageView_autoRTL, false)
            array.recycle()
        }
        val g = Globals(context)
        val rotation = rotation
        val mStart = paddingStart
        val mEnd = paddingEnd
        logs(TAG, "mStart $mStart mEnd $mEnd r $rotation")
        if (autoRtl && "en" == g.selectedLang()) {
            // Adds 180 degrees and wraps once past 360: a rotation of 270 becomes 450, then 90.
            var rotation1 = rotation + 180
            logs(TAG, "rotation1 $rotation1")
            if (rotation1 >= 360) rotation1 -= 360f
            logs(TAG, "rotation2 $rotation1")
            this.rotation = rotation1
            // setPadding takes left and right, so the old end padding goes on the left and the
            // start padding on the right, mirroring them along with the image.
            setPadding(mEnd, paddingTop, mStart, paddingBottom)
            logs(TAG, "paddingStart $paddingStart paddingEnd $paddingEnd")


        }
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }


}
