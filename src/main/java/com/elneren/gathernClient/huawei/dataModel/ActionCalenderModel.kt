package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/** The unit's calendar (chalet/calendar): the booked days, "yyyy-MM-dd". */
data class ActionCalenderModel(
    val success: Boolean? = null,
    @SerializedName("booked_dates")
    val dates: ArrayList<String>? = null
)
