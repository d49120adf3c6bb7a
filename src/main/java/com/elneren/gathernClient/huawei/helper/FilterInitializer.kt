/*
 * Turns banner filter entries (id/value pairs) and a comma-separated property-type flag string
 * into the shared filter state kept on FilterSheet and App.homeCachedData. initFilterList is the
 * entry point. It clears the sheet, maps the property flags to category ids and copies
 * single-value fields. It then fills each option list from the app data model, pre-selecting an
 * option when its id is among the banner values for that list's key. getIdsForKey does that
 * lookup, matching keys with any "[]" removed. Each list is built only while it is empty, so later
 * calls do not re-mark options that already exist.
 */
package com.elneren.gathernClient.huawei.helper

import android.content.Context
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.AppData
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import org.json.JSONException

const val flag_all_properties = "ALL"
const val flag_apartments = "APARTMENTS"
const val flag_camps = "CAMPS"
const val flag_chalets = "CHALETS"
const val flag_farms = "FARMS"

const val key_pool_types = "pool_types"
const val key_total_rooms = "total_rooms"

const val key_person_count = "person_count"
const val key_has_offer = "has_offer"
const val key_reviews = "reviews"
const val key_orderby = "orderby"
const val key_query = "query"
const val key_cats = "cats"
const val key_prices = "prices"

const val key_no_insurance = "has_no_insuranse"
const val key_has_available = "has_available"
const val key_checkin_time = "checkin_time"
const val key_checkout_time = "checkout_time"

const val key_unit_code = "unit_code"
const val key_labels = "labels"
const val key_city = "city"
const val key_zone = "zone"

const val key_space = "space"
const val key_amenities_kitchen = "amenities_kitchen"
const val key_amenities = "amenities"
const val key_amenities_toilet = "amenities_toilet"

const val key_chalet_cats = "chalet_cats"
const val key_total_master_beds = "total_master_beds"
const val key_total_single_beds = "total_single_beds"
const val key_toilet_count = "toilet_count"
const val key_direction = "direction"

const val key_areas = "areas"



fun addPropertyTypeToFilterList(
    context: Context,
    bannerPropertyType: String?,
    bannerFilterList: ArrayList<AppData.BannerFilterListIdValue>? = null
) {
    // An empty string is not null, so it does not return here; it goes on to clear propertyIds
    // and, when a list is given, append a chalet_cats entry with an empty value.
    if (bannerPropertyType == null)
        return
    var propertyIds = intArrayOf()
    var propertyNames = arrayOf("")
    val bannerPropertyTypes = bannerPropertyType.split(",").toCollection(arrayListOf())
    // ALL takes priority over every other flag in the string, so "ALL,FARMS" gives ids 1 to 8.
    // Unknown flags add nothing. A repeated flag adds its ids twice, so "FARMS,FARMS" gives [4,
    // 4].
    if (bannerPropertyTypes.contains(flag_all_properties)) {
        propertyIds = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        App.Companion.homeCachedData.propertyName = context.getString(R.string.allPropertyType)
        // keep the "all" name when the joined names are written below
        propertyNames = arrayOf(context.getString(R.string.allPropertyType))
    } else {
        for (bannerPropertyType in bannerPropertyTypes) {
            when (bannerPropertyType) {
                flag_chalets -> {
                    propertyIds += intArrayOf(1, 2, 3)
                    propertyNames += arrayOf(context.getString(R.string.chaletResortRest))
                }
                flag_farms -> {
                    propertyIds += intArrayOf(4)
                    propertyNames += arrayOf(context.getString(R.string.farms))
                }
                flag_camps -> {
                    propertyIds += intArrayOf(5)
                    propertyNames += arrayOf(context.getString(R.string.camps))
                }
                flag_apartments -> {
                    propertyIds += intArrayOf(6, 7, 8)
                    propertyNames += arrayOf(context.getString(R.string.partment))
                }
            }
        }
    }
    // The cached ids are replaced as a whole, not merged with earlier ones.
    App.Companion.homeCachedData.propertyIds = propertyIds
    val propertyIdsStrings: ArrayList<String> = arrayListOf<String>()
    propertyIds.forEach {
        propertyIdsStrings.add(it.toString())
    }
    if (bannerFilterList != null)
        // The ids are joined by contentToString with its ", " separator and the brackets removed,
        // so "CHALETS,FARMS" appends value "1, 2, 3, 4". The entry is added to the caller's list,
        // so later lookups on that list see it.
        bannerFilterList.add(AppData.BannerFilterListIdValue(key_chalet_cats, "${propertyIdsStrings.toTypedArray().contentToString().replace("[", "").replace("]", "")}"))
    // The joined names are built the same way as the ids, with the brackets removed from
    // contentToString.
    App.Companion.homeCachedData.propertyName = propertyNames.contentToString().replace("[", "").replace("]", "")
}

/**
 * Gathers the values of every entry whose id equals requestKey once "[]" is removed, splitting
 * each value on commas; several matching entries are combined. Example: id "cats[]" with value
 * "3,9" gives ["3", "9"] for "cats". Parts are not trimmed, and a null list gives an empty result.
 */
fun getIdsForKey(bannerFilterList: ArrayList<AppData.BannerFilterListIdValue>? = null, requestKey: String): ArrayList<String> {
    val ids = arrayListOf<String>()
    bannerFilterList?.forEach { item ->
        if (item?.id?.replace("[]", "") == requestKey) {
            item.value?.split(",")?.toCollection(ids)
        }
    }
    return ids
}

fun Context.initFilterList(
    bannerFilterList: ArrayList<AppData.BannerFilterListIdValue>? = null,
    bannerPropertyType: String? = null
) {

    // The sheet is reset only when there is neither a banner list nor a property type; any banner
    // input empties it instead.
    if (bannerFilterList.isNullOrEmpty() && bannerPropertyType.isNullOrEmpty()) {
        FilterSheet.RESET_Filter()
    } else {
        FilterSheet.emptyAllFilter()
    }

    // The property types must be added before the lists are built, so the chalet_cats entry is in
    // the list when propertyTypeList checks for selections.
    addPropertyTypeToFilterList(this, bannerPropertyType, bannerFilterList)
    initFixedFields(bannerFilterList)
    // This localized "all" label marks the catch-all option: only the first item of a list whose
    // label contains it, ignoring case, gets isAll.
    val allString = resources.getString(R.string.all2)
    // Built once; if the list already has items, the banner does not change them here.
    if (FilterSheet.sortingList.isEmpty()
    ) {
        FilterSheet.sortingList.add(FilterClass(this.getString(R.string.defaultSort), "", ""))
        // The third argument is the query prefix for the value, so this option adds
        // "&orderby=nearest". The default option has neither value nor prefix.
        FilterSheet.sortingList.add(FilterClass(this.getString(R.string.nearst), "nearest", "&$key_orderby="))
        FilterSheet.sortingList.add(FilterClass(this.getString(R.string.highViews), "views_highest", "&$key_orderby="))
        FilterSheet.sortingList.add(FilterClass(this.getString(R.string.highRate), "rating", "&$key_orderby="))
        FilterSheet.sortingList.add(FilterClass(this.getString(R.string.lowPrice), "price_lowest", "&$key_orderby="))
        FilterSheet.sortingList.add(FilterClass(this.getString(R.string.highPrice), "price_highest", "&$key_orderby="))
    }
    if (FilterSheet.arrayVariant.isEmpty()
    ) {
        // Each toggle starts on only when the banner holds the value "true" for its key.
        FilterSheet.arrayVariant.add(FilterClass(getString(R.string.showOnlyAvailable), "true", "&${key_has_available}=", getIdsForKey(bannerFilterList, key_has_available).contains("true"), false, ""))
        FilterSheet.arrayVariant.add(FilterClass(getString(R.string.showOnlyOffers), "true", "&${key_has_offer}=", getIdsForKey(bannerFilterList, key_has_offer).contains("true"), false, ""))
        FilterSheet.arrayVariant.add(FilterClass(getString(R.string.witoutInsuranceOnly), "true", "&${key_no_insurance}=", getIdsForKey(bannerFilterList, key_no_insurance).contains("true"), false, ""))
    }
    try {
        // With no data model, only the sorting and toggle lists are set up; the option lists below
        // stay as they were.
        val appData = getAppDataModel() ?: return
        val data = appData.data

        val reviews = data?.reviews
        // Unlike the lists below, this only checks that reviews is not null, so an empty reviews
        // list leaves ratingList empty.
        if (FilterSheet.ratingList.size == 0)
            if (reviews != null) {
                for (i in reviews) {
                    val id = i?.id
                    val value = i?.value
                    // indexOf(i) == 0 limits isAll to the first item, e.g. a first entry "All
                    // ratings" when the label is "All".
                    val selected = reviews.indexOf(i) == 0 && value?.lowercase(Locale.ROOT)?.contains(allString.lowercase(Locale.ROOT)) == true

                    if (value != null && id != null)
                        // Items with a null id or label are skipped. Each prefix puts the id in
                        // brackets, e.g. "&reviews[5]=" for id "5".
                        FilterSheet.ratingList.add(FilterClass(value, id, "&$key_reviews[$id]=", getIdsForKey(bannerFilterList, key_reviews).contains(id), isAll = selected, ""))
                }
            }

        val poolTypes = data?.poolTypes
        if (FilterSheet.poolList.size == 0)
            if (poolTypes != null) {
                // The no-pool option with id "0" goes first and is added only when the server
                // sends pool types.
                FilterSheet.poolList.add(FilterClass(getString(R.string.noPool), "0", "&${key_pool_types}[0]=", getIdsForKey(bannerFilterList, key_pool_types).contains("0"), isAll = false, ""))
                for (i in poolTypes) {
                    val id = i?.id
                    val value = i?.value
                    val selected = poolTypes.indexOf(i) == 0 && value?.lowercase(Locale.ROOT)?.contains(allString.lowercase(Locale.ROOT)) == true
                    if (value != null && id != null)
                        FilterSheet.poolList.add(FilterClass(value, id, "&${key_pool_types}[$id]=", getIdsForKey(bannerFilterList, key_pool_types).contains(id), isAll = selected, ""))
                }
            }

        val chalet_cats = data?.chaletCats
        // Chalet categories are added only when the server list is non-empty and propertyTypeList
        // is still empty.
        if (!chalet_cats.isNullOrEmpty() && FilterSheet.propertyTypeList.size == 0)
            for (i in chalet_cats) {
                val id = i?.id
                val value = i?.value
                val selected = chalet_cats.indexOf(i) == 0 && value?.lowercase(Locale.ROOT)?.contains(allString.lowercase(Locale.ROOT)) == true
                if (value != null && id != null)
                    FilterSheet.propertyTypeList.add(FilterClass(value, id, "&${key_chalet_cats}[$id]=", getIdsForKey(bannerFilterList, key_chalet_cats).contains(id), isAll = selected, ""))
            }

        val unitCats = data?.unitCats
        if (!unitCats.isNullOrEmpty() && FilterSheet.categoryList.size == 0)
            for (i in unitCats) {
                val id = i?.id
                val title = i?.title
                // Unit categories use title for the label, not value.
                val selected = unitCats.indexOf(i) == 0 && title?.lowercase(Locale.ROOT)?.contains(allString.lowercase(Locale.ROOT)) == true
                if (title != null && id != null)
                    FilterSheet.categoryList.add(FilterClass(title, id, "&${key_cats}[$id]=", getIdsForKey(bannerFilterList, key_cats).contains(id), isAll = selected, ""))
            }

        val amenities = data?.amenities
        if (!amenities.isNullOrEmpty() && FilterSheet.amenitiesList.size == 0)
            for (i in amenities) {
                val id = i?.id
                val title = i?.title
                val selected = amenities.indexOf(i) == 0 && title?.lowercase(Locale.ROOT)?.contains(allString.lowercase(Locale.ROOT)) == true
                if (title != null && id != null)
                    FilterSheet.amenitiesList.add(FilterClass(title, id, "&${key_amenities}[$id]=", getIdsForKey(bannerFilterList, key_amenities).contains(id), isAll = selected, ""))
            }

        val kitchenAmenities = data?.kitchenAmenities
        if (!kitchenAmenities.isNullOrEmpty() && FilterSheet.kitchenAmenitiesList.size == 0)
            for (i in kitchenAmenities) {
                val id = i?.id
                val name = i?.name
                // Kitchen and toilet amenities use name for the label.
                val selected = kitchenAmenities.indexOf(i) == 0 && name?.lowercase(Locale.ROOT)?.contains(allString.lowercase(Locale.ROOT)) == true
                if (name != null && id != null)
                    FilterSheet.kitchenAmenitiesList.add(FilterClass(name, id, "&${key_amenities_kitchen}[$id]=", getIdsForKey(bannerFilterList, key_amenities_kitchen).contains(id), isAll = selected, ""))
            }

        val toiletAmenities = data?.toiletAmenities
        if (!toiletAmenities.isNullOrEmpty() && FilterSheet.wcAmenities.size == 0)
            for (i in toiletAmenities) {
                val id = i?.id
                val name = i?.name
                val selected = toiletAmenities.indexOf(i) == 0 && name?.lowercase(Locale.ROOT)?.contains(allString.lowercase(Locale.ROOT)) == true
                if (name != null && id != null)
                    FilterSheet.wcAmenities.add(FilterClass(name, id, "&${key_amenities_toilet}[$id]=", getIdsForKey(bannerFilterList, key_amenities_toilet).contains(id), isAll = selected, ""))
            }

        val unitLabels = data?.unitLabels
        if (!unitLabels.isNullOrEmpty() && FilterSheet.arrayListLabel.size == 0)
            for (i in unitLabels) {
                val id = i?.id
                val value = i?.value
                val description = i?.description
                val selected = unitLabels.indexOf(i) == 0 && value?.lowercase(Locale.ROOT)?.contains(allString.lowercase(Locale.ROOT)) == true
                // Labels also need a description, which is passed as the last field; a label with
                // no description is dropped.
                if (value != null && id != null && description != null) {
                    FilterSheet.arrayListLabel.add(FilterClass(value, id, "&${key_labels}[$id]=", getIdsForKey(bannerFilterList, key_labels).contains(id), isAll = selected, description))
                }
            }

    } catch (ex: JSONException) {
        // A JSONException stops the lists that are still left; lists already filled keep their
        // items.
        ex.printStackTrace()
    }
}

/**
 * Copies single-value banner fields onto FilterSheet. Entries with the same key are applied in
 * order, so the last one wins.
 */
fun initFixedFields(filterList: ArrayList<AppData.BannerFilterListIdValue>? = null) {

    filterList?.forEach { filterListItem ->
        val value: String = if (filterListItem?.value == "0") "" else filterListItem?.value ?: ""
        when (filterListItem?.id?.replace("[]", "")) {
            key_total_master_beds -> {
                FilterSheet.masterBed = value
            }

            key_total_single_beds -> {
                FilterSheet.singleBed = value
            }

            key_toilet_count -> {
                FilterSheet.wcCount = value
            }

            key_total_rooms -> {
                // Room count goes through setBedsCount with a fixed second argument rather than
                // direct assignment.
                FilterSheet.setBedsCount(value, "6")
            }

            key_person_count -> {
                FilterSheet.personCount = value
            }
            key_space -> {
                // A range is "a-b" in either order: "500-100" gives min 100 and max 500. Any value
                // that does not split into exactly two parts is ignored.
                value.split("-").let {
                    if (it.size == 2) {
                        val maxSpace = max(it[0].safeConvertToInt(), it[1].safeConvertToInt())
                        val minSpace = min(it[0].safeConvertToInt(), it[1].safeConvertToInt())
                        // If the larger bound is not above zero, for example "0-0", the earlier
                        // selection is kept.
                        if (maxSpace > 0 ) {
                            FilterSheet.minSelectedAreas = minSpace
                            FilterSheet.maxSelectedAreas = maxSpace
                        }
                    }

                }
            }
            // Prices follow the same rules as space: two parts in any order, and applied only when
            // the larger value is above zero.
            key_prices -> {
                value.split("-").let {
                    if (it.size == 2) {
                        val maxPrice = max(it[0].safeConvertToInt(), it[1].safeConvertToInt())
                        val minPrice = min(it[0].safeConvertToInt(), it[1].safeConvertToInt())
                        if (maxPrice > 0) {
                            FilterSheet.minSelectedPrice = minPrice
                            FilterSheet.maxSelectedPrice = maxPrice
                        }
                    }

                }
            }

        }
    }
}
