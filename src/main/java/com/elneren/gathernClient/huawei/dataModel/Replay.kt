/*
 * Plain data holders that Gson fills from JSON: a reply record and, nested inside it, a review
 * record. Every property is nullable, so a key missing from the JSON leaves that property null
 * instead of failing. @SerializedName maps snake_case keys onto the Kotlin names, and unannotated
 * properties match keys spelled exactly like them.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? receive whatever Gson's default object adapter builds: a JSON number such
 * as 3 arrives as the Double 3.0, a string as a String, and an object as a map.
 */
data class Replay (
    @SerializedName("by")
    val _by:String?,

    val comment: String?,

    @SerializedName("count_clean")
    val countClean: Any?,
    @SerializedName("count_follow_reservation_conditions")
    val countFollowReservationConditions: Any?,
    @SerializedName("customer_id")
    val customerId: Int?,

    val id: Int?,

    @SerializedName("review_id")
    val reviewId: Int?,

    val status: Int?,
    val date: String?
){

    /**
     * Review is nested rather than inner, so it holds no reference to an enclosing Replay and can
     * be deserialized on its own.
     */
    data class Review(

        @SerializedName("chalet_id")
        val chaletId:Int?,

        val comment:String?,

        @SerializedName("count_5")
        val count5: Any?,

        @SerializedName("count_6")
        val count6: Any?,

        @SerializedName("count_7")
        val count7: Any?,

        @SerializedName("count_8")
        val count8: Any?,

        @SerializedName("count_clean")
        val countClean:Int?,

        @SerializedName("count_info")
        val countInfo:Int?,

        @SerializedName("count_reality")
        val countReality:Int?,

        @SerializedName("count_share")
        val countShare: Any?,

        @SerializedName("count_staff")
        val countStaff:Int?,

        @SerializedName("count_value")
        val countValue:Int?,

        @SerializedName("created_at")
        val createdAt:String?,

        @SerializedName("created_by")
        val createdBy:Int?,

        @SerializedName("gathern_comment")
        val gathernComment:Any?,

        @SerializedName("google_user_name")
        val googleUserName: Any?,

        val id: Int?,

        @SerializedName("is_google")
        val isGoogle:String?,

        @SerializedName("is_old")
        val isOld:Int?,

        @SerializedName("is_plus")
        val isPlus:Int?,

        @SerializedName("last_update")
        val lastUpdate:String?,

        @SerializedName("reservation_id")
        val reservationId:Int?,

        val status:Int?,

        @SerializedName("status_plus")
        val statusPlus:Int?,

        @SerializedName("timeout_date")
        val timeoutDate:Any?,

        @SerializedName("total_points")
        val totalPoints:Int?,

        @SerializedName("unit_id")
        val unitId:Int?,

        @SerializedName("updated_at")
        val updatedAt:String?,

        @SerializedName("updated_by")
        val updatedBy:Int?
    )
}
