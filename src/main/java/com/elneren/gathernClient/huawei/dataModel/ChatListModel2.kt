/*
 * Gson models of a chat contact list response: response-time badges, a list of contacts with each
 * one's last message and unit photo, the hasNext, fromId and status fields, and a debug block of
 * cache, query, memory and timing data. Every property is nullable, so a key missing from the JSON
 * leaves null instead of failing, and callers must null-check each level before reading deeper.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

data class ChatListModel2(
    @SerializedName("avg_response")
    val avgResponse: AvgResponse?,
    @SerializedName("avg_response_time")
    val avgResponseTime: AvgResponseTime?,
    @SerializedName("contact_list")
    val contactList: ArrayList<Contact>?,
    val debug: Debug?,
    @SerializedName("from_id")
    val fromId: Int?,
    val hasNext: Boolean?,
    val status: Boolean?
) {
    data class AvgResponse(
        val color: String?,
        val value: String?
    )

    data class AvgResponseTime(
        val color: String?,
        val value: String?
    )

    /**
     * One row of the list; isSupport, nameVerified and unreadMessages are typed as strings, so
     * treating them as numbers or flags needs a parse that copes with null and non-numeric text.
     */
    data class Contact(
        @SerializedName("chalet_title")
        val chaletTitle: String?,
        @SerializedName("chat_display_image")
        val chatDisplayImage: String?,
        @SerializedName("chat_uid")
        val chatUid: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("is_support")
        val isSupport: String?,
        val isUnitAvailable: Boolean?,
        @SerializedName("last_message")
        val lastMessage: LastMessage?,
        val name: String?,
        @SerializedName("name_verified")
        val nameVerified: String?,
        @SerializedName("reservation_text")
        val reservationText: String?,
        val seen: Int?,
        @SerializedName("to_id")
        val toId: Int?,
        @SerializedName("unit_code")
        val unitCode: String?,
        @SerializedName("unit_id")
        val unitId: Int?,
        @SerializedName("unit_photo")
        val unitPhoto: UnitPhoto?,
        @SerializedName("unread_messages")
        val unreadMessages: String?
    ) {
        data class LastMessage(
            @SerializedName("chat_uid")
            val chatUid: String?,
            val message: String?,
            @SerializedName("receiver_id")
            val receiverId: Int?,
            val seen: Int?,
            @SerializedName("sender_id")
            val senderId: String?
        )

        /**
         * Because links is List<Any>, Gson fills it with its own generic values such as maps,
         * strings or doubles, and each element must be inspected before use.
         */
        data class UnitPhoto(
            @SerializedName("base_url")
            val baseUrl: String?,
            val full: String?,
            val id: Int?,
            @SerializedName("_links")
            val links: List<Any>?,
            val path: String?,
            val thumb: String?
        )
    }

    /**
     * Within Cache, Forget and Write keys are untyped lists while Hit and Miss keys are read as
     * strings.
     */
    data class Debug(
        val cache: Cache?,
        val database: Database?,
        val memory: Memory?,
        val profiling: List<Profiling>?
    ) {
        data class Cache(
            val forget: Forget?,
            val hit: Hit?,
            val miss: Miss?,
            val write: Write?
        ) {
            data class Forget(
                val keys: List<Any>?,
                val total: Int?
            )

            data class Hit(
                val keys: List<String>?,
                val total: Int?
            )

            data class Miss(
                val keys: List<String>?,
                val total: Int?
            )

            data class Write(
                val keys: List<Any>?,
                val total: Int?
            )
        }

        data class Database(
            val items: List<Item>?,
            val total: Int?
        ) {
            data class Item(
                val connection: String?,
                val query: String?,
                val time: Double?
            )
        }

        /**
         * peak and usage are Int, so a JSON value with a fraction or beyond Int range makes Gson
         * reject the whole response.
         */
        data class Memory(
            val peak: Int?,
            val usage: Int?
        )

        data class Profiling(
            val event: String?,
            val time: Double?
        )
    }
}
