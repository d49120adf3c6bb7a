/*
 * Holds one booking as Gson reads it from JSON, with nested types for a coloured label, a chalet
 * location and Hijri check-in/check-out dates. Gson matches keys to fields: fields with
 * @SerializedName take the snake_case key named there, and all other fields must match the JSON
 * key exactly as spelled. Every value is nullable and defaults to null, so a key missing from the
 * payload leaves its field null rather than failing the parse.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and Gson can build the object without errors when keys are missing. Only expireLimit and
 * pendingReview are var, so they are the only fields that can be changed after parsing. Prices
 * such as finalPrice, downPayment and price are Strings, while dayPrice, subTotal and total are
 * Ints, so arithmetic across them needs conversion first.
 */
data class BookingItem(
    @SerializedName("bank_id")
    val bankId: Int? = null,
    val capacity: String? = null,
    @SerializedName("chalet_category_text")
    val chaletCategoryText: String? = null,
    val chaletCover: String? = null,
    @SerializedName("chalet_for_text")
    val chaletForText: String? = null,
    @SerializedName("chalet_id")
    val chaletId: Int? = null,
    @SerializedName("chalet_location")
    val chaletLocation: ReservationView.ChaletLocation ? = null,
    val chaletName: String? = null,
    @SerializedName("check_in")
    val checkIn: String? = null,
    @SerializedName("check_in_hijri")
    val checkInHijri:ReservationView.CheckInHijri ? = null,
    @SerializedName("check_in_hour")
    val checkInHour: String? = null,
    @SerializedName("check_in_label")
    val checkInLabel: String? = null,
    @SerializedName("check_out")
    val checkOut: String? = null,
    @SerializedName("check_out_hijri")
    val checkOutHijri: ReservationView.CheckOutHijri ? = null,
    @SerializedName("check_out_hour")
    val checkOutHour: String? = null,
    @SerializedName("check_out_label")
    val checkOutLabel: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("day_price")
    val dayPrice: Int? = null,
    @SerializedName("direction_area")
    val directionArea: String? = null,
    val discount: String? = null,
    @SerializedName("down_payment")
    val downPayment: String? = null,
    @SerializedName("expire_at")
    val expireAt: String? = null,
    @SerializedName("expire_limit")
    var expireLimit: Int? = null,
    @SerializedName("final_price")
    val finalPrice: String? = null,
    @SerializedName("final_price_before_discount")
    val finalPriceBeforeDiscount: String? = null,
    val id: Int? = null,
    val isUnitPublished: Boolean? = null,
    val label: LabelObject ? = null,
    @SerializedName("new_bank_id")
    val newBankId: Int? = null,
    val nights: Int? = null,
    val paymentMethod: String? = null,
    val paymentMethodKey: String? = null,
    @SerializedName("pending_review")
    var pendingReview: Boolean? = null,
    val poolType: String? = null,
    val price: String? = null,
    val priceRaw: String? = null,
    val remaining: String? = null,
    val secondsAgo: Int? = null,
    val since: String? = null,
    val sinceDate: String? = null,
    val status: Int? = null,
    val statusText: String? = null,
    val subTotal: Int? = null,
    val total: Int? = null,
    val type: Int? = null,
    @SerializedName("unit_id")
    val unitId: Int? = null,
    val unitName: String? = null,
    @SerializedName("user_email")
    val userEmail: String? = null,
    @SerializedName("user_mobile")
    val userMobile: String? = null,
    @SerializedName("user_name")
    val userName: String? = null
) {
    // Read from the JSON key "label"; both text and color stay as raw strings with no parsing.
    data class LabelObject(
        val label: String? = null,
        val color: String? = null
    )

    // chaletLocation is typed with ReservationView.ChaletLocation, not this class, so editing
    // these fields does not change how that property is parsed. The coordinates lat and lng are
    // strings.
    data class ChaletLocation(
        val address: String? = null,
        val id: Int? = null,
        @SerializedName("item_id")
        val itemId: Int? = null,
        val lat: String? = null,
        val lng: String? = null,
        @SerializedName("place_id")
        val placeId: String? = null
    )

    // checkInHijri uses ReservationView.CheckInHijri, not this class; each part of the date is
    // kept as a string.
    data class CheckInHijri(
        val all: String? = null,
        val label: String? = null,
        val month: String? = null,
        val num: String? = null
    )

    // checkOutHijri uses ReservationView.CheckOutHijri; this class has the same fields as
    // CheckInHijri.
    data class CheckOutHijri(
        val all: String? = null,
        val label: String? = null,
        val month: String? = null,
        val num: String? = null
    )
}
