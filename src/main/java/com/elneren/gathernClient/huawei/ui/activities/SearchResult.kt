/*
 * Displays paged search results for units, with any ads placed above them, and reloads the list
 * when filters or sorting change. onCreate reads the query bundle from the intent, starts the
 * shimmer and calls getAds. The ads callback puts ads at the top of allUnits, creates the adapter
 * and starts getDataFromServer. Each page response is appended to allUnits and sets hasNext. The
 * scroll listener asks for the next page when the last row becomes visible. metaBundle, allUnits,
 * pageIndex, hasNext and isLoading are shared by these steps, and reloadRecyclerView resets them
 * to page 1 before fetching again.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.LocationHelper
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.SearchResultBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.NewRelicHandler
import com.elneren.gathernClient.huawei.helper.actionApplyQuickFilter
import com.elneren.gathernClient.huawei.helper.actionStartApplyFilter
import com.elneren.gathernClient.huawei.helper.dataSearchResultsLoad
import com.elneren.gathernClient.huawei.helper.dataSearchResultsLoadMore
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.helper.from_x_0_to_x_100
import com.elneren.gathernClient.huawei.helper.from_x_0_to_x_min100
import com.elneren.gathernClient.huawei.helper.from_x_100_to_x_0
import com.elneren.gathernClient.huawei.helper.from_x_min100_to_x_0
import com.elneren.gathernClient.huawei.helper.getAreaListForCity
import com.elneren.gathernClient.huawei.helper.getCityId
import com.elneren.gathernClient.huawei.helper.getDirectionListForCity
import com.elneren.gathernClient.huawei.helper.getNights
import com.elneren.gathernClient.huawei.helper.getNightsText
import com.elneren.gathernClient.huawei.helper.formatDate
import com.elneren.gathernClient.huawei.helper.logAdjustEvent
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.toKSADate
import com.elneren.gathernClient.huawei.helper.toUrl
import com.elneren.gathernClient.huawei.ui.adapters.SearchFilterAdapter
import com.elneren.gathernClient.huawei.ui.adapters.SearchResultAdapter
import com.elneren.gathernClient.huawei.ui.dialog.EditSearchPopup
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.RadioFilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.RadioSheetType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SearchResult : BaseActivity(), FilterSheet.OnShowResult {

    /**
     * These values live in the companion, so every instance of this activity shares them and they
     * outlast any one instance. onRestart reads isPageMustReload and isShouldNotifyFavourite, and
     * the adapter click listener writes position.
     */
    companion object {
        var isShouldNotifyFavourite = false
        var isOpenUnit: Boolean = false
        /**
         * onCreate never resets this. Once filter or sort has been opened, or the hint has been
         * shown, the hint at row 14 is not shown again while the process lives.
         */
        private var isFilterOrSortClicked: Boolean = false
        var position: Int = 0
        var isPageMustReload = false
        private const val MAP_ACTIVITY_REQUEST_CODE = 23
    }

    private var SORT_TAG: Int = 0
    /**
     * Set in getMeta when the cached home data has an event name. It blocks clearSearchResult and
     * adds the event name to the header.
     */
    private var isFromEvent: Boolean = false

    /**
     * sourceMode only selects the header text: LOCAL shows the map-search label in place of the
     * city.
     */
    enum class SourceMode {
        BACKEND,
        LOCAL
    }

    /**
     * Stops a second filter or sort sheet from opening. The sheet's dismiss listener clears it.
     */
    private var isPopupShown: Boolean = false

    internal lateinit var binding: SearchResultBinding
    private var adapter: SearchResultAdapter? = null
    private var topFilterAdapter: SearchFilterAdapter? = null
    private var location: LocationHelper? = null
    private val repo = Repository

    /**
     * True when the last parsed page had a non-empty next link. loadMore does nothing while it is
     * false.
     */
    private var hasNext = false
    /**
     * The scroll listener sets this after asking for more, and the search callback clears it.
     * While it is true, the listener makes no pagination check.
     */
    private var isLoading = false
    /**
     * Started in onCreate and ended by the first search response, then set to null. Responses for
     * later pages pass null to NewRelicHandler.end.
     */
    private var interactionId: String? = null

    private var sourceMode = SourceMode.BACKEND

    /**
     * False while the shimmer shows, so filter and sort return early during a load.
     */
    private var isButtonsEnabled = true

    /**
     * The keys are query fragments such as "&city=" and "&page=". getAds turns the bundle into its
     * URL with toUrl, and the same bundle is passed to Repository for results.
     */
    private var metaBundle = Bundle()

    /**
     * Holds the ads from the latest ads response. setAdInTop copies them to the front of allUnits.
     */
    private val adsList = arrayListOf<SearchModel.Item>()

    /**
     * 1-based page number sent as "&page=". loadMore increments it and reloadRecyclerView sets it
     * back to 1.
     */
    private var pageIndex = 1
    private lateinit var g: Globals
    /**
     * The same list object is given to SearchResultAdapter, so rows change only by mutating this
     * list in place and then notifying the adapter. Ads come first, then pages in the order they
     * arrive.
     */
    private val allUnits = arrayListOf<SearchModel.Item>()
    private val TAG = "searchTag"

    /**
     * chalet_id and unit_price are updated to the last completely visible row, both after the
     * first layout and on each scroll.
     */
    private var chalet_id = ""
    private var unit_price = ""
    /**
     * Read from the intent extras. Defaults to true, and onShowResultPressed passes false.
     */
    private var isFirstTimeEffect = true
    /**
     * Request code that onActivityResult checks before showing the mail-sent toast.
     */
    private val emailRequest = 2323
    /**
     * These are defaults that intent extras can replace. A relaunch from onShowResultPressed
     * passes 0 for both, so the transition runs without animation.
     */
    private var enterAnim = from_x_min100_to_x_0()
    private var exitAnim = from_x_0_to_x_100()


    /**
     * A response that cannot be parsed, or the literal "null", throws inside the try and leaves
     * adsList empty. setAdInTop still runs afterwards and then does nothing.
     */
    private fun adsList(adsResult: String) {
        adsList.clear()
        try {
            val a = Globals.getGson().fromJson(adsResult, SearchModel::class.java)
            for (item in a.items) {
                item?.let { adsList.add(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setAdInTop()
    }

    /**
     * The top filter chips are switched together with the flag so that they also ignore taps while
     * loading.
     */
    private fun disableButtons() {
        isButtonsEnabled = false
        topFilterAdapter?.isEnabled = false
    }

    private fun enableButtons() {
        isButtonsEnabled = true
        topFilterAdapter?.isEnabled = true
    }

    /**
     * Adds the dates, the location when sorting by nearest, the expand value and, if it is
     * missing, the city to metaBundle, then requests ads. The result request starts only inside
     * the callback, so ads are inserted while allUnits is still empty. The callback ignores error
     * and runs in every case.
     */
    private fun getAds() {
        val lat = g.lat()
        val lng = g.lng()

        val from = g.eventFromDateApi()
        val to = g.eventToDateApi()
        if (from.isNotEmpty()) {
            metaBundle.putString("&check_in=", from)
        }
        if (to.isNotEmpty()) {
            metaBundle.putString("&check_out=", to)
        }
        // lat and lng are sent only when some key containing "orderby" has the value "nearest".
        // With orderby "price", no coordinates are added even when they are known.
        var isNearest = false
        metaBundle.keySet().forEach {
            if (it.contains("orderby") && metaBundle.getString(it).equals("nearest")) {
                isNearest = true
            }
        }

        if (lat.isNotEmpty() && isNearest) {
            metaBundle.putString("&lat=", lat)
        }
        if (lng.isNotEmpty() && isNearest) {
            metaBundle.putString("&lng=", lng)
        }
        metaBundle.putString("&expand=", "chalet")

        // A key such as "&city=" matches the "&city" check, so a city already chosen by filters is
        // not overwritten by the current city from Globals.
        var isCityExist = false
        metaBundle.keySet().forEach {
            if (it.contains("&city")) {
                isCityExist = true
            }
        }
        if (!isCityExist) {
            metaBundle.putString("&city=", g.getCityId())
        }


        val url = "advanced/ads-filter?" + metaBundle.toUrl()
        logs(TAG, "api ads : $url")
        Connect.getInstance().api(url).callJson { response, error ->
            adsList(response.toString())
            // initAdapter returns early when the adapter exists, so after a reload the same
            // adapter and scroll listener stay in use.
            if (adapter == null) {
                initAdapter()
            }
            adapter?.showLoading()
            getDataFromServer()
        }
    }

    /**
     * No city is added here because this method runs on the same metaBundle after getAds, which
     * has already added "&city=" when it was missing. The page parameter is overwritten on each
     * call.
     */
    private fun getDataFromServer() {
        val lat = g.lat()
        val lng = g.lng()

        val from = g.eventFromDateApi()
        val to = g.eventToDateApi()
        if (from.isNotEmpty()) {
            metaBundle.putString("&check_in=", from)
        }
        if (to.isNotEmpty()) {
            metaBundle.putString("&check_out=", to)
        }
        var isNearest = false
        metaBundle.keySet().forEach {
            if (it.contains("orderby") && metaBundle.getString(it).equals("nearest")) {
                isNearest = true
            }
        }

        if (lat.isNotEmpty() && isNearest) {
            metaBundle.putString("&lat=", lat)
        }
        if (lng.isNotEmpty() && isNearest) {
            metaBundle.putString("&lng=", lng)
        }
        metaBundle.putString("&expand=", "chalet")

        metaBundle.putString("&page=", pageIndex.toString())
        repo.callAdvancedSearch(metaBundle) { response, error ->
            NewRelicHandler.end(interactionId)
            interactionId = null
            adapter?.hideLoading()
            // updateList runs before hideShimmer so the empty placeholder is chosen from the
            // updated size. showLoading then adds the footer back only when another page exists.
            updateList(response.toString())
            adapter?.notifyDataSetChanged()
            hideShimmer()
            isLoading = false
            if (hasNext)
                adapter?.showLoading()
        }
    }

    /**
     * When no bundle arrives, metaBundle is an empty Bundle and the animations keep their field
     * defaults. onCreate calls this before overridePendingTransition so that any passed animations
     * are used.
     */
    private fun getMeta() {
        val bundle = intent.extras
        val cachedData = App.homeCachedData
        isFromEvent = cachedData.eventName.isNotEmpty()
        metaBundle = bundle?.getBundle("metaBundle") ?: Bundle()
        if (bundle != null) {
            enterAnim = bundle.getInt(getString(R.string.enterAnim), enterAnim)
            exitAnim = bundle.getInt(getString(R.string.exitAnim), exitAnim)
            isFirstTimeEffect = bundle.getBoolean(getString(R.string.firstTimeEffect), true)
        }
    }

    /**
     * Returns null for an index past the end. A negative index throws inside the try and also ends
     * in null, so callers can pass -1 from the layout manager.
     */
    private fun getSearchItem(pos: Int): SearchModel.Item? {
        if (pos < allUnits.size) {
            try {
                return allUnits[pos]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Counts one for each checked item in every FilterSheet list, plus one for each non-empty
     * scalar filter. Beds count once, and only when both the "13" and "14" counts are non-empty.
     * For example, two checked amenities and personCount "4" give 3.
     */
    private fun getTotalFilterSelections(): Int {
        var counter = 0

        FilterSheet.ratingList.forEach { if (it.isChecked) counter++ }
        FilterSheet.poolList.forEach { if (it.isChecked) counter++ }
        FilterSheet.propertyTypeList.forEach { if (it.isChecked) counter++ }
        FilterSheet.categoryList.forEach { if (it.isChecked) counter++ }
        FilterSheet.amenitiesList.forEach { if (it.isChecked) counter++ }
        FilterSheet.kitchenAmenitiesList.forEach { if (it.isChecked) counter++ }
        FilterSheet.wcAmenities.forEach { if (it.isChecked) counter++ }
        FilterSheet.arrayListLabel.forEach { if (it.isChecked) counter++ }
        FilterSheet.arrayVariant.forEach { if (it.isChecked) counter++ }
        FilterSheet.areaListForCity.forEach { if (it.isChecked) counter++ }
        FilterSheet.directionListForCity.forEach { if (it.isChecked) counter++ }
        if (FilterSheet.getBedsCount("13") != "" && FilterSheet.getBedsCount("14").isNotEmpty()) counter++
        if (FilterSheet.singleBed != "" && FilterSheet.singleBed.isNotEmpty()) counter++
        if (FilterSheet.masterBed != "" && FilterSheet.masterBed.isNotEmpty()) counter++
        if (FilterSheet.personCount != "" && FilterSheet.personCount.isNotEmpty()) counter++
        if (FilterSheet.wcCount != "" && FilterSheet.wcCount.isNotEmpty()) counter++
        if (FilterSheet.checkInTime != "" && FilterSheet.checkInTime.isNotEmpty()) counter++
        if (FilterSheet.checkOutTime != "" && FilterSheet.checkOutTime.isNotEmpty()) counter++
        return counter
    }

    /**
     * Also called from setAdInTop when ads exist, so the shimmer can hide before the first results
     * page arrives.
     */
    private fun hideShimmer() {
        enableButtons()
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE

        if (allUnits.size == 0) {
            binding.placeHolderLayout.visibility = View.VISIBLE
            binding.searchNowTv.background = g.shapeNewGrayRad60()
        } else {
            binding.placeHolderLayout.visibility = View.GONE
        }

    }


    /**
     * Returns at once when the adapter exists, so the scroll listener is added only once. The
     * posted runnable runs after the first layout so that the layout manager can report visible
     * positions.
     */
    private fun initAdapter() {
        try {
            if (adapter != null)
                return
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            adapter = SearchResultAdapter(allUnits, this)
            binding.AllHouseRecyclerView.layoutManager = layoutManager
            binding.AllHouseRecyclerView.adapter = adapter
            binding.AllHouseRecyclerView.post(Runnable {
                val lastCompletelyVisibleItemPosition : Int = layoutManager.findLastCompletelyVisibleItemPosition()
                if (lastCompletelyVisibleItemPosition >= 0) {
                    chalet_id = getSearchItem(lastCompletelyVisibleItemPosition)?.chaletId.toString()
                    unit_price = getSearchItem(lastCompletelyVisibleItemPosition)?.priceBeforeDiscount ?: ""
                }
            })
            // The tapped row goes into the companion so that onRestart can refresh that row's
            // favourite state. isOpenUnit stops onPause from sending tracking.
            adapter?.setmOnEntryClickListener(object : SearchResultAdapter.OnEntryClickListener {
                override fun onEntryClick(view: View, layoutPosition: Int) {
                    isOpenUnit = true
                    position = layoutPosition
                }
            })

            initScrollListener()

        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private fun initReference() {

        binding.shimmerLayout.startShimmer()
        topFilterAdapter = SearchFilterAdapter(this)
        binding.filterRv.adapter = topFilterAdapter
    }

    /**
     * The page is incremented only when a next link exists, so no request is made after the last
     * page.
     */
    private fun loadMore() {
        if (hasNext) {
            pageIndex += 1
            getDataFromServer()
        }
    }

    private fun notifySearchItem(pos: Int) {
        if (pos < allUnits.size)
            try {
                adapter?.notifyItemChanged(pos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    /**
     * Each ad is inserted at its own index, which keeps ad order ahead of existing rows: ads [A,B]
     * and allUnits [] give [A,B].
     */
    private fun setAdInTop() {
        if (adsList.size > 0) {
            for (i in 0 until adsList.size) {
                allUnits.add(i, adsList[i])
            }
            hideShimmer()
        }
    }

    /**
     * The note shows for 5 seconds, fades out over 1.5 seconds and is then removed from layout.
     */
    private fun showFilterNotes() {
        binding.showFilterNotification.visibility = View.VISIBLE
        binding.showFilterNotification.postDelayed({
            binding.showFilterNotification.animate()
                .alpha(0f).setDuration(1500).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.showFilterNotification.visibility = View.GONE
                    }
                }).start()
        }, 5000)
    }

    /**
     * Hides the empty placeholder and locks filter and sort until hideShimmer runs.
     */
    private fun showShimmer() {
        binding.placeHolderLayout.visibility = View.GONE
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        disableButtons()
    }

    /**
     * The first page logs its own item count. Later pages log the running total and the page
     * number. If parsing throws, hasNext keeps its previous value and nothing is appended.
     */
    private fun updateList(response: String) {
        try {
            val a = Globals.getGson().fromJson(response, SearchModel::class.java)

            if (pageIndex == 1) {
                dataSearchResultsLoad(repo.getCityName(), repo.getNights(), a.items.size, metaBundle)
            }

            hasNext =
                !a.links?.next?.href.isNullOrEmpty()
            a.items.forEach {
                it?.let { it1 -> allUnits.add(it1) }
            }
            if (pageIndex > 1) {
                dataSearchResultsLoadMore(repo.getCityName(), repo.getNights(), allUnits.size, pageIndex, metaBundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun clearSearchResult(view: View?) {
        // In event mode the filters cannot be cleared, so only a no-results hint is shown.
        if (isFromEvent) {
            g.myToast(getString(R.string.noMatchigResults) + " \n" + getString(R.string.tryToChangeFilter))
            return
        }
        SORT_TAG = 0
        binding.sortingTv.text = getString(R.string.sort)
        binding.placeHolderLayout.visibility = View.GONE
        // Leaves only the city and resets FilterSheet. reloadRecyclerView then replaces metaBundle
        // with FilterSheet.keysBundle.
        metaBundle.clear()
        metaBundle.putString("&city=", g.getCityId())
        FilterSheet.RESET_Filter()
        reloadRecyclerView()
    }

    /**
     * Opens the full filter sheet with this activity as its result listener. If the sheet closes
     * without being applied, the area and direction lists are loaded again for the current city.
     */
    fun filter(view: View) {
        if (!isButtonsEnabled)
            return

        if (isPopupShown)
            return
        isPopupShown = true
        g.logFireBaseEvent("Android_Filter", null)
        isFilterOrSortClicked = true

        actionStartApplyFilter("screen_search_result")

        val sheet = FilterSheet(this, isFromEvent, App.homeCachedData.eventId)
        sheet.show()
        sheet.onShowResult = this
        sheet.setOnCustomDismissListener {
            isPopupShown = false
            if (!sheet.isApplied) {
                //Reset All value
                val cityId = getCityId()
                getAreaListForCity(this, cityId)
                getDirectionListForCity(cityId)
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to LocationHelper before the mail request code is checked.
        location?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == emailRequest && resultCode == RESULT_OK) {
            g.myToast(getString(R.string.successSendMail))
        }
    }

    /**
     * Opens HomePage with slide animations in place of the default back behaviour.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        mStartActivity(Intent(baseContext, HomePage::class.java))
        overridePendingTransition(from_x_100_to_x_0(), from_x_0_to_x_min100())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomMetrics(this)

        interactionId = NewRelicHandler.start("screen_search_result")
        "screen_search_result".trigger()
        App.homeCachedData.print("onCreate")

        // Cleared because this instance is already doing a fresh load.
        isPageMustReload = false
        binding = SearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getMeta()
        overridePendingTransition(enterAnim, exitAnim)

        isOpenUnit = false
        // Globals must exist before getAds and setHeaderText, which read the city, dates and
        // location from it.
        g = Globals(this)
        location = LocationHelper(this, true)
        initReference()
        getAds()
        g.logFireBaseEvent("Android_Search_Result_Page", Bundle().apply {
            putString("City", g.getCityName())
            putString("Check_in_Date", g.eventFromDateApi())
        })

        val hashMap = HashMap<String, Any?>()
        hashMap["City"] = g.getCityName()
        hashMap["Check_in_Date"] = g.eventFromDateApi().toKSADate()
        hashMap["Category"] = HomePage.category
        g.sendWebEngageEvent("Search Result Page", hashMap)
        // The category is cleared only after it has been sent, so a later search does not report
        // it again.
        HomePage.category = ""
        setHeaderText()
    }

    /**
     * Tracking is sent only when leaving the screen for something other than an opened unit.
     */
    override fun onPause() {
        super.onPause()
        if (!isOpenUnit) {
            g.sendTrackingToBackend()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        location?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Refreshes the header after returning. If flagged, it reloads the list. Then it sets the
     * favourite of the stored row to any non-null object or to null, depending on
     * UnitDetails.isFav, and redraws only that row.
     */
    override fun onRestart() {
        super.onRestart()
        try {
            isOpenUnit = false
            setHeaderText()
            if (isPageMustReload) {
                reloadRecyclerView()
                isPageMustReload = false
            }
            if (isShouldNotifyFavourite) {
                if (UnitDetails.isFav) {
                    getSearchItem(position)?.let {
                        it.favourite = Any()
                    }
                    notifySearchItem(position)
                } else {
                    getSearchItem(position)?.let {
                        it.favourite = null
                    }
                    notifySearchItem(position)
                }
                isShouldNotifyFavourite = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        isOpenUnit = false
    }

    /**
     * Closes this screen and starts a new one with the applied filter bundle, no animation and no
     * first-time effect. The new instance then runs the whole onCreate load.
     */
    override fun onShowResultPressed(bundle: Bundle?) {
        finish()
        val intent = Intent(this, SearchResult::class.java)
        intent.putExtra("metaBundle", bundle)
        intent.putExtra(getString(R.string.enterAnim), 0)
        intent.putExtra(getString(R.string.exitAnim), 0)
        intent.putExtra(getString(R.string.firstTimeEffect), false)
        mStartActivity(intent)
    }

    /**
     * The query bundle's keys are copied flat into the intent extras, not nested under
     * "metaBundle".
     */
    fun openMap(view: View) {
        val intent = Intent(this, SearchMap::class.java)
        intent.putExtras(metaBundle)
        mStartActivity(intent)
    }

    /**
     * Rebuilds the query from FilterSheet state and empties both lists. It notifies the adapter
     * before the new requests start, then resets paging and fetches ads and page 1 again.
     */
    fun reloadRecyclerView() {
        metaBundle = FilterSheet.keysBundle(isFromEvent, App.homeCachedData.eventId, g)

        topFilterAdapter?.refresh()
        setHeaderText()
        showShimmer()
        allUnits.clear()
        adsList.clear()
        adapter?.notifyDataSetChanged()
        pageIndex = 1
        position = 0
        hasNext = false
        getAds()
    }

    /**
     * Summary of the selected property types, built by setHeaderText and passed to
     * EditSearchPopup.
     */
    private var properties = ""

    /**
     * Joins the ids of checked property types for the Adjust event, or sends all eight ids when
     * none are checked. The label uses the first word of each checked name. Zero or eight checked
     * show "all properties", and one to three show the names, so "Rest House" and "Villa" give
     * "Rest,Villa". Other counts show the number.
     */
    @SuppressLint("SetTextI18n")
    fun setHeaderText() {
        var id = StringBuilder()

        var firstSelected = ""
        var secondSelected = ""
        var thirdSelected = ""

        var counterChecked = 0
        FilterSheet.propertyTypeList.forEach {
            if (it.isChecked) {
                if (id.isNotEmpty()) {
                    id.append(",")
                }
                id.append(it.id)
                counterChecked += 1
                val splittedValues = it.text.split(" ")
                val name = splittedValues[0]
                if (counterChecked == 1) {
                    firstSelected = name
                }
                if (counterChecked == 2) {
                    secondSelected = name
                }
                if (counterChecked == 3) {
                    thirdSelected = name
                }
            }
        }
        logAdjustEvent(
            "nk0dqt",
            cityId = g.getCityId(),
            propertyTypes = if (id.isNotEmpty()) id.toString() else "1,2,3,4,5,6,7,8"
        )
        properties = when (counterChecked) {
            0, 8 -> {
                getString(R.string.allProperties)
            }

            1 -> {
                firstSelected
            }

            2 -> {
                "$firstSelected,$secondSelected"
            }

            3 -> {
                "$firstSelected,$secondSelected,$thirdSelected"
            }

            else -> {
                "$counterChecked " + getString(R.string.propertyPlace)
            }
        }
        var text = g.getCityName()
        if (isFromEvent)
            text = "${g.getCityName()}-${App.homeCachedData.eventName}"

        if (sourceMode == SourceMode.LOCAL) {
            text = "(${getString(R.string.mapSearch)})"
        }
        binding.cityTv.text = text

        val from = g.eventFromDateApi()
        val to = g.eventToDateApi()
        val night = getNights(from, to)
        val fromDateString = from.formatDate("EEEE dd MMM")
        val toDateString = to.formatDate("dd MMM")
        val dateText = "$fromDateString - $toDateString (${getNightsText(night, this)})"
        binding.bookingDate.text = dateText

        val selectionCount = getTotalFilterSelections()
        binding.filterNumberTv.text = "($selectionCount)"
        binding.filterNumberTv.visibility = if (selectionCount != 0) View.VISIBLE else View.GONE

        // Marks the sort option whose id matches "&orderby=" and shows its text. Other options are
        // not unchecked here.
        val sorting = metaBundle.getString("&orderby=", "")
        if (sorting.isNotEmpty()) {
            FilterSheet.sortingList.asSequence().forEach {
                if (it.id == sorting) {
                    it.isChecked = true
                    binding.sortingTv.text = it.text
                }
            }
        }

    }

    /**
     * Uses the summary from the last setHeaderText run.
     */
    fun showEditSearch(view: View) {
        App.homeCachedData.propertyName = properties
        val popup = EditSearchPopup(this, properties)
        popup.isFromEvent = isFromEvent
        popup.show()
    }

    /**
     * Uses the same load and popup guards as filter. The sort sheet receives the label TextView
     * and the location helper directly.
     */
    @Suppress("ConstantLocale")
    fun sort(view: View) {
        if (!isButtonsEnabled)
            return

        if (isPopupShown)
            return
        isPopupShown = true
        g.logFireBaseEvent("Android_Sort", null)
        actionApplyQuickFilter("sort")
        val sheet = RadioFilterSheet(
            this,
            RadioSheetType.Sort,
            binding.sortingTv,
            location,
            "screen_change_sorting"
        )
        sheet.show()
        sheet.setOnCustomDismissListener {
            isPopupShown = false
        }

        isFilterOrSortClicked = true
    }

    /**
     * Handles three jobs on each scroll: it records impressions, keeps the last visible row's id
     * and price, and asks for the next page. A NullPointerException or IndexOutOfBoundsException
     * thrown here is caught and printed.
     */
    private fun initScrollListener() {
        binding.AllHouseRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()

                    if (visibleItemPosition >= 0 && visibleItemPosition < allUnits.size) {
                        // Both the position and the id are read again after the delay, because the
                        // list may have changed by then.
                        getSearchItem(visibleItemPosition)?.let {

                        // Record an impression only if the item is still the first fully visible one a second later
                        Handler().postDelayed({
                            if (manager.findFirstCompletelyVisibleItemPosition() == visibleItemPosition) {
                                if (visibleItemPosition < allUnits.size) {
                                    g.addImpressionToLocalStorage("${getSearchItem(visibleItemPosition)?.id}")
                                }
                            }
                        }, 1000)

                        }
                    }

                    if (visibleItemPosition >= 0) {
                        val lastCompletelyVisibleItemPosition : Int = manager.findLastCompletelyVisibleItemPosition()
                        if (getSearchItem(lastCompletelyVisibleItemPosition) != null) {
                            chalet_id = getSearchItem(lastCompletelyVisibleItemPosition)?.chaletId.toString()
                            unit_price = getSearchItem(lastCompletelyVisibleItemPosition)?.priceBeforeDiscount ?: ""
                        }
                    }

                    // Index 14 is the 15th row. The hint shows only once, and only if filter or
                    // sort has not been used yet.
                    if (manager.findLastCompletelyVisibleItemPosition() == 14 && !isFilterOrSortClicked) {
                        showFilterNotes()
                        isFilterOrSortClicked = true
                    }
                    if (!isLoading) {
                        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                        val lastIndexInList = allUnits.size - 1

                        logs(TAG, "lastPos :$lastVisibleItemPosition lastIndexInList :$lastIndexInList")

                        // With 10 rows (indexes 0 to 9), seeing row 9 asks for the next page.
                        // Lists of 8 rows or fewer never page.
                        if (lastVisibleItemPosition == lastIndexInList) {
                            if (allUnits.size > 8) {
                                loadMore()
                                isLoading = true
                            }
                        }
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The on-screen back button and the system back key share the same HomePage navigation.
     */
    fun back(view: View) {
        onBackPressed()
    }

    fun closeHint(view: View?) {
    }

}
