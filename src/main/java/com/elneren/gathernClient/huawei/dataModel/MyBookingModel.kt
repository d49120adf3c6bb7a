/*
 * Holds one page of a booking list parsed by Gson from JSON, with its entries, paging links and
 * page counts as nested types; every property is nullable, so callers must handle absent values.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MyBookingModel(


    val items: ArrayList<Item>?,

    @SerializedName("_links")
    val links: Links?,

    @SerializedName("_meta")
    val meta: Meta?
) {

    data class Item(
        val color: String?,
        val paymentMethodKey: String?,
        val bankId: Int?,
        val isUnitPublished: Boolean?,
        val chaletId: Int?,
        val chaletName: String?,
        val checkIn: String?,
        val checkInFormat: String?,
        val checkInOutFormat: String?,
        val checkOut: String?,
        val checkOutFormat: String?,
        val cover: String?,
        val id: Int?,
        val isComing: Boolean?,
        val isRefund: Boolean?,
        var isReview: Boolean?,
        var displayReviewButton: Boolean?,
        val price: String?,
        val status: Int?,
        val statusText: String?,
        val unitId: Int?,
        val unitName: String?
    )

    /**
     * Each nested link class wraps a single href string.
     */
    data class Links(
        val last: Last?,

        val next: Next?,


        val self: Self?
    ) {

        data class Last(
            val href: String?
        )

        data class Next(
            val href: String?
        )

        data class Self(
            val href: String?
        )
    }

    data class Meta(
        val currentPage: Int?,
        val pageCount: Int?,
        val perPage: Int?,
        val totalCount: Int?
    )
}
