/*
 * Holds a user account read from JSON. Gson's SerializedName annotations bind snake_case keys to
 * camelCase properties, and the nested campaign and profile objects are parsed into the inner
 * classes.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Almost every property is nullable, so a missing key can be held as null. totalReviews is the
 * only non-null type, and only isVerified and verificationId declare defaults. Number-like values
 * differ in type: percent is Int, reservations and totalReviews are String, and avgReview is
 * Float.
 */
data class ProfileModel(
    val isVerified: Boolean?=false,
    val verificationId: String?="",
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("chat_access_token") val chatAccessToken: String?,
    val avatar: String?,
    @SerializedName("birth_date") val birthDate: String?,
    val campaign: Campaign?,
    @SerializedName("country_code") val countryCode: Int?,
    @SerializedName("current_city") val currentCity: Int?,
    val email: String?,
    val gender: String?,
    val id: Int?,
    val mobile: String?,
    val percent: Int?,
    val profile: Profile?,
    val username: String?,
    val wallet: String?,
    val reservations:String?,
    @SerializedName("avg_review") val avgReview: Float?,
    @SerializedName("total_reviews") val totalReviews: String
) {
    /**
     * Campaign tracking record tied to the user by userId. Keys are matched literally, so
     * googleUtmCamaign binds to google_utm_camaign exactly as written.
     */
    data class Campaign(
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("google_url") val googleUrl: String?,
        @SerializedName("google_utm_camaign") val googleUtmCamaign: String?,
        @SerializedName("google_utm_medium") val googleUtmMedium: String?,
        @SerializedName("google_utm_source") val googleUtmSource: String?,
        val id: Int?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("user_id") val userId: Int?,
        @SerializedName("utm_campaign") val utmCampaign: String?,
        @SerializedName("utm_medium") val utmMedium: String?,
        @SerializedName("utm_source") val utmSource: String?
    )

    /**
     * Name and host details. firstname and lastname need no annotation because their property
     * names equal the JSON keys.
     */
    data class Profile(
        val firstname: String?,
        val lastname: String?,
        @SerializedName("host_resident_type") val hostResidentType: Int?,
        @SerializedName("host_identification_number") val hostIdentificationNumber: String?
    )
}
