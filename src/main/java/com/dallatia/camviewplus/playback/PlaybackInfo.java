/*
 * Holds one grid cell's playback request: channel, stream type, record type, begin, end and
 * current time, the date part, and a VideoOneDayInfo holding that day's search result. Begin and
 * end times are derived through PlaybackDateTime, and mDate is the part of the begin time before
 * its first space. Each setter that actually changes the channel, stream type, record type or day
 * calls setmSearchOvered(false) on the day result, marking it as not finished so it is searched
 * again.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.timebar.VideoOneDayInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

public class PlaybackInfo {
    private RSChannel mChannel ;
    private String mBeginTime ;
    private String mEndTime ;
    private String mCurrentTime ;
    /**
     * All three constructors overwrite this default.
     */
    private int mRecordType = -1;
    private String mDate ;
    private RSDefine.StreamType mStreamType ;

    private VideoOneDayInfo mDaySearchResult;



    /**
     * Begin and end are derived from dateString, while dateString itself is kept as the current
     * time.
     */
    public PlaybackInfo(RSChannel channel, RSDefine.StreamType type , int recordType , String dateString){
        mChannel = channel;
        mBeginTime = PlaybackDateTime.beginTimeStringFromDateTimeString(dateString);
        mEndTime = PlaybackDateTime.endTimeStringFromDateTimeString(dateString);
        mCurrentTime = dateString ;
        mStreamType = type ;
        mRecordType = recordType ;
        mDate = mBeginTime.split(" ")[0];
        PlaybackDateTime dateTime = PlaybackDateTime.dataTimeFromString(mBeginTime);
        mDaySearchResult = new VideoOneDayInfo(dateTime.getYear() , dateTime.getMonth() , dateTime.getDay());
    }

    /**
     * Playback starts at the begin time.
     */
    public PlaybackInfo(RSChannel channel,String beginTime ,  RSDefine.StreamType type , int recordType){
        mChannel = channel;
        mBeginTime = beginTime;
        mEndTime = PlaybackDateTime.endTimeStringFromDateTimeString(beginTime);
        mCurrentTime = mBeginTime ;
        mStreamType = type ;
        mRecordType = recordType ;
        mDate = mBeginTime.split(" ")[0];
        PlaybackDateTime dateTime = PlaybackDateTime.dataTimeFromString(mBeginTime);
        mDaySearchResult = new VideoOneDayInfo(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay());
    }

    /**
     * Lets a saved position, such as one written by stopPlay, differ from the begin time.
     */
    public PlaybackInfo(RSChannel channel, String beginTime, RSDefine.StreamType type, int recordType, String currentTime) {
        mChannel = channel;
        mBeginTime = beginTime;
        mEndTime = PlaybackDateTime.endTimeStringFromDateTimeString(beginTime);
        mCurrentTime = currentTime ;
        mStreamType = type ;
        mRecordType = recordType ;
        mDate = mBeginTime.split(" ")[0];
        PlaybackDateTime dateTime = PlaybackDateTime.dataTimeFromString(mBeginTime);
        mDaySearchResult = new VideoOneDayInfo(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay());
    }

    public String getmDate() {
        return mDate;
    }

    public String getmBeginTime() {
        return mBeginTime;
    }

    public RSDefine.StreamType getmStreamType() {
        return mStreamType;
    }

    /**
     * The day result is reset only on a real change; setting the same type keeps a finished
     * search.
     */
    public void setRecordType(int recordType) {
        if (mRecordType != recordType) {
            getmDaySearchResult().setmSearchOvered(false);
        }
        mRecordType = recordType;
    }

    public RSChannel getmChannel() {
        return mChannel;
    }

    /**
     * An unparseable time (null dateTime) leaves every field unchanged. Otherwise the current time
     * jumps to the new begin, and the day result is moved and reset only when year, month or day
     * differ, so a time change within the same day keeps its search.
     */
    public void setmBeginTime(String mBeginTime) {
        PlaybackDateTime dateTime = PlaybackDateTime.dataTimeFromString(mBeginTime);
        String endTime = PlaybackDateTime.endTimeStringFromDateTimeString(mBeginTime);
        if (dateTime == null) return;
        this.mBeginTime = mBeginTime ;
        mEndTime = endTime;
        mCurrentTime = mBeginTime ;
        mDate = mBeginTime.split(" ")[0];

        if (dateTime.getYear() != getmDaySearchResult().getYear() || dateTime.getMonth() != getmDaySearchResult().getMonth()
                || dateTime.getDay() != getmDaySearchResult().getDay()) {
            getmDaySearchResult().setYear(dateTime.getYear());
            getmDaySearchResult().setMonth(dateTime.getMonth());
            getmDaySearchResult().setDay(dateTime.getDay());
            getmDaySearchResult().setmSearchOvered(false);
        }
    }

    /**
     * Compared by reference, like getPositionByChannel.
     */
    public void setmChannel(RSChannel mChannel) {
        if (this.mChannel != mChannel) {
            getmDaySearchResult().setmSearchOvered(false);
        }
        this.mChannel = mChannel;
    }

    public int getRecordType() {
        return mRecordType;
    }

    public void setmStreamType(RSDefine.StreamType mStreamType) {
        if (this.mStreamType != mStreamType) {
            getmDaySearchResult().setmSearchOvered(false);
        }
        this.mStreamType = mStreamType;
    }

    /**
     * Changes only the end time; the day result is not touched.
     */
    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public String getmCurrentTime() {
        return mCurrentTime;
    }

    public void setmCurrentTime(String mCurrentTime) {
        this.mCurrentTime = mCurrentTime;
    }

    /**
     * Rebuilds the day result from the begin time when it is null.
     */
    public VideoOneDayInfo getmDaySearchResult() {
        if(mDaySearchResult == null){
            PlaybackDateTime dateTime = PlaybackDateTime.dataTimeFromString(mBeginTime);
            mDaySearchResult = new VideoOneDayInfo(dateTime.getYear() , dateTime.getMonth() , dateTime.getDay());
        }
        return mDaySearchResult;
    }

    public String getmEndTime() {
        return mEndTime;
    }
}
