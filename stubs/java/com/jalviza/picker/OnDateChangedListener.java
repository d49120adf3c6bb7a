// Stand-in for the com.jalviza.picker date-picker module (private library, not served here):
// told of every change of a MyDatePicker, with the date in both calendars (display text and
// "yyyy-MM-dd"); year/monthOfYear (0-based)/dayOfMonth are in the picker's own calendar.
package com.jalviza.picker;

public interface OnDateChangedListener {
    void onDateChanged(MyDatePicker view, int year, int monthOfYear, int dayOfMonth, boolean isIslamic,
                       String georgian, String islamic, String gregorianApiFormat, String islamicApiFormat);
}
