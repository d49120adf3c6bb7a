/*
 * Describes the JSON shape of a chat room response so Gson can map it onto nested Kotlin data
 * classes: the room holds unit details, a reservation, both participants' info and lists of
 * messages. Each message may carry a recipient, a file attachment and linked unit cards. Gson
 * fills these classes by reflection, so every field is nullable and any key missing from the JSON
 * stays null.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as suspendMsg, hasNext and messages, are read from JSON
 * keys spelled exactly like the Kotlin name, so renaming them silently stops them being filled.
 * Gson builds messages from a JSON object whose values are arrays of messages.
 */
data class ChatRoomModel(
    @SerializedName("unitName") var unitName: String?,
    @SerializedName("unitImage") var unitImage: String?,
    @SerializedName("isPublished") var isPublished: String?,
    @SerializedName("reservation") var reservation: Reservation?,
    @SerializedName("chat_info") val chatInfo: ChatInfo?,
    val suspendMsg: String?,
    val isSuspend: Boolean?,
    val hasNext: Boolean?,
    val messages: Map<String, ArrayList<MsgItem>>?
) {

    data class Reservation(
        var id: Int?,
        var isConfirmed: Boolean?,
        var isCheckInToday: Boolean?,
        var checkIn: String?,
        var checkOut: String?,
        var nights: Int?,
        @SerializedName("hostMobile") var hostMobile: String?
    )

    data class ChatInfo(
        @SerializedName("client_image") val clientImage: String?,
        @SerializedName("client_name") val clientName: String?,
        @SerializedName("provider_image") val providerImage: String?,
        @SerializedName("provider_name") val providerName: String?
    )

    /**
     * Flags such as isSupport, isSuspected, hasAttachment and seen are Strings rather than
     * Booleans, so callers must compare them against the text the server sends. unitId is Any? so
     * it accepts a JSON number or string; Gson turns a number into a Double, so 12 arrives as
     * 12.0.
     */
    data class MsgItem(
        @SerializedName("app_msg_id") val appMsgId: String?,
        @SerializedName("created_at") val createdAt: String?,
        val id: String?,
        @SerializedName("is_support") val isSupport: String?,
        @SerializedName("is_suspected") val isSuspected: String?,
        val message: String?,
        val showVerificationMsg: Boolean?,
        @SerializedName("has_attachment") val hasAttachment: String?,
        val messageTo: MessageTo?,
        @SerializedName("msg_from") val msgFrom: String?,
        @SerializedName("msg_to") val msgTo: String?,
        val room: String?,
        @SerializedName("room_id") val roomId: String?,
        val seen: String?,
        val status: String?,
        @SerializedName("uid_from") val uidFrom: String?,
        @SerializedName("uid_to") val uidTo: String?,
        @SerializedName("unit_id") val unitId: Any?,
        @SerializedName("updated_at") val updatedAt: String?,
        val fileInfo: FileInfo?,
        val gathernLinked: ArrayList<GathernLinked>?
    ) {
        // These property names already match the snake_case JSON keys, so no SerializedName is
        // needed, and renaming any of them breaks the mapping.
        data class GathernLinked(
            val unit_custom_title: String?,
            val unit_cover_photo: String?,
            val unit_code: String?,
            val unit_rating: Double?,
            val unit_rating_total: Int?,
            val unit_city: String?,
            val unit_area: String?,
            val message_url: String?
        )

        data class MessageTo(
            @SerializedName("contact_type") val contactType: String?,
            @SerializedName("created_at") val createdAt: String?,
            val id: String?,
            val name: String?,
            @SerializedName("name_en") val nameEn: Any?,
            val room: String?,
            @SerializedName("room_id") val roomId: String?,
            @SerializedName("unit_id") val unitId: String?,
            @SerializedName("updated_at") val updatedAt: String?,
            @SerializedName("user_id") val userId: String?
        )

        // size is kept as a String, so numeric use needs parsing first.
        data class FileInfo(
            @SerializedName("base_url") val baseUrl: String?,
            @SerializedName("created_by") val createdBy: String?,
            val id: String?,
            @SerializedName("message_id") val messageId: String?,
            val name: String?,
            val path: String?,
            val size: String?,
            val type: String?
        )
    }
}
