/*
 * Holds the whole filter state in mutable fields: FilterClass option lists whose flags carry
 * selections, plus scalar fields. Most scalar fields (all but zone and isFromEvent) have a Temp
 * twin holding edits before they are applied, mirroring the isMaskChecked/isChecked pair on list
 * items. Strings default to empty, and the price and area ranges start at their bounds.
 */
package com.elneren.gathernClient.huawei.helper.filterUitls

import com.elneren.gathernClient.huawei.dataModel.FilterClass

class FilterObject {
    /**
     * The lists are val, so they can only change in place, and any reference to them stays valid
     * for this object's life.
     */
    val cityList = ArrayList<FilterClass>()
    val areaListForCity = ArrayList<FilterClass>()
    val directionListForCity = ArrayList<FilterClass>()
    val sortingList = ArrayList<FilterClass>()
    val arrayVariant = ArrayList<FilterClass>()
    val ratingList = ArrayList<FilterClass>()
    val poolList = ArrayList<FilterClass>()
    val propertyTypeList = ArrayList<FilterClass>()
    val categoryPropertyTypeInHomeList = ArrayList<FilterClass>()
    val categoryList = ArrayList<FilterClass>()
    val amenitiesList = ArrayList<FilterClass>()
    val kitchenAmenitiesList = ArrayList<FilterClass>()
    val wcAmenities = ArrayList<FilterClass>()
    val arrayListLabel = ArrayList<FilterClass>()
    var zone = ""
    var bedRoomsCount = ""
    var singleBed = ""
    var masterBed = ""
    var personCount = ""
    var wcCount = ""
    var checkInTime = ""
    var checkOutTime = ""
    var isFromEvent = false
    var total = ""
    /**
     * An untouched price range spans its full bounds, MIN_PRICE to MAX_PRICE, which is 0 to 4000.
     */
    var minSelectedPrice = MIN_PRICE
    var minSelectedAreas = MIN_AREAS
    var maxSelectedPrice = MAX_PRICE
    var maxSelectedAreas = MAX_AREAS
    var chaletNameSt = ""
    var unitCodeSt = ""
    var cityId = ""
    var cityName = ""


    // Pending values, edited before the filter is applied
    var bedRoomsCountTemp = ""
    var singleBedTemp = ""
    var masterBedTemp = ""
    var personCountTemp = ""
    var wcCountTemp = ""
    var checkInTimeTemp = ""
    var checkOutTimeTemp = ""
    var totalTemp = ""
    /**
     * The Temp ranges start at the same bounds as the applied ones, so an unedited pending state
     * matches the applied state.
     */
    var minSelectedPriceTemp = MIN_PRICE
    var minSelectedAreasTemp = MIN_AREAS
    var maxSelectedPriceTemp = MAX_PRICE
    var maxSelectedAreasTemp = MAX_AREAS
    var chaletNameStTemp = ""
    var unitCodeStTemp = ""
    var cityIdTemp = ""
    var cityNameTemp = ""
}
