/*
 * Shows similar-unit search results as cards, each with an image pager, price lines, an
 * availability badge, an optional label and a favourite heart. Binding reads each card's data from
 * mList by position in populateItemRows. A tap on the card or its total price opens UnitDetails,
 * and a tap on the heart sends a favourite request that flips the item's flag on success and
 * rebinds the row. Once attached, the adapter also acts as the RecyclerView's item touch listener:
 * on every intercepted touch it enables or disables the layout manager's horizontal scrolling by
 * comparing the touch height with topFrame, which is set by the most recent inflation. The layout
 * manager therefore has to be a MyLinearLayoutManager, and onAttachedToRecyclerView must run
 * before touches can change scrolling.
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
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.SimialrRowBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.animateAsHeart
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.shapeTransColorRightCorner
import com.elneren.gathernClient.huawei.helper.stopHeartAnimation
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.customViews.MyLinearLayoutManager

import org.json.JSONException
import org.json.JSONObject

@SuppressLint("ClickableViewAccessibility")
class SimilarAdapter (private val mList:ArrayList<SearchModel.Item>,
                      private val context: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    RecyclerView.OnItemTouchListener {

    private val TAG = "SimilarAdapter"
    /**
     * Supplies the background for the not-available badge and the text used in the price strings.
     */
    private var g: Globals? = Globals(context)
    private var rv: RecyclerView? = null
    /**
     * Overwritten by every onCreateViewHolder, so the touch filter measures one inflated row and
     * uses that height for touches on any row.
     */
    private var topFrame: FrameLayout? = null
    /**
     * Stays null until the adapter is attached, and while it is null the touch filter changes
     * nothing.
     */
    private var lm: MyLinearLayoutManager? = null


    private fun openUnit(aClass: SearchModel.Item){
        val intent = Intent(context, UnitDetails::class.java)
        intent.putExtra("unit_id", aClass.id.toString())
        // Only whether favourite is null is passed on: after a successful toggle sets it to Any(),
        // isFav is 1.
        intent.putExtra("isFav", if (aClass.favourite != null) 1 else 0)
        context.mStartActivity(intent)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun populateItemRows(holder: ItemViewHolder, position: Int) {

        val item = mList[position]

        item ?: return
        holder.mBind.dayFlagTv.text = "/" + item.dayFlag
        holder.mBind.totalPriceTv.text = context.getString(R.string.totalValue) +" "+ item.final_price_services + " " + context.getString(R.string.SR) + " "
        holder.mBind.areaCityTv.text  = item.address?.area
        // The bold span covers the whole text, for example characters 0 to 3 when totalPresent
        // prints as 4.5.
        var reviewStr = SpannableString(item.totalPresent.toString())
        reviewStr.setSpan(StyleSpan(Typeface.BOLD), 0, item.totalPresent.toString().length, 0)
        holder.mBind.reviews.text = reviewStr







        // Prefers boxGalleryAll, then boxGallery, then an empty list, which gives a pager with no
        // pages and an indicator count of 0.
        val pagerList :ArrayList<String> = item.boxGalleryAll ?: item.boxGallery ?: ArrayList()

        val adapter = PagerAdapterForSearchResult(context, imageUrl = pagerList, id = item.id.toString(), searchItemPosition = position, isFav = item.favourite != null)
        holder.mBind.viewPager.adapter = adapter

        val imagesSize = pagerList.size
        // The indicator is sized from the same list as the pager, so the positions that
        // onPageSelected passes to moveTo stay within its range.
        holder.mBind.animationRv.setArrayList(imagesSize)


        holder.mBind.reviewStar.visibility = View.VISIBLE












        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                holder.mBind.animationRv.moveTo(position)
            }
        }

        // Holders are recycled, so the callback from an earlier bind is removed first; otherwise
        // callbacks would pile up on the same pager and each would move the indicator.
        holder.pageCallback?.let { holder.mBind.viewPager.unregisterOnPageChangeCallback(it) }
        holder.mBind.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        holder.pageCallback = pageChangeCallback

        // Only an explicit false shows the badge; a null value is treated as available.
        if (item.isUnitAvailable == false){
            holder.mBind.available.visibility = View.VISIBLE
            holder.mBind.available.background = g?.customeShapeNotAvailable()
        }else{
            holder.mBind.available.visibility = View.GONE
        }



        // A null hasCancelPrice hides the offer frame. Only the price part is bold: for a
        // cancelPriceFormat of "150", characters 0 to 3.
        if (item.hasCancelPrice == true){
            val cancelPrice: String = item.cancelPriceFormat ?: ""
            val discountValue= "$cancelPrice ${g?.s(R.string.SR)}"
            val str = SpannableString(discountValue)
            str.setSpan(StyleSpan(Typeface.BOLD), 0, cancelPrice.length, 0)
            holder.mBind.offerTextView.text = str
            holder.mBind.offerFrame.visibility = View.VISIBLE
        }else{
            holder.mBind.offerFrame.visibility = View.GONE
        }



        if (item.favourite != null){
            holder.mBind.favImage.setImageResource(R.drawable.heart_filled)
        }else{
            holder.mBind.favImage.setImageResource(R.drawable.heart_empty)
        }



        holder.mBind.propertyNameTv.text = item.chaletTitle
        holder.mBind.unitTitleTv.text = item.title
        val avgPriceFormat = item.avgPriceFormat ?: ""
        val s = g?.s(R.string.SR) ?: ""
        var priceTxt = "$avgPriceFormat $s"
        val sp = SpannableString(priceTxt)
        // Shrinks the currency suffix to 80%. indexOf finds its first occurrence, so if the price
        // text itself contains the suffix, the smaller size starts there.
        sp.setSpan(RelativeSizeSpan(.8f),priceTxt.indexOf(s),priceTxt.length,0)
        holder.mBind.oneNightPriceTV.text = sp
        holder.mBind.viewCount.text = item.viewsCountK

        if (item.label!=null){
            // Catches the IllegalArgumentException that Color.parseColor throws for a malformed
            // colour code; the label then stays visible with whatever was already set.
            try {
                holder.mBind.labelTv.visibility = View.VISIBLE
                val labelTxt = item.label.label ?: ""
                val colorCode = item.label.color ?: ""
                holder.mBind.labelTv.text = labelTxt
                val shape = shapeTransColorRightCorner(colorCode, 20f, if (item.label.isDailyDiscount != true) "33" else "")
                holder.mBind.labelTv.background = shape
                // Daily-discount labels get white text. Other labels take their colour from
                // colorCode, and an empty code leaves the text colour from the previous bind of a
                // recycled view.
                if (item.label.isDailyDiscount == true){
                    holder.mBind.labelTv.setTextColor(Color.parseColor("#ffffff"))
                }else{
                    if (colorCode.length > 0){
                        holder.mBind.labelTv.setTextColor(Color.parseColor(colorCode))
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }else{
            // INVISIBLE rather than GONE keeps the label's space, so the card layout does not
            // shift between items.
            holder.mBind.labelTv.visibility = View.INVISIBLE
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rv = recyclerView
        rv?.addOnItemTouchListener(this)
        // The cast to a nullable type throws ClassCastException if a different layout manager is
        // set, and gives null if none is set.
        lm = rv?.layoutManager as MyLinearLayoutManager?
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SimialrRowBinding.inflate(inflater, parent, false)
        topFrame = binding.topFrameLayout
        // Each card is 80% of the screen width, for example 864 px on a 1080 px screen.
        binding.root.layoutParams.width = (App.screenWidth * .8).toInt()
       return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            populateItemRows(holder, position)
        }
    }

    inner class ItemViewHolder(binding: SimialrRowBinding): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        val mBind = binding
        var pageCallback: ViewPager2.OnPageChangeCallback? = null
        init {
            binding.favImage.setOnClickListener(this)
            binding.root.setOnClickListener(this)
            binding.totalPriceTv.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Looks up the item by the holder's current layout position at click time, not the
            // position from its last bind.
            val item = mList[layoutPosition]
            item?:return
            when(v){
                mBind.root, mBind.totalPriceTv ->{
                    openUnit(item)
                }
                mBind.favImage ->{
                    // The position is passed on so that setFavorite can refresh this row once the
                    // request returns.
                    val p = layoutPosition
                    val i = mList[p]
                    i?.also { s -> setFavorite(v, s, p) }
                }
            }
        }
    }


    /**
     * Left empty, so the adapter does not react when a child asks it to stop intercepting.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    // Horizontal scrolling of the list is only allowed for touches below the image frame
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // y is measured from the RecyclerView's top. With a frame height of 400, a touch at 350
        // disables horizontal scrolling and one at 450 enables it. A null topFrame counts as 0,
        // which allows scrolling. Returning false never takes the event away from the children.
        var y: Float = e.y
        var allowScroll =  y > (topFrame?.height ?: 0)
        lm?.isHorScrollEnabled = allowScroll
        return false

    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    /**
     * The heart is animated and disabled until the response arrives, so it can't send a second
     * request while one is pending. The same request is sent whether or not the item is already a
     * favourite.
     */
    fun setFavorite(v: View, aClass: SearchModel.Item, pos: Int) {

        v.animateAsHeart()

        v.isEnabled = false

        val map = HashMap<String, String>()
        map["unit_id"] = aClass.id.toString()


        Connect.getInstance()
            .api("favourite/add")
            .bodyMap(map)
            .callJson { ob: JSONObject, status: Int ->

                v.stopHeartAnimation()
                // The heart is re-enabled on every response, whether or not it succeeded.
                v.isEnabled = true
                try {
                    if (ob.optBoolean("success")) {
                        if (aClass.favourite == null) {
                            // Any() only marks the item as a favourite: openUnit, the pager and
                            // the heart icon check only whether this value is null.
                            aClass.favourite = Any()
                        } else {
                            aClass.favourite = null
                        }

                        // Rebinds the row so the heart icon and the pager's isFav match the new
                        // state.
                        notifyItemChanged(pos)


                    }


                } catch (e: JSONException) {

                    e.printStackTrace()
                }
            }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


}
