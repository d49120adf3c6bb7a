/*
 * Binds each wallet transaction row by filling the title, date text, optional notes and amount
 * with the currency suffix, then colouring the row red or green from the item's balance value. The
 * base class receives a copy of the constructor list, so later changes to mList itself do not
 * reach the list the base adapter holds.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.WalletRowBinding
import com.elneren.gathernClient.huawei.dataModel.WalletModel
import com.elneren.gathernClient.huawei.helper.Inflater
import com.elneren.gathernClient.huawei.helper.funnyText
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.toPriceFormat

class WalletAdapter(
    val mList : ArrayList<WalletModel.WalletItem>?
)  : GeneralAdapterWithLoader<WalletModel.WalletItem, WalletRowBinding>(mList?.let { ArrayList(it) }) {
    val tag = "WalletAdapterTag"
    override fun mOnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder<WalletRowBinding> {
       // The row is inflated with attachToParent false because the RecyclerView attaches the
       // holder's view itself; the second holder argument is null.
       return CustomViewHolder(WalletRowBinding.inflate(Inflater(parent.context), parent, false ), null)
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(
        holder: CustomViewHolder<WalletRowBinding>,
        position: Int,
        model: WalletModel.WalletItem?
    ) {
        holder.binding.run {
            val context = root.context

            titleTv.text = model?.label
            dateTv.text = model?.date?.funnyText()

            // The slashes around the date text make leading or trailing spaces visible in the log.
            logs(tag, "/" + model?.date?.funnyText() + "/")
            // Both branches set visibility because rows are recycled: without the GONE branch, a
            // previous row's notes would stay visible on an item with no description.
            if (model?.description != null && model.description.isNotEmpty()){
                notes.visibility = View.VISIBLE
                notes.text = model.description
            } else{
                notes.visibility = View.GONE
            }


            amount.text = model?.amount?.toPriceFormat() + " " + context.getString(R.string.SR)

            // Only a balance of exactly 1 takes the red background, icon and amount colour; any
            // other value, or a null model, takes the green branch. Each branch sets all three so
            // a recycled row never keeps the other style.
            if (model?.balance == 1){

                root.background =
                    ResourcesCompat.getDrawable(context.resources,R.drawable.wallet_item_background_red, null)
                icon.setImageResource(R.drawable.unchecked_thanks_red)
                amount.setTextColor(
                    ResourcesCompat.getColor(context.resources,R.color.myRed,null))

            } else{
                root.background =
                    ResourcesCompat.getDrawable(context.resources,R.drawable.wallet_item_background, null)
                icon.setImageResource(R.drawable.wallet_addition_icon)

                amount.setTextColor(
                    ResourcesCompat.getColor(context.resources,R.color.newGreen,null))
            }


        }
    }
}
