package com.dallatia.camviewplus.customwidget.timebar;

/**
 * One recorded span of a day, as found by the day search: its index, record type and begin/end
 * times in milliseconds.
 */
public class VideoHourOfDayInfo {
    private long index;
    private int type;
    private long startTimeInMillisecond;
    private long endTimeInMillisecond;

    public VideoHourOfDayInfo(long index, int type, long startTimeInMillisecond, long endTimeInMillisecond) {
        this.index = index;
        this.type = type;
        this.startTimeInMillisecond = startTimeInMillisecond;
        this.endTimeInMillisecond = endTimeInMillisecond;
    }

    public int getType() {
        return type;
    }

    public long getStartTimeInMillisecond() {
        return startTimeInMillisecond;
    }

    public long getEndTimeInMillisecond() {
        return endTimeInMillisecond;
    }
}
