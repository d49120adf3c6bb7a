/*
 * Linear layout manager that can switch off horizontal scrolling. It also refuses vertical scroll
 * steps while its RecyclerView's top edge is too far down the screen. The RecyclerView is captured
 * in onAttachedToWindow and its screen position is read on each vertical scroll.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MyLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context?)
            : super(context)

    constructor(context: Context?,
                orientation: Int,
                reverseLayout: Boolean)
            : super(context, orientation, reverseLayout)

    constructor(context: Context?, attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    private var mRv: RecyclerView? = null
    val tag = "MyLinearLayoutManager"

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        mRv = view
    }

    var isHorScrollEnabled:Boolean = true
    override fun canScrollHorizontally(): Boolean {
        // This only narrows the base answer: false here stops horizontal scrolling even in a
        // horizontal list.
        return isHorScrollEnabled && super.canScrollHorizontally()
    }

     override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val deltaY: Int

        val loc = IntArray(2)
        // Before attachment mRv is null, so loc stays at 0,0 and the step passes through.
        mRv?.getLocationOnScreen(loc)


        // Block vertical scrolling while the list sits more than 50px down the screen
        deltaY =
            if(loc[1] > 50){
                // For example, with the list top at y=120 px the step becomes 0, so nothing
                // scrolls.
                0
            }else{
                dy
            }


        return super.scrollVerticallyBy(deltaY, recycler, state)
    }
}
