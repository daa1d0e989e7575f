/*
 * Holds a date and time as six plain int fields and converts them to and from text shaped like
 * "year-MM-dd HH:mm:ss". Static helpers parse that text, or stretch a value to the first or last
 * second of its day, either as text or as a new object. No field is range-checked, so any int
 * passes through formatting and parsing as given.
 */
package com.dallatia.camviewplus.playback;

public class PlaybackDateTime {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    /**
     * The fifth argument is stored as the minute.
     */
    public PlaybackDateTime(int year, int month, int day, int hour, int minus, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minus;
        this.second = second;
    }

    /**
     * Sets the time to midnight at the start of the given day.
     */
    public PlaybackDateTime(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = 0;
        this.minute = 0;
        this.second = 0;
    }

    /**
     * The year is printed without padding while the other fields get at least two digits. For
     * example, month 4 and minute 3 appear as 04 and 03.
     */
    public String formatString() {
        String dateTimeString = String.format("%d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
        return dateTimeString;
    }

    /**
     * Returns null unless the text splits on single spaces into exactly two parts, and those split
     * into three dash parts and three colon parts. A doubled space yields an empty middle part and
     * so also returns null. A non-numeric field makes Integer.parseInt throw NumberFormatException
     * instead of returning null.
     */
    public static PlaybackDateTime dataTimeFromString(String dateTimeString) {
        String[] dateTime = dateTimeString.split(" ");
        if (dateTime.length != 2) {
            return null;
        }
        String date = dateTime[0];
        String time = dateTime[1];

        String[] dateArray = date.split("-");
        String[] timeArray = time.split(":");

        if (dateArray.length == 3 && timeArray.length == 3) {
            int year = Integer.parseInt(dateArray[0]);
            int month = Integer.parseInt(dateArray[1]);
            int day = Integer.parseInt(dateArray[2]);

            int hour = Integer.parseInt(timeArray[0]);
            int minute = Integer.parseInt(timeArray[1]);
            int second = Integer.parseInt(timeArray[2]);

            return new PlaybackDateTime(year, month, day, hour, minute, second);
        }
        return null;
    }

    /**
     * Keeps the text before the first space and replaces the time with 00:00:00. Anything after a
     * second space is dropped, and text with no space gives an empty string.
     */
    public static String beginTimeStringFromDateTimeString(String dataTimeString) {
        String[] dateTime = dataTimeString.split(" ");
        if (dateTime.length < 2) {
            return "";
        }
        dateTime[1] = "00:00:00";
        return dateTime[0] + " " + dateTime[1];
    }

    /**
     * Works like the begin helper but fixes the time at the day's last second, 23:59:59.
     */
    public static String endTimeStringFromDateTimeString(String dataTimeString) {
        String[] dateTime = dataTimeString.split(" ");
        if (dateTime.length < 2) {
            return "";
        }
        dateTime[1] = "23:59:59";
        return dateTime[0] + " " + dateTime[1];
    }

    /**
     * Builds a new object and leaves the argument unchanged. A null argument throws.
     */
    public static PlaybackDateTime endTimeFromDateTime(PlaybackDateTime dateTime) {
        return new PlaybackDateTime(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), 23, 59, 59);
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
