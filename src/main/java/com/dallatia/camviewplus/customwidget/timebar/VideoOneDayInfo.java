package com.dallatia.camviewplus.customwidget.timebar;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorded spans of one day, and whether the day search for it has finished.
 */
public class VideoOneDayInfo {
    private int year;
    private int month;
    private int day;
    private boolean mSearchOvered = false;
    private List<VideoHourOfDayInfo> videoHourOfDayInfoList = new ArrayList<>();

    public VideoOneDayInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean ismSearchOvered() {
        return mSearchOvered;
    }

    /**
     * Clearing the flag means the day is searched again, so the spans found before are dropped.
     */
    public void setmSearchOvered(boolean searchOvered) {
        this.mSearchOvered = searchOvered;
        if (!searchOvered) {
            videoHourOfDayInfoList.clear();
        }
    }

    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return videoHourOfDayInfoList;
    }
}
