/*
 * Mutable record pairing a city's name, id and checked flag with an optional title and cached home
 * search.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.elneren.gathernClient.huawei.helper.HomeCachedData

data class CityClass(var cityName: String = "",
                     var cityId: String = "",
                     var isChecked: Boolean = false,
                     var title: String? = null,
                     var savedSearch: HomeCachedData? = null) {
    /**
     * Replaces the generated text, omitting cityId and isChecked; a null savedSearch prints as
     * "null".
     */
    override fun toString(): String {
        return "cityName $cityName title $title savedSearch ${savedSearch?.cityName}"
    }
}
