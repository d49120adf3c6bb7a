/*
 * Shows a list of saved payment cards and lets the user pick at most one of them. Each row shows
 * the masked number, a brand label and a check image. Tapping the check image flips that card's
 * checked flag, clears every other card and redraws all rows. Every tap on the row, its delete
 * text or its check image goes to mOnEntryClickListener with the tapped view and position, so the
 * caller tells them apart by view id.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.dataModel.CardClass
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView

class SavedCardAdapter(private val cardList: List<CardClass>,var context: Context) : RecyclerView.Adapter<SavedCardAdapter.ItemViewHolder>() {

    private var adapterValidationListener: AdapterValidationListener? = null
    var mOnEntryClickListener: OnEntryClickListener? = null
    /**
     * Built once per adapter from the constructor context and reused to make each row's
     * background.
     */
    private val globals = Globals(context)

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var paymentOptionTv: MyTextView = itemView.findViewById(R.id.paymentOptionTv)
        var containerLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.containerLayout)
        var loadingDelete: ImageView = itemView.findViewById(R.id.loadingDelete)
        var cardMaskTv: MyTextView = itemView.findViewById(R.id.cardMaskTv)
        var imageCredit: ImageView = itemView.findViewById(R.id.imageCredit)
        var deleteTv: MyTextView = itemView.findViewById(R.id.deleteTv)

        override fun onClick(v: View) {

            // An out-of-range position, such as -1, gives null from getOrNull, and the tap is
            // ignored.
            val cc=cardList.getOrNull(layoutPosition) ?: return
            if(v.id== R.id.imageCredit){
                // Example: card 0 is checked and the user taps card 2, so card 2 becomes checked
                // and the loop clears card 0. Tapping card 2 again unchecks it and leaves no card
                // selected.
                cc.setChecked(!cc.isChecked())
                // only one card can be selected at a time
                for(i in 0 until cardList.size){
                    if(i!=layoutPosition){
                        cardList[i].setChecked(false)
                    }
                }
                // The whole list is refreshed because any row's image may have changed.
                notifyDataSetChanged()
            }
            // This runs after the selection change, so the listener sees the new checked state. It
            // also fires for delete and row taps.
            mOnEntryClickListener?.onEntryClick(v, layoutPosition)
        }

        init {
            deleteTv.setOnClickListener(this)
            imageCredit.setOnClickListener(this)
            itemView.setOnClickListener(this)

        }
    }

    fun setAdapterValidtionListener(adapterValidationListener: AdapterValidationListener?) {
        this.adapterValidationListener = adapterValidationListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.saved_card_row, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val cc = cardList[position]
        holder.containerLayout.background=globals.shapeWhiteRad5()
        holder.cardMaskTv.text=cc.getMaskedCardNumber()
        // Any value other than these two gets the mada label.
        when(cc.getPayment_option()){
            "MASTERCARD"->{
                holder.paymentOptionTv.setText(R.string.masterCard)
            }
            "VISA"->{
                holder.paymentOptionTv.setText(R.string.visa)
            }
            else->{
                holder.paymentOptionTv.setText(R.string.mada)

            }
        }
        if (cc.isChecked()){
            holder.imageCredit.setImageResource(R.drawable.select_checked_card)
        }else{
            holder.imageCredit.setImageResource(R.drawable.select_empty_card)

        }
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    interface AdapterValidationListener {
        fun adapterValidation(isValid: Boolean)
    }

    fun setmOnEntryClickListener(onEntryClickListener: OnEntryClickListener?) {
        mOnEntryClickListener = onEntryClickListener
    }

    interface OnEntryClickListener {
        fun onEntryClick(view: View?, position: Int)
    }
}
