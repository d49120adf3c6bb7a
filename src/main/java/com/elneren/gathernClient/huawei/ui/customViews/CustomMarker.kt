/*
 * Turns an inflated label layout into a Bitmap. Callers set mBackground, mText and textColor, then
 * call getBitMap, which copies those fields onto markerTv and draws the whole view into a new
 * ARGB_8888 bitmap. A view that has never been measured is first measured and laid out at its
 * wrapped size. A view that already has a size is drawn at its current width and height, with 80
 * by 30 toPx as the fallback for a zero side.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.elneren.gathernClient.databinding.CustomMarkerLayoutBinding
import com.elneren.gathernClient.huawei.helper.toPx

class CustomMarker(mContext: Context) : FrameLayout(mContext) {
    val binding: CustomMarkerLayoutBinding

    var mBackground: Drawable? = null
    var mText: String? = null
    var textColor = 0

    init {
        binding = CustomMarkerLayoutBinding.inflate(
            LayoutInflater.from(mContext), this, false
        )
        // The binding is inflated with attachToParent false and then added here, so the root view
        // is attached exactly once.
        addView(binding.root)
    }

    fun getBitMap(): Bitmap {
        binding.markerTv.setBackground(mBackground)
        binding.markerTv.setText(mText)
        // Zero means no colour was set, so the layout's own text colour is kept.
        if (textColor != 0) binding.markerTv.setTextColor(textColor)
        if (this.measuredHeight <= 0) {
            this.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ) // WRAP_CONTENT can be replacede by real pixels value.

            val b = Bitmap.createBitmap(
                this.measuredWidth,
                this.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)
            this.layout(
                0,
                0,
                this.measuredWidth,
                this.measuredHeight
            )
            this.draw(c)
            return b
        } else {
            var bitmap = Bitmap.createBitmap(
                (if (this.width > 0) this.width else 80.toPx().toInt()),
                (if (this.height > 0) this.height else 30.toPx().toInt()),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            this.draw(canvas)
            return bitmap
        }
    }
}
