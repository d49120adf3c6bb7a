/*
 * rows is an unchecked-cast view of arrayList, not a copy, so the loader's null entry lands in the
 * caller's own list. Every lookup goes through getOrNull, so a position past the end reads as the
 * loader. getItemViewType gives null entries the loading type, and onBindViewHolder fills only
 * ItemViewHolders. Each bind writes every part of the row, because holders are recycled between
 * units. ItemViewHolder sends taps on the heart to setFavorite and taps on the row or the total
 * price to openUnit.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.SearchResultRowBinding
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.animateAsHeart
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.shapeTransColorRightCorner
import com.elneren.gathernClient.huawei.helper.stopHeartAnimation
import com.elneren.gathernClient.huawei.ui.activities.BaseActivity
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.customViews.LoadingViewHolder
import org.json.JSONObject

/**
 * Search result rows over the caller's own list, so rows the caller adds show once it notifies. As
 * in GeneralAdapterWithLoader, the loading row is a null entry that showLoading appends to that
 * list and hideLoading removes, so the caller's "last row" is the loader while a page is awaited.
 * The map's list popup passes isMap; its rows behave the same.
 */
class SearchResultAdapter(
    private val arrayList: ArrayList<SearchModel.Item>,
    private val activity: BaseActivity,
    isMap: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set while the null entry is in the list. It is the only guard against adding a second
     * loader.
     */
    private var isLoaderShown = false

    /** The same list, seen with the loader's null entry. */
    @Suppress("UNCHECKED_CAST")
    private val rows: ArrayList<SearchModel.Item?>
        get() = arrayList as ArrayList<SearchModel.Item?>
    private var mOnEntryClickListener: OnEntryClickListener? = null
    /**
     * The item type is 1 and the loading type is 0. These values go through RecyclerView
     * unchanged, as getItemViewType returns them.
     */
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_LOADING = 0
    private val g = Globals(activity)

    interface OnEntryClickListener {
        fun onEntryClick(view: View, layoutPosition: Int)
    }

    fun setmOnEntryClickListener(mOnEntryClickListener: OnEntryClickListener?) {
        this.mOnEntryClickListener = mOnEntryClickListener
    }

    /**
     * A second call while the loader shows adds nothing.
     */
    fun showLoading() {
        if (isLoaderShown) return
        isLoaderShown = true
        // The null goes into the caller's list as well. For example, 20 items become 21 entries,
        // and position 20 is the loader.
        rows.add(null)
        notifyItemInserted(rows.size - 1)
    }

    /**
     * Removes the loader's entry wherever it is; the flag is cleared even when the caller already
     * emptied the list.
     */
    fun hideLoading() {
        isLoaderShown = false
        // indexOf(null) returns the first null, which is the loader's entry because showLoading
        // adds at most one.
        val position = rows.indexOf(null)
        if (position < 0) return
        rows.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The count includes the loader entry while it is shown.
     */
    override fun getItemCount(): Int = rows.size

    /**
     * A null entry, or a position outside the list, gets the loading type.
     */
    override fun getItemViewType(position: Int): Int =
        if (rows.getOrNull(position) != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            ItemViewHolder(SearchResultRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            LoadingViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = rows.getOrNull(position)
        // Loader holders are left as they are, and an item holder given a null model is not
        // filled.
        if (holder is ItemViewHolder && model != null) {
            populateItemRows(holder, model, position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateItemRows(holder: ItemViewHolder, model: SearchModel.Item, position: Int) {
        // Both are hidden on every bind, since this adapter never shows them.
        holder.mBind.cityHintLayout.visibility = View.GONE
        holder.mBind.noResultsTv.visibility = View.GONE
        holder.mBind.propertyNameTv.text = model.chaletTitle
        holder.mBind.unitTitleTv.text = model.title
        holder.mBind.areaCityTv.text = model.address?.city + " - " + model.address?.area
        holder.mBind.dayFlagTv.text = "/" + model.dayFlag
        holder.mBind.totalPriceTv.text = activity.getString(R.string.totalValue) + " " + model.final_price_services + " " + activity.getString(R.string.SR) + " "

        // The score is bold, followed by the number of reviews, e.g. "8.5  (12) rate".
        val totalPresent = model.totalPresent ?: 0.0
        val reviewsText = "$totalPresent  (${model.totalReviews ?: 0}) ${g.s(R.string.rate)}"
        val reviewsSpan = SpannableString(reviewsText)
        // The bold span covers exactly the score's characters. For example, 8.5 spans indices 0 to
        // 3, and a missing score prints as 0.0.
        reviewsSpan.setSpan(StyleSpan(Typeface.BOLD), 0, totalPresent.toString().length, 0)
        holder.mBind.reviews.text = reviewsSpan

        // The night price with its currency shrunk to 80%.
        val priceUnit = g.s(R.string.SR)
        val priceText = "${model.avgPriceFormat ?: ""} $priceUnit"
        val priceSpan = SpannableString(priceText)
        // The span starts at the first occurrence of the currency text. For example, with price
        // "250" and a two-letter unit, it covers indices 4 to 6.
        priceSpan.setSpan(RelativeSizeSpan(0.8f), priceText.indexOf(priceUnit), priceText.length, 0)
        holder.mBind.oneNightPriceTV.text = priceSpan
        holder.mBind.viewCount.text = model.viewsCountK

        // The image pages open the unit themselves; boxGalleryAll is preferred over boxGallery.
        val imagesPaths = model.boxGalleryAll ?: model.boxGallery ?: arrayListOf()
        // The pager receives this row's unit id, its position and whether it is a favourite.
        holder.mBind.viewPager.adapter = PagerAdapterForSearchResult(
            activity, null, imagesPaths, model.id.toString(), position, model.favourite != null, null
        )
        // The indicator gets one dot per image.
        holder.mBind.animationRv.setArrayList(imagesPaths.size)
        // The previous row's callback is unregistered first. Otherwise a recycled holder would
        // keep stacking callbacks that move the dots for rows it no longer shows.
        holder.pageChangeCallback?.let { holder.mBind.viewPager.unregisterOnPageChangeCallback(it) }
        holder.pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                super.onPageSelected(pos)
                holder.mBind.animationRv.moveTo(pos)
            }
        }.also { holder.mBind.viewPager.registerOnPageChangeCallback(it) }

        // Only an explicit false shows the not-available badge.
        if (model.isUnitAvailable == false) {
            holder.mBind.available.visibility = View.VISIBLE
            // The badge background is rebuilt on every bind where the badge is shown.
            holder.mBind.available.background = g.customeShapeNotAvailable()
        } else {
            holder.mBind.available.visibility = View.GONE
        }

        // The offer box appears only when hasCancelPrice is true. Only the amount is bold: in "120
        // <unit>", indices 0 to 3.
        if (model.hasCancelPrice == true) {
            val cancelPrice = model.cancelPriceFormat ?: ""
            val offerSpan = SpannableString("$cancelPrice $priceUnit")
            offerSpan.setSpan(StyleSpan(Typeface.BOLD), 0, cancelPrice.length, 0)
            holder.mBind.offerTextView.text = offerSpan
            holder.mBind.offerFrame.visibility = View.VISIBLE
        } else {
            holder.mBind.offerFrame.visibility = View.GONE
        }

        // favourite is treated as a flag: any non-null value means the unit is a favourite.
        holder.mBind.favImage.setImageResource(if (model.favourite != null) R.drawable.heart_filled else R.drawable.heart_empty)

        val itemLabel = model.label
        if (itemLabel != null) {
            try {
                holder.mBind.labelTv.visibility = View.VISIBLE
                val colorCode = itemLabel.color ?: ""
                holder.mBind.labelTv.text = itemLabel.label ?: ""
                holder.mBind.labelTv.background =
                    shapeTransColorRightCorner(colorCode, 60f, if (itemLabel.isDailyDiscount != true) "33" else "")
                // Daily-discount labels get white text. Other labels take their own colour, parsed
                // only when the code is longer than one character.
                if (itemLabel.isDailyDiscount == true) {
                    holder.mBind.labelTv.setTextColor(Color.WHITE)
                } else if (colorCode.length > 1) {
                    // A malformed colour makes Color.parseColor throw. The catch keeps the row
                    // bound, with the label text already set.
                    holder.mBind.labelTv.setTextColor(Color.parseColor(colorCode))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.mBind.labelTv.visibility = View.GONE
        }
    }

    /**
     * The listener hears of the opening before UnitDetails starts, so the caller can mark the row.
     */
    private fun openUnit(view: View, position: Int) {
        // A tap on the loader, or at a position that no longer exists, does nothing.
        val item = rows.getOrNull(position) ?: return
        mOnEntryClickListener?.onEntryClick(view, position)
        val intent = Intent(activity, UnitDetails::class.java)
        intent.putExtra("unit_id", item.id.toString())
        // isFav is sent as 1 or 0, matching the heart shown in the row.
        intent.putExtra("isFav", if (item.favourite != null) 1 else 0)
        activity.mStartActivity(intent)
    }

    /**
     * The heart is disabled until the answer arrives; the row changes only on success, following
     * the server's favourite flag.
     */
    private fun setFavorite(v: View, position: Int) {
        val item = rows.getOrNull(position) ?: return
        v.animateAsHeart()
        // The heart is re-enabled in the callback on every outcome, success or not.
        v.isEnabled = false
        val map = HashMap<String, String>()
        map["unit_id"] = item.id.toString()
        Connect.getInstance().api("favourite/add").bodyMap(map).callJson { ob: JSONObject, _: Int ->
            v.stopHeartAnimation()
            v.isEnabled = true
            if (ob.optBoolean("success")) {
                // The server's favourite flag decides the new state. If the answer lacks the flag,
                // the current state is toggled: null becomes a marker object, and a non-null value
                // becomes null.
                item.favourite = if (ob.optBoolean("favourite", item.favourite == null)) Any() else null
                // Only this row is redrawn, so the heart icon follows the new state.
                notifyItemChanged(position)
            } else {
                // The row keeps its previous heart, and the server's message is shown.
                g.myToast(ob.optString("message"))
            }
        }
    }

    inner class ItemViewHolder(val mBind: SearchResultRowBinding) :
        RecyclerView.ViewHolder(mBind.root), View.OnClickListener {
        /**
         * Kept on the holder so that the next bind can unregister it before adding its own.
         */
        var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        init {
            // Listeners are set once per holder. The position is read only when a tap happens.
            mBind.favImage.setOnClickListener(this)
            mBind.root.setOnClickListener(this)
            mBind.totalPriceTv.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val pos = layoutPosition
            // The heart toggles the favourite. Taps on the row or the total price open the unit.
            if (v == mBind.favImage) setFavorite(v, pos) else openUnit(v, pos)
        }
    }
}
