/*
 * Single callback, onClicked, carrying one String value to implementers.
 */
package com.elneren.gathernClient.huawei.interfaces

interface OnFragmentClicked {
    fun onClicked(value: String)
}
