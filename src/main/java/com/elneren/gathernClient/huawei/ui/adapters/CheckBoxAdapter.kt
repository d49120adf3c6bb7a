/*
 * Binds filter options as check-box rows on top of GeneralAdapter, showing each option's text and
 * checked state and dimming blocked options.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elneren.gathernClient.databinding.CheckBoxRowBinding
import com.elneren.gathernClient.huawei.dataModel.FilterClass

class CheckBoxAdapter(mList:ArrayList<FilterClass>?=null):GeneralAdapter<FilterClass,CheckBoxRowBinding>(mList){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
    // The parent's context is stored in mCtx during inflation.
    val binding: CheckBoxRowBinding =
        CheckBoxRowBinding.inflate(
            LayoutInflater.from(parent.context.also { mCtx = it }),
            parent,
            false
        )
        val arrView = ArrayList<View>()
        arrView.add(binding.root)
        return CustomViewHolder(binding, arrView)
    }

    override fun onBind(holder: CustomViewHolder, position: Int, model: FilterClass?) {
        holder.binding.title.text = model?.text
        // A null model gives an empty title, an unchecked box and full opacity.
        holder.binding.checkbox.isChecked = model?.isMaskChecked ?: false
        // Alpha is set in both branches because rows are recycled; without the else, a blocked
        // row's 0.3 would carry over to the next row bound in that view.
        if (model?.isBlocked == true){
            holder.binding.root.alpha = 0.3f
        }
        else
            holder.binding.root.alpha = 1f
    }

    private var mCtx: Context?=null

}
