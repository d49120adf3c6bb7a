/*
 * Shows FilterClass entries as radio rows through GeneralAdapter, each row's title and checked
 * state coming from the entry's text and isMaskChecked.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.gathernClient.databinding.RadioRowBinding
import com.elneren.gathernClient.huawei.dataModel.FilterClass

class RadioAdapter(mList: ArrayList<FilterClass>?) :
    GeneralAdapter<FilterClass, RadioRowBinding>(mList) {
    private var mCtx: Context? = null

    override fun onBind(
        holder: CustomViewHolder,
        position: Int,
        model: FilterClass?
    ) {
        holder.binding.title.setText(model?.text)
        // A null model or null flag leaves the button unchecked.
        holder.binding.radioBtn.setChecked(model?.isMaskChecked?:false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        // The parent's context is stored again on every holder creation.
        mCtx = parent.context
        val binding = RadioRowBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        val list = arrayListOf<View>()
        list.add(binding.root)
        return CustomViewHolder(binding, list)
    }
}
