/*
 * Selects whether RadioFilterSheet shows the sort list or the direction list.
 */
package com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets

enum class RadioSheetType {
    Sort,Directions
}
