/*
 * Feeds a ViewPager2 either a supplied fragment list or, when there is none, one
 * SearchPagerFragment per image URL, reading both lists in reverse order. The page count follows
 * fragmentList, then imageUrl, then 0.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.elneren.gathernClient.huawei.interfaces.OnFragmentClicked
import com.elneren.gathernClient.huawei.ui.fragments.SearchPagerFragment

class PagerAdapterForSearchResult(
    fm: FragmentActivity,
    private val fragmentList: ArrayList<Fragment>? = null,
    private val imageUrl: ArrayList<String>? = null,
    private val id:String? = null,
    private val searchItemPosition:Int? = null,
    private val isFav:Boolean? = null,
    private val onFragmentClicked: OnFragmentClicked? = null

) :
    FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        // asReversed gives a reversed view of each list, so position 0 maps to the last entry;
        // with three URLs, position 0 loads imageUrl[2].
        val newFragmentList =fragmentList?.asReversed()
        val newImageUrlList =imageUrl?.asReversed()

        // A missing id, item position or favorite state falls back to an empty string, 0 and
        // false.
        val pagerFragment = SearchPagerFragment.newInstance(
            newImageUrlList?.get(position)?: "",
            searchItemPosition?: 0,  id ?: "", isFav ?: false
        )
        pagerFragment.onFragmentClicked = onFragmentClicked

        return newFragmentList?.get(position) ?:
                pagerFragment
    }

    override fun getItemCount(): Int {
        return fragmentList?.size ?: imageUrl?.size ?: 0
    }

}
