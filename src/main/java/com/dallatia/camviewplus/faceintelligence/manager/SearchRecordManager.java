/*
 * Runs one day-long recording search on a channel and collects the matching segments. The setters
 * must be called before searchRecordByDay, which reads begin time, end time, stream type and
 * record type when it starts RecordSearcher. The SDK reports each segment as a JSON string on the
 * Android main thread. A null report ends the search and hands the collected list to
 * DaySrearchCallback.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.facecallback.SimplePlaybackCallback;
import com.dallatia.camviewplus.functions.RecordSearcher;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchRecordManager {
    private RSChannel rsChannel;
    private RecordSearcher rsDaySearch;
    private String beginTime;
    private String endTime;
    private RSDefine.StreamType streamType;
    private int recordType;
    private DaySrearchCallback daySrearchCallback;
    /**
     * The list is final and never cleared, so a second search on the same instance appends to the
     * first. The callback receives this same list object, not a copy.
     */
    private final ArrayList<VideoHourOfDayInfo> videoHourOfDayInfos = new ArrayList<>();
    /**
     * Each SDK report is moved onto the Android main thread before it is parsed.
     */
    PlaybackCallback playbackCallback = new SimplePlaybackCallback() {
        @Override
        public void day_callback(String day) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) {
                    processDayCallback(day);
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    };

    public SearchRecordManager(DaySrearchCallback daySrearchCallback, RSChannel rsChannel) {
        this.daySrearchCallback = daySrearchCallback;
        this.rsChannel = rsChannel;
    }

    /**
     * A null day marks the end of results. Otherwise the JSON fields "index", "type" and "time"
     * are read and one segment is added. An entry that fails JSON parsing is skipped with its
     * stack trace printed.
     */
    private void processDayCallback(String day) {
        if (day == null) {
            stopDaySearch();
            if (daySrearchCallback != null) {
                daySrearchCallback.daySearchOver(videoHourOfDayInfos);
            }
            return;
        }
        try {
            JSONObject temp = new JSONObject(day);
            long index = Long.parseLong(temp.getString("index"));
            int type = Integer.parseInt(temp.getString("type"));
            int size = temp.optInt("size");
            String timeString = temp.getString("time");
            // The time field holds start and end separated by " - "; both halves are parsed to
            // milliseconds with TimeUtils' default format.
            String[] timeStrings = timeString.split(" - ");
            long beginTime = TimeUtils.string2Millis(timeStrings[0]);
            long endTime = TimeUtils.string2Millis(timeStrings[1]);
            videoHourOfDayInfos.add(new VideoHourOfDayInfo(index, type, beginTime, endTime));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public RSDefine.StreamType getStreamType() {
        return streamType;
    }

    /**
     * Any earlier search on this instance is stopped first, and a null channel fails without
     * starting a new one.
     */
    public RSDefine.RSErrorCode searchRecordByDay() {
        stopDaySearch();
        if (rsChannel == null){
            return RSDefine.RSErrorCode.rs_fail;
        }
        rsDaySearch = new RecordSearcher();
        RSDefine.RSErrorCode errorCode = rsDaySearch.startSearch(rsChannel, beginTime, endTime, streamType, recordType, false, playbackCallback);
        return errorCode;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }

    public void setStreamType(RSDefine.StreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * Calling this before any search, or more than once, is harmless because it only acts on an
     * existing searcher.
     */
    public void stopDaySearch() {
        if (rsDaySearch != null) {

            rsDaySearch.stopSearch();
        }
    }

    public interface DaySrearchCallback{
        void daySearchOver(List<VideoHourOfDayInfo> videoHourOfDayInfoList);
    }
}
