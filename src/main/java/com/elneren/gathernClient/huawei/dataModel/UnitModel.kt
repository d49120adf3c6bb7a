/*
 * Gson parses the unit response into these data classes. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor, which Gson uses. Keys missing from
 * the JSON therefore keep their defaults, which is null for most fields. @SerializedName maps
 * snake_case keys, and unannotated properties must appear under their exact camel-case names.
 * address and coverphoto reuse SearchModel's item types.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/**
 * One unit (chalet/unit with gallery, chalet, reviews, reviewsOverview, unitOptions, topReviews),
 * also the items of profile/user-visits and chalet/recommendations.
 */
data class UnitModel(
    val id: Int? = null,
    @SerializedName("unit_id") val unitId: Int? = null,
    @SerializedName("chalet_id") val chaletId: Int? = null,
    val title: String? = null,
    val code: String? = null,
    @SerializedName("chalet_title") val chaletTitle: String? = null,
    @SerializedName("chalet_original_title") val chaletOriginalTitle: String? = null,
    @SerializedName("unit_original_title") val unitOriginalTitle: String? = null,
    @SerializedName("unit_custom_title") val unitCustomTitle: String? = null,
    @SerializedName("chalet_category_text") val chaletCategoryText: String? = null,
    @SerializedName("chalet_for_text_with_label") val chaletForTextWithLabel: String? = null,
    val address: SearchModel.Item.Address? = null,
    val chalet: Chalet? = null,
    val coverphoto: SearchModel.Item.Coverphoto? = null,
    val label: Label? = null,
    @SerializedName("price_before_discount") val priceBeforeDiscount: String? = null,
    @SerializedName("final_price_services") val finalPriceServices: String? = null,
    @SerializedName("final_price_format") val finalPriceFormat: String? = null,
    @SerializedName("final_price") val finalPrice: Int? = null,
    @SerializedName("day_price_format") val dayPriceFormat: String? = null,
    @SerializedName("avg_price_format") val avgPriceFormat: String? = null,
    @SerializedName("day_flag") val dayFlag: String? = null,
    val price: String? = null,
    @SerializedName("cancel_price_format") val cancelPriceFormat: String? = null,
    @SerializedName("has_cancel_price") val hasCancelPrice: Boolean? = null,
    val nights: Int? = null,
    @SerializedName("minimum_nights") val minimumNights: Int? = null,
    @SerializedName("selected_check_in") val selectedCheckIn: String? = null,
    @SerializedName("selected_check_out") val selectedCheckOut: String? = null,
    val isUnitAvailable: Boolean? = null,
    val isBlocked: Boolean? = null,
    val msg: String? = null,
    @SerializedName("total_present") val totalPresent: Number? = null,
    @SerializedName("total_reviews") val totalReviews: Number? = null,
    val services: ArrayList<FeesModelItem?>? = null,
    val gallery: ArrayList<Gallery>? = null,
    val boxGallery: ArrayList<String?>? = null,
    val panorama: ArrayList<Panorama?>? = null,
    val url: String? = null,
    val favourite: Favourite? = null,
    val unitOptions: ArrayList<UnitOptionItem?>? = null,
    val topReviews: ArrayList<UnitReviewModel.Item?>? = null,
    val hasMoreReviews: Boolean? = null,
    val suggestionDiscount: SuggestionDiscount? = null,
    val dailyDiscount: String? = null,
    val freeCancelText: String? = null,
    val hasInsuranse: Boolean? = null,
    val area: String? = null,
    val avgResponseTime: String? = null,
    val responseRate: String? = null,
    val description: String? = null,
    val vatRecord: String? = null,
    val isApplyVat: Boolean? = null,
    val tamaraWidget: String? = null,
    val tamaraInstallment: ArrayList<Installment>? = null,
    val walletAmount: String? = null,
    val downPaymentFormat: String? = null,
    val unitDirectionDistance: String? = null
) {
    // lat and lng stay strings, the form getFakeLocation takes; it gives null for anything that is
    // not a number.
    data class Chalet(
        val id: Int? = null,
        val title: String? = null,
        val address: SearchModel.Item.Address? = null,
        val reserveConditions: ArrayList<String>? = null,
        val cancelPolicy: String? = null,
        @SerializedName("check_in_hour") val checkInHour: String? = null,
        @SerializedName("check_out_hour") val checkOutHour: String? = null,
        val lat: String? = null,
        val lng: String? = null,
        val coverphoto: SearchModel.Item.Coverphoto? = null,
        @SerializedName("map_image") val mapImage: String? = null
    )

    // isVideo and videoUrl sit beside the three image sizes on the same entry.
    data class Gallery(
        val thumb: String? = null,
        val small: String? = null,
        val full: String? = null,
        val isVideo: Boolean? = null,
        val videoUrl: String? = null,
        val createdAtFormat: String? = null
    )

    // mobileSrc and thumb are read under their camel-case JSON keys.
    data class Panorama(
        val mobileSrc: String? = null,
        val thumb: String? = null
    )

    // date has the only non-null default in this model, so an installment without it keeps ""
    // instead of null.
    data class Installment(
        val amount: String? = null,
        val date: String = ""
    )

    // shown is the only var in the model, so it can be changed on a parsed item. As a data-class
    // property it also takes part in equals and hashCode, so changing it changes equality.
    data class UnitOptionItem(
        val header: String? = null,
        val content: ArrayList<String>? = null,
        val icon: String? = null,
        var shown: Boolean? = null
    )

    // color arrives as a string and is kept unparsed.
    data class Label(
        val label: String? = null,
        val color: String? = null,
        val description: String? = null
    )

    // Both values are kept as the strings sent.
    data class SuggestionDiscount(
        val suggestion: String? = null,
        val discountValue: String? = null
    )

    // The flag is wrapped in its own object, so it is read through favourite?.favourite.
    data class Favourite(val favourite: Boolean? = null)
}
