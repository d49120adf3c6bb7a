/*
 * Shows a tall bottom sheet that steps through a list of fragments as pages of a wizard, and then
 * opens the search screen. The fragments drive it through the ViewPagerStack calls next, back,
 * directOpenSearch and setOnDrag. Past the last page, the shared App.homeCachedData selection is
 * copied into Globals and FilterSheet.propertyTypeList, and SearchResult is started. Its
 * "metaBundle" extra is built by getKeys from customMetaBundle, the city id, an optional zone and
 * the checked property types. Every drag offset is passed on to an optional
 * BottomSheetDraggingOffset listener.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.HomeBottomSheetBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.actionSelectUnitType
import com.elneren.gathernClient.huawei.helper.addToRecentSearch
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.BottomSheetDraggingOffset
import com.elneren.gathernClient.huawei.interfaces.ViewPagerStack
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.fragments.SelectDateFrag
import com.elneren.gathernClient.huawei.ui.fragments.SelectPropertyTypeFrag

/**
 * arrayList gives the pages in order. When isFromEvent is true, the event zone is added to the
 * search and the search is not saved to recents. customMetaBundle values are copied as strings
 * into the search extras.
 */
class HomeBottomSheet(
    private val mContext: Context,
    private var arrayList: ArrayList<Fragment>,
    private val isFromEvent: Boolean? = null,
    private val customMetaBundle: Bundle? = null
) : BaseSheet(mContext), View.OnClickListener, ViewPagerStack {
    private val TAG = "HomeBottomSheetTag"
    /**
     * Inflated when the object is built, so the binding is ready for the init block below.
     */
    private val binding: HomeBottomSheetBinding =
        HomeBottomSheetBinding.inflate(layoutInflater)
    var bottomSheetDraggingOffset: BottomSheetDraggingOffset? = null
    val g = Globals(mContext)

    init {
        // The sheet is 85% of the screen height, so a 2000 px screen gives 1700 px.
        val rounded = (App.screenHeight * 0.85).toInt()
        setContentView(binding.root)
        binding.root.layoutParams.height = rounded
        window?.apply {
            // Clears the background of the material sheet container, so only the inflated layout's
            // own background is visible.
            val bottomSheet =
                this.findViewById<View>(com.elneren.gathernClient.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        }
        window?.attributes?.windowAnimations =
            R.style.BottomSheetAnimStyle
        setCancelable(true)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // When expanded, the sheet stops a quarter of the screen from the top, which is 500 px on
        // a 2000 px screen. With a peek height of 0, the collapsed state is fully off screen.
        behavior.expandedOffset = App.screenHeight / 4
        behavior.peekHeight = 0
        behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                bottomSheetDraggingOffset?.slidingOffset(slideOffset)
                // Close the sheet once it has been dragged all the way down
                if (slideOffset == 0f) {
                    dismiss()
                }
            }
        })

        initViews()
    }

    /**
     * The check-in and check-out dates are copied only when a date was chosen. The city is always
     * copied. The property-type checks are then rebuilt from the cached ids.
     */
    private fun applyChanges(isDateSelected: Boolean) {
        if (isDateSelected) g.setEventDateApi(
            App.homeCachedData.checkIn,
            App.homeCachedData.checkOut
        )
        g.setCityNameAndId(App.homeCachedData.cityName, App.homeCachedData.cityId)
        initArrayInFilter()
    }

    private fun directOpen(isDateSelected: Boolean) {
        // This must run before openSearch, because getKeys reads the city id and the checked flags
        // that applyChanges has just set. A null isFromEvent counts as not from an event.
        applyChanges(isDateSelected)
        if (isFromEvent != true) {
            addToRecentSearch(App.homeCachedData)
        }
        openSearch()
    }

    /**
     * Values are converted with toString, so a null value becomes the text "null". The custom
     * entries are copied first, so the later fixed keys overwrite any custom entry with the same
     * name. A checked item with id "5" adds the key "&chalet_cats[5]=" with the value "5".
     */
    private fun getKeys(): Bundle {
        val bundle = Bundle()
        customMetaBundle?.keySet()?.forEach { key ->
            bundle.putString(key, customMetaBundle[key].toString())
        }
        customMetaBundle?.keySet()?.forEach { key ->
            logs(TAG, "customMetaBundle bundle key :${key} value ${customMetaBundle[key]}")
        }
        bundle.putString("&city=", g.getCityId())
        if (isFromEvent == true) bundle.putString("&zone=", App.homeCachedData.eventId)
        for (itemList in FilterSheet.propertyTypeList) if (itemList.isChecked) bundle.putString(
            "&chalet_cats[" + itemList.id + "]=",
            itemList.id
        )
        for (key in bundle.keySet()) logs(TAG, "actual bundle key :${key} value ${bundle[key]}")
        return bundle
    }

    /**
     * Each item is checked only if its id string equals one of the cached property ids. For ids
     * [3, 7], items "3" and "7" are checked and every other item is cleared.
     */
    private fun initArrayInFilter() {
        for (itemList in FilterSheet.propertyTypeList) {
            itemList.isChecked = false
            for (id in App.homeCachedData.propertyIds) {
                if (itemList.id == id.toString()) {
                    itemList.isChecked = true
                    break
                }
            }
        }
    }

    private fun initViews() {
        // The adapter is set only when the context is a FragmentActivity; otherwise the pager has
        // no pages. With swiping disabled, the pages change only through next and back.
        if (mContext is FragmentActivity) {
            val adapter: ViewPagerFragmentAdapter = ViewPagerFragmentAdapter(
                (mContext),
                arrayList
            )
            binding.viewPagerHome.setAdapter(adapter)
            binding.viewPagerHome.setUserInputEnabled(false)
            binding.viewPagerHome.children.forEach {
                if (it is RecyclerView) {
                    it.isNestedScrollingEnabled = false
                }
            }
        }
    }


    /**
     * Moves to the previous page, or closes the sheet when already on the first page.
     */
    override fun back() {
        if (binding.viewPagerHome.currentItem > 0) {
            binding.viewPagerHome.currentItem = binding.viewPagerHome.currentItem - 1
        } else dismiss()
    }

    override fun onClick(v: View?) {}
    private fun openSearch() {
        val intent = Intent(context, SearchResult::class.java)
        intent.putExtra("metaBundle", getKeys())
        context.mStartActivity(intent)
        App.homeCachedData.print("openSearch")
        // This is set after the activity has been started, so that screen's setup cannot rely on
        // seeing it.
        App.homeCachedData.quickFilterAppliedFromHome = true
    }


    /**
     * With 3 pages, the sheet advances from page 1 because 2 > 1, but from page 2 it opens the
     * search. The action for the incoming page type fires first. A failure there is only printed,
     * so the page still advances.
     */
    override fun next() {
        if (arrayList.size - 1 > binding.viewPagerHome.currentItem) {
            try {
                val o = arrayList[binding.viewPagerHome.currentItem + 1]
                if (o is SelectDateFrag)
                    "action_choose_date".trigger()
                else if (o is SelectPropertyTypeFrag)
                    actionSelectUnitType()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.viewPagerHome.currentItem = binding.viewPagerHome.currentItem + 1
        } else directOpen(SelectDateFrag.isDateSelected)
    }


    /**
     * Skips the remaining pages and searches with the cached dates treated as selected.
     */
    override fun directOpenSearch() {
        directOpen(true)
    }

    fun setOffsetListener(bottomSheetDraggingOffset: BottomSheetDraggingOffset) {
        this.bottomSheetDraggingOffset = bottomSheetDraggingOffset
    }

    override fun setOnDrag(isDraggable: Boolean) {
        behavior.isDraggable = isDraggable
    }

    class ViewPagerFragmentAdapter(fm: FragmentActivity, val arrayList: ArrayList<Fragment>) :
        FragmentStateAdapter(fm) {
        /**
         * Returns the fragment instance held in the list, so page count and order follow
         * arrayList.
         */
        override fun createFragment(position: Int): Fragment = arrayList[position]
        override fun getItemCount(): Int = arrayList.size
    }


}
