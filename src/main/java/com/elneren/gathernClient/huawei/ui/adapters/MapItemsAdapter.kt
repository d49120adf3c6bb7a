/*
 * Binds search result items into cards that show price, reviews, availability and favourite state,
 * and reuses the loader-aware base adapter for placeholder rows. Holder creation hands the card
 * root and the heart icon to the holder and fixes each card's width from the screen width. onBind
 * fills the texts from the item and loads its cover thumbnail with Picasso.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.MapRvItemBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.squareup.picasso.Picasso

import java.util.ArrayList

class MapItemsAdapter(mList: ArrayList<SearchModel.Item?>? = null): GeneralAdapterWithLoader<SearchModel.Item, MapRvItemBinding>(mList) {

    override fun mOnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder<MapRvItemBinding> {
        val binding = MapRvItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // The card root and the heart icon are the views given to the holder as its view list.
        val viewsList = arrayListOf<View>()
        viewsList.add(binding.root)
        viewsList.add(binding.favImage)
        // Card width is 85 percent of the screen width, so a screen 1080 pixels wide gives 918.
        binding.root.layoutParams.width = (App.screenWidth*0.85).toInt()

        return CustomViewHolder(binding,viewsList)
    }

    override fun onBind(
        holder: CustomViewHolder<MapRvItemBinding>,
        position: Int,
        model: SearchModel.Item?
    ) {
        val sR = holder.binding.root.context.getString(R.string.SR)
        holder.binding.reviews.text = model?.totalPresent?.toString()
        holder.binding.reviewsCount.text = "(${model?.totalReviews}) ${holder.binding.root.context.getString(R.string.comment)}"
        holder.binding.propertyNameTv.text = model?.unitCustomTitle
        holder.binding.offerTextView.text = "${(model?.cancelPriceFormat)} $sR"
        holder.binding.dayFlagTv.text = "/${model?.dayFlag}"
        if (model?.hasCancelPrice == true){
            holder.binding.offerFrame.visibility = View.VISIBLE
        }
        else{
            // INVISIBLE rather than GONE keeps the offer frame's space, so cards with and without
            // an offer keep the same layout.
            holder.binding.offerFrame.visibility = View.INVISIBLE
        }

        if (model?.isUnitAvailable == true){
            holder.binding.notAvailableTv.visibility = View.GONE
        }
        else{
            holder.binding.notAvailableTv.visibility = View.VISIBLE
        }
        // Both branches set the same filled heart and differ only in tint: gray when there is no
        // favourite value, the drawable's own color otherwise. Clearing the filter matters because
        // a recycled holder may still carry the gray tint.
        if (model?.favourite != null){
            holder.binding.favImage.setImageResource(R.drawable.heart_filled)
            holder.binding.favImage.clearColorFilter()
        }
        else{
            holder.binding.favImage.setImageResource(R.drawable.heart_filled)
            holder.binding.favImage.setColorFilter(ContextCompat.getColor(
                holder.binding.root.context, R.color.gray_text), PorterDuff.Mode.SRC_IN)
        }
        holder.binding.oneNightPriceTV.text ="${model?.avgPriceFormat} $sR"
        holder.binding.totalPriceTv.text = "${holder.binding.root.context.getString(R.string.total2)} ${model?.final_price_services} ${sR}"
        // Exceptions thrown while starting the image load are caught and logged so the rest of the
        // card stays bound.
        try {
            Picasso.get().load(model?.coverphoto?.thumb).into(holder.binding.unitImage)
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

}
