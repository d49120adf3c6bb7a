/*
 * Shows gallery photos full-screen in a classic ViewPager, one zoomable PhotoView page per
 * UnitModel.Gallery entry, each loaded with Picasso from its full URL. Construction starts a
 * NewRelicHandler interaction, and the first load of selectedPosition ends it and clears
 * interactionId, whether the load succeeds or fails. Each inflated page view is itself the pager's
 * key object: it is added in instantiateItem and removed in destroyItem.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.chrisbanes.photoview.PhotoView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.NewRelicHandler
import com.elneren.gathernClient.huawei.helper.logs
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class PagerAdapterZoomedImage(
    context: Context,
    private val gallery: ArrayList<UnitModel.Gallery>?,
    val selectedPosition: Int
) : androidx.viewpager.widget.PagerAdapter() {

    private val mLayoutInflater: LayoutInflater        = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val TAG = PagerAdapterZoomedImage::class.java.simpleName
    /**
     * Started once per adapter; any later load of selectedPosition passes the cleared null to end.
     */
    var interactionId: String? = NewRelicHandler.start("unit_gallery_full_photo")

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = mLayoutInflater.inflate(R.layout.zoom_image, container, false)
        val imageView = itemView.findViewById<PhotoView>(R.id.zoomImg)
        val photo = gallery?.get(position)
        logs(TAG, "position $position url ${photo?.full}")
        Picasso.get().load(photo?.full)
            .into(imageView, object : Callback {
                override fun onSuccess() {
                    // Only the page the viewer opened on ends the timing, whatever order the pages
                    // load in.
                    if(position == selectedPosition) {
                        NewRelicHandler.end(interactionId)
                        interactionId = null
                    }
                    logs(TAG, "onSuccess")
                }

                override fun onError(e: java.lang.Exception?) {
                    if(position == selectedPosition) {
                        NewRelicHandler.end(interactionId)
                        interactionId = null
                    }
                    logs(TAG, "onError e $e")
                }
            })
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return gallery?.size ?: 0
    }

    /**
     * True only for the exact view that instantiateItem returned.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
