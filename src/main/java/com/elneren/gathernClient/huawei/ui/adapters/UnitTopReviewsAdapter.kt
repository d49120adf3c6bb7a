/*
 * Shows unit reviews as fixed-width cards. onCreateViewHolder builds each card from
 * UnitRatingLayoutBinding, and onBind passes the work to initBody. initBody looks the item up in
 * mList by position, not through the model argument. It fills the reviewer fields and shows or
 * hides the owner-reply block with its reformatted date and the cover photo. Items flagged as the
 * "see more" tab swap the card body for a single label, and a null list counts as zero items.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.UnitRatingLayoutBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.UnitReviewModel
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UnitTopReviewsAdapter(
    context: Context, private val mList: ArrayList<UnitReviewModel.Item>?, private val coverPhotoUrl: String) :
    GeneralAdapter<UnitReviewModel.Item, UnitRatingLayoutBinding>(mList) {
    private val context: Context
    /**
     * Holders are recycled, so every state is set on each branch: the reply block is hidden when
     * reply is null, the reply date is blanked when parsing fails, and both main and "see more"
     * visibilities are set each time.
     */
    private fun initBody(holder: CustomViewHolder, position: Int) {
        val item = mList?.get(position)
        val replay = item?.reply
        if (replay != null) {
            holder.binding.ownerReplayLayout.visibility = View.VISIBLE
            holder.binding.ownerCommentTv.text = item.reply!!.comment
            // Joins the localized owner label with the reply's _by value, separated by " / ".
            val ownerTitle = context.getString(R.string.ownerName) + " / " + item.reply!!._by
            holder.binding.ownerTitleTv.text = ownerTitle
            try {
                val fullDate = item.reply!!.date ?: ""
                // An empty or malformed date makes parse throw. The catch below then clears
                // ownerCommentDateTv so a recycled holder shows no earlier date.
                val date = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH).parse(fullDate) ?: Date()
                // Locale.ENGLISH keeps the short month name in English whatever the device
                // language, so the text reads as two-digit day, month abbreviation, comma,
                // four-digit year.
                val finalDate: String =
                    SimpleDateFormat("dd MMM,yyyy", Locale.ENGLISH).format(date)
                holder.binding.ownerCommentDateTv.text = finalDate
            } catch (e: Exception) {
                e.printStackTrace()
                Log.v(TAG, "E :$e")
                holder.binding.ownerCommentDateTv.text = ""
            }
            try {
                // An empty coverPhotoUrl skips loading, because Picasso rejects an empty path. The
                // catch keeps other load errors from stopping the bind.
                if (coverPhotoUrl.isNotEmpty()) {
                    Picasso.get()
                        .load(coverPhotoUrl)
                        .fit().into(holder.binding.ownerUnitCoverIv)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.binding.ownerReplayLayout.visibility = View.GONE
        }
        // A null item or score passes null to the TextView, which then shows empty text.
        holder.binding.ratingPointTv.text = item?.score?.toString()
        holder.binding.rateTextTv.text = item?.scoreText
        holder.binding.userNameTv.text = item?.userName
        holder.binding.dateTv.text = item?.date
        holder.binding.commentTv.text = item?.comment
        // A see-more item hides the review body and shows only moreTv, and every other item does
        // the reverse.
        val mainVisibility = if (item?.isSeeMoreTab == true) View.GONE else View.VISIBLE
        val moreVisibility = if (item?.isSeeMoreTab == true) View.VISIBLE else View.GONE
        holder.binding.mainLayout.visibility = mainVisibility
        holder.binding.moreTv.visibility = moreVisibility
    }

    public override fun onBind(
        holder: CustomViewHolder, position: Int,
        model: UnitReviewModel.Item?
    ) {
        // The model argument goes unused; initBody reads mList itself.
        initBody(holder, position)
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        val binding: UnitRatingLayoutBinding =
            UnitRatingLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        val views: ArrayList<View> =
            ArrayList()
        views.add(binding.root)
        // Each card is 80% of App.screenWidth wide, so 1080 px gives 864 px. The root's
        // layoutParams exist here because inflate was given the parent.
        binding.root.layoutParams.width = (App.screenWidth * 0.8).toInt()
        return CustomViewHolder(binding, views)
    }

    init {
        // The context is kept for the owner-label string lookup in initBody.
        this.context = context
    }
}
