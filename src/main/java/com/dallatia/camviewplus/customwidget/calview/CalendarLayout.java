/*
 * A month calendar built in code: a header with previous and next buttons around the year-month
 * title, and under it one row of seven day cells per week, starting on Sunday. buildDays rebuilds
 * all rows for the shown month, and markDays then colours recorded days and highlights the
 * selected one. The month buttons and day taps change the state, redraw, and report to the
 * OnCalendarListener, while setMonthData marks the recorded days from outside.
 */
package com.dallatia.camviewplus.customwidget.calview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

import java.util.Calendar;

/**
 * A month calendar: a header with the previous/next month buttons and a grid of days. Days whose
 * bit (day - 1) is set in the month data are marked as having recordings. Months are 1-based.
 */
public class CalendarLayout extends LinearLayout {

    public interface OnCalendarListener {
        void onDayClick(int year, int month, int day, boolean calendar);

        void onMonthChanged(int year, int month);
    }

    private OnCalendarListener mListener;
    private final TextView mTitle;
    private final LinearLayout mDays;
    private int mYear;
    private int mMonth;
    private int mSelectedDay;
    /**
     * One bit per day of the shown month, bit 0 for day 1; an int has room for 31 days.
     */
    private int mMonthData = 0;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added to keep mMonth in 1..12.
        mMonth = today.get(Calendar.MONTH) + 1;
        mSelectedDay = today.get(Calendar.DAY_OF_MONTH);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = headerButton(context, "<", -1);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(getResources().getColor(R.color.calendar_text));
        header.addView(prev);
        header.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(headerButton(context, ">", 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mDays = new LinearLayout(context);
        mDays.setOrientation(VERTICAL);
        addView(mDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buildDays();
    }

    private TextView headerButton(Context context, String text, final int step) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(24, 12, 24, 12);
        button.setTextColor(getResources().getColor(R.color.calendar_text));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(step);
            }
        });
        return button;
    }

    private void changeMonth(int step) {
        mMonth += step;
        // Stepping back from January gives December of the year before, and forward from December
        // gives January of the next.
        if (mMonth < 1) {
            mMonth = 12;
            mYear--;
        } else if (mMonth > 12) {
            mMonth = 1;
            mYear++;
        }
        // Day 0 matches no cell, so no day is highlighted, and the data is cleared so the old
        // month's marks do not appear on the new one until setMonthData is called.
        mSelectedDay = 0;
        mMonthData = 0;
        buildDays();
        if (mListener != null) {
            mListener.onMonthChanged(mYear, mMonth);
        }
    }

    private void buildDays() {
        mTitle.setText(String.format("%d-%02d", mYear, mMonth));
        mDays.removeAllViews();
        int offset = firstDayOffset();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        int daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        // The cell count is rounded up to whole weeks: a 31-day month starting on a Wednesday
        // (offset 3) gives (3 + 31 + 6) / 7 = 5 rows, 35 cells.
        for (int i = 0; i < ((offset + daysInMonth + 6) / 7) * 7; i++) {
            if (i % 7 == 0) {
                week = new LinearLayout(getContext());
                mDays.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 12, 0, 12);
            // Cells before day 1 and after the last day stay blank and have no click listener.
            final int day = i - offset + 1;
            if (day >= 1 && day <= daysInMonth) {
                cell.setText(String.valueOf(day));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedDay = day;
                        markDays();
                        if (mListener != null) {
                            mListener.onDayClick(mYear, mMonth, day, true);
                        }
                    }
                });
            }
            week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        markDays();
    }

    private int firstDayOffset() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        // Sunday gives 0, so a month starting on a Wednesday has 3 blank cells before day 1.
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * The cell of a day (1-based) of the shown month.
     */
    private TextView dayCell(int day) {
        // The day's cell index is offset + day - 1, split into week row and column: day 10 with
        // offset 3 is index 12, row 1, column 5.
        int index = firstDayOffset() + day - 1;
        return (TextView) ((LinearLayout) mDays.getChildAt(index / 7)).getChildAt(index % 7);
    }

    private void markDays() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        for (int day = 1; day <= first.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            TextView cell = dayCell(day);
            boolean recorded = hasRecord(day);
            cell.setTextColor(getResources().getColor(recorded ? R.color.calendar_record_day : R.color.calendar_text));
            cell.setTypeface(null, recorded ? Typeface.BOLD : Typeface.NORMAL);
            cell.setBackgroundResource(day == mSelectedDay ? R.drawable.calendar_selected_day : 0);
        }
    }

    /**
     * True when the month data marks the given day (1-based) as having recordings.
     */
    public boolean hasRecord(int day) {
        // Example: month data 5 (binary 101) marks days 1 and 3.
        return ((mMonthData >> (day - 1)) & 0x01) == 1;
    }

    public void setOnCalendarListener(OnCalendarListener listener) {
        this.mListener = listener;
    }

    public void setMonthData(int monthData) {
        this.mMonthData = monthData;
        // Only the colours and highlight are refreshed; the rows are not rebuilt.
        markDays();
    }
}
