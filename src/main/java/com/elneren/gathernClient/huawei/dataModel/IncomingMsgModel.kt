/*
 * Gson maps an incoming chat message payload onto these classes, with a suspension flag and chat
 * id wrapping a nested Message; each @SerializedName ties a snake_case JSON key to its property.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

data class IncomingMsgModel(
    @SerializedName("is_suspended_msg") val isSuspendedMsg: Boolean?,
    @SerializedName("chat_uid") val chatUid: String?,
    val message: Message?
) {
    /**
     * Every field is nullable, since Gson leaves a key that is missing from the JSON as null.
     */
    data class Message(
        val content: String?,
        @SerializedName("conversation_id") val conversationId: Int?,
        @SerializedName("created_at") val createdAt: String?,
        val hash: String?,
        @SerializedName("_id") val _id: String?,
        val id: Int?,
        @SerializedName("is_sent") val isSent: Int?,
        @SerializedName("message_type") val messageType: Int?,
        @SerializedName("receiver_id") val receiverId: Int?,
        val seen: Int?,
        @SerializedName("sender_id") val senderId: String?,
        @SerializedName("updated_at") val updatedAt: String?
    )
}
