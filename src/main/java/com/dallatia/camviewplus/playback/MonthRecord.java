/*
 * Records which days of one month have recordings as a bit mask, next to the year, month and day
 * it was built with and a flag that callers set and read. addDay ORs one bit into the mask and
 * setmMonthRecordResult replaces it wholesale.
 */
package com.dallatia.camviewplus.playback;

public class MonthRecord {

    private int mYear;
    private int mMonth;
    private int mDay;

    private boolean mSearchOvered = false;

    // Bit (day - 1) is set for every day of the month that has a recording
    private int mMonthRecordResult = 0;

    public MonthRecord(int year, int month, int day) {
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
    }


    /**
     * Days outside 1 to 31 are ignored, so the sign bit is never set here. For example, addDay(3)
     * ORs in 1 << 2 = 4, and adding the same day twice leaves the mask unchanged.
     */
    public void addDay(int day) {
        if (day >= 1 && day <= 31) {
            mMonthRecordResult = mMonthRecordResult | (1 << (day - 1));
        }
    }

    public int getmDay() {
        return mDay;
    }

    public int getmMonth() {
        return mMonth;
    }

    public int getmMonthRecordResult() {
        return mMonthRecordResult;
    }

    public int getmYear() {
        return mYear;
    }

    public void setmDay(int mDay) {
        this.mDay = mDay;
    }

    public void setmMonth(int mMonth) {
        this.mMonth = mMonth;
    }

    /**
     * Overwrites every bit, discarding days added earlier through addDay.
     */
    public void setmMonthRecordResult(int mMonthRecordResult) {
        this.mMonthRecordResult = mMonthRecordResult;
    }

    public void setmYear(int mYear) {
        this.mYear = mYear;
    }

    public boolean ismSearchOvered() {
        return mSearchOvered;
    }

    public void setmSearchOvered(boolean mSearchOvered) {
        this.mSearchOvered = mSearchOvered;
    }
}
