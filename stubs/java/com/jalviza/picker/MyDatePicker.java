// Stand-in for the com.jalviza.picker date-picker module's MyDatePicker (private library, not
// served here). Inflates the module's date_picker_container layout (day, month, year
// NumberPickers) and shows a date between 1900-01-01 and today, starting at today, in the
// Gregorian calendar, or in the Hijri (Umm al-Qura) calendar when the view's id name contains
// "islamic". Both calendars stay on the same day; each change is reported to the listener.
package com.jalviza.picker;

import android.content.Context;
import android.content.res.Resources;
import android.icu.text.DateFormatSymbols;
import android.icu.text.SimpleDateFormat;
import android.icu.util.GregorianCalendar;
import android.icu.util.IslamicCalendar;
import android.icu.util.ULocale;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jalviza.picker.databinding.DatePickerContainerBinding;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class MyDatePicker extends LinearLayout {
    private final DatePickerContainerBinding binding;
    private long date;       // noon of the shown day
    private long min;
    private long max;
    private boolean islamic;
    private Locale locale = Locale.ENGLISH;
    private String[] monthNames;
    private OnDateChangedListener listener;

    public MyDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DatePickerContainerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void initBeforeApi24(OnDateChangedListener listener, String lang) {
        this.listener = listener;
        this.locale = new Locale(lang == null || lang.isEmpty() ? "en" : lang);
        this.islamic = idName().toLowerCase(Locale.ROOT).contains("islamic");
        monthNames = Arrays.copyOf(new DateFormatSymbols(islamic ? hijri() : new GregorianCalendar(),
                ULocale.forLocale(locale)).getMonths(), 12);
        Calendar c = Calendar.getInstance();
        max = gregorian(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        min = gregorian(1900, 0, 1);
        date = max;
        for (NumberPicker p : new NumberPicker[]{binding.mYear, binding.mMonth, binding.mDay}) {
            p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> onPicked());
        }
        show();
    }

    private void onPicked() {
        int y = binding.mYear.getValue(), m = binding.mMonth.getValue(), d = binding.mDay.getValue();
        date = Math.max(min, Math.min(max, islamic ? hijri(y, m, d) : gregorian(y, m, d)));
        show();
        int[] f = fields(date);
        Calendar g = Calendar.getInstance();
        g.setTimeInMillis(date);
        IslamicCalendar h = hijri();
        h.setTimeInMillis(date);
        String gregorianApi = api(g.get(Calendar.YEAR), g.get(Calendar.MONTH), g.get(Calendar.DAY_OF_MONTH));
        String islamicApi = api(h.get(IslamicCalendar.YEAR), h.get(IslamicCalendar.MONTH), h.get(IslamicCalendar.DAY_OF_MONTH));
        String gregorianText = new SimpleDateFormat("d MMMM yyyy", ULocale.forLocale(locale)).format(g.getTime());
        String islamicText = new SimpleDateFormat("d MMMM yyyy",
                ULocale.forLocale(locale).setKeywordValue("calendar", "islamic-umalqura")).format(g.getTime());
        if (listener != null) {
            listener.onDateChanged(this, f[0], f[1], f[2], islamic, gregorianText, islamicText, gregorianApi, islamicApi);
        }
    }

    /** Sets the pickers' ranges and values for the current date, bounded by min and max. */
    private void show() {
        int[] now = fields(date), lo = fields(min), hi = fields(max);
        setRange(binding.mYear, lo[0], hi[0], now[0], null);
        int mLo = now[0] == lo[0] ? lo[1] : 0, mHi = now[0] == hi[0] ? hi[1] : 11;
        setRange(binding.mMonth, mLo, mHi, now[1], Arrays.copyOfRange(monthNames, mLo, mHi + 1));
        boolean atMin = now[0] == lo[0] && now[1] == lo[1], atMax = now[0] == hi[0] && now[1] == hi[1];
        setRange(binding.mDay, atMin ? lo[2] : 1, atMax ? hi[2] : monthLength(now[0], now[1]), now[2], null);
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

    /** year, month (0-based), day of the given time in this view's calendar */
    private int[] fields(long time) {
        if (islamic) {
            IslamicCalendar h = hijri();
            h.setTimeInMillis(time);
            return new int[]{h.get(IslamicCalendar.YEAR), h.get(IslamicCalendar.MONTH), h.get(IslamicCalendar.DAY_OF_MONTH)};
        }
        Calendar g = Calendar.getInstance();
        g.setTimeInMillis(time);
        return new int[]{g.get(Calendar.YEAR), g.get(Calendar.MONTH), g.get(Calendar.DAY_OF_MONTH)};
    }

    private int monthLength(int year, int month) {
        if (islamic) {
            IslamicCalendar h = hijri();
            h.clear();
            h.set(year, month, 1);
            return h.getActualMaximum(IslamicCalendar.DAY_OF_MONTH);
        }
        Calendar g = Calendar.getInstance();
        g.clear();
        g.set(year, month, 1);
        return g.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static long gregorian(int year, int month, int day) {
        Calendar g = Calendar.getInstance();
        g.clear();
        g.set(year, month, 1, 12, 0);
        g.set(Calendar.DAY_OF_MONTH, Math.min(day, g.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return g.getTimeInMillis();
    }

    private static long hijri(int year, int month, int day) {
        IslamicCalendar h = hijri();
        h.clear();
        h.set(year, month, 1, 12, 0);
        h.set(IslamicCalendar.DAY_OF_MONTH, Math.min(day, h.getActualMaximum(IslamicCalendar.DAY_OF_MONTH)));
        return h.getTimeInMillis();
    }

    private static IslamicCalendar hijri() {
        IslamicCalendar h = new IslamicCalendar();
        h.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        return h;
    }

    private static String api(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    private String idName() {
        if (getId() == NO_ID) return "";
        try {
            return getResources().getResourceEntryName(getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
