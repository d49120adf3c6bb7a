/*
 * Base bottom sheet whose initialize() applies the slide animation, a transparent container, full
 * width, the expanded state and a zero peek height; subclasses call it themselves.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elneren.gathernClient.R

open class MainSheet(ctx: Context) : BaseSheet(ctx){

    private val TAG = "MainSheetTag"

    fun initialize(){
        window?.attributes?.windowAnimations = R.style.BottomSheetAnimStyle
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A peek height of zero leaves nothing showing in the collapsed state.
        behavior.peekHeight = 0
    }


}
