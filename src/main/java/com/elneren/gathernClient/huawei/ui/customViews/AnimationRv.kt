/*
 * Shows a horizontal strip of page-indicator dots whose opacity and size fade with distance from
 * the selected dot. setArrayList builds one flag per dot with the first dot selected. moveTo then
 * rewrites every flag around the new position, refreshes the adapter and smooth-scrolls in the
 * direction of travel. The inner adapter reads the shared mList and turns each flag into alpha and
 * scale, while currentPosition keeps the last selection between calls.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.logs

class AnimationRv : RecyclerView {

    /**
     * Kotlin runs the property initializers before this body, so mList, the flag constants and the
     * other fields are ready when initAdapter runs.
     */
    constructor(context: Context) : super(context) {
        initAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initAdapter()
    }

    private val TAG = "AnimationRvTAG"
    /**
     * Flag values by distance from the selection: CURRENT is the selected dot, SECOND, THIRD and
     * NORMAL are one, two and three places away, and HIDDEN covers every dot further off.
     */
    private val CURRENT = 1
    private val SECOND = 2
    private val THIRD = 3
    private val NORMAL = 4
    private var HIDDEN = 0

    private var globals: Globals? = null
    private var adapter: Adapter? = null
    private val mList = ArrayList<AnimClass>()
    private var currentPosition = 0
    private var lm: LinearLayoutManager? = null
    /**
     * scrollTo divides this by screen density to get milliseconds per pixel; for example, density
     * 2 gives 2.5 ms per pixel.
     */
    private val MILLISECONDS_PER_INCH = 5f

    private fun initAdapter() {
        globals = Globals(context)

        adapter = Adapter()
        setAdapter(adapter)
        lm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager = lm

        // The dots only follow the current position; touches are not passed to the list.
        addOnItemTouchListener(object : SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return true
            }
        })
    }

    private fun scrollTo(position: Int) {
        // Targets outside the list are dropped silently, which covers the pos+3 and pos-3 targets
        // that moveTo passes near either end, so no scroll happens there.
        if (position in 0..mList.size-1)
        try {
            val smoothScroller: SmoothScroller = object : LinearSmoothScroller(context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                    return MILLISECONDS_PER_INCH / (displayMetrics?.density ?: 0f)
                }
            }
            smoothScroller.targetPosition = position
            lm?.startSmoothScroll(smoothScroller)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            logs(TAG, "E $e")

        }
    }

    fun moveTo(pos: Int) {
        // An out-of-range pos leaves the flags and currentPosition unchanged. For a list of 10 and
        // pos 4, indices 1 to 7 become NORMAL, THIRD, SECOND, CURRENT, SECOND, THIRD, NORMAL, and
        // the rest become HIDDEN.
        if (pos == currentPosition) return
        if (pos in 0..mList.size-1){

            // Every flag is reset first so dots outside the new window do not keep their old look.
            mList.forEach {
                it.flag = HIDDEN
            }
            //flag normal

            if (pos-3 >= 0){
                mList[pos-3].flag = NORMAL
            }
            if (pos-2 >= 0){
                mList[pos-2].flag = THIRD
            }
            if (pos-1 >= 0){
                mList[pos-1].flag = SECOND
            }



            mList[pos].flag = CURRENT



            if (pos+1 <= mList.size-1){
                mList[pos+1].flag = SECOND
            }
            if (pos+2 <= mList.size-1){
                mList[pos+2].flag = THIRD
            }
            if (pos+3 <= mList.size-1){
                mList[pos+3].flag = NORMAL
            }

            adapter?.notifyDataSetChanged()

            // The scroll target lies three past the new dot, so its neighbours on the leading side
            // come into view; moving from 2 to 5 scrolls to 8.
            if (pos > currentPosition){
                scrollTo(pos+3)


            } else{
                scrollTo(pos-3)

            }

            // This is updated only after the direction check above, which needs the previous
            // position.
            currentPosition = pos
        }
    }

    fun setArrayList(count:Int){
        // currentPosition returns to 0 to match the first dot flagged CURRENT, and the flags built
        // here equal what moveTo would set for position 0. A following moveTo(0) therefore returns
        // early.
        mList.clear()
        currentPosition = 0

        for (i in 0 until count) {
            when (i){
                0->{
                    mList.add(AnimClass(CURRENT))
                }
                1->{
                    mList.add(AnimClass(SECOND))
                }
                2->{
                    mList.add(AnimClass(THIRD))
                }
                3->{
                    mList.add(AnimClass(NORMAL))
                }

                else-> {
                    mList.add(AnimClass(HIDDEN))

                }
            }

        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * toString returns only the flag, so a logged mList prints as a list of flag numbers.
     */
    private class AnimClass(var flag: Int) {
        override fun toString(): String {
            return flag.toString()
        }
    }

    private inner class Adapter: RecyclerView.Adapter<Adapter.ItemViewHolder>(){

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var dotView: View = itemView.findViewById(R.id.dotView)


        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val ac = mList[position]

            holder.dotView.background = globals?.shapeWhiteRad60()

            // Each branch sets visibility, alpha and scale together because holders are recycled
            // and would otherwise keep a previous dot's values. HIDDEN dots stay VISIBLE with
            // alpha 0, so they keep their place in the row.
            when (ac.flag){
                CURRENT->{
                    holder.itemView.run {
                        visibility = View.VISIBLE
                        alpha = 1f
                        scaleX= 1f
                        scaleY = 1f
                    }
                }

                SECOND->{
                    holder.itemView.run {
                        visibility = View.VISIBLE
                        alpha = 0.8f
                        scaleX= 1f
                        scaleY = 1f
                    }
                }
                THIRD->{
                    holder.itemView.run {
                        visibility = View.VISIBLE
                        alpha = 0.6f
                        scaleX= 0.8f
                        scaleY = 0.8f
                    }
                }
                NORMAL->{
                    holder.itemView.run {
                        visibility = View.VISIBLE
                        alpha = 0.4f
                        scaleX= 0.6f
                        scaleY = 0.6f
                    }
                }
                HIDDEN->{
                    holder.itemView.run {
                        visibility = View.VISIBLE
                        alpha = 0f
                        scaleX= 1f
                        scaleY = 1f
                    }
                }
            }


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.new_dots_row, parent, false)
            return ItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return mList.size
        }
    }

}
