/*
 * Single callback handed a unit id string through newDateSelected.
 */
package com.elneren.gathernClient.huawei.interfaces

interface OnCalenderSheetDateSelected {
    fun newDateSelected(unitId: String)
}
