/*
 * Maps a JSON object whose files array is read into nested File entries; the list, each entry and
 * each field may be null.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

data class FileModel(
    val files: List<File?>?
) {
    /**
     * The keys base_url and delete_url map to camelCase names, and size is read as an Int.
     */
    data class File(
        @SerializedName("base_url")
        val baseUrl: String?,
        @SerializedName("delete_url")
        val deleteUrl: String?,
        val name: String?,
        val path: String?,
        val size: Int?,
        val type: String?,
        val url: String?
    )
}
