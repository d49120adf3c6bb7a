// Stand-in for spinnerdatepicker's com.tsongkha.spinnerdatepicker.DatePicker (not served here):
// year, month and day NumberPickers side by side, kept inside [min, max] and to the month's
// length. The dialog hands this view to OnDateSetListener.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class DatePicker extends LinearLayout {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final String[] monthNames = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);
    private final Calendar current = Calendar.getInstance();
    private Calendar min;
    private Calendar max;
    private Runnable onChanged;

    DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearPicker = add(context);
        monthPicker = add(context);
        dayPicker = add(context);
    }

    private NumberPicker add(Context context) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        p.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            if (onChanged != null) onChanged.run();
        });
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    void init(Calendar date, Calendar min, Calendar max, boolean showDay, Runnable onChanged) {
        this.min = min;
        this.max = max;
        this.onChanged = onChanged;
        dayPicker.setVisibility(showDay ? VISIBLE : GONE);
        setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() { return current.get(Calendar.YEAR); }

    public int getMonth() { return current.get(Calendar.MONTH); }

    public int getDayOfMonth() { return current.get(Calendar.DAY_OF_MONTH); }

    Calendar getDate() { return (Calendar) current.clone(); }

    private void setDate(int year, int month, int day) {
        current.clear();
        current.set(year, month, 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (current.before(min)) current.setTimeInMillis(min.getTimeInMillis());
        if (current.after(max)) current.setTimeInMillis(max.getTimeInMillis());
        int y = getYear(), m = getMonth();
        setRange(yearPicker, min.get(Calendar.YEAR), max.get(Calendar.YEAR), y, null);
        int mLo = y == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) : 0;
        int mHi = y == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) : 11;
        setRange(monthPicker, mLo, mHi, m, Arrays.copyOfRange(monthNames, mLo, mHi + 1));
        boolean atMin = y == min.get(Calendar.YEAR) && m == min.get(Calendar.MONTH);
        boolean atMax = y == max.get(Calendar.YEAR) && m == max.get(Calendar.MONTH);
        setRange(dayPicker, atMin ? min.get(Calendar.DAY_OF_MONTH) : 1,
                atMax ? max.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH),
                getDayOfMonth(), null);
    }

    private static void setRange(NumberPicker p, int lo, int hi, int value, String[] labels) {
        p.setDisplayedValues(null);
        if (lo > p.getMaxValue()) {
            p.setMaxValue(hi);
            p.setMinValue(lo);
        } else {
            p.setMinValue(lo);
            p.setMaxValue(hi);
        }
        p.setDisplayedValues(labels);
        p.setValue(value);
        p.setWrapSelectorWheel(false);
    }
}
