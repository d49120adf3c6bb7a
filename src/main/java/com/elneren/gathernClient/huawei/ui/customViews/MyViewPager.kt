/*
 * A plain ViewPager that adds no behaviour, with the two-argument constructor that XML layouts
 * inflate.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class MyViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
