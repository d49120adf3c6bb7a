/*
 * Maps a chat configuration JSON object onto Kotlin fields through Gson's SerializedName names.
 * The settings come in two parallel groups, host_* and support_*, and each group gives a point, an
 * app key, a host, a port and a scheme. Every field is nullable, so an absent key leaves null.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

data class ChatConfig(
    @SerializedName("base_url")
    val baseUrl: String?,
    @SerializedName("host_point")
    val hostPoint: String?,
    @SerializedName("host_pusher_app_key")
    val hostPusherAppKey: String?,
    @SerializedName("host_pusher_host")
    val hostPusherHost: String?,
    @SerializedName("host_pusher_port")
    val hostPusherPort: String?,
    @SerializedName("host_pusher_scheme")
    val hostPusherScheme: String?,
    @SerializedName("max_size")
    val maxSize: Int?,
    @SerializedName("support_point")
    val supportPoint: String?,
    @SerializedName("support_pusher_app_key")
    val supportPusherAppKey: String?,
    @SerializedName("support_pusher_host")
    val supportPusherHost: String?,
    @SerializedName("support_pusher_port")
    val supportPusherPort: String?,
    @SerializedName("support_pusher_scheme")
    val supportPusherScheme: String?
)
