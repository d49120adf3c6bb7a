/*
 * Describes the chat contact list payload as Kotlin data classes that Gson fills from JSON: the
 * root holds paging fields and a list of contacts, and each contact nests its last message and
 * unit photo. @SerializedName maps snake_case keys to camelCase properties, while unannotated
 * properties match JSON keys by their own names.
 */
package com.elneren.gathernClient.huawei.dataModel

import android.graphics.drawable.Drawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and list entries may themselves be null, so readers must handle
 * absent keys and null contacts.
 */
data class ChatListModel(
    @SerializedName("contact_list")
    val contactList: java.util.ArrayList<Contact?>?,
    @SerializedName("from_id")
    val fromId: Int?,
    val hasNext: Boolean?,
    val status: Boolean?
) {
    /**
     * providerName and background are var, so they can be reassigned after parsing, unlike the
     * other properties.
     */
    data class Contact(
        @SerializedName("provider_name")
        var providerName: String?,
        @Expose
        var background: Drawable?,
        @SerializedName("app_msg_id")
        val appMsgId: String?,
        @SerializedName("chalet_title")
        val chaletTitle: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        val id: String?,
        @SerializedName("is_support")
        val isSupport: String?,
        val isUnitAvailable: Boolean?,
        @SerializedName("last_message")
        val lastMessage: LastMessage?,
        val name: String?,
        val room: String?,
        @SerializedName("room_id")
        val roomId: Long?,
        @SerializedName("to_id")
        val toId: String?,
        @SerializedName("unit_code")
        val unitCode: String?,
        @SerializedName("unit_id")
        val unitId: String?,
        @SerializedName("unit_photo")
        val unitPhoto: UnitPhoto?,
        @SerializedName("unread_messages")
        val unreadMessages: String?,
        @SerializedName("suspend")
        val suspend: Int?
    ) {
        /**
         * msgFrom and uidFrom are Int while msgTo and uidTo are String, so comparing a sender with
         * a recipient needs a conversion.
         */
        data class LastMessage(
            @SerializedName("app_msg_id")
            val appMsgId: String?,
            val message: String?,
            @SerializedName("msg_from")
            val msgFrom: Int?,
            @SerializedName("msg_to")
            val msgTo: String?,
            val room: String?,
            val seen: Int?,
            @SerializedName("uid_from")
            val uidFrom: Int?,
            @SerializedName("uid_to")
            val uidTo: String?
        )

        /**
         * Gson fills id and links with whatever JSON type arrives, for example a JSON number
         * becomes a Double.
         */
        data class UnitPhoto(
            @SerializedName("base_url")
            val baseUrl: String?,
            val full: String?,
            val id: Any?,
            @SerializedName("_links")
            val links: List<Any>?,
            val path: String?,
            val thumb: String?
        )
    }
}
