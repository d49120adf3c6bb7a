/*
 * Shows property search results in a RecyclerView: position 0 is a header with the check-in,
 * check-out and nights strings, each non-null entry after it is a result row, and a null entry is
 * drawn as a loading row. getItemViewType picks the row kind from the position and entry,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder sends item holders to
 * populateItemRows and header holders to setupHeader. showLoading and hideLoading add and remove
 * that null entry in the shared list. Clicks on the header's change-date views and on a row, its
 * heart or its price all go to the one OnEntryClickListener with the holder's layout position.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.PropertyHeaderBinding
import com.elneren.gathernClient.databinding.SearchResultRowBinding
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.shapeTransColorRightCorner
import com.elneren.gathernClient.huawei.ui.customViews.LoadingViewHolder

class PropertyAdapter(
        private val arrayList: ArrayList<SearchModel.Item?>,
        private val context: FragmentActivity,
        private val nights: String,
        private val checkIn:String,
        private val checkOut:String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True from showLoading until hideLoading, so a second null entry is never appended.
     */
    private var isLoaderShown = false
    private var mOnEntryClickListener: OnEntryClickListener? = null
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_HEADER = 2
    private val TAG = "PropertyAdapter"
    private var g: Globals? = Globals(context)

    /**
     * Returns null both for a null entry and for an index outside the list, because the exception
     * is caught and printed.
     */
    private fun getModel(pos: Int): SearchModel.Item? {
        var model: SearchModel.Item? = null
        try {
            model = arrayList[pos]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return model
    }
    /**
     * Fills a result row from the entry at position and returns early when it is null; any
     * exception in the body is printed and leaves the row as far as it got.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun populateItemRows(holder: ItemViewHolder, position: Int) {
        try {
            logs(TAG, "populateItemRows position $position")
            val model = getModel(position) ?: return

            holder.mBind.cityHintLayout.visibility = View.GONE
            holder.mBind.noResultsTv.visibility = View.GONE
            holder.mBind.dayFlagTv.text = "/" + model.dayFlag
            val priceText = context.getString(R.string.totalValue) + " " + model.final_price_services + " " + context.getString(R.string.SR) + " "
            holder.mBind.totalPriceTv.text = priceText

            // fill data
            val areaCityStr = model.address?.city + " - " + model.address?.area
            holder.mBind.areaCityTv.text = areaCityStr
            val totalPresent = model.totalPresent
            val totalReviews = model.totalReviews
            val strTotalPresent = g?.s(R.string.rate)
            val str = "$totalPresent  ($totalReviews) $strTotalPresent"
            val span = SpannableString(str)
            // Bolds only the rating: with totalPresent 4.5 and totalReviews 12 the text starts
            // "4.5  (12)" and characters 0 to 3 are bold.
            span.setSpan(StyleSpan(Typeface.BOLD), 0, model.totalPresent.toString().length, 0)
            holder.mBind.reviews.setText(span)

            // Images come from boxGalleryAll, else boxGallery, else an empty list, and the same
            // list's size sets the page indicator.
            val imagesPaths = model.boxGalleryAll ?: model.boxGallery ?: arrayListOf()
            val result = PagerAdapterForSearchResult(context,
                null,imagesPaths, model.id.toString(), position,
                model.favourite != null, null
            )
            holder.mBind.viewPager.adapter = result
            holder.mBind.animationRv.setArrayList(imagesPaths.size)
            val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(pos: Int) {
                    super.onPageSelected(position)
                    holder.mBind.animationRv.moveTo(pos)
                }
            }
            // Holders are reused, so the callback from the previous bind is unregistered before
            // the new one is registered and stored; otherwise every rebind would add one more
            // callback moving the same indicator.
            holder.pageCallback?.let { holder.mBind.viewPager.unregisterOnPageChangeCallback(it) }
            holder.mBind.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
            holder.pageCallback = onPageChangeCallback
            // available
            if (model.isUnitAvailable == false) {
                holder.mBind.available.visibility = View.VISIBLE
                holder.mBind.available.background = g?.customeShapeNotAvailable()
            } else{
                holder.mBind.available.visibility = View.GONE
            }

            // hasCancelPrice
            if (model.hasCancelPrice == true) {
                val str1 = model.cancelPriceFormat ?: ""
                val strS = g?.s(R.string.SR)
                val str2 = "$str1 $strS"
                val span = SpannableString(str2)
                span.setSpan(StyleSpan(Typeface.BOLD), 0, str1.length, 0)
                holder.mBind.offerTextView.text = (span)
                holder.mBind.offerFrame.visibility = View.VISIBLE
            } else{
                holder.mBind.offerFrame.visibility = View.GONE
            }
            // fav
            if (model.favourite != null) {
                holder.mBind.favImage.setImageResource(R.drawable.heart_filled)
            } else {
                holder.mBind.favImage.setImageResource(R.drawable.heart_empty)
            }
            holder.mBind.propertyNameTv.text = model.unitOriginalTitle
            holder.mBind.unitTitleTv.text  = model.title
            val price = model.avgPriceFormat ?: ""
            val priceUnit = g?.s(R.string.SR) ?: ""
            val priceText1 = "$price $priceUnit"
            val priceSpan = SpannableString(priceText1)
            // Shrinks the currency unit to 80% size, from where it first appears in the text to
            // its end.
            priceSpan.setSpan(RelativeSizeSpan(0.8f), priceText1.indexOf(priceUnit), priceText1.length, 0)
            holder.mBind.oneNightPriceTV.text = priceSpan
            holder.mBind.viewCount.text = model.viewsCountK
            val itemLabel = model.label
            // The label's colour string is used for the background and, when longer than one
            // character, for the text colour; a string Color.parseColor rejects throws, and the
            // inner catch prints it after text and background are already set.
            if (itemLabel != null) {
                try {
                    holder.mBind.labelTv.visibility = View.VISIBLE
                    val labelTitle = itemLabel.label ?: ""
                    val shaping = itemLabel.color ?: ""
                    holder.mBind.labelTv.text = labelTitle
                    val shape = shapeTransColorRightCorner(shaping, 60f, "33")
                    holder.mBind.labelTv.background = shape
                    if (shaping.length > 1) {
                        holder.mBind.labelTv.setTextColor(Color.parseColor(shaping))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                holder.mBind.labelTv.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the entry at position 0 for chaletOriginalTitle, so a null entry there leaves the name
     * empty; the dates and nights come from the constructor.
     */
    private fun setupHeader(holder: HeaderViewHolder, position: Int) {
        val model = getModel(position)
        holder.binding.propertyNameTv.text  = model?.chaletOriginalTitle
        holder.binding.checkInDateTv.text = checkIn
        holder.binding.checkOutDateTv.text = checkOut
        holder.binding.nightsTv.text = nights
    }

    /**
     * Position 0 is always the header whatever its entry; later positions are item rows if
     * non-null and 0 otherwise, which onCreateViewHolder turns into a LoadingViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else
            if (getModel(position) != null) {
            VIEW_TYPE_ITEM
        } else {
            0
        }
    }

    /**
     * Removes the first null entry and notifies its old index; the loop breaks right after, since
     * iterating further after removing from the list would throw, and with no null entry only the
     * flag is reset.
     */
    fun hideLoading() {
        try {
            for (model in arrayList) {
                if (model == null) {
                    val position = arrayList.indexOf(model)
                    arrayList.remove(null)
                    notifyItemRemoved(position)
                    break
                }
            }
            isLoaderShown = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private inner class HeaderViewHolder(val binding: PropertyHeaderBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View) {
            if (mOnEntryClickListener != null) mOnEntryClickListener!!.onEntryClick(v, layoutPosition)
        }
        init {
            binding.changeDateTv.setOnClickListener(this)
            binding.changeDateIcon.setOnClickListener(this)
        }
    }

    inner class ItemViewHolder(val mBind: SearchResultRowBinding) :
            RecyclerView.ViewHolder(mBind.root), View.OnClickListener {
        var pageCallback: ViewPager2.OnPageChangeCallback? = null
        /**
         * The listener receives the clicked view, so it can tell the heart, the price and the rest
         * of the row apart.
         */
        override fun onClick(v: View) {
            if (mOnEntryClickListener != null)
                mOnEntryClickListener!!.onEntryClick(v, layoutPosition)
        }

        init {
            mBind.favImage.setOnClickListener(this)
            mBind.root.setOnClickListener(this)
            mBind.totalPriceTv.setOnClickListener(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            populateItemRows(holder, position)
        } else if (holder is HeaderViewHolder) {
            setupHeader(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = PropertyHeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding)
        } else if (viewType == VIEW_TYPE_ITEM) {
            val binding = SearchResultRowBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding)
        } else {
            LoadingViewHolder(parent)
        }
    }

    interface OnEntryClickListener {
        fun onEntryClick(view: View, layoutPosition: Int)
    }

    /**
     * Appends a null entry at the end, which getItemViewType maps to the loading row; further
     * calls do nothing until hideLoading.
     */
    fun showLoading() {
        if (!isLoaderShown) {
            try {
                arrayList.add(null)
                notifyItemInserted(arrayList.size - 1)
                isLoaderShown = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount() = arrayList.size

    fun setmOnEntryClickListener(mOnEntryClickListener: OnEntryClickListener?) {
        this.mOnEntryClickListener = mOnEntryClickListener
    }
}
