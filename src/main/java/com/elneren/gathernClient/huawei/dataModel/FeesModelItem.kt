/*
 * Holds one fee entry filled from JSON by Gson; every property has a default, so keys missing from
 * the JSON stay null or false.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only amount_value is renamed; every other JSON key must match its property name exactly.
 */
data class FeesModelItem(
    @SerializedName("amount_value")
    var amountValue: String? = null,
    var description: String? = null,
    var id: Int? = null,
    val title: String? = null,
    var isDiscount: Boolean = false,
    var labelValue: String? = null,
    var labelColor: String? = null,
    @Expose
    var isExpanded: Boolean? = null
)
