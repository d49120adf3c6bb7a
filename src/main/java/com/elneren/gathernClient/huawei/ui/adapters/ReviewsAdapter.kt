/*
 * Shows review entries as selectable rows: a click toggles the clicked entry, clears every other,
 * rebinds all rows and then reports the position to the AdapterClickListener. onBindViewHolder
 * styles each row only from its entry's isChecked flag, so those flags hold the whole selection
 * state.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.NewReviewRowBinding
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Inflater
import com.elneren.gathernClient.huawei.interfaces.AdapterClickListener
import com.elneren.gathernClient.huawei.ui.dialog.ReviewsBottomSheet

class ReviewsAdapter(private val arrayList: List<ReviewsBottomSheet.ReviewClass>, private val context: Context):
    RecyclerView.Adapter<ReviewsAdapter.ItemViewHolder>() {
    private var adapterClickListener: AdapterClickListener? = null
    private var g: Globals = Globals(context)
    inner class ItemViewHolder(val bind: NewReviewRowBinding) : RecyclerView.ViewHolder(bind.root),
        View.OnClickListener {
        // Clicking a checked entry unchecks it and leaves none checked; clicking another checks it
        // and clears the rest, so after a click at most one entry is checked.
        override fun onClick(v: View) {
            val model = arrayList[layoutPosition]
            model.isChecked = !model.isChecked
            for (i in arrayList.indices) {
                if (i != layoutPosition) arrayList[i].isChecked = false
            }
            // Every row is rebound because any other row may just have lost its checked state.
            notifyDataSetChanged()
            if (adapterClickListener != null) adapterClickListener!!.onAdapterClicked(
                v,
                layoutPosition
            )
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val model = arrayList[position]
        holder.bind.numberTv.text = model.text

        // Both branches set background, text colour and elevation (10 when checked, 0 otherwise),
        // so a reused holder never keeps the previous entry's look.
        if (model.isChecked) {
            holder.bind.parentFrameLayout.background = g.shapePrimaryRad60StrokeWhite()
            holder.bind.numberTv.setTextColor(
                context.resources
                    .getColor(R.color.mywhite)
            )
            holder.bind.parentFrameLayout.elevation = 10f
        } else {
            holder.bind.parentFrameLayout.background = g.shapeWhiteRad60StrokeGray()
            holder.bind.numberTv.setTextColor(
                context.resources
                    .getColor(R.color.gray_text)
            )
            holder.bind.parentFrameLayout.elevation = 0f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = Inflater(parent.context)
        val mBind = NewReviewRowBinding.inflate(inflater, parent, false)
        return ItemViewHolder(mBind)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun setmOnEntryClickListener(adapterClickListener: AdapterClickListener) {
        this.adapterClickListener = adapterClickListener
    }
}
