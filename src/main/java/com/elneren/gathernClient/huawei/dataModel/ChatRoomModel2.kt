/*
 * Describes a chat room's JSON payload as Gson reads it, with ChatRoomModel2 as the root. The root
 * nests participant info, labels, reservation details and messages, and each message carries its
 * recipient, attachments and linked unit cards. Every property is nullable, so a key missing from
 * the JSON leaves null, and readers must check each level. Keys come from @SerializedName where
 * present and otherwise from the Kotlin property name.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * hasNext, isPublished and isSuspend are nullable Booleans, so an absent key gives null, which is
 * distinct from false; messages maps string keys to lists of messages.
 */
data class ChatRoomModel2(
    @SerializedName("chat_info")
    val chatInfo: ChatInfo?,
    @SerializedName("chat_labels")
    val chatLabels: ChatLabels?,
    val hasNext: Boolean?,
    val isPublished: Boolean?,
    val isSuspend: Boolean?,
    val messages: Map<String, ArrayList<MsgItem>>?,
    val reservation: Reservation?,
    val suspendMsg: String?,
    val unitImage: String?,
    val unitName: String?,
) {
    /**
     * Holds names and images for both sides of the chat, read from snake_case keys.
     */
    data class ChatInfo(
        @SerializedName("client_image")
        val clientImage: String?,
        @SerializedName("client_name")
        val clientName: String?,
        @SerializedName("provider_image")
        val providerImage: String?,
        @SerializedName("provider_name")
        val providerName: String?
    )

    data class ChatLabels(
        val hostMobile: String?,
        val items: ArrayList<Item>?,

        ) {
        /**
         * Each label pairs with a list of content strings, and either may be null.
         */
        data class Item(
     val content: ArrayList<String>?,
            val label: String?,

            )
    }

    /**
     * Unlike the other types its properties are var, so holders can change them after parsing. The
     * annotation on hostMobile repeats the property name and changes no mapping.
     */
    data class Reservation(
        var id: Int?,
        var isConfirmed: Boolean?,
        var isCheckInToday: Boolean?,

        var checkIn: String?,
        var checkOut: String?,
        var nights: Int?,

        @SerializedName("hostMobile")
        var hostMobile: String?,

        )

    /**
     * isSupport, isSuspected, seen and showVerificationMsg are strings rather than Booleans, so
     * callers compare their text. Gson's string adapter also reads a JSON boolean or number into
     * such a field as text.
     */
    data class MsgItem(
        @SerializedName("chat_uid")
        val chatUid: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        val id: Int?,
        @SerializedName("is_support")
        val isSupport: String?,
        @SerializedName("is_suspected")
        val isSuspected: String?,
        val message: String?,
        val messageTo: MessageTo?,
        val attachment: ArrayList<AttachItem>?,
        @SerializedName("receiver_id")
        val receiverId: Int?,
        val seen: String?,
        @SerializedName("sender_id")
        val senderId: Int?,
        @SerializedName("show_verification_msg")
        val showVerificationMsg: String?,
        val status: String?,
        @SerializedName("unit_id")
        val unitId: Int?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        val gathernLinked: ArrayList<GathernLinked>?

    ) {
        data class MessageTo(
            @SerializedName("chat_uid")
            val chatUid: String?,
            @SerializedName("contact_type")
            val contactType: Int?,
            @SerializedName("created_at")
            val createdAt: String?,
            val id: Int?,
            val name: String?,
            @SerializedName("name_en")
            val nameEn: String?,
            @SerializedName("unit_id")
            val unitId: Int?,
            @SerializedName("updated_at")
            val updatedAt: String?,
            @SerializedName("user_id")
            val userId: String?
        )

        /**
         * _id and id are separate keys: _id holds a string identifier and id a number, so both can
         * be filled at once.
         */
        data class AttachItem(
            @SerializedName("created_at")
            val createdAt: String?,
            @SerializedName("file_type")
            val fileType: Int?,
            @SerializedName("_id")
            val _id: String?,
            val id: Int?,
            @SerializedName("message_id")
            val messageId: Int?,
            val name: String?,
            val path: String?,
            val size: String?,
            val type: String?,
            @SerializedName("updated_at")
            val updatedAt: String?,
            val url: String?
        )


        /**
         * Unlike AttachItem, id and messageId are strings here.
         */
        data class FileInfo(
            @SerializedName("base_url")
            val baseUrl: String?,
            @SerializedName("created_by")
            val createdBy: String?,
            val id: String?,
            @SerializedName("message_id")
            val messageId: String?,
            val name: String?,
            val path: String?,
            val size: String?,
            val type: String?
        )

        /**
         * The property names already match the snake_case JSON keys, so no annotation is needed.
         * unit_rating is a Double, while unit_rating_total is an Int.
         */
        data class GathernLinked(
            val unit_custom_title: String?,
            val unit_cover_photo: String?,
            val unit_code: String?,
            val unit_rating: Double?,
            val unit_rating_total: Int?,
            val unit_city: String?,
            val unit_area: String?,
            val message_url: String?,

            )
    }
}
