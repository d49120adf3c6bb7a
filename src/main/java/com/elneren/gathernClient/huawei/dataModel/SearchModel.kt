/*
 * Gson-mapped search response: SearchModel carries a success flag, a message, the result items and
 * a links block whose next href may point to more results. Each Item describes one listing's
 * prices, location, photos, fees and review counts, with small nested types for address, label and
 * cover photo. The serialized names map the API's snake_case keys onto these fields.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor; a response without an
 * items key therefore leaves an empty list instead of null. The _links key is read into links.
 */
data class SearchModel(
    val success: Boolean? = null,
    val message: String? = null,
    val items: ArrayList<Item> = ArrayList(),
    @SerializedName("_links")
    val links: Links? = null
) {
    /**
     * Not every parameter has a default, so Gson builds instances through the private no-arg
     * constructor below. A missing services key keeps an empty list, and a missing isAds,
     * favourite or id key leaves false, null or 0.
     */
    data class Item(
        @SerializedName("features")
        var arrayOfFeatures: ArrayList<String>?,
        @SerializedName("day_price_format")
        val dayPriceFormat: String?,
        @SerializedName(value = "day_flag")
        val dayFlag: String?,
        @SerializedName(value = "city_id")
        val cityId: String?,
        val final_price_services: String?,
        val services:ArrayList<FeesModelItem> = ArrayList(),
        val lat: String?,
        val lng: String?,
        @Expose
        @SerializedName("is_ads")
        var isAds:Boolean = false,
        val address: Address?,
        @SerializedName("avg_price_format")
        val avgPriceFormat: String?,
        @SerializedName("booking_count")
        val bookingCount: Int?,
        val boxGallery: ArrayList<String>?,
        val boxGalleryAll: ArrayList<String>?,
        @SerializedName("cancel_price")
        val cancelPrice: Int?,
        @SerializedName("cancel_price_format")
        val cancelPriceFormat: String?,
        @SerializedName("chalet_id")
        val chaletId: Int?,
        @SerializedName("has_cancel_price")
        val hasCancelPrice: Boolean?,
        @SerializedName("chalet_title")
        val chaletTitle: String?,
        @SerializedName("chalet_original_title")
        val chaletOriginalTitle: String?,
        val coverphoto: Coverphoto?,
        var favourite: Any? = Any(),
        @SerializedName("final_price")
        val finalPrice: Int?,
        @SerializedName("price_before_discount")
        val priceBeforeDiscount: String?,
        val id: Int = 0,
        @SerializedName("total_units")
        val totalUnits: String?,
        val isUnitAvailable: Boolean?,
        val label: Label?,
        val nights: Int?,
        @SerializedName("total_present")
        val totalPresent: Double?,
        @SerializedName("total_reviews")
        val totalReviews: Int?,
        @SerializedName("unit_custom_title")
        val unitCustomTitle: String?,
        @SerializedName("unit_id")
        val unitId: Int?,
        @SerializedName("views_count_k")
        val viewsCountK: String?,
        val title: String?,
        @SerializedName("unit_original_title")
        val unitOriginalTitle: String?,
        val code: String?
    ) {
        // Arguments are positional and must match the primary constructor's 37 parameters in
        // order, e.g. the 6th ArrayList() fills services, the 9th false fills isAds and the 25th 0
        // fills id; adding or reordering a field above needs the same change here.
        private constructor() : this(
            null, null, null, null, null, ArrayList(), null, null, false, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, 0, null, null, null, null, null,
            null, null, null, null, null, null, null
        )

        // Both parts are nullable, so either may be null when its key is absent.
        data class Address(
            val area: String?,
            val city: String?
        )

        // The JSON key is_monthly_weekly_discount is read into isWeeklyDiscount, and color is a
        // var, so callers can replace it after parsing.
        data class Label(
            val label: String?,
            var color: String?,
            @SerializedName("is_daily_discount")
            val isDailyDiscount: Boolean?,
            @SerializedName("is_monthly_weekly_discount")
            val isWeeklyDiscount: Boolean?
        )

        // Only the thumbnail URL string of the cover photo is read.
        data class Coverphoto(
            val thumb: String?
        )
    }

    /**
     * next is null when the response has no next entry under _links.
     */
    data class Links(
        val next: Next?
    ) {
        /**
         * href holds the next link's address as a raw string.
         */
        data class Next(
            val href: String?
        )
    }
}
