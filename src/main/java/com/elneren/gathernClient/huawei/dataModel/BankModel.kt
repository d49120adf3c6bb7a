/*
 * Gson-mapped paged response whose items are drop-down item models; the `_links` and `_meta` keys
 * map to nested link and paging objects.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName
import com.elneren.gathernClient.huawei.ui.dialog.ItemDropDown

data class BankModel(

	val items: ArrayList<ItemDropDown.ItemModel>?,

	@SerializedName("_links")
	val links: Links?,

	@SerializedName("_meta")
	val meta: Meta?
) {
	/**
	 * All counters are nullable, so absent keys stay null.
	 */
	data class Meta(

		val currentPage: Int?,

		val pageCount: Int?,

		val perPage: Int?,

		val totalCount: Int?
	)

	data class Links(

		val self: Self?
	) {
		data class Self(

			val href: String?
		)
	}

}
