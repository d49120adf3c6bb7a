/*
 * Runs a three-page onboarding pager that leads to the Login activity. initPager fills
 * fragmentList, attaches it through PagerAdapter, links the dots indicator and registers a page
 * callback. switchPos compares the page index with the size of the same list to tell when the last
 * page is showing. next advances one page or, on the last page, starts Login; skip starts Login
 * from any page.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ActivityOnBoardingBinding
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.ui.adapters.PagerAdapter
import com.elneren.gathernClient.huawei.ui.fragments.OnBoardingFrag1
import com.elneren.gathernClient.huawei.ui.fragments.OnBoardingFrag2
import com.elneren.gathernClient.huawei.ui.fragments.OnBoardingFrag3

import java.util.ArrayList

class OnBoarding : BaseActivity() {
    private var binding: ActivityOnBoardingBinding? = null
    private val fragmentList: java.util.ArrayList<Fragment> = ArrayList()

    /**
     * Must run once, after binding is inflated. Each call appends three more fragments, and with a
     * null binding the safe calls silently skip the pager setup.
     */
    private fun initPager() {

        val changeCallback: ViewPager2.OnPageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    switchPos(position)
                }
            }
        // Added in reverse class order, so page 0 shows OnBoardingFrag3 and the last page shows
        // OnBoardingFrag1.
        fragmentList.add(OnBoardingFrag3())
        fragmentList.add(OnBoardingFrag2())
        fragmentList.add(OnBoardingFrag1())
        val pagerAdapter = PagerAdapter(this, fragmentList)
        binding?.viewPager?.adapter = pagerAdapter
        binding?.viewPager?.registerOnPageChangeCallback(changeCallback)
        binding?.viewPager?.let { binding?.dotsIndicator?.setViewPager2(it) }
    }

    /**
     * On the last index (2 with three fragments) the button shows toApp and Skip is hidden; any
     * other page restores next and shows Skip.
     */
    private fun switchPos(pos: Int) {
        if (pos == fragmentList.size - 1) {
            binding?.nextTv?.text = getString(R.string.toApp)
            binding?.skipTv?.visibility = View.GONE
        } else {
            binding?.nextTv?.text = getString(R.string.next)
            binding?.skipTv?.visibility = View.VISIBLE
        }
    }

    fun next(view: View) {
        // Falls back to 0 when binding or the pager is missing. From page 1, 1 < 2, so the pager
        // moves to page 2; pressed again on page 2, it starts Login.
        val currentItem: Int = binding?.viewPager?.currentItem ?: 0
        if (currentItem < fragmentList.size - 1) {
            binding?.viewPager?.currentItem = currentItem + 1
        } else {
            val intent = Intent(this, Login::class.java)
            mStartActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        window?.statusBarColor = Color.TRANSPARENT
        setContentView(binding?.root)
        initPager()

    }

    fun skip(view: View) {
        val intent = Intent(this, Login::class.java)
        mStartActivity(intent)
    }
}
