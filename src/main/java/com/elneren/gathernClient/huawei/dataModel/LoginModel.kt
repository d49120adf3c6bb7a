/*
 * Holds the shape of a login response, which Gson fills by reflection. The top-level LoginModel
 * wraps an optional Data record, and Data nests Campaign, Profile and VerificationData objects.
 * Each @SerializedName string is paired with a JSON key. Under Gson's default naming, each
 * unannotated property is matched by its own name. Every property is nullable, so a key missing
 * from the response leaves that property null.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Only isNew is annotated, reading "is_new". Because success is typed as String, a JSON true in
 * that key arrives as the text "true".
 */
data class LoginModel(
    val `data`: Data?,
    @SerializedName("is_new")
    val isNew: Boolean?,
    val success: String?,
    val userAgreement: Boolean?
) {
    /**
     * The unannotated camelCase properties, such as isVerified and verificationId, are read only
     * if the JSON uses those exact keys. Numeric fields like avgReview and wallet are Int, so a
     * fractional value such as 4.5 makes Gson throw a JsonSyntaxException rather than round it.
     */
    data class Data(
        @SerializedName("access_token")
        val accessToken: String?,
        val avatar: String?,
        @SerializedName("avg_review")
        val avgReview: Int?,
        @SerializedName("birth_date")
        val birthDate: String?,
        val campaign: Campaign?,
        @SerializedName("chat_access_token")
        val chatAccessToken: String?,
        @SerializedName("country_code")
        val countryCode: Int?,
        @SerializedName("current_city")
        val currentCity: Int?,
        val email: String?,
        val gender: String?,
        val id: Int?,
        val isVerified: Boolean?,
        val mobile: String?,
        val percent: Int?,
        val profile: Profile?,
        val reservations: String?,
        @SerializedName("total_reviews")
        val totalReviews: Int?,
        val username: String?,
        @SerializedName("verification_data")
        val verificationData: VerificationData?,
        val verificationId: String?,
        val wallet: Int?
    ) {
        /**
         * Each key is the literal annotation string. Renaming a Kotlin property is harmless, but
         * editing an annotation changes which JSON key is read.
         */
        data class Campaign(
            @SerializedName("created_at")
            val createdAt: String?,
            @SerializedName("google_url")
            val googleUrl: String?,
            @SerializedName("google_utm_camaign")
            val googleUtmCamaign: String?,
            @SerializedName("google_utm_medium")
            val googleUtmMedium: String?,
            @SerializedName("google_utm_source")
            val googleUtmSource: String?,
            val id: Int?,
            @SerializedName("updated_at")
            val updatedAt: String?,
            @SerializedName("user_id")
            val userId: Int?,
            @SerializedName("utm_campaign")
            val utmCampaign: String?,
            @SerializedName("utm_medium")
            val utmMedium: String?,
            @SerializedName("utm_source")
            val utmSource: String?
        )

        /**
         * Properties typed Any? take whatever JSON arrives: objects become maps, arrays become
         * lists and numbers become Double, so an age of 30 is held as 30.0. Here isVerified is an
         * Int, unlike the Boolean of the same name on Data.
         */
        data class Profile(
            val address: Any?,
            val age: Any?,
            @SerializedName("avatar_base_url")
            val avatarBaseUrl: Any?,
            @SerializedName("avatar_path")
            val avatarPath: Any?,
            val city: String?,
            @SerializedName("company_name")
            val companyName: Any?,
            val country: Any?,
            val dob: String?,
            @SerializedName("dob_hijri")
            val dobHijri: String?,
            @SerializedName("fake_avatar_path")
            val fakeAvatarPath: String?,
            @SerializedName("financial_number")
            val financialNumber: Any?,
            val firstname: String?,
            @SerializedName("firstname_en")
            val firstnameEn: Any?,
            val gender: Any?,
            val id: Int?,
            @SerializedName("identity_expire")
            val identityExpire: Any?,
            @SerializedName("identity_id")
            val identityId: String?,
            @SerializedName("identity_type")
            val identityType: Int?,
            @SerializedName("individual_type")
            val individualType: Int?,
            @SerializedName("is_company")
            val isCompany: Any?,
            @SerializedName("is_verified")
            val isVerified: Int?,
            val lastname: String?,
            @SerializedName("lastname_en")
            val lastnameEn: Any?,
            val locale: String?,
            val middlename: String?,
            @SerializedName("middlename_en")
            val middlenameEn: Any?,
            @SerializedName("nationality_desc")
            val nationalityDesc: Any?,
            val phone: String?,
            @SerializedName("total_units")
            val totalUnits: Int?,
            @SerializedName("user_id")
            val userId: Int?,
            @SerializedName("verified_from")
            val verifiedFrom: Int?,
            @SerializedName("yaqeen_response")
            val yaqeenResponse: String?
        )

        /**
         * All fields are Strings except vatNumber, which is Any? and so may hold a number or text.
         */
        data class VerificationData(
            @SerializedName("incharge_born_date")
            val inchargeBornDate: String?,
            @SerializedName("incharge_email")
            val inchargeEmail: String?,
            @SerializedName("incharge_id_number")
            val inchargeIdNumber: String?,
            @SerializedName("incharge_mobile_number")
            val inchargeMobileNumber: String?,
            @SerializedName("incharge_type")
            val inchargeType: String?,
            @SerializedName("provider_name")
            val providerName: String?,
            @SerializedName("provider_type")
            val providerType: String?,
            @SerializedName("vat_number")
            val vatNumber: Any?
        )
    }
}
