/*
 * Carries a response that reports success with a message, a coupon and the reservation's prices,
 * all filled from JSON by Gson. Every field is nullable, so a key missing from the JSON leaves
 * null instead of failing.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CouponModel(
    @Expose
    var validCoupon: String?,
    val coupon: Coupon?,
    val message: String?,
    val reservation: Reservation?,
    val success: Boolean?
) {
    /**
     * Each numeric code is paired with a text form.
     */
    data class Coupon(
        val amount: Int?,
        val amountText: String?,
        val id: Int?,
        val status: Int?,
        val statusText: String?,
        val type: Int?,
        val typeText: String?
    )

    data class Reservation(
        @SerializedName("tamara_widget")
        val tamaraWidget: String?,
        @SerializedName("tamara_installment")
        val tamaraInstallment: ArrayList<UnitModel.Installment>?,
        @SerializedName("price_before_discount")
        val priceBeforeDiscount: String?,
        val discount: String?,
        @SerializedName("down_payment")
        val downPayment: String?,
        @SerializedName("final_price")
        val finalPrice: String?,
        @SerializedName("final_price_before_discount")
        val finalPriceBeforeDiscount: String?,
        @SerializedName("final_price_services")
        val finalPriceServices: String?,
        @SerializedName("is_services")
        val isServices: Boolean?,
        val remaining: String?,
        val services: ArrayList<FeesModelItem>?,
        @SerializedName("services_amount")
        val servicesAmount: String?,
        @SerializedName("wallet_amount")
        val walletAmount: String?
    )
}
