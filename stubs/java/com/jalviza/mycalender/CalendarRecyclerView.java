// Stand-in for the com.jalviza.mycalender calendar module's CalendarRecyclerView (private library,
// not served here). Shows 12 months from the current one as a 7-column grid (month title,
// weekday row, day cells). Past and booked days ("yyyy-MM-dd" from initialize) are disabled.
// A tap on a free day starts a range (check-in); a tap on a later day closes it (check-out) unless
// a booked day lies inside (OnError.onCrossDate; that day then starts a new range) or it is
// longer than the nights limit (OnError.onNightsLimitReached; the check-in stays); a closed range
// is reported to OnDateSelected.onSelected. A tap on or before the check-in, or after a closed
// range, starts a new range.
package com.jalviza.mycalender;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CalendarRecyclerView extends RecyclerView {
    private static final int MONTHS = 12;
    private static final int TITLE = 0, LABEL = 1, BLANK = 2, DAY = 3;

    private final SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final List<int[]> cells = new ArrayList<>();      // {kind, day index or -1}
    private final List<String> cellText = new ArrayList<>();
    private final List<String> days = new ArrayList<>();      // every shown day, in order
    private final Set<String> booked = new HashSet<>();
    private final int accent;
    private String today = "";
    private int checkIn = -1;
    private int checkOut = -1;
    private int nightsLimit = Integer.MAX_VALUE;
    private OnDateSelected onDateSelected;
    private OnError onError;

    public CalendarRecyclerView(Context context) {
        this(context, null);
    }

    public CalendarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue tv = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true)
                && tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT;
        accent = found ? tv.data : 0xFF3F51B5;
        GridLayoutManager grid = new GridLayoutManager(context, 7);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return cells.get(position)[0] == TITLE ? 7 : 1;
            }
        });
        setLayoutManager(grid);
        build();
        setAdapter(new DaysAdapter());
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) { this.onDateSelected = onDateSelected; }

    public void setOnError(OnError onError) { this.onError = onError; }

    public void setNightsLimit(int limit) { this.nightsLimit = limit; }

    /** Booked days (may be null), and a range to show as already picked (ignored if not valid here). */
    public void initialize(List<String> dates, String checkInDate, String checkOutDate) {
        booked.clear();
        if (dates != null) {
            for (String d : dates) if (d != null) booked.add(d.length() > 10 ? d.substring(0, 10) : d);
        }
        build();
        checkIn = -1;
        checkOut = -1;
        int in = days.indexOf(checkInDate), out = days.indexOf(checkOutDate);
        if (in >= 0 && !isDisabled(in)) {
            checkIn = in;
            if (out > in && !isDisabled(out) && firstBookedBetween(in, out) < 0) checkOut = out;
        }
        refresh();
        if (checkIn >= 0) scrollToPosition(cellOf(checkIn));
    }

    public void clearAll() {
        checkIn = -1;
        checkOut = -1;
        refresh();
    }

    void onDayTapped(int day) {
        if (isDisabled(day)) return;
        if (checkIn < 0 || checkOut >= 0 || day <= checkIn) {
            checkIn = day;
            checkOut = -1;
            refresh();
            return;
        }
        if (firstBookedBetween(checkIn, day) >= 0) {
            checkIn = day; // the refused day starts a new range
            refresh();
            if (onError != null) onError.onCrossDate();
            return;
        }
        int nights = day - checkIn;
        if (nights > nightsLimit) {
            if (onError != null) onError.onNightsLimitReached(nightsLimit);
            return;
        }
        checkOut = day;
        refresh();
        if (onDateSelected != null) onDateSelected.onSelected(days.get(checkIn), days.get(checkOut), nights);
    }

    private boolean isDisabled(int day) {
        String d = days.get(day);
        return d.compareTo(today) < 0 || booked.contains(d);
    }

    private int firstBookedBetween(int from, int to) {
        for (int k = from + 1; k < to; k++) if (booked.contains(days.get(k))) return k;
        return -1;
    }

    private int cellOf(int day) {
        for (int i = 0; i < cells.size(); i++) if (cells.get(i)[1] == day) return i;
        return 0;
    }

    private void build() {
        cells.clear();
        cellText.clear();
        days.clear();
        Calendar c = Calendar.getInstance();
        today = apiFormat.format(c.getTime());
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH);
        c.clear();
        c.set(year, month, 1);
        SimpleDateFormat title = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        String[] weekdays = new DateFormatSymbols().getShortWeekdays(); // 1 = Sunday .. 7 = Saturday
        int first = c.getFirstDayOfWeek();
        for (int m = 0; m < MONTHS; m++) {
            add(TITLE, -1, title.format(c.getTime()));
            for (int i = 0; i < 7; i++) add(LABEL, -1, weekdays[(first - 1 + i) % 7 + 1]);
            for (int i = (c.get(Calendar.DAY_OF_WEEK) - first + 7) % 7; i > 0; i--) add(BLANK, -1, "");
            int length = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= length; d++) {
                c.set(Calendar.DAY_OF_MONTH, d);
                days.add(apiFormat.format(c.getTime()));
                add(DAY, days.size() - 1, String.valueOf(d));
            }
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, 1);
        }
    }

    private void add(int kind, int day, String text) {
        cells.add(new int[]{kind, day});
        cellText.add(text);
    }

    private void refresh() {
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    private final class DaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() { return cells.size(); }

        @Override
        public int getItemViewType(int position) { return cells.get(position)[0]; }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            float dp = parent.getResources().getDisplayMetrics().density;
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == TITLE ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (40 * dp)));
            tv.setGravity(viewType == TITLE ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
            if (viewType == TITLE) {
                tv.setPadding((int) (8 * dp), (int) (16 * dp), (int) (8 * dp), (int) (8 * dp));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (viewType == LABEL) {
                tv.setTextColor(Color.GRAY);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            return new RecyclerView.ViewHolder(tv) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(cellText.get(position));
            int day = cells.get(position)[1];
            if (cells.get(position)[0] != DAY) return;
            boolean disabled = isDisabled(day);
            boolean end = day == checkIn || day == checkOut;
            boolean inside = checkOut >= 0 && day > checkIn && day < checkOut;
            tv.setTextColor(end ? Color.WHITE : disabled ? Color.LTGRAY : Color.DKGRAY);
            tv.setBackgroundColor(end ? accent : inside ? (accent & 0x00FFFFFF) | 0x33000000 : Color.TRANSPARENT);
            int flags = tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
            tv.setPaintFlags(booked.contains(days.get(day)) ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags);
            tv.setEnabled(!disabled);
            tv.setOnClickListener(v -> onDayTapped(day));
        }
    }
}
