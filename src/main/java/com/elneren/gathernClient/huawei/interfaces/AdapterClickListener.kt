/*
 * Callback receiving the clicked view and its adapter position.
 */
package com.elneren.gathernClient.huawei.interfaces

import android.view.View

interface AdapterClickListener {
    fun onAdapterClicked(v: View, position: Int)
}
