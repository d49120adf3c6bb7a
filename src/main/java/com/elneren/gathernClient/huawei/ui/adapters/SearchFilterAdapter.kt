/*
 * Drives a row of quick-filter chips for a SearchResult screen, reading and writing the shared
 * selections kept on FilterSheet. Tapping an inactive chip opens its sheet or, for three toggle
 * chips, sets the matching flag at once; tapping the close area of an active chip resets that
 * filter. refresh() rebuilds chip state from FilterSheet: it drops or restores chips that don't
 * fit the chosen property types and city, clears every chip, reactivates those whose filter is off
 * its default, redraws, sorts and scrolls to the first chip. Only one sheet opens at a time,
 * guarded by isAtLeastOnePopupShown and cleared in onCustomDismiss.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.SearchFilterRowBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.helper.Inflater
import com.elneren.gathernClient.huawei.helper.actionApplyQuickFilter
import com.elneren.gathernClient.huawei.helper.actionConfirmQuickFilter
import com.elneren.gathernClient.huawei.helper.getCityId
import com.elneren.gathernClient.huawei.helper.extractTitle
import com.elneren.gathernClient.huawei.helper.sortQuickFilter
import com.elneren.gathernClient.huawei.helper.unSelectAll
import com.elneren.gathernClient.huawei.interfaces.CustomDismissListener
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.PriceSheet
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.RadioFilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.RadioSheetType
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SheetType
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet

import java.util.ArrayList

/**
 * These are chip ids. The chips and the when branches below use the same numbers as literals, from
 * 1 for property type to 11 for bedrooms.
 */
private const val id_property = 1
private const val id_price = 2
private const val id_offers = 3
private const val id_available = 4
private const val id_rating = 5
private const val id_insurance = 6
private const val id_area = 7
private const val id_direction = 8
private const val id_pool = 9
private const val id_space = 10
private const val id_beds = 11

class SearchFilterAdapter(private val searchResult: SearchResult) :
    GeneralAdapterWithLoader<SearchFilterAdapter.EmbeddedFilterModel, SearchFilterRowBinding>(ArrayList())
    , GeneralAdapterWithLoader.OnAdapterClick
    , CustomDismissListener {

    // These four chips are kept in fields, not only in the list, so excludeFilters can remove them
    // and add them back as the chosen property types change.
    private val poolItem =
        EmbeddedFilterModel(
            searchResult.getString(R.string.withPool),
            R.drawable.pool_enabled,
            R.drawable.pool_disabled,
            id = 9
        )
    private val areaItem =
        EmbeddedFilterModel(
            searchResult.getString(R.string.areaName),
            R.drawable.area_enabled,
            R.drawable.area_disabled,
            id = 7
        )
    private val spaceItem =
        EmbeddedFilterModel(
            searchResult.getString(R.string.space),
            R.drawable.space_enabled,
            R.drawable.space_disabled,
            id = 10
        )
    private val bedsRoomItem = EmbeddedFilterModel(
        searchResult.getString(R.string.bedRoomsNumber),
        R.drawable.beds_enabled,
        R.drawable.beds_disabled,
        id = 11
    )
    // Holds what getList() returns; every add, remove and lookup of chips goes through it. Its
    // entries are nullable in type, and refresh skips null entries.
    var mList: ArrayList<EmbeddedFilterModel?>? = null
    // Captured on attach so refresh can scroll back to the first chip. Before attach it is null
    // and the scroll is skipped.
    private var mRv: RecyclerView? = null
    // True from the moment a sheet is shown until its dismiss callback reaches onCustomDismiss.
    // While it is true, showPopup does nothing, so quick repeated taps can't stack sheets.
    private var isAtLeastOnePopupShown = false
    private val tag = "quickFilterTag"
    // When false, onViewClicked ignores every tap.
    var isEnabled = true
    init {

        setOnAdapterClick(this)
        mList = getList()
        // Insertion order here is the starting order. refresh later removes some chips and
        // reorders the list with sortQuickFilter.
        mList?.add(
            EmbeddedFilterModel(
                searchResult.getString(R.string.propertyTypeFilter),
                R.drawable.property_type_deactivated,
                R.drawable.round_gathern_icon,
                id = 1
            )
        )
        mList?.add(
            EmbeddedFilterModel(
                searchResult.getString(R.string.price),
                R.drawable.price_enabled,
                R.drawable.price_disabled,
                id = 2
            )
        )
        mList?.add(
            EmbeddedFilterModel(
                searchResult.getString(R.string.offersFilter),
                R.drawable.offers_enabled,
                R.drawable.offers_disabled,
                hasDropDown = false,
                id = 3
            )
        )
        mList?.add(
            EmbeddedFilterModel(
                searchResult.getString(R.string.availableFilter),
                R.drawable.available_enabled,
                R.drawable.availabel_disabled,
                hasDropDown = false,
                id = 4
            )
        )
        mList?.add(
            EmbeddedFilterModel(
                searchResult.getString(R.string.ratings),
                R.drawable.star_enabled,
                R.drawable.star_disabled,
                id = 5
            )
        )
        mList?.add(
            areaItem
        )
        mList?.add(
            EmbeddedFilterModel(
                searchResult.getString(R.string.directionFilter),
                R.drawable.direction_enabled,
                R.drawable.direction_disabled,
                id = 8
            )
        )
        mList?.add(
            poolItem
        )
        mList?.add(spaceItem)

        mList?.add(bedsRoomItem)

        // This is the only chip with tints: its single icon is tinted white when active and in the
        // primary colour when not.
        mList?.add(
            EmbeddedFilterModel(
                searchResult.getString(R.string.witoutInsurance),
                R.drawable.insurance_icon,
                R.drawable.insurance_icon,
                hasDropDown = false,
                id = 6,
                enabledTint = R.color.mywhite,
                disableTint = R.color.colorPrimary
            )
        )
        // Applies the current FilterSheet selections so the chips start in the right state.
        refresh()
    }

    // Finds the chip by id and marks it active with the given label. If excludeFilters has removed
    // that chip, nothing happens. An empty label makes onBind fall back to the chip's plain title.
    private fun activateModel(id: Int, enabledTitle: String = "") {
        var model: EmbeddedFilterModel? = null
        mList?.forEach {
            if (it?.id == id)
                model = it
        }
        model?.isEnabled = true
        model?.enabledTitle = enabledTitle
    }

    // Resets the FilterSheet selection behind a chip to its default. It doesn't touch
    // model.isEnabled, so the chip looks active until refresh runs again. The defaults match
    // refresh's thresholds: price 50 to 4000 and areas 0 to 5000 leave chips 2 and 10 off.
    private fun deActivateModel(model: EmbeddedFilterModel) {
        when (model.id) {
            1 -> {
                FilterSheet.propertyTypeList.unSelectAll()
            }
            2 -> {
                FilterSheet.minSelectedPrice = 50
                FilterSheet.maxSelectedPrice = 4000
            }
            3 -> {
                // Toggle chips clear both isChecked and isMaskChecked on every variant whose key
                // contains their marker.
                FilterSheet.arrayVariant.forEach { filterClass ->
                    if (filterClass.filterKey.contains("has_offer")) {
                        filterClass.isChecked = false
                        filterClass.isMaskChecked = false
                    }
                }
            }
            4 -> {
                FilterSheet.arrayVariant.forEach { filterClass ->
                    if (filterClass.filterKey.contains("has_available")) {
                        filterClass.isChecked = false
                        filterClass.isMaskChecked = false
                    }
                }
            }
            5 -> {
                FilterSheet.ratingList.unSelectAll()
            }
            6 -> {
                FilterSheet.arrayVariant.forEach { filterClass ->
                    if (filterClass.filterKey.contains("has_no_insuranse")) {
                        filterClass.isChecked = false
                        filterClass.isMaskChecked = false
                    }
                }
            }

            7 -> {
                FilterSheet.areaListForCity.unSelectAll()
            }
            8 -> {
                FilterSheet.directionListForCity.unSelectAll()
            }
            9 -> {
                FilterSheet.poolList.unSelectAll()
            }

            10 -> {
                FilterSheet.minSelectedAreas = 0
                FilterSheet.maxSelectedAreas = 5000
            }
            11 -> {
                FilterSheet.setBedsCount("", "7")
                FilterSheet.masterBed = ""
                FilterSheet.singleBed = ""
            }
        }
    }

    // Shows only the quick filters that fit the selected property type groups and city
    private fun excludeFilters() {
        // This runs only when there are exactly eight property types. The indices are grouped as
        // 0-2, 3, 4 and 5-7.
        if (FilterSheet.propertyTypeList.size == 8) {
            val aparte =
                FilterSheet.propertyTypeList[0].isChecked || FilterSheet.propertyTypeList[1].isChecked ||
                        FilterSheet.propertyTypeList[2].isChecked
            val tagruz = FilterSheet.propertyTypeList[3].isChecked
            val full =  FilterSheet.propertyTypeList[4].isChecked
            val area =
                FilterSheet.propertyTypeList[5].isChecked || FilterSheet.propertyTypeList[6].isChecked ||
                        FilterSheet.propertyTypeList[7].isChecked
            // The area chip is shown only for city ids 3, 13 and 18.
            when (getCityId()) {
                "3", "13", "18" -> {
                    includeItem(areaItem)
                }
                else -> {
                    excludeItem(areaItem)
                }
            }
            // Examples: index 1 checked alone gives pool and space but no beds. Index 4 alone
            // gives space only, and index 6 alone gives beds only. Index 4 with index 6, or
            // nothing checked at all, removes all three chips.
            if (aparte || tagruz) {

                if (!full && !area) {
                    includeItem(poolItem)
                    includeItem(spaceItem)
                    excludeItem(bedsRoomItem)

                } else {
                    excludeItem(poolItem)
                    excludeItem(spaceItem)
                    excludeItem(bedsRoomItem)

                }
            } else {
                if (full && !area) {
                    includeItem(spaceItem)
                    excludeItem(poolItem)
                    excludeItem(bedsRoomItem)
                } else if (area && !full) {
                    includeItem(bedsRoomItem)
                    excludeItem(poolItem)
                    excludeItem(spaceItem)

                } else {
                    excludeItem(poolItem)
                    excludeItem(spaceItem)
                    excludeItem(bedsRoomItem)

                }

            }
        }
    }

    // Removal and insertion do nothing when the chip is already absent or already present, so
    // excludeFilters can safely run on every refresh.
    private fun excludeItem(model: EmbeddedFilterModel) {
        if (mList?.contains(model) == true) {
            mList?.remove(model)
        }
    }

    private fun includeItem(model: EmbeddedFilterModel) {
        // A restored chip goes to the end of the list; refresh then reorders the list with
        // sortQuickFilter.
        if (mList?.contains(model) == false) {
            mList?.add(model)
        }
    }

    // Opens the sheet for a chip id, or applies a toggle chip straight away. Each sheet registers
    // this adapter as its dismiss listener, so the guard flag is cleared when the sheet closes.
    private fun showPopup(id: Int) {
        if (isAtLeastOnePopupShown)
            return
        when (id) {
            1 -> {
                val checkboxFilterSheet =
                    CheckboxFilterSheet(searchResult, SheetType.Property).apply { show() }
                isAtLeastOnePopupShown = true
                checkboxFilterSheet.setOnCustomDismissListener(this)
                // Sheet chips pass the chip's key to actionApplyQuickFilter when they open. The
                // toggle chips also call actionConfirmQuickFilter with "true".
                actionApplyQuickFilter("unit_type")

            }
            2 -> {

                val priceSheet = PriceSheet(searchResult).apply { show() }
                isAtLeastOnePopupShown = true
                priceSheet.setOnCustomDismissListener(this)
                actionApplyQuickFilter("price")

            }
            3 -> {
                // Toggle chips open no sheet and leave the guard flag unset. They check each
                // matching variant (isChecked only) and reload the results at once.
                FilterSheet.arrayVariant.forEach { filterClass ->
                    if (filterClass.filterKey.contains("has_offer")) {
                        filterClass.isChecked = true
                    }
                }
                searchResult.reloadRecyclerView()
                actionApplyQuickFilter("offers")
                actionConfirmQuickFilter("offers", "true")

            }
            4 -> {
                FilterSheet.arrayVariant.forEach { filterClass ->
                    if (filterClass.filterKey.contains("has_available")) {
                        filterClass.isChecked = true
                    }
                }
                searchResult.reloadRecyclerView()
                actionApplyQuickFilter("availability")
                actionConfirmQuickFilter("availability","true")
            }
            5 -> {
                val ratingSheet =
                    CheckboxFilterSheet(searchResult, SheetType.Rating).apply { show() }
                isAtLeastOnePopupShown = true
                ratingSheet.setOnCustomDismissListener(this)
                actionApplyQuickFilter("rating")
            }
            6 -> {
                FilterSheet.arrayVariant.forEach { filterClass ->
                    if (filterClass.filterKey.contains("has_no_insuranse")) {
                        filterClass.isChecked = true
                    }
                }
                searchResult.reloadRecyclerView()
                actionApplyQuickFilter("insurance")
                actionConfirmQuickFilter("insurance", "true")

            }
            7 -> {
                actionApplyQuickFilter("district")
                val areaSheet =
                    AreaFilterSheet(searchResult)
                areaSheet.show()
                isAtLeastOnePopupShown = true
                areaSheet.setOnCustomDismissListener(this)


            }
            8 -> {
                actionApplyQuickFilter("direction")
                val directionSheet =
                    RadioFilterSheet(
                        searchResult,
                        RadioSheetType.Directions,
                        null
                    ).apply {
                        show()
                    }
                isAtLeastOnePopupShown = true
                directionSheet.setOnCustomDismissListener(this)
            }
            9 -> {
                val poolSheet =
                    CheckboxFilterSheet(
                        searchResult,
                        SheetType.Pool
                    ).apply { show() }
                isAtLeastOnePopupShown = true
                poolSheet.setOnCustomDismissListener(this)
                actionApplyQuickFilter("pool")
            }
            10 -> {
                actionApplyQuickFilter("space")
                SpaceSheet(searchResult).also {
                    it.show()
                    isAtLeastOnePopupShown = true
                    it.setOnCustomDismissListener(this)
                }
            }
            11 -> {

                BedsSheet(searchResult).also {
                    it.show()
                    isAtLeastOnePopupShown = true
                    it.setOnCustomDismissListener(this)
                }
            }
        }
    }

    // Both the row root and closingArea are handed to CustomViewHolder as click views;
    // onViewClicked tells them apart by view id.
    override fun mOnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder<SearchFilterRowBinding> {
        val binding = SearchFilterRowBinding.inflate(Inflater(parent.context), parent, false)
        return CustomViewHolder(binding, arrayListOf<View>().apply {
            add(binding.root)
            add(binding.closingArea)
        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRv = recyclerView
    }

    // For an inactive chip, this opens its sheet or applies its toggle. For an active chip, a tap
    // on closingArea clears the filter and reloads the results. A tap elsewhere reopens the sheet,
    // except on toggle chips 3, 4 and 6, where it does nothing.
    override fun onViewClicked(view: View?, position: Int) {

        if (!isEnabled) return
        val model = mList!![position]!!
        if (!model.isEnabled) {
            showPopup(model.id)
        } else {
            if (view?.id == R.id.closingArea) {
                deActivateModel(model)
                searchResult.reloadRecyclerView()
            } else {
                if (model.id != 3 && model.id != 4 && model.id != 6) {
                    showPopup(model.id)
                }
            }
        }
    }

    // Rebuilds every chip's active state and label from the current FilterSheet selections.
    fun refresh() {
        // This runs first, so chips removed for the current property types are not activated
        // below.
        excludeFilters()
        mList?.forEach {
            if (it == null) {
                return@forEach
            }
            // Every chip starts inactive and only the checks below turn chips back on. A filter
            // that is back at its default therefore ends up inactive.
            it.isEnabled = false
        }
        // step1 : propertyType quick filters:
        val propertyTitleInfo = FilterSheet.propertyTypeList.extractTitle()
        val propertyName = App.homeCachedData.propertyName
        // When nothing is selected, the home flag is dropped, so a later selection isn't labelled
        // from the cached home name.
        if (propertyTitleInfo.selectedCount == 0) {
            App.homeCachedData.quickFilterAppliedFromHome = false
        }
        // Example: if all types are selected, the label is the all-properties text. If the filter
        // came from home with propertyName "Chalet, Rest" and three types are selected, commas
        // become spaces and the first word is kept, giving "Chalet +(2)". The flag is then
        // cleared, so this happens once. An empty short name falls back to the extracted title.
        var propertyFilterDisplayText =
            if (propertyTitleInfo.selectedCount == FilterSheet.propertyTypeList.size)
                searchResult.getString(R.string.allProperties)
            else if (App.homeCachedData.quickFilterAppliedFromHome) {
                App.homeCachedData.quickFilterAppliedFromHome = false
                val shortName = propertyName.replace(",", " ").split(" ")[0]
                val numberOfProperty =
                    if (propertyTitleInfo.selectedCount > 1) " +(${propertyTitleInfo.selectedCount - 1})" else ""
                if (shortName.isNotEmpty()) shortName + numberOfProperty else propertyTitleInfo.title
            } else {
                propertyTitleInfo.title
            }

        if (propertyFilterDisplayText.isNotEmpty()) {
            activateModel(1, propertyFilterDisplayText)
        }
        // end step1:
        if (FilterSheet.minSelectedPrice > 50 || FilterSheet.maxSelectedPrice < 4000) {
            activateModel(
                2,
                "${FilterSheet.maxSelectedPrice}-${FilterSheet.minSelectedPrice} ${searchResult.getString(
                    R.string.SR
                )}"
            )
        }

        // One pass over the variants can activate any of the three toggle chips; only isChecked is
        // tested.
        FilterSheet.arrayVariant.forEach { filterClass ->
            if (filterClass.filterKey.contains("has_offer")) {
                if (filterClass.isChecked) {
                    activateModel(3)
                }
            }
            if (filterClass.filterKey.contains("has_available")) {
                if (filterClass.isChecked) {
                    activateModel(4)
                }
            }
            if (filterClass.filterKey.contains("has_no_insuranse")) {
                if (filterClass.isChecked) {
                    activateModel(6)
                }
            }
        }

        val ratingInfo = FilterSheet.ratingList.extractTitle()
        if (ratingInfo.title.isNotEmpty()) {
            activateModel(5, ratingInfo.title)
        }
        val areaInfo = FilterSheet.areaListForCity.extractTitle()
        if (areaInfo.title.isNotEmpty()) {
            activateModel(7, areaInfo.title)
        }
        val directionInfo = FilterSheet.directionListForCity.extractTitle()
        if (directionInfo.title.isNotEmpty()) {
            activateModel(8, directionInfo.title)
        }
        val poolInfo = FilterSheet.poolList.extractTitle()
        // When every pool option is selected, the label is the generic all2 text instead of the
        // extracted title.
        if (poolInfo.selectedCount == FilterSheet.poolList.size) {
            activateModel(9, searchResult.getString(R.string.all2))
        } else if (poolInfo.title.isNotEmpty()) {
            activateModel(9, poolInfo.title)
        }

        // The area range uses the defaults 0 and 5000. The chip gets no custom label, so it shows
        // its title.
        if (FilterSheet.minSelectedAreas > 0 || FilterSheet.maxSelectedAreas < 5000) {
            activateModel(10)
        }
        //bedrooms:
        if (FilterSheet.getBedsCount("8").isNotEmpty() || FilterSheet.masterBed.isNotEmpty() || FilterSheet.singleBed.isNotEmpty()) {
            activateModel(11, arrayListOf<FilterClass>().apply {
                add(
                    FilterClass(
                        "${FilterSheet.getBedsCount("10")} ${searchResult.getString(
                            R.string.bedRoom
                        )} ",
                        isChecked = FilterSheet.getBedsCount("9").isNotEmpty()
                    )
                )
                add(
                    FilterClass(
                        "${FilterSheet.singleBed} ${searchResult.getString(R.string.singleBed)}",
                        isChecked = FilterSheet.singleBed.isNotEmpty()
                    )
                )
                add(
                    FilterClass(
                        "${FilterSheet.masterBed} ${searchResult.getString(R.string.masterBed)} ",
                        isChecked = FilterSheet.masterBed.isNotEmpty()
                    )
                )
            }.extractTitle().title)
        }

        notifyDataSetChanged()
        // The list is reordered after notifyDataSetChanged(), and the view then scrolls back to
        // the first chip.
        // sortQuickFilter takes a list without nulls; this adapter never adds a loading row.
        @Suppress("UNCHECKED_CAST")
        (mList as ArrayList<EmbeddedFilterModel>?)?.sortQuickFilter()
        mRv?.smoothScrollToPosition(0)

    }

    // An active chip shows enabledTitle (or title when that is empty), the primary rounded
    // background, white text, enabledIcon and the always-visible clear icon. An inactive chip
    // shows title, the gray outlined background, dark text and disabledIcon, plus the drop-down
    // icon only when hasDropDown is true.
    override fun onBind(
        holder: CustomViewHolder<SearchFilterRowBinding>,
        position: Int,
        model: EmbeddedFilterModel?
    ) {
        model?.let { itModel ->
            val res = holder.binding.root.context.resources
            val bg =
                ResourcesCompat.getDrawable(
                    res,
                    R.drawable.shape_color_gray_stroke_gray,
                    null
                )
            val bg2 =
                ResourcesCompat.getDrawable(
                    holder.binding.root.context.resources,
                    R.drawable.shape_color_primary_radius60,
                    null
                )
            // A tint of 0 means no tint: the colour stays null and no colour filter is set.
            val enabledTintColor =
                if (itModel.enabledTint != 0) ResourcesCompat.getColor(
                    holder.binding.root.context.resources,
                    itModel.enabledTint,
                    null
                ) else null
            val disableTintColor =
                if (itModel.disableTint != 0) ResourcesCompat.getColor(
                    holder.binding.root.context.resources,
                    itModel.disableTint,
                    null
                ) else null
            holder.binding.apply {
                if (itModel.isEnabled) {
                    txt.text = if (itModel.enabledTitle.isNotEmpty()) itModel.enabledTitle else itModel.title
                    dropDownIv.visibility = View.VISIBLE
                    root.background = bg2
                    txt.setTextColor(ResourcesCompat.getColor(res, R.color.mywhite, null))
                    icon.setImageResource(itModel.enabledIcon)
                    if (enabledTintColor != null) {
                        icon.setColorFilter(
                            enabledTintColor,
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    dropDownIv.setImageResource(R.drawable.clear_filter)

                } else {
                    txt.text = itModel.title
                    root.background = bg
                    txt.setTextColor(ResourcesCompat.getColor(res, R.color.textBlackColor, null))
                    icon.setImageResource(itModel.disabledIcon)
                    if (disableTintColor != null) {
                        icon.setColorFilter(
                            disableTintColor,
                            PorterDuff.Mode.SRC_IN
                        )

                    }
                    dropDownIv.setImageResource(R.drawable.drop_down_filter)
                    dropDownIv.visibility =
                        if (itModel.hasDropDown) View.VISIBLE else View.GONE

                }
            }
        }
    }

    // Called by whichever sheet closes, so showPopup can open sheets again.
    override fun onCustomDismiss() {
        isAtLeastOnePopupShown = false
    }


    // Models one chip. As a data class it is compared by field values in the list's contains and
    // remove calls. isEnabled and enabledTitle are overwritten on each refresh.
    data class EmbeddedFilterModel(
        var title: String,
        var enabledIcon: Int,
        var disabledIcon: Int,
        var isEnabled: Boolean = false,
        var hasDropDown: Boolean = true,
        var id: Int,
        var enabledTitle: String = "",
        var enabledTint: Int = 0,
        var disableTint: Int = 0
    )
}
