/*
 * Models one calendar cell, either a day or a month title, with availability and a flag, and
 * formats its date as year-month-day.
 */
package com.elneren.gathernClient.huawei.dataModel

class NewCalendarClass(val dayTxt: String, var dayNumber: Int, val monthNumber: Int, val year: Int,var isDay: Boolean,var isAvailable: Boolean,var isMonthTitle: Boolean,var flag: Int) {

    var isToday = false


    fun getFullDate(): String {
        //to make any single integer to have 01 for example
        var dayText = dayTxt
        // Pads one-digit values, so day "5" in month 3 ends "-03-05".
        if (dayText.length == 1)
            dayText = "0"+dayText

        var monthText = monthNumber.toString()
        if (monthText.length == 1)
            monthText = "0"+monthText

        val mYear = year.toString()

        return "$mYear-$monthText-$dayText"
    }
}
