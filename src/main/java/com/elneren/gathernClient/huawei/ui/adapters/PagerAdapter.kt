/*
 * Serves a prebuilt list of fragments to a ViewPager2, returning the list entry at each position
 * and the list size as the page count.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(fm: FragmentActivity, val arrayList: ArrayList<Fragment>) :
    FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        return arrayList[position]
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
    
}
