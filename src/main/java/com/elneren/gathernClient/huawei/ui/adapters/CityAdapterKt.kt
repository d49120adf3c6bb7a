/*
 * View-type codes for CityAdapter rows; each value must stay distinct.
 */
package com.elneren.gathernClient.huawei.ui.adapters

const val SavedSearchItem = 1
const val CityItem = 2
    const val TitleItem = 3
