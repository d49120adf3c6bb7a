package com.elneren.gathernClient.huawei.helper

/**
 * The current search: city (or event zone), property types and dates. Kept in App.homeCachedData
 * and, for the recent searches, as JSON under RECENT_SEARCH_ARRAY.
 */
class HomeCachedData {
    var cityName: String = ""
    var cityId: String = ""
    var propertyName: String = ""
    var propertyIds: IntArray = intArrayOf()
    var preSelectedPropertyType: Int = 0
    var checkIn: String = ""
    var checkOut: String = ""
    var nights: Int = 0
    var dateText: String = ""
    var eventName: String = ""
    var eventId: String = ""
    var quickFilterAppliedFromHome: Boolean = false

    fun print(tag: String = "") {
        logs("HomeCachedData$tag", "city $cityId $cityName types ${propertyIds.contentToString()} " +
                "$propertyName dates $checkIn $checkOut ($nights) event $eventId $eventName")
    }

    fun reset() {
        cityName = ""
        cityId = ""
        propertyName = ""
        propertyIds = intArrayOf()
        preSelectedPropertyType = 0
        checkIn = ""
        checkOut = ""
        nights = 0
        dateText = ""
        eventName = ""
        eventId = ""
        quickFilterAppliedFromHome = false
    }
}
