/*
 * Describes the JSON body of a unit's reviews response for Gson: category scores, individual
 * reviews, average-score entries, a next-page link and paging data. Nested classes mirror nested
 * JSON objects, and every property is nullable, so absent keys read as null. The `_meta` block is
 * typed as `BookingModel.Meta`.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UnitReviewModel(
    val reviewsData: ReviewsData?,
    val reviews: ArrayList<Item>?,
    val avgReviews: ArrayList<AvgReviewsItem>?,
    @SerializedName("_links")
    val links : Links?,
    @SerializedName("_meta")
    val meta : BookingModel.Meta?,
) {
    data class AvgReviewsItem(
        val value: String?,
        val color: String?
    )

    /**
     * Because every parameter has a default, Kotlin generates a no-argument constructor that Gson
     * can use, so keys missing from JSON keep these defaults. `isSeeMoreTab` is the only mutable
     * property here.
     */
    data class Item(
        @Expose
        var isSeeMoreTab: Boolean? = false,
        val comment: String? = null,
        val date: String? = null,
        @SerializedName("is_google")
        val isGoogle: String? = null,
        val photo: String? = null,
        val reply: Replay? = null,
        val score: Float? = null,
        @SerializedName("score_text")
        val scoreText: String? = null,
        @SerializedName("user_name")
        val userName: String? = null,
    )


    /**
     * Each category mirrors one JSON object; `Total` has no `label` key.
     */
    data class ReviewsData(
        val clean: Clean?,
        val reality: Reality?,
        val staff: Staff?,
        val total: Total?,
        val value: Value?,
        val info: Info?,
    ) {
        data class Info(
            val label: String?,
            val points: Double?,
            val text: String?
        )

        data class Clean(
            val label: String?,
            val points: Double?,
            val text: String?
        )

        data class Reality(
            val label: String?,
            val points: Double?,
            val text: String?
        )

        data class Staff(
            val label: String?,
            val points: Double?,
            val text: String?
        )

        data class Total(
            val points: Double?,
            val text: String?
        )

        data class Value(
            val label: String?,
            val points: Double?,
            val text: String?
        )
    }

    data class Links(
        val next: String?
    )

    data class Meta(
        val currentPage: Int?,
        val pageCount: Int?,
        val perPage: Int?,
        val totalCount: Int?
    )
}
