/*
 * Describes one chat message record as Gson reads it from JSON, with snake_case keys mapped to
 * Kotlin names through SerializedName. The top-level model nests a list of unit details and an
 * unread-count holder, and one parse fills all of them.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson fills objects reflectively and leaves any key missing from
 * the JSON as null, so callers must check each value.
 */
data class SupportSocketModel(
    @SerializedName("channel_id")
    val channelId: String?,
    val datetime: String?,
    val direction: String?,
    val extension: String?,
    val filename: String?,
    val filesize: Int?,
    @SerializedName("has_attachment")
    val hasAttachment: Int?,
    @SerializedName("last_id")
    val lastId: Int?,
    val message: String?,
    @SerializedName("msg_id")
    val msgId: Int?,
    val name: String?,
    @SerializedName("prepared_html")
    val preparedHtml: String?,
    @SerializedName("raw_json")
    val rawJson: ArrayList<RawJson>?,
    val status: Int?,
    val type: String?,
    @SerializedName("unread_messages")
    val unreadMessages: UnreadMessages?
) {
    /**
     * Each entry of the raw_json array becomes one of these; an absent array leaves rawJson null,
     * not empty.
     */
    data class RawJson(
        @SerializedName("message_url")
        val messageUrl: String?,
        @SerializedName("unit_area")
        val unitArea: String?,
        @SerializedName("unit_city")
        val unitCity: String?,
        @SerializedName("unit_code")
        val unitCode: String?,
        @SerializedName("unit_cover_photo")
        val unitCoverPhoto: String?,
        @SerializedName("unit_custom_title")
        val unitCustomTitle: String?,
        @SerializedName("unit_rating")
        val unitRating: Double?,
        @SerializedName("unit_rating_total")
        val unitRatingTotal: Int?
    )

    /**
     * The unread total is kept as a string, so it must be parsed before any arithmetic.
     */
    data class UnreadMessages(
        @SerializedName("total_unread")
        val totalUnread: String?
    )
}
