/*
 * Each FilterClass carries two flags: isMaskChecked for a pending choice and isChecked for the
 * applied one. These helpers clear either flag or write checked items into a Bundle as filterKey
 * to id.
 */
package com.elneren.gathernClient.huawei.helper.filterUitls

import android.os.Bundle
import com.elneren.gathernClient.huawei.dataModel.FilterClass

fun ArrayList<FilterClass>.clearRealData() = this.forEach {
    it.isChecked = false
}

fun ArrayList<FilterClass>.clearTemp() = this.forEach {
    it.isMaskChecked = false
}


fun extractTempKeysToBundle(bundle: Bundle, arrayList: ArrayList<FilterClass>) {
    arrayList.forEach {
        if (it.isMaskChecked) {
            // Items sharing a filterKey overwrite each other, so only the last checked one in list
            // order stays in the bundle.
            bundle.putString(it.filterKey, it.id)
        }
    }
}
// Applies the pending (masked) selection to the real one, then exports the checked keys.
fun extractRealKeysToBundle(bundle: Bundle, arrayList: ArrayList<FilterClass>) {
    arrayList.forEach {
        it.isChecked = it.isMaskChecked
        if (it.isChecked) {
            bundle.putString(it.filterKey, it.id)
        }
    }
}

/**
 * Reads only the applied flag, leaving pending choices untouched.
 */
fun extractActiveKeysToBundle(bundle: Bundle, arrayList: ArrayList<FilterClass>) {
    arrayList.forEach {
        if (it.isChecked) {
            bundle.putString(it.filterKey, it.id)
        }
    }
}
