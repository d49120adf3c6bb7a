/*
 * A RecyclerView that lays out a 7-column booking calendar from the current month to the end of
 * this year, or to the end of next year when the current month is after June. Building the view
 * fills a list shared by all instances with blank padding cells and day cells. Days before today
 * are marked unavailable, and availability stops once 180 days have been counted from today. The
 * first cell that matches today is flagged. The list then goes to NewCalenderAdapter, and a span
 * lookup stretches some blank rows across the full grid width.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.dataModel.NewCalendarClass
import com.elneren.gathernClient.huawei.ui.adapters.NewCalenderAdapter
import java.util.Calendar

class CustomCalenderRv : RecyclerView {

    private val TAG = "tag123"
    /**
     * Counted from today, so the 180th counted day is the last one passed as available.
     */
    private val MAX_BOOKING_DAYS = 180
    lateinit var adapter: NewCalenderAdapter
    var today = ""
        private set
    var isEnableRange = false
    private var totalAvailableDays = 0

    companion object {
        /**
         * Shared by every instance and rebuilt from the current date whenever an instance is
         * created.
         */
        private val arrayList = ArrayList<NewCalendarClass>()
    }

    private fun initAdapter() {
        // Clearing first means the list is always rebuilt from the current date, and every
        // instance holds the same list object.
        arrayList.clear()
        if (arrayList.isEmpty())
            initList()


        val layoutManager2 = GridLayoutManager(context, 7)
        layoutManager2.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // month title rows take the full width of the grid
                if ((isDivid7(position) &&
                            arrayList[position].dayTxt.isEmpty() && position > 6 &&
                            !arrayList[position - 7].isMonthTitle)
                    || position == 0)
                    return 7
                return 1
            }
        }

        adapter = NewCalenderAdapter(arrayList, context)
        setAdapter(adapter)
        layoutManager = layoutManager2
    }

    private fun initList() {


        val c = Calendar.getInstance()
        val month = c[Calendar.MONTH] + 1 // months start at zero
        val day = c[Calendar.DAY_OF_MONTH]
        val year = c[Calendar.YEAR]



        // Single digits get a leading zero, e.g. 3 becomes "03", so today reads year-MM-dd.
        var sMonth = month.toString()
        var sDat = day.toString()
        if (sMonth.length == 1) sMonth = "0$sMonth"
        if (sDat.length == 1) sDat = "0$sDat"

        today = "$year-$sMonth-$sDat"


        val firstDayTime = Calendar.getInstance()
        firstDayTime[Calendar.DAY_OF_MONTH] = 1
        val dayIndex = firstDayTime[Calendar.DAY_OF_WEEK]
        // Calendar.DAY_OF_WEEK runs from 1 to 7, giving 8 to 14 leading blanks, e.g. a month that
        // starts on DAY_OF_WEEK 3 gets 10.
        val startIndex = dayIndex + 7


        for (i in 0 until startIndex) {
            arrayList.add(NewCalendarClass("", 0, month - 1, year, false, true, false, 0))
        }


        val monthDays = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        val monthDays2 = intArrayOf(31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

        // after June the following year is listed as well
        val lastYear = if (month > 6) year + 1 else year

        // Months before the current one are skipped this year; every month of any following year
        // is included.
        for (k in year..lastYear) {


            for (j in 0 until 12) {


                val days: Int
                if (isLargeYear(k)) {
                    days = monthDays2[j]
                } else {
                    days = monthDays[j]
                }



                // Each month emits its days followed by 14 blank cells, e.g. 30 + 14 = 44 cells
                // for a 30-day month.
                for (i in 0 until days + 14) {

                    if (k == year && j >= month - 1) {

                        if (i < days) {

                            // days before today in the current month are not available
                            val dayCondition = !(j == month - 1 && i < day - 1)

                            if (dayCondition)
                                totalAvailableDays++

                            arrayList.add(
                                NewCalendarClass(
                                    "" + (i + 1),
                                    i + 1,
                                    j + 1,
                                    k,
                                    true,
                                    dayCondition && totalAvailableDays <= MAX_BOOKING_DAYS,
                                    false,
                                    0
                                )
                            )
                        } else {
                            arrayList.add(
                                NewCalendarClass(
                                    "",
                                    0,
                                    j + 1,
                                    k,
                                    false,
                                    true,
                                    false,
                                    0
                                )
                            )
                        }
                    } else
                        if (k > year) {

                            if (i < days) {

                                // Every day in a later year counts toward the limit, so
                                // availability runs out partway through that year.
                                totalAvailableDays++

                                arrayList.add(
                                    NewCalendarClass(
                                        "" + (i + 1),
                                        i + 1,
                                        j + 1,
                                        k,
                                        true,
                                        totalAvailableDays <= MAX_BOOKING_DAYS,
                                        false,
                                        0
                                    )
                                )
                            } else {
                                arrayList.add(
                                    NewCalendarClass(
                                        "",
                                        0,
                                        j + 1,
                                        k,
                                        false,
                                        true,
                                        false,
                                        0
                                    )
                                )
                            }
                        }
                }
            }
        }

        setTodayBackground(arrayList, day, month, year)
    }

    private fun setAttrs(attrs: AttributeSet?) {
        val arr: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomCalenderRv)

        // Reads the first attribute of the CustomCalenderRv styleable by index; recycle returns
        // the TypedArray afterwards.
        isEnableRange = arr.getBoolean(0, false)

        arr.recycle()
    }

    private fun setTodayBackground(
        arrayList: java.util.ArrayList<NewCalendarClass>, day: Int,
        month: Int,
        year: Int
    ) {
        for (i in arrayList.indices) {
            val ncc = arrayList[i]
            // Leading blanks carry dayNumber 0 and never match; today is flagged only while no
            // cell has a nonzero flag.
            if (ncc.dayNumber == day && ncc.monthNumber == month
                && ncc.year == year && !isCalenderHasSelection()
            ) {
                arrayList[i].isToday = true
                break
            }

        }

    }

    /**
     * Returns true as soon as any cell has a nonzero flag; an empty list gives false.
     */
    fun isCalenderHasSelection(): Boolean {
        var flag = false
        for (i in arrayList.indices) {
            flag = arrayList[i].flag != 0
            if (flag) break
        }
        return flag
    }


    /**
     * This constructor reads no attributes, so isEnableRange keeps its default of false.
     */
    constructor(context: Context) : super(context) {
        initAdapter()
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setAttrs(attrs)
        initAdapter()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        setAttrs(attrs)
        initAdapter()
    }

    /**
     * Relies on integer division, e.g. 14 / 7 * 7 = 14 is true, while 15 / 7 * 7 = 14 is false.
     */
    private fun isDivid7(number: Int): Boolean {
        return (number / 7) * 7 == number
    }

    /**
     * Treats any year divisible by 4 as a leap year, e.g. 8 / 4 * 4 = 8 is true, while 10 / 4 * 4
     * = 8 is false.
     */
    private fun isLargeYear(year: Int): Boolean {
        return (year / 4) * 4 == year
    }

    /**
     * Available once construction finishes, because every constructor runs initAdapter.
     */
    fun getMyAdapter(): NewCalenderAdapter {
        return this.adapter
    }


}
