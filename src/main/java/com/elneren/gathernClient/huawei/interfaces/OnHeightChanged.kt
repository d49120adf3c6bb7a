/*
 * Callback handed a nullable root View through onHeightChangedCallback.
 */
package com.elneren.gathernClient.huawei.interfaces

import android.view.View

interface OnHeightChanged {
    fun onHeightChangedCallback(root: View?)
}
