/*
 * Immutable filter title paired with a selected count, both defaulted.
 */
package com.elneren.gathernClient.huawei.helper

data class QuickFilterInfo(val title: String = "", val selectedCount:Int = 0)
