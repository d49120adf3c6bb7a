/*
 * Describes a payment reply as Gson reads it from JSON, with each nested data class standing for a
 * nested JSON object. Where a JSON key is snake_case, @SerializedName maps it to a camelCase
 * property; unannotated properties such as response_data and merchant_reference match keys with
 * exactly their own names. Every property is nullable, so a key missing from the JSON leaves null
 * instead of breaking a non-null Kotlin type.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/**
 * The top-level reply, with several optional blocks; callers must null-check whichever block they
 * read.
 */
data class PaymentModel(
    val success: Boolean?,
    val message: String?,
    val id: String?,
    @SerializedName("reservation_data")
    val reservationData: ReservationData?,
    val data: Data?,
    val response_data: Response_data?,
    val reservation: Reservation?
)
{
    /**
     * Holds only an Int id, while the top-level id of PaymentModel is a String.
     */
    data class Reservation(
        val id: Int?
    )

    /**
     * Carries the checkout and order identifiers; the checkout URL is kept as plain text.
     */
    data class Data(
        @SerializedName("checkout_id")
        val checkoutId: String?,
        @SerializedName("checkout_url")
        val checkoutUrl: String?,
        @SerializedName("order_id")
        val orderId: String?
    )

    data class Response_data(
        @SerializedName("3ds_url")
        val ds_url: String?,
        val merchant_reference: String?
    )

    /**
     * uidNumber is Any?, so Gson picks the Kotlin type from the JSON value; a JSON number such as
     * 12345 arrives as the Double 12345.0.
     */
    data class ReservationData(
        @SerializedName("bank_id")
        val bankId: Int?,
        @SerializedName("cancel_policy")
        val cancelPolicy: String?,
        @SerializedName("chalet_id")
        val chaletId: Int?,
        @SerializedName("check_in")
        val checkIn: String?,
        @SerializedName("check_out")
        val checkOut: String?,
        val commission: Int?,
        @SerializedName("coupon_code")
        val couponCode: String?,
        @SerializedName("created_at")
        val createdAt: CreatedAt?,
        @SerializedName("created_by")
        val createdBy: Int?,
        @SerializedName("employee_id")
        val employeeId: Int?,
        val event: Int?,
        val id: Int?,
        val lat: String?,
        val lng: String?,
        val nights: String?,
        val notes: String?,
        val notification: Int?,
        @SerializedName("original_price")
        val originalPrice: Int?,
        @SerializedName("payment_method")
        val paymentMethod: String?,
        @SerializedName("payment_version")
        val paymentVersion: Int?,
        val price: Int?,
        @SerializedName("provider_id")
        val providerId: Int?,
        @SerializedName("required_min_payment")
        val requiredMinPayment: Int?,
        val source: String?,
        @SerializedName("stat_source")
        val statSource: String?,
        val state: Int?,
        val status: Int?,
        @SerializedName("uid_number")
        val uidNumber: Any?,
        @SerializedName("unit_id")
        val unitId: Int?,
        @SerializedName("updated_at")
        val updatedAt: UpdatedAt?,
        @SerializedName("updated_by")
        val updatedBy: Int?,
        @SerializedName("user_email")
        val userEmail: String?,
        @SerializedName("user_mobile")
        val userMobile: String?,
        @SerializedName("user_name")
        val userName: String?
    ) {
        // The date stays an unparsed String, and the timezone fields sit beside it.
        data class CreatedAt(
            val date: String?,
            val timezone: String?,
            @SerializedName("timezone_type")
            val timezoneType: Int?
        )

        // Has the same shape as CreatedAt, but is a separate class for the updated_at object.
        data class UpdatedAt(
            val date: String?,
            val timezone: String?,
            @SerializedName("timezone_type")
            val timezoneType: Int?
        )
    }
}
