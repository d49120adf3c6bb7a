/*
 * Enumerates three sheet kinds, Property, Pool and Rating, with no extra data.
 */
package com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets

enum class SheetType {
    Property,Pool,Rating
}
