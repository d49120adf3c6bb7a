/*
 * Shows a searchable list for choosing a destination: in event mode the zones from the app data
 * model, otherwise recent saved searches followed by all cities, each group under a title row. A
 * tap writes the choice into App.homeCachedData and asks the ViewPagerStack to move on, while a
 * saved search is restored whole and opens search directly. Typing filters the full list by name
 * and reports the match count. onCreateView reads the arguments, onViewCreated builds the views,
 * list and adapter, and onResume rebuilds the list. The host must call setViewPagerStack, or every
 * navigation call is a silent no-op.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FragmentSelectCityBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.CityClass
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.actionChooseCity
import com.elneren.gathernClient.huawei.helper.dataKeywordSearchResults
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.getRecentSearchArray
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.screenViewDestinationSearch
import com.elneren.gathernClient.huawei.helper.toBundle
import com.elneren.gathernClient.huawei.helper.toMap
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.ViewPagerStack
import com.elneren.gathernClient.huawei.ui.adapters.CityAdapter
import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import kotlin.text.contains

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class SelectCityFrag : BaseFragment(), View.OnClickListener, TextWatcher, View.OnTouchListener, KeyboardVisibilityEventListener {

    companion object {

        private const val keyIsShowHistory: String = "keyIsShowHistory"
        private const val keyIsFromEvent: String = "keyIsFromEvent"
        private const val keyEventMap: String = "keyEventMap"

        /**
         * The flags and eventMap travel in the arguments Bundle, so they survive fragment
         * re-creation; eventMap goes through toBundle here and comes back through toMap in
         * onCreateView.
         */
        @JvmStatic
        fun newInstance(isFromEvent: Boolean = false, isShowHistory: Boolean = true, eventMap: HashMap<String, Any?>) = SelectCityFrag().apply {
            arguments = Bundle().apply {
                putBoolean(keyIsFromEvent, isFromEvent)
                putBoolean(keyIsShowHistory, isShowHistory)
                putBundle(keyEventMap, eventMap.toBundle())
            }
        }

    }

    /**
     * Holds the full, unfiltered list: initList refills it, the adapter is built from it, and
     * sortArray always filters from it rather than from the adapter's current rows.
     */
    private val arrayList = ArrayList<CityClass>()

    var binding: FragmentSelectCityBinding? = null
    private var viewPagerStack: ViewPagerStack? = null

    @SuppressLint("UseRequireInsteadOfGet")
    private var globals: Globals? = null

    /**
     * Nullable because onCreateView assigns it straight from arguments; every check uses == true,
     * so null behaves like false.
     */
    private var isFromEvent: Boolean? = false
    private var isShowHistory: Boolean = true
    private var eventMap: HashMap<String, Any?>? = null


    val TAG: String = "SelectCityFragTag"
    private var adapter: CityAdapter? = null


    @SuppressLint("UseRequireInsteadOfGet")
    private fun initAdapter() {
        // If context was missing in onViewCreated, globals stays null and no adapter is created,
        // so the list shows nothing.
        val currentGlobals = globals ?: return
        adapter = CityAdapter(arrayList, currentGlobals, activity)
        binding?.cityRv?.adapter = adapter
        binding?.cityRv?.canScrollVertically(1)

        // Rows are read from the adapter's own list, so after filtering, position indexes the
        // filtered rows, not arrayList.
        adapter?.setOnAdapterClick { _, position ->
            adapter?.arrayList?.get(position)?.let { cc ->
                logs(TAG, "setOnAdapterClick $cc");

                // A saved search replaces the whole cached search state and skips next(), jumping
                // straight to search results.
                if (cc.savedSearch != null) {
                    App.homeCachedData = cc.savedSearch ?: return@setOnAdapterClick
                    viewPagerStack?.directOpenSearch()
                    return@setOnAdapterClick
                }

                // In event mode the city is forced to the default city id and the Riyadh label,
                // and the tapped row supplies the event name and id.
                if (isFromEvent == true) {

                    // Handle event list click

                    App.homeCachedData.cityId = Globals(context!!).getDefaultCityId().toString()
                    App.homeCachedData.cityName = getString(R.string.riyadh)
                    App.homeCachedData.eventName = adapter?.arrayList?.get(position)?.cityName ?: ""
                    App.homeCachedData.eventId = adapter?.arrayList?.get(position)?.cityId ?: ""

                } else {
                    // Handle city list click

                    val cityName = adapter?.arrayList?.get(position)?.cityName ?: ""
                    val cityId = adapter?.arrayList?.get(position)?.cityId ?: ""

                    val searchEnteredName = binding?.searchCityEt?.text?.toString() ?: ""
                    // Despite its name, this is the number of rows the adapter currently holds
                    // (title rows included), sent as the list count.
                    val cityPosition = adapter?.arrayList?.size ?: 0

                    actionChooseCity(
                        type = "",
                        city = cityName,
                        cityListCount = cityPosition,
                        keyword = searchEnteredName
                    )

                    App.homeCachedData.cityId = cityId
                    App.homeCachedData.cityName = cityName

                }
                // Both the event and city branches advance the pager once the cache has been
                // updated.
                viewPagerStack?.next()
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initList() {       /** Builds the zone list or the recent searches + cities list **/

        // getString needs an attached context, so the method stops before touching anything when
        // the fragment is detached.
        if (getContext() == null) return
        // initList runs in both onViewCreated and onResume, so clearing first keeps the rows from
        // doubling.
        arrayList.clear()
        val appDataModel = getAppDataModel() ?: return

        if (isFromEvent == true) {

            binding?.headerTitle?.text = getString(R.string.nearPlaces)
            binding?.headerHint?.visibility = View.GONE
            binding?.searchCityEt?.hint = getString(R.string.searchForZone)

            val eventsList = appDataModel.alriyadZones
            // A title-only row heads the zone list, so zones start at index 1.
            arrayList.add(CityClass(title = getString(R.string.areas)))

            eventsList?.forEach { event ->
                event ?: return@forEach
                // The id is compared as a string with the cached eventId to mark the current zone
                // as checked.
                val isSelected = event.id.toString() == App.homeCachedData.eventId
                if (event.name != null && event.id != null)
                    arrayList.add(
                        CityClass(
                            cityName = event.name,
                            cityId = event.id.toString(),
                            isChecked = isSelected
                        )
                    )
            }

        } else {

            // Any exception is printed and leaves whatever rows were already added in place.
            try {

                val citiesList = appDataModel.data?.cities
                val getSearchArray = getRecentSearchArray()

                // The recent-search title appears only when there is at least one saved search and
                // history is enabled.
                if (getSearchArray != null && getSearchArray.isNotEmpty() && isShowHistory)
                    arrayList.add(CityClass(title = getString(R.string.recentSearch)));

                if (isShowHistory) getSearchArray?.forEach { data ->
                    val cc = CityClass(savedSearch = data)
                    arrayList.add(cc)
                }

                // The all-cities title is always added in city mode, even when the cities list is
                // null.
                arrayList.add(CityClass(title = getString(R.string.allCities)))

                citiesList?.forEach { city ->
                    val isSelected = city?.id.toString() == App.homeCachedData.cityId
                    if (city?.name != null && city?.id != null)
                        arrayList.add(CityClass(cityName = city.name, cityId = city.id.toString(), isChecked = isSelected))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        setAglanBanner()
        binding?.imgBack?.setOnClickListener(this)
        binding?.searchCityEt?.addTextChangedListener(this)

       binding?.cityRv
           ?.setOnTouchListener(this)
    }

    /**
     * Loads the sponsor logo into the banner when the data model has a non-empty URL, and
     * otherwise hides the banner.
     */
    private fun setAglanBanner() {
        val appDataModel = getAppDataModel();
        if (appDataModel != null && appDataModel.sponsorLogoInSearch != null && appDataModel.sponsorLogoInSearch!!.isNotEmpty())
            try {
                Picasso.get().load(appDataModel.sponsorLogoInSearch).into(binding?.aglanBanner)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        else
            binding?.aglanBanner?.visibility = View.GONE
    }


    /**
     * Keeps every row whose cityName contains the text, ignoring case. For example, "RI" becomes
     * "ri" and matches "Riyadh". Empty text matches every row. Because it starts from the full
     * list, deleting characters widens the results again. Returns the match count.
     */
    private fun sortArray(text: String): Int {
        val temp = ArrayList<CityClass>()

        for (cc in arrayList) {
            if (cc.cityName.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT)))
                temp.add(cc)
                .also { logs(TAG, "sortArray $cc") }
        }
        //update recyclerview
        adapter?.updateAdapter(temp)
        adapter?.notifyDataSetChanged()
        return temp.size
    }


    override fun afterTextChanged(s: Editable?) {
        // Each edit refilters and then reports the keyword together with the number of matches.
        val countSearchResults = sortArray(s.toString())
        dataKeywordSearchResults(keyword = s.toString(), results_count = countSearchResults)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the back button is handled; clicks on other views fall through.
            binding?.imgBack -> {
                viewPagerStack?.back()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectCityBinding.inflate(inflater, container, false)

        isFromEvent = arguments?.getBoolean(keyIsFromEvent)
        // History is shown by default when the fragment has no arguments.
        isShowHistory = arguments?.getBoolean(keyIsShowHistory) ?: true
        eventMap = arguments?.getBundle(keyEventMap)?.let { bundle -> bundle.toMap() }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on resume refreshes the recent searches and the checked marks from the latest
        // App.homeCachedData before the adapter redraws.
        initList()
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Log.v(TAG, "ACTION : ${event?.action.toString()}")

        // Pager dragging is turned off while a finger is down or moving on the list and turned
        // back on at up or cancel, so vertical scrolling is not taken over by page swipes.
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                viewPagerStack?.setOnDrag(false)
                Log.v(TAG, "ACTION_DOWN , MOVE")
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                viewPagerStack?.setOnDrag(true)
                Log.v(TAG, "ACTION_UP , CANCEL")
            }
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls.
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // globals must be set before initAdapter, which returns early without it.
        context?.let { globals = Globals(it) }

        initViews()
        initList()
        initAdapter()

        eventMap?.let {
            screenViewDestinationSearch(it)
        }
        // Pan mode keeps the layout from resizing when the keyboard opens; the keyboard listener
        // is bound to the view lifecycle so it is removed with the view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        activity?.let { activity -> KeyboardVisibilityEvent.setEventListener(activity, viewLifecycleOwner, this ) }
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        logs("EventHandlerTag", "isOpen $isOpen")
        // Only the keyboard opening fires the keyword-search event; closing it only logs.
        if (isOpen) "action_start_keyword_search".trigger()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Supplies the navigator used for back, next, direct search and drag control.
     */
    fun setViewPagerStack(viewPagerStack: ViewPagerStack) {
        this.viewPagerStack = viewPagerStack
    }
}
