/*
 * Shows a full-width, focusable drop-down listing items with a name and an id. A row tap clears
 * isSelected on every item, marks the tapped one, refreshes the adapter, dismisses the popup and
 * reports the item's name and id to onItemSelected.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import com.google.gson.annotations.SerializedName
import com.elneren.gathernClient.databinding.BankDropdownBinding
import com.elneren.gathernClient.databinding.BankRowRefundBinding
import com.elneren.gathernClient.huawei.ui.adapters.GeneralAdapter

class ItemDropDown(
        activity: Activity,
        private val itemsList:ArrayList<ItemModel?>?
):PopupWindow(null, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true) {

    val binding = BankDropdownBinding.inflate(activity.layoutInflater)
    /**
     * Set by the caller; while it is null, a tap only updates the selection flags.
     */
    var onItemSelected : OnItemSelected? = null


    init {
        contentView = binding.root
        initAdapter()
    }

    private fun initAdapter(){
        val adapter = ItemAdapter(itemsList)
        binding.bankRv.adapter = adapter
        adapter.setOnAdapterClick { _, position ->
            itemsList?.forEach {
                it ?: return@forEach
                it.isSelected = false
            }
            // The adapter is refreshed before dismissal, so the checkmark shows on the chosen row
            // when the popup is opened again.
            itemsList?.get(position)?.let {
                it.isSelected = true
                adapter.notifyDataSetChanged()
                dismiss()
                onItemSelected?.selectedBank(it.itemName,it.itemId)
            }
        }
    }


    interface OnItemSelected{
        fun selectedBank(itemName:String?,itemId:String?)
    }


    class ItemAdapter(itemList: ArrayList<ItemModel?>?) :
        GeneralAdapter<ItemModel?, BankRowRefundBinding>(itemList){

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CustomViewHolder {
            // Inflated with attachToParent false, because the RecyclerView attaches the row
            // itself.
            val binding = BankRowRefundBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            val rootViews = ArrayList<View>()
            rootViews.add(binding.root)
            return CustomViewHolder(binding, rootViews)

        }

        override fun onBind(holder: CustomViewHolder, position: Int, model: ItemModel?) {
            holder.binding.bankNameTv.text = model?.itemName
            // isSelected is nullable; only true shows the checkmark, while null and false hide it.
            if(model?.isSelected == true){
                holder.binding.selectedIV.isVisible = true
            }else{
                holder.binding.selectedIV.isVisible = false
            }

        }



    }

    /**
     * The name and id JSON keys map onto the fields through Gson; isSelected has no key and
     * defaults to false.
     */
    data class ItemModel(
            @SerializedName("name") val itemName:String?,
            @SerializedName("id") val itemId:String?,
            var isSelected: Boolean? =  false
    )


}
