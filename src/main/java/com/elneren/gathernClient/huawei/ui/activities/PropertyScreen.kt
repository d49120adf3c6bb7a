/*
 * Shows the units of one chalet, fetched page by page from the server, and lets the user open a
 * unit, see its fee breakdown, change dates or mark a unit as a favourite. onCreate stores a
 * default check-in date if none is saved, reads the referral id from the intent and requests page
 * 1. Each response is parsed into SearchModel and appended to allUnits. The first page builds the
 * adapter, and later pages announce only the newly inserted range. The scroll listener calls
 * loadMore when the last row is visible, and the isLoading and hasNext flags stop a new page from
 * being requested while one is in flight or after the last page.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ActivityPropertyScreenBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.callDisabledDates
import com.elneren.gathernClient.huawei.helper.formatDate
import com.elneren.gathernClient.huawei.helper.getNights
import com.elneren.gathernClient.huawei.helper.getToday
import com.elneren.gathernClient.huawei.helper.getTomorrow
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.toUrl
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.elneren.gathernClient.huawei.ui.adapters.PropertyAdapter
import com.elneren.gathernClient.huawei.ui.dialog.FeesServicesPopup
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONException

@Instrumented
class PropertyScreen : BaseActivity(), OnCalenderSheetDateSelected{

    private val TAG = "PropertyScreenTag"
    private lateinit var binding: ActivityPropertyScreenBinding
    private var globals: Globals? = null
    /**
     * Set from each response; true only when the response carries a next link whose href is
     * non-empty.
     */
    private var hasNext = false
    /**
     * Raised by the scroll listener when it asks for a page and cleared when a later page arrives,
     * so repeated scroll events don't start duplicate requests.
     */
    private var isLoading = false
    /**
     * Page number sent with each request, starting at 1; loadMore increments it before each
     * further request.
     */
    private var pageIndex = 1

    private var model: SearchModel? = null
    private var adapter: PropertyAdapter? = null
    /**
     * Every unit received so far across all pages, in arrival order; the adapter is built over
     * this list and adapter positions index into it.
     */
    private val allUnits = ArrayList<SearchModel.Item?>()
    /**
     * Referral id read from the intent and placed in the request URL; empty if the extra is
     * missing.
     */
    private var chaletId = ""

    /**
     * Pulses the view between its normal size and 1.2 times that size around its centre, reversing
     * every half second without end until stopAnimateHeart clears it.
     */
    private fun animateHeart(v: View) {
        val scaleAnimation = ScaleAnimation(
            1f, 1.2f,
            1f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 500
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.interpolator = BounceInterpolator()
        v.startAnimation(scaleAnimation)
    }

    private fun checkDate() {
        // When no check-in is saved yet, today becomes the check-in with an empty check-out, so
        // the request and the nights label have a start date.
        if (globals?.eventFromDateApi().isNullOrEmpty()) {
            val from = getToday()
            val to = ""
            globals?.setEventDateApi(from, to)
        }
    }

    private fun checkHeart(isChecked: Boolean, imageView: ImageView) {
        if (isChecked)
            imageView.setImageResource(R.drawable.heart_filled)
        else
            imageView.setImageResource(R.drawable.heart_empty)
    }

    private fun getDataFromServer() {
        globals ?: return

        // The full-screen spinner is shown only for the first page; later pages rely on the
        // adapter's own loading row.
        if (adapter == null) {
            showLoading()
        }
        val startDate = globals!!.eventFromDateApi()
        val endDate = globals!!.eventToDateApi()

        val params = Bundle()
        params.putString("&check_in=", startDate)
        params.putString("&check_out=", endDate)
        params.putString("&page=", pageIndex.toString())
        val url = "chalet/units?referral=$chaletId&${params.toUrl()}"
        logs(TAG, "api  : $url")
        Connect
            .getInstance()
            .api(url)
            .callJson { ob, _ ->

                hideLoading()

                try {
                    model = Globals.getGson().fromJson(ob.toString(), SearchModel::class.java)
                    // A response with success false replaces the whole list area with the server's
                    // message and returns before any adapter is built.
                    if (model?.success == false) {
                        binding.mainLayout.visibility = View.GONE
                        binding.errTv.visibility = View.VISIBLE
                        binding.errTv.text = model?.message
                        return@callJson
                    }
                    hasNext =
                        model?.links?.next != null && model?.links?.next?.href.isNullOrEmpty().not()
                    // The first unit is added once more ahead of the list
                    if (allUnits.isEmpty())
                        model?.items?.get(0)?.let { allUnits.add(it) }
                    model?.items?.let { allUnits.addAll(it) }
                    // The title is taken from the first unit of whichever page arrived last.
                    binding.titleTv.text = model?.items?.get(0)?.chaletOriginalTitle
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if(adapter == null) {
                    initAdapter()
                } else {
                    adapter?.hideLoading()
                    val listSize = model?.items?.size ?: 0
                    // Counts back from the new end of allUnits: if 20 units are held after a page
                    // of 10 arrives, rows 10 to 19 are announced as inserted.
                    val positionStart = allUnits.size - listSize
                    adapter?.notifyItemRangeInserted(positionStart, listSize)
                    isLoading = false
                }
                // The adapter's loading row is shown again whenever more pages remain.
                if (hasNext)
                    adapter?.showLoading()
            }
    }

    private fun getId() {
        chaletId = intent.getStringExtra(getString(R.string.referal)) ?: ""
        App.referral = chaletId
    }

    /**
     * Returns the unit at an adapter position, or null when the position is past the end of
     * allUnits, so a click on a row without a unit does nothing.
     */
    private fun getSearchItem(pos: Int): SearchModel.Item? {
        try {
            if (pos < allUnits.size)
                return allUnits[pos]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun hideLoading() {
        binding.loading.visibility = View.GONE
        binding.propertyRv.visibility = View.VISIBLE
    }

    private fun initAdapter() {
        try {
            if (adapter != null)
                return
            val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val checkIn = globals?.eventFromDateApi() ?: ""
            var checkOut = globals?.eventToDateApi() ?: ""
            // With no stored check-out, the day after check-in is used, so the nights count and
            // both displayed dates always have an end date.
            if (checkOut.isEmpty())
                checkOut = getTomorrow(checkIn)
            val nights = getNights(checkIn, checkOut)
            val nightsText = globals?.getNightsText(nights)
            adapter = PropertyAdapter(
                allUnits,
                this,
                "($nightsText)",
                checkIn.formatDate("EEEE dd MMM yyyy"),
                checkOut.formatDate("EEEE dd MMM yyyy")
            )
            binding.propertyRv.layoutManager = linearLayoutManager
            binding.propertyRv.adapter = adapter
            adapter?.setmOnEntryClickListener(object : PropertyAdapter.OnEntryClickListener{
                override fun onEntryClick(view: View, layoutPosition: Int) {
                    // The clicked position is recorded in SearchResult before the item lookup,
                    // even when that lookup then returns null.
                    SearchResult.isOpenUnit = true
                    SearchResult.position = layoutPosition
                    val searchItem = getSearchItem(layoutPosition) ?: return
                    when (view.id) {
                        R.id.changeDateIcon, R.id.changeDateTv -> {
                            // Opens the date picker with this screen passed as the listener for
                            // the chosen dates.
                            this@PropertyScreen.callDisabledDates("", this@PropertyScreen, false)
                        }
                        R.id.favImage -> setFavorite(view as ImageView, searchItem, layoutPosition)
                        R.id.totalPriceTv -> openPopupMenu(view, searchItem)
                        else -> openUnitFromAdapter(searchItem)
                    }
                }
            })
            initScrollListener()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private fun loadMore() {
        // Does nothing once the last page has been loaded.
        if (hasNext) {
            pageIndex++
            getDataFromServer()
        }
    }

    private fun notifySearchItem(pos: Int) {
        // Redraws one row and ignores positions past the end of allUnits.
        if (pos < allUnits.size) {
            try {
                adapter?.notifyItemChanged(pos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun openPopupMenu(view: View, item: SearchModel.Item) {
        // Passes empty strings and zero nights where the unit lacks those values.
        FeesServicesPopup(
                this,
                item.priceBeforeDiscount ?: "",
                item.avgPriceFormat ?: "",
                item.nights ?: 0,
                ArrayList(item.services),
                item.final_price_services
            ).show()
    }

    private fun openUnitFromAdapter(item: SearchModel.Item) {
        Intent(this, UnitDetails::class.java).apply {
            putExtra("unit_id", item.id.toString())
            putExtra("coverPhotoUrl", item.coverphoto?.thumb)
            // UnitDetails receives the favourite state as 1 when set and 0 otherwise.
            putExtra("isFav", if (item.favourite != null) 1 else 0)
            mStartActivity(this)
        }
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.propertyRv.visibility = View.GONE
    }

    override fun newDateSelected(unitId: String) {
        // Restarts the screen with the same intent, so a fresh instance begins again at page 1 and
        // reads the dates Globals now holds.
        finish()
        mStartActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = ActivityPropertyScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Globals must exist before checkDate and getDataFromServer, which do nothing without it,
        // and getId must run before the fetch so chaletId is in the URL.
        globals = Globals(this)
        checkDate()
        getId()
        getDataFromServer()
    }

    //Favourite
    fun setFavorite(imageView: ImageView,
        aClass: SearchModel.Item, pos: Int
    ) {
        animateHeart(imageView)
        // The heart stays disabled until the request returns, so a second tap can't send another
        // request meanwhile.
        imageView.isEnabled = false
        val params = HashMap<String, String>()
        params["unit_id"] = aClass.id.toString()
        Connect.getInstance()
            .api("favourite/add")
            .bodyMap(params)
            .callJson { ob, _ ->

                stopAnimateHeart(imageView)
                imageView.isEnabled = true

                try {
                    if (ob.optBoolean("success")) {
                        // On success the local flag flips: null becomes a placeholder object and a
                        // non-null value becomes null, and the icon and row are then refreshed
                        // from it.
                        aClass.favourite =
                            if (aClass.favourite == null) Any() else null

                        checkHeart(aClass.favourite != null, imageView)
                        notifySearchItem(pos)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

    }

    private fun initScrollListener() {

        binding.propertyRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // A page is requested only when none is in flight, the last loaded unit is
                    // visible and more than 8 units are held; with 10 units, seeing position 9
                    // requests page pageIndex + 1.
                    if (!isLoading
                        && linearLayoutManager.findLastVisibleItemPosition() == allUnits.size - 1
                        && allUnits.size > 8
                    ) {
                        loadMore()
                        isLoading = true
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun stopAnimateHeart(v: View) {
        // Clearing the view's animation ends the endless pulse started by animateHeart.
        v.animation = null
    }

}
