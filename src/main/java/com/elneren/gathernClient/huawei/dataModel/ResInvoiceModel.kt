/*
 * Gson maps an invoice JSON response onto these classes. The top level holds the host and user
 * header fields, a pricing block (InvoiceItems) and a second invoice (GathernInvoice) with its own
 * fee list and total. Every property is nullable, so a missing key becomes null instead of an
 * error.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

data class ResInvoiceModel(
    @SerializedName("due_date") val dueDate: String?,
    @SerializedName("host_address") val hostAddress: String?,
    @SerializedName("host_name") val hostName: String?,
    val id: String?,
    @SerializedName("invoice_date") val invoiceDate: String?,
    @SerializedName("user_address") val userAddress: String?,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("unitPhoto") val unitPhoto: String?,
    @SerializedName("invoice_items") val invoiceItems: InvoiceItems?,
    @SerializedName("gathern_invoice") val gathernInvoice: GathernInvoice?,
    ) {
    /**
     * The only numeric field is nights; prices, discount and VAT stay strings.
     */
    data class InvoiceItems(
        @SerializedName("avg_price") val avgPrice: String?,
        @SerializedName("coupon_discount") val couponDiscount: String?,
        @SerializedName("has_coupon") val hasCoupon: Boolean?,
        val nights: Int?,
        @SerializedName("original_price") val originalPrice: String?,
        val price: String?,
        val services: ArrayList<FeesModelItem>?,
        @SerializedName("vat_amount") val vatAmount: String?,
        @SerializedName("vat_record") val vatRecord: String?,
    )
    /**
     * The key invoice_items here maps to a flat FeesModelItem list, whereas the outer model maps
     * the same key to an InvoiceItems object.
     */
    data class GathernInvoice(
        @SerializedName("due_date") val dueDate: String?,
        @SerializedName("host_address") val hostAddress: String?,
        @SerializedName("host_name") val hostName: String?,
        val id: String?,
        @SerializedName("invoice_date") val invoiceDate: String?,
        @SerializedName("invoice_items") val invoiceItems: ArrayList<FeesModelItem>?,
        val total: String?,
        @SerializedName("user_address") val userAddress: String?,
        @SerializedName("user_name") val userName: String?,
        @SerializedName("vat_amount") val vatAmount: String?,
        @SerializedName("vat_record") val vatRecord: String?,
    )
}
