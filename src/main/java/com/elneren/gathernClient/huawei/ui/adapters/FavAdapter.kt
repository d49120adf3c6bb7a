/*
 * Binds a list of favourite units to RecyclerView rows, where null entries become loading rows.
 * Each item row is filled from a SearchModel.Item: prices, labels, city hints, an image pager, and
 * a page callback that swaps the reviews line for feature strings as the user swipes. Taps go
 * through ItemViewHolder.onClick to the fees popup, the favourite toggle or unit details. A
 * successful favourite call removes the item from the shared list and then notifies the listener
 * set with setOnItemRemoved.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.SearchResultRowBinding
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.callDisabledDates
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.shapeTransColorRightCorner
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.customViews.LoadingViewHolder
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import com.elneren.gathernClient.huawei.ui.dialog.FeesServicesPopup

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnCalenderSheetDateSelected so that openUnitDetails can pass this adapter to
 * callDisabledDates as the callback.
 */
class FavAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>, OnCalenderSheetDateSelected {
    /**
     * Holds the caller's list by reference rather than as a copy, so removals here also change the
     * caller's list; a null entry marks a loading row.
     */
    private val arrayList: ArrayList<SearchModel.Item?>
    private val context: FragmentActivity
    /**
     * getItemViewType returns these type codes and onCreateViewHolder checks them; any type other
     * than VIEW_TYPE_ITEM gets a loading row.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    private val g: Globals
    private val TAG = "FavAdapterTag"
    /**
     * Optional listener called at the end of removeItem; while it is null, removals go unreported.
     */
    private var onItemRemoved: OnItemRemoved? = null

    constructor(arrayList: ArrayList<SearchModel.Item?>, context: FragmentActivity) {
        this.arrayList = arrayList
        this.context = context
        g = Globals(context)
    }

    /**
     * Opens UnitDetails with only the unit id, without the cover photo or isFav extras that
     * openUnitDetails adds.
     */
    override fun newDateSelected(unitId: String) {
        val intent = Intent(context, UnitDetails::class.java)
        intent.putExtra("unit_id", unitId)
        context.mStartActivity(intent)
    }

    /**
     * Row holder that acts as its own click listener for the pager, heart, price text and row
     * root.
     */
    internal inner class ItemViewHolder(val mBind: SearchResultRowBinding) : RecyclerView.ViewHolder(
        mBind.root), View.OnClickListener {
        override fun onClick(v: View) {
            // layoutPosition is read at click time; getOrNull drops clicks at an out-of-range
            // position such as RecyclerView's -1 during a removal, and a null loading entry also
            // returns.
            val item = arrayList.getOrNull(layoutPosition) ?: return
            // Dispatches on view id: price text opens the fees popup, the heart toggles the
            // favourite, and the other registered views (pager and row root) open unit details.
            when (v.id) {
                R.id.totalPriceTv -> openPopupMenu(item)
                R.id.favImage -> setFavorite(v as ImageView, item, layoutPosition)
                else -> openUnitDetails(
                    item.id.toString(),
                    item.coverphoto?.thumb
                )
            }
        }

        /**
         * The callback this holder last registered on its pager; initItem unregisters it before
         * rebinding, otherwise a recycled row would keep callbacks that write an older item's
         * features into it.
         */
        var pageCallback: ViewPager2.OnPageChangeCallback? = null

        init {
            mBind.viewPager.setOnClickListener(this)
            mBind.favImage.setOnClickListener(this)
            mBind.root.setOnClickListener(this)
            mBind.totalPriceTv.setOnClickListener(this)
        }
    }

    private fun openPopupMenu(item: SearchModel.Item) {
        // Null price fields become empty strings and a null night count becomes 0 before the popup
        // is built.
        val finalPrice = item.finalPrice?.toString() ?: ""
        val dayPriceFormat = item.dayPriceFormat ?: ""
        val nights = item.nights ?: 0
        val services = item.services
        val final_price_services = item.final_price_services
        FeesServicesPopup(context, finalPrice, dayPriceFormat, nights, ArrayList(services),final_price_services).show()
    }

    /**
     * Opens details directly when g.eventFromDateApi() returns a non-empty string; otherwise it
     * goes through callDisabledDates with this adapter as callback, which later opens details via
     * newDateSelected.
     */
    private fun openUnitDetails(unitId: String, coverPhotoUrl: String?) {
        if (g.eventFromDateApi().isNotEmpty()) {
            val intent = Intent(context, UnitDetails::class.java)
            intent.putExtra("unit_id", unitId)
            intent.putExtra("coverPhotoUrl", coverPhotoUrl)
            intent.putExtra("isFav", 1)
            context.mStartActivity(intent)
        } else context.callDisabledDates(unitId, this, false)
    }

    /**
     * Sets both the shown and hidden state of each optional view on every bind, so a recycled row
     * does not keep the previous item's visibility.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initItem(holder: ItemViewHolder, position: Int) {
        val resultClass = arrayList[position] ?: return
        holder.mBind.dayFlagTv.text = "/" + resultClass.dayFlag
        // Both hints are hidden first, so only the branches below can show them.
        holder.mBind.cityHintLayout.visibility = View.GONE
        holder.mBind.noResultsTv.visibility = View.GONE
        // The first row compares its city with g.getCityId(); later rows show the hint only where
        // the city differs from that of a previous row that had a city. Example: cities [5, 5, 7]
        // with 5 selected show a hint only on row 2, and only if that unit is available.
        if (position == 0) {
            if (resultClass.cityId != null && resultClass.cityId != g?.getCityId()) {
                // noResultsTv shows for a mismatched first row whatever its availability; the city
                // hint also needs isUnitAvailable to be true.
                holder.mBind.noResultsTv.visibility = View.VISIBLE
                if (resultClass.isUnitAvailable == true) {
                    holder.mBind.cityHintLayout.visibility = View.VISIBLE
                    val cityHint = context.getString(R.string.resultsNearTo) + " " +
                            g?.getCityName() + " - " +
                            context.getString(R.string.inCity) + " " +
                            resultClass.address?.city
                    holder.mBind.cityHintTv.text = cityHint
                }
            }
        } else if (position > 0) {
            val prevResultClass = arrayList[position - 1]
            if (resultClass.cityId != prevResultClass?.cityId) {
                if (prevResultClass?.cityId != null) {
                    if (resultClass.isUnitAvailable == true) {
                        holder.mBind.cityHintLayout.visibility = View.VISIBLE
                        val cityHint = context.getString(R.string.resultsNearTo) + " " +
                                g?.getCityName() + " - " +
                                context.getString(R.string.inCity) + " " +
                                resultClass.address?.city
                        holder.mBind.cityHintTv.text = cityHint
                    }
                }
            }
        }

        val totalValue = context.getString(R.string.totalValue) + " " +resultClass.final_price_services  + " " + context.getString(R.string.SR) +" "
        holder.mBind.totalPriceTv.text = totalValue


        val areaCityValue = resultClass.address?.city + " - " + resultClass.address?.area
        holder.mBind.areaCityTv.text = areaCityValue
        val totalPresent = resultClass.totalPresent
        val totalReviews = resultClass.totalReviews
        val rate = g.s(R.string.rate)
        // Bold covers only as many leading characters as totalPresent has in string form; for
        // example a totalPresent of 4.5 bolds characters 0 to 3.
        val reviewsText = "$totalPresent  ($totalReviews) $rate"
        // This span is kept so swipeText can put the reviews line back on page 0 and on pages past
        // the features.
        val spanRviews = SpannableString(reviewsText)
        spanRviews.setSpan(StyleSpan(Typeface.BOLD), 0, resultClass.totalPresent.toString().length, 0)
        holder.mBind.reviews.text = spanRviews
        val size: Int
        var pagerAdapterSearchResult: PagerAdapterForSearchResult? = null
        // Gallery falls back from boxGalleryAll to boxGallery and then to an empty list, so the
        // pager and indicator always get a non-null list.
        var boxGalleryArray = resultClass.boxGalleryAll
        if (boxGalleryArray == null) boxGalleryArray = resultClass.boxGallery
        if (boxGalleryArray == null) boxGalleryArray = ArrayList()
        // A new pager adapter is built on every bind; its favourite flag is true whenever
        // favourite is non-null.
        pagerAdapterSearchResult = PagerAdapterForSearchResult(context,
            null,
            boxGalleryArray,
            resultClass.id.toString(),
            position, resultClass.favourite != null, null)
        holder.mBind.viewPager.adapter = pagerAdapterSearchResult
        size = boxGalleryArray.size
        // The indicator gets the page count here and follows the selected page through moveTo in
        // the page callback.
        holder.mBind.animationRv.setArrayList(size)
        holder.mBind.reviewStar.visibility = View.VISIBLE
        holder.pageCallback?.let { holder.mBind.viewPager.unregisterOnPageChangeCallback(it) }
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                super.onPageSelected(pos)
                // With arrayOfFeatures null, the feature count is 0, so swipeText shows the
                // reviews on every page.
                swipeText(size, if (resultClass.arrayOfFeatures == null) {
                    0
                } else {
                    resultClass.arrayOfFeatures!!.size
                }, pos, resultClass, holder, spanRviews)
                holder.mBind.animationRv.moveTo(pos)
            }
        }
        holder.pageCallback = pageCallback
        holder.mBind.viewPager.registerOnPageChangeCallback(pageCallback)
        // available section
        if (resultClass.isUnitAvailable == false) {
            holder.mBind.available.visibility = View.VISIBLE
            holder.mBind.available.background = g?.customeShapeNotAvailable()
        } else holder.mBind.available.visibility = View.GONE
        // offer section
        if (resultClass.hasCancelPrice == true) {
            val offerPrice = resultClass.cancelPriceFormat ?: ""
            val offer = offerPrice + " " + g?.s(R.string.SR)
            val spanOffer = SpannableString(offer)
            spanOffer.setSpan(StyleSpan(Typeface.BOLD), 0, offerPrice.length, 0)
            holder.mBind.offerTextView.text = spanOffer
            holder.mBind.offerFrame.visibility = View.VISIBLE
        } else holder.mBind.offerFrame.visibility = View.GONE
        // favourite Image
        if (resultClass.favourite != null) holder.mBind.favImage.setImageResource(R.drawable.heart_filled) else holder.mBind.favImage.setImageResource(R.drawable.heart_empty)
        holder.mBind.propertyNameTv.text = resultClass.chaletTitle
        holder.mBind.unitTitleTv.text = resultClass.title

        var dayprice = resultClass.avgPriceFormat ?: ""
        var sr = g?.s(R.string.SR) ?: ""
        val perNight = "$dayprice $sr"
        val span = SpannableString(perNight)
        // The span starts at the first occurrence of the currency text and scales it to 80%; for
        // example a 3-character price and a 2-character currency give the span from index 4 to 6.
        span.setSpan(RelativeSizeSpan(0.8f), perNight.indexOf(sr), perNight.length, 0)
        holder.mBind.oneNightPriceTV.text = span
        holder.mBind.viewCount.text = resultClass.viewsCountK
        // label section
        if (resultClass.label != null) {
            // Color.parseColor throws IllegalArgumentException on a color string it cannot read;
            // the catch only prints it, so the label stays visible with the text already set.
            try {
                holder.mBind.labelTv.visibility = View.VISIBLE
                val label = resultClass.label!!.label ?: ""
                val color = resultClass.label!!.color ?: ""
                holder.mBind.labelTv.text = label
                // daily discount labels use the plain color, others a translucent one
                val drawable: GradientDrawable = shapeTransColorRightCorner(
                    color, 20F,
                    if (resultClass.label!!.isDailyDiscount != true) "33" else ""
                )
                holder.mBind.labelTv.background = drawable
                // Daily discount labels get white text; other labels take the label color as text
                // color only when a color is given.
                if (resultClass.label!!.isDailyDiscount == true) {
                    holder.mBind.labelTv.setTextColor(Color.parseColor("#ffffff"))
                } else if (color.isNotEmpty()) {
                    holder.mBind.labelTv.setTextColor(Color.parseColor(color))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else holder.mBind.labelTv.visibility = View.GONE
    }

    /**
     * pos must be the item's current index; notifyItemRemoved reports just that one removal so the
     * rows below shift instead of all rows rebinding.
     */
    private fun removeItem(imageView: ImageView, pos: Int) {
        imageView.setImageResource(R.drawable.heart_empty)
        arrayList.removeAt(pos)
        notifyItemRemoved(pos)
        onItemRemoved?.onRemove()
    }

    /**
     * Starts a pulsing heart and posts unit_id to the remove or add action, chosen by whether
     * favourite is set. The index is looked up again by identity after the response, since rows
     * may move while the request runs.
     */
    private fun setFavorite(imageView: ImageView, item: SearchModel.Item?, pos: Int) {

        animateHeart(imageView)
        val apiName =
            if (item?.favourite != null) "favourite/add?action=remove" else "favourite/add?action=add"
        val bodyMap = java.util.HashMap<String, String>()
        bodyMap["unit_id"] = item?.id.toString()
        Connect.getInstance().api(apiName).bodyMap(bodyMap)
            .callJson { responseBody, t ->
                //stop animation
                stopAnimateHeart(imageView)
                // The animation stops before the result is read, so it also ends on failure; a
                // missing success field reads as false and leaves the list unchanged.
                try {
                    val result = responseBody.optBoolean("success")
                    val message = responseBody.optString("message")
                    if (result) {
                        // A bare Any() serves as the non-null favourite marker; on success the row
                        // is removed after either action.
                        item?.favourite = if (item?.favourite == null) Any() else null
                        // An identity search (===) finds this exact object; -1 means it is no
                        // longer in the list, and nothing more happens.
                        val current = arrayList.indexOfFirst { it === item }
                        if (current >= 0) removeItem(imageView, current)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
    }



    /**
     * Pulses between scale 1.0 and 1.2 around the view's centre, 500 ms per pass, reversing with
     * no repeat limit until stopAnimateHeart clears it.
     */
    private fun animateHeart(v: View) {
        val startSize = 1f // Scale factor
        val endSize = 1.2f
        val animationDuration = 500 // Animation duration in ms

        val anim = ScaleAnimation(
            startSize, endSize,  // Start and end values for the X axis scaling
            startSize, endSize,  // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF, 0.5f,  // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF, 0.5f
        ) // Pivot point of Y scaling
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = Animation.INFINITE

        anim.interpolator = BounceInterpolator()
        anim.duration = animationDuration.toLong()
        v.startAnimation(anim)
    }

    private fun stopAnimateHeart(v: View) {
        v.animation = null
    }

    /**
     * Shows the label only when the object has a "title" key, then reads "label" and "color" with
     * optString, which gives empty strings for missing keys; parse failures are only printed.
     */
    private fun setLabel(labObject: JSONObject?, labelTv: MyTextView) {

        if (labObject != null && labObject.has("title")) {
            try {
                labelTv.visibility = View.VISIBLE
                val label = labObject.optString("label")
                val color = labObject.optString("color")
                labelTv.text = label

                labelTv.background = shapeTransColorRightCorner(color, 60F, "33")
                // Only color strings longer than one character are parsed into a text color.
                if (color.length > 1) labelTv.setTextColor(Color.parseColor(color))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else labelTv.visibility = View.GONE

    }

    /**
     * Chooses the reviews line for a pager page: page 0 shows the reviews span with the star,
     * pages 1 to textArraySize show feature index-1 without the star, and later pages show the
     * reviews again. Example: 5 images and 2 features give reviews, feature 0, feature 1, reviews,
     * reviews.
     */
    private fun swipeText(
        imageArraySize: Int,
        textArraySize: Int, index: Int, resultClass: SearchModel.Item,
        holder: ItemViewHolder,
        span: SpannableString,
    ) {
        if (index == 0) {
            holder.mBind.reviewStar.visibility = View.VISIBLE
            holder.mBind.reviews.text = span
            return
        }
        if (index <= textArraySize) {
            holder.mBind.reviewStar.visibility = View.GONE
            holder.mBind.reviews.text = resultClass.arrayOfFeatures?.get(index - 1)
        } else {
            holder.mBind.reviewStar.visibility = View.VISIBLE
            holder.mBind.reviews.text = span
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any viewType other than VIEW_TYPE_ITEM gets a LoadingViewHolder built from the parent.
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding: SearchResultRowBinding =
                SearchResultRowBinding.inflate(layoutInflater, parent, false)
            ItemViewHolder(binding)
        } else LoadingViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders are left unbound.
        if (holder is ItemViewHolder) initItem(holder, position)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry is a loading placeholder row.
        return if (arrayList[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    fun setOnItemRemoved(onItemRemoved: OnItemRemoved) {
        this.onItemRemoved = onItemRemoved
    }

    /**
     * As a fun interface it can be passed as a Kotlin lambda.
     */
    fun interface OnItemRemoved {
        fun onRemove()
    }
}
