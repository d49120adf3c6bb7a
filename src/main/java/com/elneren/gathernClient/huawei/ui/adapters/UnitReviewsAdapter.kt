/*
 * RecyclerView adapter for a unit's review list, mixing three row kinds in one list: position 0 is
 * a header with the aggregate scores, null entries are loading spinners, and every other entry is
 * a single review. The list is first set with addListFirstTime, and later pages are appended with
 * updateList. showLoading and hideLoading add and remove one null placeholder around each page
 * load, sharing the index kept in loadingItemInserted. The header nests an AvgReviewsAdapter for
 * the average tags. Review rows show an optional owner reply and a photo, and a tap on a
 * non-Google photo sends its URL to zoomLayoutListener.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.AvgReviewsInnerItemBinding
import com.elneren.gathernClient.databinding.NewRatingRowBinding
import com.elneren.gathernClient.databinding.RatingHeaderRowBinding
import com.elneren.gathernClient.huawei.dataModel.UnitReviewModel
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Inflater
import com.elneren.gathernClient.huawei.ui.customViews.LoadingViewHolder
import com.elneren.gathernClient.huawei.ui.fragments.UnitReviewsFrag
import com.squareup.picasso.Picasso
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UnitReviewsAdapter(
    val context: Context,
    private val totalReviews: String,
    val coverPhotoUrl: String,
    val avgReviews: ArrayList<UnitReviewModel.AvgReviewsItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var zoomLayoutListener: OnShowZoomLayoutListener? = null
    private val TOP_HOLDER: Int = 1
    private val BODY_HOLDER: Int = 2
    private val ITEM_LOADING: Int = 3
    /**
     * Entry 0 feeds the header and null entries stand for the loading row. After addListFirstTime
     * this holds the caller's list object itself, so changes made by either side are shared.
     */
    var arrayList: ArrayList<UnitReviewsFrag.RatingClass?> = ArrayList()
    private val globalHelper: Globals = Globals(context)
    private var isLoaderShown: Boolean = false
    /**
     * Index of the current null placeholder, set by showLoading and read by hideLoading.
     */
    private var loadingItemInserted = 0
    private val TAG = "UnitReviewsAdapter"

    /**
     * Position 0 is tested first, so it is always the header, even if its entry is null.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                TOP_HOLDER
            }
            arrayList[position] == null -> {
                ITEM_LOADING
            }
            else -> {
                BODY_HOLDER
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_LOADING) {
            LoadingViewHolder(parent)
        } else if (viewType == BODY_HOLDER) {
            val bind =
                NewRatingRowBinding.inflate(
                    Inflater(parent.context),
                    parent,
                    false
                )
            BodyHolder(bind)
        } else {
            val bind = RatingHeaderRowBinding.inflate(
                Inflater(parent.context),
                parent,
                false
            )
            HeaderHolder(bind)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun addListFirstTime(listToAdd: ArrayList<UnitReviewsFrag.RatingClass?>) {
        arrayList = listToAdd
        notifyDataSetChanged()
    }

    /**
     * The isLoaderShown guard stops repeated calls from adding a second spinner row. For example,
     * with 11 entries the null goes at index 11 and that index is stored.
     */
    fun showLoading() {
        if (!isLoaderShown) {
            isLoaderShown = true
            arrayList.add(null)
            loadingItemInserted = arrayList.size - 1
            notifyItemInserted(loadingItemInserted)
        }
    }

    /**
     * Removes whatever sits at the stored index, so it must follow showLoading before any
     * updateList call appends behind the placeholder.
     */
    fun hideLoading() {
        isLoaderShown = false
        arrayList.removeAt(loadingItemInserted)
        notifyItemRemoved(loadingItemInserted)
    }

    /**
     * Appends after the current end. With 12 entries and 10 new ones, rows 12 to 21 are reported
     * as inserted.
     */
    fun updateList(listToAdd: ArrayList<UnitReviewsFrag.RatingClass?>) {
        val insertStart = arrayList.size
        arrayList.addAll(listToAdd)
        notifyItemRangeInserted(insertStart, listToAdd.size)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BodyHolder) {
            initBody(holder, position)
        } else if (holder is HeaderHolder) {
            initHeader(holder, position)
        }
    }

    private inner class HeaderHolder(val bind: RatingHeaderRowBinding) :
        RecyclerView.ViewHolder(bind.root) {

    }

    @SuppressLint("SetTextI18n")
    private fun initHeader(holder: HeaderHolder, position: Int) {
        val rc = arrayList[position]
        // Reads the aggregate scores from the entry at this position, which is entry 0.
        holder.bind.rateHeaderTv.text = rc?.reviewsData?.total?.points?.toString()
        holder.bind.rateTexHeaderTv.text = rc?.reviewsData?.total?.text
        val x = globalHelper.s(R.string.comment)


        // Joins the count passed to the constructor with the localized comment label, for example
        // "25" followed by a space and the label.
        holder.bind.ratingCountTv.text = totalReviews + " " + x


        holder.bind.chaletTv.text = rc?.reviewsData?.value?.points?.toString()
        holder.bind.accuracyTv.text = rc?.reviewsData?.info?.points?.toString()
        holder.bind.stuffTv.text = rc?.reviewsData?.staff?.points?.toString()
        holder.bind.cleanTv.text = rc?.reviewsData?.clean?.points?.toString()
        // A new nested adapter is built on every header bind, always from the constructor's
        // avgReviews list.
        val adapter = AvgReviewsAdapter(avgReviews)
        holder.bind.avgReviewsRv.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    private fun initBody(holder: BodyHolder, position: Int) {
        val rc = arrayList[position]
        val rateItem = rc?.bodyItem
        val replay = rateItem?.reply
        // Recycled rows keep their old visibility, so each branch sets it: VISIBLE when a reply
        // exists, GONE otherwise.
        if (replay != null) {
            holder.bind.ownerReplayLayout.visibility = View.VISIBLE
            holder.bind.ownerCommentTv.text = replay.comment
            val titleTxt =
                this.context.getString(R.string.ownerName) + " / " + replay._by
            holder.bind.ownerTitleTv.text = titleTxt

            // A missing date becomes "", which parse rejects with a ParseException. The catch then
            // clears the date text.
            try {
                var x = replay.date
                if (x == null) x = ""
                // The input pattern uses hh, which is the 12-hour field. The output uses the "dd
                // MMM,yyyy" pattern with English month abbreviations.
                var date =
                    SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH).parse(x)
                // The current date is used only if parse returns null; text that fails to parse
                // throws and goes to the catch instead.
                if (date == null) {
                    date = Date()
                }

                val destinateFormat: DateFormat =
                    SimpleDateFormat("dd MMM,yyyy", Locale.ENGLISH)

                val inserionDateFromated = destinateFormat.format(date)

                holder.bind.ownerCommentDateTv.text = inserionDateFromated
            } catch (e: java.lang.Exception) {
                holder.bind.ownerCommentDateTv.text = ""
                e.printStackTrace()
                Log.v(TAG, "E :$e")
            }
            try {
                // An empty cover URL skips the image load, leaving whatever image the view already
                // shows.
                if (coverPhotoUrl.isNotEmpty()) {
                    Picasso.get().load(coverPhotoUrl).fit()
                        .into(holder.bind.ownerUnitCoverIv)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.bind.ownerReplayLayout.visibility = View.GONE

        }
        holder.bind.ratingPointTv.text = rateItem?.score?.toString()
        holder.bind.rateTextTv.text = rateItem?.scoreText
        holder.bind.userNameTv.text = rateItem?.userName
        holder.bind.dateTv.text = rateItem?.date
        holder.bind.commentTv.text = rateItem?.comment
        // Only the exact string "1" marks a Google review; null or any other value goes down the
        // photo branch.
        val google = rateItem?.isGoogle == "1"

        if (!google) {
            // Padding is cleared because a recycled view may still carry the inset from the Google
            // branch.
            holder.bind.ratingPhotoIv.setPadding(0, 0, 0, 0)
            try {
                Picasso.get().load(rateItem?.photo).fit()
                    .into(holder.bind.ratingPhotoIv)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        } else {
            // The Google logo is inset on both sides and extra at the bottom, with sizes converted
            // by globalHelper.getScreenDpi.
            holder.bind.ratingPhotoIv.setPadding(
                globalHelper.getScreenDpi(10),
                0,
                globalHelper.getScreenDpi(10),
                globalHelper.getScreenDpi(20)
            )
            try {
                Picasso.get().load(R.drawable.google_reviews).fit()
                    .into(holder.bind.ratingPhotoIv)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

    }

    private inner class BodyHolder(val bind: NewRatingRowBinding) :
        RecyclerView.ViewHolder(bind.getRoot()), View.OnClickListener {
        override fun onClick(view: View) {
            // layoutPosition picks the entry the row shows at tap time, not the one it was bound
            // with.
            val rc = arrayList[layoutPosition]
            val rateItem = rc?.bodyItem
            val google = rateItem?.isGoogle == "1"
            // Only photo taps on non-Google reviews open the zoom view; a missing photo URL is
            // passed as an empty string.
            if (view == bind.ratingPhotoIv && !google) {
                val rc1 = arrayList[layoutPosition]
                val rateItem1 = rc1?.bodyItem
                zoomLayoutListener?.showZoomLayout(
                    rateItem1?.photo
                        ?: ""
                )
            }
        }

        init {

            bind.ratingPhotoIv.setOnClickListener(this)
        }
    }

    /**
     * Implemented by the host to show a full-screen image for the given URL.
     */
    interface OnShowZoomLayoutListener {
        fun showZoomLayout(imgUrl: String)
    }

    /**
     * Shows each average tag with its own color, used both as the text color and as a shape
     * background built by Globals.shapeTransColorLabel. The color must be a string that
     * Color.parseColor accepts.
     */
    class AvgReviewsAdapter(list: ArrayList<UnitReviewModel.AvgReviewsItem>?) :
        GeneralAdapter<UnitReviewModel.AvgReviewsItem, AvgReviewsInnerItemBinding>(list) {
        override fun onBind(
            holder: CustomViewHolder,
            position: Int,
            model: UnitReviewModel.AvgReviewsItem?
        ) {
            holder.binding.apply {
                reviewTv.setTextColor(Color.parseColor(model?.color))
                reviewTv.background =
                    Globals.shapeTransColorLabel(model?.color, 10, "10")
                reviewTv.text = model?.value

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val binding = AvgReviewsInnerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            return CustomViewHolder(binding, null)
        }
    }
}
