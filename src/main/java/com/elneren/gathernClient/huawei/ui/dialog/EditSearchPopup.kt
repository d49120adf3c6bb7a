/*
 * A bottom sheet shown over SearchResult that lets the user change the city, dates and property
 * type of the current search, then apply them. Each row opens a SearchBottomSheet that hosts one
 * picker fragment and receives this popup. The pickers and this popup share state through
 * App.homeCachedData and the flags SelectDateFrag.isDateSelected and
 * SelectPropertyTypeFrag.isEdited. Applying copies that cached data into Globals and into
 * FilterSheet.propertyTypeList, reloads the results list and closes the sheet. Opening the sheet
 * expands it, wires the click listeners and then fills the row labels from the cache.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.graphics.Color
import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.EditSearchPopupBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.actionSelectUnitType
import com.elneren.gathernClient.huawei.helper.actionStartDestinationSearch
import com.elneren.gathernClient.huawei.helper.getNights
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.fragments.SelectCityFrag
import com.elneren.gathernClient.huawei.ui.fragments.SelectDateFrag
import com.elneren.gathernClient.huawei.ui.fragments.SelectPropertyTypeFrag

/**
 * propertiesName is the label for the property-type row when no property name is cached.
 */
class EditSearchPopup(private val searchResult: SearchResult, private val propertiesName: String) :
   BaseSheet(searchResult), OnClickListener {
    /**
     * Property initialisers run in declaration order before the init block, so binding and globals
     * already exist when init uses them.
     */
    private val binding = EditSearchPopupBinding.inflate(layoutInflater)
    /**
     * When true, the city row refuses to open a picker, and the flag is passed to the date and
     * property-type fragments.
     */
    var isFromEvent: Boolean = false
    private val globals = Globals(searchResult)

    init {
        setContentView(binding.root)
        window?.apply {
            // Makes the sheet container transparent so only the inflated layout's own background
            // shows.
            val designBottomSheet = findViewById<View>(com.elneren.gathernClient.R.id.design_bottom_sheet)
            designBottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        }
        setCancelable(true)
        // Starts fully expanded so the whole form shows without dragging.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        initView()
        // Runs after initView, so the labels are filled once the listeners are in place.
        setCachedValues()
    }

    /**
     * Dates are pushed only when the date picker set its flag, while the city is pushed on every
     * apply.
     */
    private fun applyChanges() {
        if (SelectDateFrag.isDateSelected) {
            globals.setEventDateApi(
                App.homeCachedData.checkIn,
                App.homeCachedData.checkOut
            )
        }
        globals.setCityNameAndId(
            App.homeCachedData.cityName,
            App.homeCachedData.cityId
        )
        initArrayInFilter()
    }

    /**
     * Checks the filter's property types against the cached ids, only after the property picker
     * reported an edit. With propertyIds [3, 7] and items "3", "5" and "7", items "3" and "7" end
     * up checked and "5" unchecked.
     */
    private fun initArrayInFilter() {
        if (!SelectPropertyTypeFrag.isEdited)
            return
        // Resetting the flag keeps a later apply without a new edit from redoing this sync.
        SelectPropertyTypeFrag.isEdited = false
        FilterSheet.propertyTypeList.forEach {
            // Each item is cleared first, so types that are no longer selected become unchecked.
            it.isChecked = false
            for (i in App.homeCachedData.propertyIds) {
                // Ids are compared as strings because item ids are strings and cached ids are not.
                if (it.id == i.toString()) {
                    it.isChecked = true
                    break
                }
            }
        }
    }

    private fun initView(){
        binding.apply {
            cityLayout.setOnClickListener(this@EditSearchPopup)
            dateLayout.setOnClickListener(this@EditSearchPopup)
            propertyTypeLayout.setOnClickListener(this@EditSearchPopup)
            applySearch.setOnClickListener(this@EditSearchPopup)
            back.setOnClickListener(this@EditSearchPopup)
            closeIV.setOnClickListener(this@EditSearchPopup)
        }
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against the binding's views.
        when (v) {
            binding.cityLayout -> {
                if(isFromEvent) {
                    // In event mode the city is fixed, so a toast is shown instead.
                    globals.myToast(context.getString(R.string.changeCityToast))
                    return
                }
                searchResult.apply {
                    val map = actionStartDestinationSearch("screen_edit_search_result")
                    val frag = SelectCityFrag.newInstance(eventMap = map)
                    val fragList = ArrayList<Fragment>()
                    fragList.add(frag)
                    val sheet = SearchBottomSheet(searchResult, fragList, this@EditSearchPopup)
                    // The fragment is linked to its hosting sheet before the sheet is shown.
                    frag.setViewPagerStack(sheet)
                    sheet.show()
                }
            }

            binding.dateLayout -> {
                searchResult.apply {
                    "action_choose_date".trigger()
                    val frag = SelectDateFrag.newInstance(isFromEvent)
                    val fragList = ArrayList<Fragment>()
                    fragList.add(frag)
                    val sheet = SearchBottomSheet(searchResult, fragList, this@EditSearchPopup)
                    frag.setViewPagerStack(sheet)
                    sheet.show()
                }
            }

            binding.propertyTypeLayout -> {
                actionSelectUnitType()
                // Saves the current label to the cache so the picker can start from it.
                App.homeCachedData.propertyName = binding.propertyTypeTv.text.toString()
                // Clears the picker's static list so the new fragment starts from an empty list.
                SelectPropertyTypeFrag.propertyTypeList.clear()
                searchResult.apply {
                    val frag = SelectPropertyTypeFrag.newInstance(
                        isFromEvent,
                        "screen_edit_search_result"
                    )
                    val fragList = ArrayList<Fragment>()
                    fragList.add(frag)
                    val sheet = SearchBottomSheet(searchResult, fragList, this@EditSearchPopup)
                    frag.setViewPagerStack(sheet)
                    sheet.show()
                }
            }

            binding.applySearch -> {
                // Changes are applied first so the reload reads the updated Globals values.
                applyChanges()
                searchResult.reloadRecyclerView()
                programmaticallyClose()
            }

            binding.closeIV, binding.back->{
                customClose()
            }
        }
    }

    /**
     * City falls back to Globals when the cache is empty. The date uses cached text only when a
     * date was picked and that text is non-empty, otherwise it is rebuilt from the Globals dates
     * and their night count. Property type falls back to propertiesName.
     */
    fun setCachedValues() {
        if (App.homeCachedData.cityName.isNotEmpty())
            binding.cityTv.text = App.homeCachedData.cityName
        else{
            binding.cityTv.text = globals.getCityName()
        }
        if (SelectDateFrag.isDateSelected && App.homeCachedData.dateText.isNotEmpty()) {
            binding.dateTv.text = App.homeCachedData.dateText
        } else {
            val fromDate = globals.eventFromDateApi()
            val toDate = globals.eventToDateApi()
            val nights = getNights(fromDate, toDate)
            val displayingDate =
                globals.getDisplayingDateFromLocalStorage(fromDate, toDate, nights)
            binding.dateTv.text = displayingDate
        }
        if (App.homeCachedData.propertyName.isNotEmpty())
            binding.propertyTypeTv.text = App.homeCachedData.propertyName
        else
            binding.propertyTypeTv.text = propertiesName
    }
}
