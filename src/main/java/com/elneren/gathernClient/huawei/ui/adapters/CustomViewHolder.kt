/*
 * Generic row holder that keeps a view binding and turns clicks on a caller-supplied list of views
 * into onViewClicked calls on an optional adapter callback, along with the row's current layout
 * position.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import java.util.ArrayList

class CustomViewHolder<BINGING_ROW : ViewBinding>(var binding: BINGING_ROW, viewsList: ArrayList<View>?) : RecyclerView.ViewHolder(
    binding.root), View.OnClickListener {
    var onAdapterClick: GeneralAdapterWithLoader.OnAdapterClick? = null
    override fun onClick(v: View) {
        if (onAdapterClick != null) {
            if (onAdapterClick != null) {
                onAdapterClick!!.onViewClicked(v, layoutPosition)
            }
        }
    }

    /**
     * A null list registers no listeners, so the holder then reports no clicks.
     */
    init {
        if (viewsList != null) {
            for (view in viewsList) {
                view.setOnClickListener(this)
            }
        }
    }
}
