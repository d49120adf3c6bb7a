/*
 * Holds a wallet-application response as Gson-mapped data classes: an outer result with message
 * and success flag, plus a nested reservation with the price breakdown. Every field is nullable,
 * so absent keys stay null, and amounts are kept as strings.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ApplyWalletModel(
    val message: String?,
    val reservation: Reservation?,
    val success: Boolean?
) {
    /**
     * SerializedName maps snake_case keys to these fields, while unannotated ones match keys by
     * name.
     */
    data class Reservation(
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
        @SerializedName("payment_method")
        val paymentMethod: String?,
        val remaining: String?,
        val services: ArrayList<FeesModelItem>?,
        @SerializedName("services_amount")
        val servicesAmount: String?,
        @SerializedName("wallet_amount")
        val walletAmount: String?
    )
}
