// Stand-in for spinnerdatepicker's com.tsongkha.spinnerdatepicker.DatePickerDialog (not served
// here): an AlertDialog around the stand-in DatePicker; OK reports the picked date (month 0-based)
// to the OnDateSetListener, Cancel closes. With showTitle the title follows the picked date.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.text.DateFormat;
import java.util.Calendar;

public class DatePickerDialog extends AlertDialog {
    private final DatePicker picker;

    DatePickerDialog(Context context, int dialogTheme, int spinnerTheme, OnDateSetListener callback,
                     boolean showTitle, boolean showDaySpinner, Calendar date, Calendar min, Calendar max) {
        super(context, dialogTheme);
        picker = new DatePicker(spinnerTheme != 0 ? new ContextThemeWrapper(context, spinnerTheme) : context);
        picker.init(date, min, max, showDaySpinner, showTitle ? this::updateTitle : null);
        if (showTitle) updateTitle();
        setView(picker);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (callback != null) {
                callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> cancel());
    }

    private void updateTitle() {
        setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(picker.getDate().getTime()));
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
