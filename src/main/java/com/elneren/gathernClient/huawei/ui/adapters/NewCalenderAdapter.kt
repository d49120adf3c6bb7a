/*
 * Renders a month-by-month calendar as a flat grid of cells and lets the user pick a stay by
 * tapping a start day and then a later end day. Each NewCalendarClass cell carries its text, its
 * availability and a flag. onClick writes the flag and populateItemRows turns it into background
 * and text color: 1 is the range start, 2 the range end, 3 a day in between, 4 a single tapped day
 * and 0 nothing. The selection lives in from, to, checkIn, checkOut, totalNights and the shared
 * lastPosition. After each tap the list is redrawn and the registered callback gets the current
 * dates and night count.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.dataModel.NewCalendarClass
import com.elneren.gathernClient.huawei.helper.Globals

class NewCalenderAdapter(
    private val dayList: ArrayList<NewCalendarClass>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set through setCustomCalenderCallBack; while it is null, taps still change the selection but
     * report nothing.
     */
    private var mCustomCalenderCallBack: CustomCalenderCallBack? = null
    private val g = Globals(context)
    private val TAG = NewCalenderAdapter::class.java.simpleName

    /**
     * An empty from or to means no start or no end has been chosen yet, and onClick branches on
     * these strings rather than on the flags.
     */
    private var from = ""
    private var to = ""
    private var checkIn = ""
    private var checkOut = ""
    private var totalNights = 0

    companion object {
        /**
         * Set to true by every tap on a cell, whether or not the tap changed the selection.
         */
        var isCalenderEditedByUser = false

        // Shared across adapter instances: start of the current selection
        private var lastPosition = 0
    }

    private val weekDays = arrayOf(
        g.s(R.string.sun), g.s(R.string.mon),
        g.s(R.string.thr), g.s(R.string.wed),
        g.s(R.string.thu), g.s(R.string.fri), g.s(R.string.sat)
    )


    private fun populateItemRows(holder: ItemViewHolder, position: Int) {
        val ncc = dayList[position]
        holder.day.text = ncc.dayTxt
        // Week day headers use 11sp on screens with a density up to 2 and 12sp on denser ones.
        val weekTextSize = if (context.resources.displayMetrics.density <= 2) 11F else 12F


        if (ncc.isToday) {
            holder.todayBackground.visibility = View.VISIBLE
        } else {
            holder.todayBackground.visibility = View.GONE
        }

        // A cell becomes a month title when it is position 0, or when it is empty, starts a
        // seven-cell row after the first row and the cell one row above holds a day; isMonthTitle
        // is set so the header checks below can find it.
        if (isDivid7(position) && ncc.dayTxt.isEmpty()
            && position > 6 && dayList[position - 7].dayTxt.isNotEmpty()
            || position == 0
        ) {

            val t = g.title(ncc.monthNumber, ncc.year)
            holder.day.text = t
            holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)

            ncc.isMonthTitle = true
        } else {
            holder.day.text = ncc.dayTxt
            holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
        }

        // The seven cells after a month title show the week day names
        if (position >= 1 && dayList[position - 1].isMonthTitle || position == 1) {
            // Example: a title at position 35 makes positions 36 through 42 show weekDays[0]
            // through weekDays[6]. Positions 1 to 7 always get headers because position 0 is
            // always a title, and these checks read isMonthTitle on earlier cells as set when
            // those cells were bound.
            holder.day.text = weekDays[0]
            holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP, weekTextSize)
        }
        if (position >= 2 && dayList[position - 2].isMonthTitle || position == 2) {
            holder.day.text = weekDays[1]
            holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP, weekTextSize)
        }
        if (position >= 3 && dayList[position - 3].isMonthTitle || position == 3) {
            holder.day.text = weekDays[2]
            holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP, weekTextSize)
        }
        if (position >= 4 && dayList[position - 4].isMonthTitle || position == 4) {
            holder.day.text = weekDays[3]
            holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP, weekTextSize)
        }
        if (position >= 5 && dayList[position - 5].isMonthTitle || position == 5) {
            holder.day.text = weekDays[4]
            holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP, weekTextSize)
        }
        if (position >= 6 && dayList[position - 6].isMonthTitle || position == 6) {
            holder.day.text = weekDays[5]
            holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP, weekTextSize)
        }
        if (position >= 7 && dayList[position - 7].isMonthTitle || position == 7) {
            holder.day.text = weekDays[6]
            holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP, weekTextSize)
        }


        // Selection colors apply only to available day cells; unavailable days get dark gray text
        // and non-day cells get black text, both with no background.
        if (ncc.isAvailable && ncc.isDay) {
            when (ncc.flag) {
                1 -> {
                    // Flag 1 uses shapeBlueEnd in English and shapeBlueStart otherwise, and flag 2
                    // does the reverse.
                    if ("en" == g.selectedLang()) {
                        holder.day.background = g.shapeBlueEnd()
                    } else {
                        holder.day.background = g.shapeBlueStart()
                    }
                    holder.day.setTextColor(context.resources.getColor(R.color.mywhite))
                }

                2 ->
                    if ("en" == g.selectedLang()) {
                        holder.day.background = g.shapeBlueStart()
                        holder.day.setTextColor(context.resources.getColor(R.color.mywhite))
                    } else {
                        holder.day.background = g.shapeBlueEnd()
                        holder.day.setTextColor(context.resources.getColor(R.color.mywhite))
                    }

                3 -> {
                    // Days inside the range get a flat tinted shape at alpha 125 out of 255, with
                    // primary-colored text.
                    val drawable: GradientDrawable =
                        g.shape(R.color.transprimary30, 0, 0, 0)
                    drawable.alpha = 125
                    holder.day.background = drawable
                    holder.day.setTextColor(context.resources.getColor(R.color.colorPrimary))
                }

                4 -> {
                    holder.day.background = g.shapePrimaryRad60()
                    holder.day.setTextColor(context.resources.getColor(R.color.mywhite))
                }

                else -> {
                    holder.day.background = null
                    holder.day.setTextColor(context.resources.getColor(R.color.textBlackColor))
                }
            }
        } else {

            if (ncc.isDay) {

                holder.day.background = null
                holder.day.setTextColor(context.resources.getColor(R.color.mydarkgray))

            } else {

                holder.day.background = null
                holder.day.setTextColor(context.resources.getColor(R.color.textBlackColor))

            }
        }
    }


    /**
     * Clearing from means the next tap sets a new lastPosition and then takes the reset branch, so
     * it always starts a fresh selection. to, checkIn, checkOut and totalNights keep their values
     * until that tap.
     */
    fun clearList() {
        from = ""
        for (i in dayList.indices) {
            dayList[i].flag = 0
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.row, parent, false)
        return ItemViewHolder(row)
    }

    /**
     * True when number is a multiple of 7, which is the first column of a row; integer division
     * truncates, so 14 / 7 * 7 gives 14 but 15 / 7 * 7 also gives 14.
     */
    private fun isDivid7(number: Int): Boolean {
        val d = number / 7 * 7
        return d == number
    }


    override fun getItemCount(): Int {
        return dayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        populateItemRows(holder as ItemViewHolder, position)
    }

    fun setCustomCalenderCallBack(customCalenderCallBack: CustomCalenderCallBack?) {
        mCustomCalenderCallBack = customCalenderCallBack
    }


    /**
     * Both the day text and the whole row send their taps to onClick.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var day: TextView = itemView.findViewById(R.id.day)
        var todayBackground: ImageView = itemView.findViewById(R.id.todayBackground)

        init {
            day.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }


        override fun onClick(v: View) {
            val pos = layoutPosition
            var isOneDayBooking = false
            val ncc: NewCalendarClass = dayList[pos]

            // Taps on titles, headers or unavailable days change no selection, but they still
            // reach the callback below with the previous dates.
            if (ncc.isDay && ncc.isAvailable) {
                // The tapped day first becomes a lone selection; the range branch below overwrites
                // this flag with 2 or 0.
                ncc.flag = 4

                // The anchor moves here only when no start exists; once from is set, lastPosition
                // stays on the earlier start.
                if (from.isEmpty()) {
                    lastPosition = pos
                }

                totalNights = 1
                from = ncc.getFullDate()
                checkIn = from
                // A tap after the start, made while no end exists, tries to close a range; a tap
                // on or before the start, or any tap after a finished range, falls to the reset
                // branch.
                if (to.isEmpty() && pos > lastPosition) {
                    totalNights = 1

                    // Counts the day cells from the start up to, but not including, the tapped
                    // cell, on top of 1. For example, a start at 10 and a tap at 14 with every
                    // cell a day gives 1 + 4 = 5; titles and headers crossed at a month change are
                    // not counted.
                    for (i in lastPosition until pos) {
                        if (dayList[i].isDay) {
                            totalNights++
                        }
                    }
                    // Up to 31 is accepted: the cells between the two taps get 3, everything
                    // outside the range gets 0, the ends get 1 and 2, and lastPosition moves to
                    // the end.
                    if (totalNights <= 31) {

                        to = ncc.getFullDate()
                        for (i in lastPosition until pos) {
                            dayList[i].flag = 3
                        }
                        for (i in dayList.indices) {
                            if (i < lastPosition || i > pos) {
                                dayList[i].flag = 0
                            }
                        }

                        dayList[lastPosition].flag = 1
                        dayList[pos].flag = 2

                        checkIn = dayList[lastPosition].getFullDate()
                        checkOut = dayList[pos].getFullDate()


                        lastPosition = pos
                    } else {
                        // Over 31 the tap is undone: from goes back to the start date and the
                        // callback receives isOneDayBooking as showToast, while the start cell
                        // keeps its flag.
                        isOneDayBooking = true
                        totalNights = 1
                        dayList[pos].flag = 0
                        from = dayList[lastPosition].getFullDate()
                        checkIn = from
                    }
                } else {
                    // Clears the end and every other flag, so this day becomes the new start with
                    // flag 4.
                    to = ""
                    checkOut = ""
                    from = ncc.getFullDate()
                    totalNights = 1
                    lastPosition = pos
                    for (j in dayList.indices) {
                        if (j != pos) {
                            dayList[j].flag = 0
                        }
                    }
                }
                notifyDataSetChanged()
            }

            isCalenderEditedByUser = true

            val position = layoutPosition

            // checkOut is empty while only a start is chosen, and position is the layout position
            // read again at callback time.
            mCustomCalenderCallBack?.onEntryClick(v, position, checkIn, checkOut, totalNights, isOneDayBooking)
        }
    }

    interface CustomCalenderCallBack {
        fun onEntryClick(view: View?, position: Int, checkIn: String, checkOut: String, totalNights: Int, showToast: Boolean)
    }
}
