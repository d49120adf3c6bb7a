/*
 * Drives an endless horizontal banner carousel. getItemCount reports Int.MAX_VALUE, and each
 * position maps back into mList by modulo. Attaching to the RecyclerView starts the scroll near
 * the middle, snaps one page at a time, and rescales visible pages by their distance from the
 * center while scrolling. The first image load to finish, success or failure, is reported once
 * through onFirstImageLoaded.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elneren.gathernClient.databinding.FragmentHomeBannerBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.helper.toPx

class BannerAdapter(val mList: ArrayList<String?>) :
    GeneralAdapter<String?, FragmentHomeBannerBinding>(mList) {

    /**
     * Bounds of the range that both scaleY and alpha are mapped into.
     */
    private val minScale = 0.7f
    private val maxScale = 1f
    private val tag = "BannerAdapterTag"

    interface OnFirstImageLoaded {
        fun whenFirstImageLoaded(isSuccess: Boolean)
    }

    var onFirstImageLoaded: OnFirstImageLoaded? = null


    // Scales and fades the view according to its distance from the horizontal center
    private fun customScale(v: View?, parentWidth: Int) {
        // findViewByPosition can return null for positions without a laid-out view, so those are
        // skipped.
        v ?: return

        val pos = v.x
        val width = v.width

        val center: Float = (parentWidth - width) / 2.toFloat()
        var distanceFromCenter = 0f

        if (center >= pos) distanceFromCenter = center - pos
        else if (center < pos) distanceFromCenter = pos - center

        // Example: with parentWidth 1000 and width 850, center is 75. A view at x 75 gets scale 1.
        // A view at x 500 has distance 425, so scale is about 0.54 and the result is about 0.86.
        var scale = 1 - distanceFromCenter / (width + center)

        if (scale > 1f) scale = 1f

        // Views farther than width plus center from the center clamp to 0, so they stay at
        // minScale.
        if (scale < 0) scale = 0f

        val scaleBetween = minScale + ((maxScale - minScale) * scale)

        v.scaleY = scaleBetween
        v.alpha = scaleBetween
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Start in the middle of the endless list, aligned to the first banner
        val startPos = 1073741823 - 1073741823 % mList.size

        val snap = PagerSnapHelper()
        snap.attachToRecyclerView(recyclerView)

        // The cast requires a LinearLayoutManager; any other layout manager throws here.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        manager.scrollToPositionWithOffset(startPos, 25.toPx().toInt())

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val firstPos = manager.findFirstVisibleItemPosition()
                val lastPos = manager.findLastVisibleItemPosition()

                val lowerSub = manager.findViewByPosition(firstPos)
                val upperSub = manager.findViewByPosition(lastPos)

                customScale(lowerSub, manager.width)
                customScale(upperSub, manager.width)


                // When at least three positions are visible, the one after the first is also
                // rescaled.
                if ((lastPos - firstPos) > 1) {
                    val upperSub2 = manager.findViewByPosition(firstPos + 1)
                    customScale(upperSub2, manager.width)
                }
            }
        })
    }

    override fun onBind(
        holder: CustomViewHolder,
        position: Int,
        model: String?
    ) {
        // Maps the huge adapter position into the list. Example: position 1073741824 with 3
        // banners gives index 1.
        val pos = position % mList.size

        try {
            val url = mList[pos]

            val img = holder.binding.bannerImage
            Glide.with(holder.binding.bannerImage).asDrawable().load(url)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {


                        // Whichever bind finishes first, in either callback, reports and clears
                        // the listener, so later loads report nothing.
                        onFirstImageLoaded?.whenFirstImageLoaded(false)
                        onFirstImageLoaded = null

                        // Returning false lets Glide still apply its normal handling to the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        onFirstImageLoaded?.whenFirstImageLoaded(true)
                        onFirstImageLoaded = null

                        return false
                    }
                }).into(img)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        val binding = FragmentHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomViewHolder(
            binding,
            arrayListOf<View>().apply { add(binding.root) }).also {
            val params = binding.root.layoutParams

            // Each page is 85% of App.screenWidth wide.
            params.width = (App.screenWidth * 0.85).toInt()

            binding.root.layoutParams = params
        }
    }

    override fun getItemCount(): Int {
        // A maximal count makes the carousel scroll practically without end.
        return Int.MAX_VALUE
    }
}
