/*
 * Shows unit options as collapsible sections. Each section has a header, an icon loaded with
 * Picasso and a nested list of its content strings, shown through InnerAdapter. Each item's shown
 * flag controls whether the nested list is visible and which way the arrow points. hideAll and
 * showAll set that flag on every non-null item and then rebind every row.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elneren.gathernClient.databinding.UnitDescriptionRowBinding
import com.elneren.gathernClient.databinding.UnitDetailsRowBinding
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.squareup.picasso.Picasso

class UnitParentAdapter( private val mList: ArrayList<UnitModel.UnitOptionItem?>?
): GeneralAdapter<UnitModel.UnitOptionItem?, UnitDetailsRowBinding>(mList){

    override fun onBind(holder: CustomViewHolder, position: Int, model: UnitModel.UnitOptionItem?) {
        holder.binding.categoryTitleTv.text = model?.header

        try {
            // The try block keeps an icon-loading failure from stopping the bind, so the rest of
            // the row is still filled in.
            Picasso.get().load(model?.icon).fit().into(holder.binding.iconIv)
        }catch (e: Exception){
            e.printStackTrace()

        }



        // A new InnerAdapter is built on every bind, so the nested rows are rebuilt whenever this
        // row rebinds, including after hideAll or showAll.
        holder.binding.innerRv.adapter = InnerAdapter(model?.content)

        // A null shown flag counts as collapsed. The arrow sits at 0 degrees when the section is
        // expanded and 180 when it is collapsed.
        holder.binding.innerRv.visibility = if (model?.shown == true){
            holder.binding.img1.rotation = 0f
            View.VISIBLE
        }else{
            holder.binding.img1.rotation = 180f
            View.GONE
        }





    }

    fun hideAll(){

        mList?.forEach { item ->
            item?.shown = false
        }

        // Every row's shown flag may have changed, so the whole list is rebound.
        notifyDataSetChanged()
    }

    fun showAll(){

        mList?.forEach { item ->
            item?.shown = true
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding: UnitDetailsRowBinding = UnitDetailsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val rootList = ArrayList<View>()
        rootList.add(binding.root)
        return CustomViewHolder(binding, rootList)
    }




    /**
     * Shows one section's content strings as text rows; a null content list comes through as a
     * null arrayList.
     */
    inner class InnerAdapter(arrayList: ArrayList<String>?): GeneralAdapter<String, UnitDescriptionRowBinding>(arrayList){
        override fun onBind(holder: CustomViewHolder, position: Int, model: String?) {
            holder.binding.descriptionTv.text = model
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val binding:UnitDescriptionRowBinding = UnitDescriptionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CustomViewHolder(binding, null)

        }

    }
}
