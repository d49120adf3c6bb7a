/*
 * Bottom sheet that shows a list of fragments in a ViewPager2 whose swiping is turned off. It
 * opens expanded, with expandedOffset set to a quarter of App.screenHeight. Drag progress goes to
 * an optional BottomSheetDraggingOffset listener. As a ViewPagerStack, back and next both print
 * App.homeCachedData and dismiss, and next first calls editSearchPopup.setCachedValues. setOnDrag
 * turns dragging on or off.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.HomeBottomSheetBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.interfaces.BottomSheetDraggingOffset
import com.elneren.gathernClient.huawei.interfaces.ViewPagerStack

import java.util.ArrayList

class SearchBottomSheet(
    private val mContext: Context,
    private var arrayList: ArrayList<Fragment>,
    private val editSearchPopup: EditSearchPopup
) : BaseSheet(mContext), ViewPagerStack {
    private var binding: HomeBottomSheetBinding = HomeBottomSheetBinding.inflate(layoutInflater)
    val g: Globals = Globals(mContext)
    /**
     * Optional; when set it receives every slide offset while the sheet moves.
     */
    var bottomSheetDraggingOffset: BottomSheetDraggingOffset? = null

    init {
        setContentView(binding.root)
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        window?.attributes?.windowAnimations = R.style.BottomSheetAnimStyle
        setCancelable(true)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val height = App.screenHeight / 4

        // With peekHeight 0 the collapsed state has no visible height, so the sheet is either
        // expanded below this offset or off screen.
        behavior.expandedOffset = (height)
        behavior.peekHeight = 0

        behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                bottomSheetDraggingOffset?.let {
                    it.slidingOffset(slideOffset)
                }
                // Offset 0 is the collapsed state, which with a zero peek height is off screen, so
                // reaching it counts as closing.
                if (slideOffset == 0f) {
                    dismiss()
                }
            }
        })
        initViews()

    }

    private fun initViews() {
        // The adapter needs a FragmentActivity; with any other context the pager gets no adapter
        // and shows nothing.
        if (mContext is FragmentActivity) {

            val adapter = ViewPagerFragmentAdapter(mContext, arrayList)
            binding.viewPagerHome.apply {

                this.adapter = adapter
                // Pages change only through code, never by swiping.
                this.isUserInputEnabled = false

                // Stops the pager's inner RecyclerView from taking part in nested scrolling with
                // the sheet.
                this.children.forEach {
                    if (it is RecyclerView) {
                        it.isNestedScrollingEnabled = false
                    }
                }
            }


        }
    }


    /**
     * Hands back the given fragment instance for each position, and the page count follows the
     * list size.
     */
    class ViewPagerFragmentAdapter(
        fm: FragmentActivity,
        val arrayList: ArrayList<Fragment>
    ) :
        FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return arrayList.size
        }

        override fun createFragment(position: Int): Fragment {
            return arrayList[position]
        }

    }


    override fun back() {
        App.homeCachedData.print()
        dismiss()


    }

    override fun next() {
        App.homeCachedData.print()
        // The cached values are pushed to editSearchPopup before the sheet closes.
        editSearchPopup.setCachedValues()
        dismiss()
    }

    override fun directOpenSearch() {

    }

    override fun setOnDrag(isDraggable: Boolean) {
        behavior.isDraggable = isDraggable
    }

}
