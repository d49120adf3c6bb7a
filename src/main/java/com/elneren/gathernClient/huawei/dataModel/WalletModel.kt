package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/** profile/wallet: the balance and one page of its history. */
data class WalletModel(
    val balance: String? = null,
    @SerializedName("walletItems")
    val walletItems: ArrayList<WalletItem>? = null
) {
    /** balance 1 marks a debit. */
    data class WalletItem(
        val label: String? = null,
        val date: String? = null,
        val description: String? = null,
        val amount: String? = null,
        val balance: Int? = null
    )
}
