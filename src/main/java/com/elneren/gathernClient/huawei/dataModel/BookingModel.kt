/*
 * Gson-mapped bookings split into current and past lists, plus `_links` and `_meta` paging data.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

data class BookingModel(
	val current:ArrayList<BookingItem>?,

	@SerializedName("_links") val links: Links?,

	@SerializedName("_meta") val meta: Meta?,
	val past:ArrayList<BookingItem>?
) {

	data class Meta(
		val totalCount: Int?
	)


	/**
	 * Page URLs are plain strings here, unlike BankModel's nested Self object.
	 */
	data class Links(
		val last: String?,
		val next: String?,
		val self: String?
	)
}
