// Stand-in for spinnerdatepicker's com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
// (not served here): collects the options and builds the stand-in DatePickerDialog. Months are
// 0-based; the default date is kept inside [min, max] (defaults 1900-01-01 .. 2100-12-31, today).
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;

public class SpinnerDatePickerDialogBuilder {
    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private boolean showTitle = true;
    private boolean showDaySpinner = true;
    private int dialogTheme;
    private int spinnerTheme;
    private Calendar defaultDate = Calendar.getInstance();
    private Calendar minDate = day(1900, 0, 1);
    private Calendar maxDate = day(2100, 11, 31);

    public SpinnerDatePickerDialogBuilder context(Context context) { this.context = context; return this; }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) { this.callback = callback; return this; }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) { this.showTitle = showTitle; return this; }

    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) { this.showDaySpinner = showDaySpinner; return this; }

    public SpinnerDatePickerDialogBuilder dialogTheme(int dialogTheme) { this.dialogTheme = dialogTheme; return this; }

    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) { this.spinnerTheme = spinnerTheme; return this; }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) { defaultDate = day(year, monthOfYear, dayOfMonth); return this; }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthOfYear, int dayOfMonth) { minDate = day(year, monthOfYear, dayOfMonth); return this; }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthOfYear, int dayOfMonth) { maxDate = day(year, monthOfYear, dayOfMonth); return this; }

    public DatePickerDialog build() {
        if (context == null) throw new IllegalArgumentException("Context must not be null");
        if (maxDate.before(minDate)) throw new IllegalArgumentException("maxDate is before minDate");
        return new DatePickerDialog(context, dialogTheme, spinnerTheme, callback, showTitle, showDaySpinner,
                defaultDate, minDate, maxDate);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }
}
