/*
 * Holds a chat attachment response as Gson reads it: the attachment list, the chat's uid and one
 * message. @SerializedName maps the snake_case JSON keys to camelCase properties, and every
 * property is nullable so a key absent from the JSON reads as null.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

data class AttachmentModel(
    val attachments: ArrayList<Attachment>?,
    @SerializedName("chat_uid")
    val chatUid: String?,
    val message: Message?
) {
    /**
     * Two separate JSON keys fill "_id" (a string) and "id" (an integer), so both are kept. Size
     * is kept as a string, as in the payload.
     */
    data class Attachment(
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
     * Flags such as isSent and seen are kept as integers, as the JSON sends them, not as Booleans.
     */
    data class Message(
        val content: String?,
        @SerializedName("conversation_id")
        val conversationId: Int?,
        @SerializedName("created_at")
        val createdAt: String?,
        val hash: String?,
        @SerializedName("_id")
        val _id: String?,
        val id: Int?,
        @SerializedName("is_sent")
        val isSent: Int?,
        @SerializedName("message_type")
        val messageType: Int?,
        @SerializedName("receiver_id")
        val receiverId: Int?,
        val seen: Int?,
        @SerializedName("sender_id")
        val senderId: Int?,
        @SerializedName("updated_at")
        val updatedAt: String?
    )
}
