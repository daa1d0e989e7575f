/*
 * Manages one remote playback session for a face-search result: a day search for recordings, then
 * stream playback, sound, local recording, capture and a half-second clock. startPlayback first
 * stops anything running, then asks SearchRecordManager for the day's recording segments and
 * starts RemotePlayback only when segments come back. Sound, recording and stream flags live in
 * PlaybackStatus, which writes most of them straight into the shared FacePlaybackInfo and its
 * RSChannel. SDK status strings and search results are handled on the Android main thread. The
 * clock runs on a java.util.Timer thread and ends playback once the reported time passes the last
 * segment's end.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Log;

import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.facecallback.SimplePlaybackCallback;
import com.dallatia.camviewplus.functions.RemotePlayback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RecordManager;
import com.dallatia.camviewplus.utils.SecureKeyUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.tencent.bugly.crashreport.BuglyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayBackManager {
    /**
     * Replaced with a new instance on every startPlay; stopPlay does not reset it to null, so it
     * is null only before the first successful search leads to a start.
     */
    private RemotePlayback rsPlayback;
    private PlaybackStatus mPlaybackStatus;
    /**
     * The timer and its task are created together in startPlayTimeTimer and cancelled and nulled
     * together in stopPlayTimeTimer.
     */
    private Timer playTimeTimer;
    private SearchRecordManager searchRecordManager;
    private PlayResultCallback playResultCallback;
    private TimerTask playTimeTask;
    private GetCurrentTimeCallback getCurrentTimeCallback;
    /**
     * Allows one retry of the day search on the main stream when the chosen stream has no
     * recordings; startPlayback clears it on first use, so the retry happens at most once per
     * manager.
     */
    private boolean autoMainStream;

    /**
     * SDK status strings are posted to the Android main thread through subscribeOn, so
     * processPlaybackStreamStatus and the PlayResultCallback events it fires run there.
     */
    PlaybackCallback playbackCallback = new SimplePlaybackCallback() {
        @Override
        public void playback_callback(String status) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) {
                    processPlaybackStreamStatus(status);
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    };
    /**
     * Pattern shared by dragSeekByTime and setCurrentTime; time strings from the SDK and from
     * callers must match it.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public PlayBackManager(FacePlaybackInfo playbackInfo, boolean autoMainStream) {
        mPlaybackStatus = new PlaybackStatus(playbackInfo);
        this.autoMainStream = autoMainStream;
    }

    /**
     * Stops any earlier search before replacing the manager, then copies begin time, end time,
     * record type and stream type from the status at call time, so any stream type change must be
     * made before calling this.
     */
    private RSDefine.RSErrorCode searchRecordByDay(SearchRecordManager.DaySrearchCallback daySrearchCallback) {
        if (mPlaybackStatus == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (searchRecordManager != null) {
            searchRecordManager.stopDaySearch();
        }
        searchRecordManager = new SearchRecordManager(daySrearchCallback, mPlaybackStatus.getRSChannel());
        searchRecordManager.setBeginTime(mPlaybackStatus.getmBeginTime());
        searchRecordManager.setEndTime(mPlaybackStatus.getmEndTime());
        searchRecordManager.setRecordType(mPlaybackStatus.getRecordType());
        searchRecordManager.setStreamType(mPlaybackStatus.getStreamType());
        return searchRecordManager.searchRecordByDay();
    }

    /**
     * Called by getCurrentTime on every clock tick. It stores the time only while it lies within
     * the recorded range. An empty time or an empty segment list leaves the stored time unchanged.
     */
    private void setCurrentTime(String time) {
        if (mPlaybackStatus == null) {
            return;
        }
        if (getVideoHourOfDayInfoList() == null || getVideoHourOfDayInfoList().size() <= 0) {
            return;
        }
        List<VideoHourOfDayInfo> videoHourOfDayInfoList = getVideoHourOfDayInfoList();
        if (videoHourOfDayInfoList != null && videoHourOfDayInfoList.size() > 0) {
            VideoHourOfDayInfo lastVideoHourOfDayInfo = videoHourOfDayInfoList.get(videoHourOfDayInfoList.size() - 1);
            if (lastVideoHourOfDayInfo != null) {
                long lastEnd = lastVideoHourOfDayInfo.getEndTimeInMillisecond();
                if (!TextUtils.isEmpty(time)) {
                    // A separate formatter with the same pattern is built here, so the timer
                    // thread does not share the field's SimpleDateFormat, which is not
                    // thread-safe.
                    long currentTimeMillis = TimeUtils.string2Millis(time, new SimpleDateFormat(simpleDateFormat.toPattern()));
                    // For example, if the last segment ends at 10:30:00 and the SDK reports
                    // 10:30:01, playback is treated as finished, the stored time is clamped to
                    // 10:30:00 and playbackEnd fires.
                    if (currentTimeMillis > lastEnd) {
                        //playBack end
                        stopTask();
                        String toEndTime = TimeUtils.getAlarmDate(lastEnd);
                        mPlaybackStatus.setCurrentTime(toEndTime);
                        if (playResultCallback != null) {
                            playResultCallback.playbackEnd();
                        }
                        return;
                    }
                    mPlaybackStatus.setCurrentTime(time);
                }
            }
        }
    }

    private void setStreamType(RSDefine.StreamType streamType) {
        if (mPlaybackStatus == null) {
            return;
        }
        mPlaybackStatus.setStreamType(streamType);
    }

    private void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
        if (mPlaybackStatus == null) {
            return;
        }
        mPlaybackStatus.setVideoHourOfDayInfoList(videoHourOfDayInfoList);
    }

    /**
     * Playback starts at the stored current time, not at the begin time, and runs to the end time.
     * A resumed or dragged position is therefore kept across restarts, and the success flag is
     * written onto the channel.
     */
    private RSDefine.RSErrorCode startPlay() {
        if (mPlaybackStatus == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        rsPlayback = new RemotePlayback();
        RSDefine.RSErrorCode errorCode = rsPlayback.startPlay(mPlaybackStatus.getRSChannel(), mPlaybackStatus.getCurrTime(), mPlaybackStatus.getmEndTime(), mPlaybackStatus.getStreamType(), mPlaybackStatus.getRecordType(), false, playbackCallback, null);
        mPlaybackStatus.setPlaySuccessed(RSDefine.RSErrorCode.rs_success == errorCode);
        return errorCode;
    }

    private void stopDaySearch() {
        if (searchRecordManager != null) {
            searchRecordManager.stopDaySearch();
        }
        if (mPlaybackStatus != null) {
            mPlaybackStatus.setDaySearchOver(true);
        }
    }

    /**
     * Only the stream is stopped here. The search, recording, sound and clock are stopped by
     * stopTask, and stopPlayBack calls both.
     */
    private void stopPlay() {
        if (rsPlayback != null) {
            rsPlayback.stopPlay();
        }
        if (mPlaybackStatus != null) {
            mPlaybackStatus.setPlaySuccessed(false);
        }
    }

    /**
     * The stream is left open so the user can drag back into the recorded range without reopening
     * it.
     */
    private void stopPlayBackByDragTime() {
        //停止搜索，停止录像，关声音，关时间显示定时器
        stopTask();
    }

    /**
     * Clears every side activity of playback but leaves the stream itself running.
     */
    private void stopTask() {
        stopDaySearch();
        stopRecord();
        closeSound();
        stopPlayTimeTimer();
    }

    public RSDefine.RSErrorCode capture(String picPath) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        try {
            return rsPlayback.capture(picPath);
        } catch (JSONException e) {
            e.printStackTrace();
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * Flips the stream type and re-runs the day search for the new type. The SDK is told to switch
     * only when the new search finds segments and a playback exists. Otherwise result reports
     * rs_fail, but the new list is still stored.
     */
    public void changeStreamType() {
        // A null stream type is not MainStream, so it becomes MainStream; SubStream also becomes
        // MainStream, and MainStream becomes SubStream.
        setStreamType(RSDefine.StreamType.MainStream == getStreamType() ? RSDefine.StreamType.SubStream : RSDefine.StreamType.MainStream);
        searchRecordByDay(new SearchRecordManager.DaySrearchCallback() {
            @Override
            public void daySearchOver(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
                RSDefine.RSErrorCode errorCode = RSDefine.RSErrorCode.rs_fail;
                if (videoHourOfDayInfoList != null && videoHourOfDayInfoList.size() > 0 && rsPlayback != null) {
                    try {
                        errorCode = rsPlayback.changeStreamType(getStreamType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                setVideoHourOfDayInfoList(videoHourOfDayInfoList);
                if (playResultCallback != null) {
                    playResultCallback.result(errorCode, videoHourOfDayInfoList);
                }
            }
        });
    }

    /**
     * The flag is cleared before the null check, so sound is marked off even when no playback
     * exists. Calling this when sound is already off still returns rs_fail.
     */
    public RSDefine.RSErrorCode closeSound() {
        if (!isOpenSound()) {
            Log.e("PlaybackManager", "Sound no open!");
            setOpenSound(false);
            return RSDefine.RSErrorCode.rs_fail;
        }
        setOpenSound(false);
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return rsPlayback.closeSound();
    }

    /**
     * Seeks only inside the recorded range. A time after the last segment's end stops the side
     * tasks and fails, and a seek is attempted only while playback is marked playing.
     */
    public RSDefine.RSErrorCode dragSeekByTime(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        //如果拖动的时间超出录像时间，则结束回放
        List<VideoHourOfDayInfo> videoHourOfDayInfoList = getVideoHourOfDayInfoList();
        VideoHourOfDayInfo lastVideoInfoList = null;
        if (videoHourOfDayInfoList != null && videoHourOfDayInfoList.size() > 0) {
            lastVideoInfoList = videoHourOfDayInfoList.get(videoHourOfDayInfoList.size() - 1);
        }
        if (lastVideoInfoList == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        long lastMillionSeconds = lastVideoInfoList.getEndTimeInMillisecond();
        long currentMillionSeconds = TimeUtils.string2Millis(timeStr, simpleDateFormat);
        if (currentMillionSeconds > lastMillionSeconds) {
            stopPlayBackByDragTime();
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (!isPlaySuccessed()) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (rsPlayback != null) {
            // The clock is stopped before seeking and stays stopped until startPlayTimeTimer is
            // called again.
            stopPlayTimeTimer();
            return rsPlayback.dragSeekByTime(timeStr);
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * get current time
     */
    public String getCurrentTime() {
        // Returns an empty string when no playback has started; setCurrentTime ignores empty
        // strings, so the stored time is kept.
        String realTime = "";
        if (rsPlayback == null) {
            realTime = "";
        } else {
            realTime = rsPlayback.getCurrentTime();
        }
        setCurrentTime(realTime);
        return realTime;
    }

    public FacePlaybackInfo getFacePlaybackInfo() {
        return mPlaybackStatus == null ? null : mPlaybackStatus.getPlaybackInfo();
    }

    /**
     * -1 marks that no playback has been created yet.
     */
    public long getSessionid() {
        if (rsPlayback == null) {
            return -1;
        }
        return rsPlayback.getSessionid();
    }

    public RSDefine.StreamType getStreamType() {
        return mPlaybackStatus == null ? null : mPlaybackStatus.getStreamType();
    }

    /**
     * Falls back to an empty list only when the status is missing. PlaybackStatus itself can still
     * return null when the playback info or its day-search result is null.
     */
    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return mPlaybackStatus == null ? new ArrayList<VideoHourOfDayInfo>() : mPlaybackStatus.getVideoHourOfDayInfoList();
    }

    public boolean isOpenSound() {
        if (mPlaybackStatus == null){
            return false;
        }
        return mPlaybackStatus.isOpenSound();
    }

    /**
     * Reads the playing flag stored on the channel, so startPlay, stopPlay and anything else that
     * writes the channel's flag all affect this result.
     */
    public boolean isPlaySuccessed() {
       return mPlaybackStatus == null ? false : mPlaybackStatus.isPlaySuccessed();
    }

    public boolean isRecording() {
        if (mPlaybackStatus == null){
            return false;
        }
        return mPlaybackStatus.isRecording();
    }

    /**
     * The open flag is set only when the SDK reports success, so a failed open can be retried.
     */
    public RSDefine.RSErrorCode openSound() {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (isOpenSound()) {
            Log.e("PlaybackManager", "The sound was opened!");
            return RSDefine.RSErrorCode.rs_fail;
        }
        RSDefine.RSErrorCode errorCode = rsPlayback.openSound();
        setOpenSound(RSDefine.RSErrorCode.rs_success == errorCode);
        return errorCode;
    }

    /**
     * The SDK sends JSON with a "status" field. Frame arrivals are forwarded, and any message
     * whose raw text contains "start open stream" is skipped. Open failure, preview closed and
     * no-data messages are tolerated, while every other status stops all playback and is reported
     * as openStreamError.
     */
    public void processPlaybackStreamStatus(String json) {
        if (rsPlayback == null) {
            return;
        }
        LogUtils.e("PlayBackManager", SecureKeyUtils.replaceAllBlank(json));
        try {
            JSONObject jo = new JSONObject(json);
            String status = jo.getString("status");
            if (status.equals("network frame arrieved")) {
                if (playResultCallback != null) {
                    playResultCallback.frameArrieved();
                }
            } else if (!json.contains("start open stream")) {
                if (status.equals("open stream success")) {
                    // Only an explicit success notifies startOpenStream; the failure case just
                    // logs, without stopping playback or notifying the callback.
                    BuglyLog.i("PlayBackManager", "===>>  Open stream successfully!");
                    if (playResultCallback != null) {
                        playResultCallback.startOpenStream();
                    }
                } else if (status.equals("open stream failed")) {
                    BuglyLog.i("PlayBackManager", "===>>  Open stream failed!");
                } else if (status.equals("preivew closed")) {
                    // 预览关闭
                } else if (status.equals("record no data")) {
                    // 此时间段无录像文件
                } else {
                    //Stop playback
                    stopPlayBack();
                    // The status string is passed on as received, so callers see the SDK's own
                    // text.
                    if (playResultCallback != null) {
                        playResultCallback.openStreamError(status);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setOpenSound(boolean openSound) {
        if (mPlaybackStatus == null) {
            return;
        }
        mPlaybackStatus.setOpenSound(openSound);
    }

    /**
     * The mode is stored in the status only after the SDK accepts it, so the stored model always
     * matches the last accepted mode.
     */
    public RSDefine.RSErrorCode setPlayModel(String playModel) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        RSDefine.RSErrorCode errorCode = rsPlayback.setPlayMode(playModel);
        if (RSDefine.RSErrorCode.rs_success == errorCode) {
            if (mPlaybackStatus == null) {
                return errorCode;
            }
            mPlaybackStatus.setPlayModel(playModel);
        }
        return errorCode;
    }

    public void setPlayResultCallback(PlayResultCallback playResultCallback) {
        this.playResultCallback = playResultCallback;
    }

    public void setRecording(boolean recording) {
        if (mPlaybackStatus == null) {
            return;
        }
        mPlaybackStatus.setRecording(recording);
    }

    /**
     * The callback is saved before the old timer is stopped, and stopPlayTimeTimer never clears
     * it. The callback runs on the Timer thread, not the main thread.
     */
    public void startPlayTimeTimer(GetCurrentTimeCallback getCurrentTimeCallback) {
        this.getCurrentTimeCallback = getCurrentTimeCallback;
        stopPlayTimeTimer();
        playTimeTask = new TimerTask() {
            @Override
            public void run() {
                String currentTime = PlayBackManager.this.getCurrentTime();
                if (PlayBackManager.this.getCurrentTimeCallback != null) {
                    PlayBackManager.this.getCurrentTimeCallback.currentTime(currentTime);
                }
            }
        };
        playTimeTimer = new Timer();
        // The first tick runs immediately, then one tick follows every 500 ms. Each tick reads the
        // SDK time, may end playback, and forwards the time.
        playTimeTimer.schedule(playTimeTask, 0, 500);//启动timer时算起,循环执行的时间间隔
        LogUtils.e("TAG", "Start get current time!");
    }

    /**
     * Begins playback only after the day search reports. The result callback receives the list
     * stored in the status rather than the search's own list.
     */
    public void startPlayback() {
        stopPlayBack();
        searchRecordByDay(new SearchRecordManager.DaySrearchCallback() {
            @Override
            public void daySearchOver(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
                //如果有录像文件，开启回放
                RSDefine.RSErrorCode errorCode = RSDefine.RSErrorCode.rs_fail;
                if (videoHourOfDayInfoList == null || videoHourOfDayInfoList.size() == 0) {// 该码流类型没有录像，如果当前不是主码流，改成主码流再搜一遍
                    if (autoMainStream) {
                        autoMainStream = false;
                        // The stream type is changed in the shared playback info, so the retry and
                        // later starts use the main stream.
                        if (RSDefine.StreamType.MainStream != mPlaybackStatus.getStreamType()) {
                            Log.e("TAG", "@@@@@@@@@@@@@@@@@@@@@@@  切换主码流搜索!");
                            mPlaybackStatus.setStreamType(RSDefine.StreamType.MainStream);
                            // The same callback object is reused for the retry. This call still
                            // falls through and reports rs_fail with the empty list now, and the
                            // retry reports a second time when it finishes.
                            searchRecordByDay(this);//重新搜一遍
                        }
                    }
                } else {
                    errorCode = startPlay();
                }
                // Runs on both branches, so an empty search also clears the stored segment list.
                setVideoHourOfDayInfoList(videoHourOfDayInfoList);
                if (playResultCallback != null) {
                    playResultCallback.result(errorCode, mPlaybackStatus.getVideoHourOfDayInfoList());
                }
            }
        });
    }

    /**
     * Refuses to start a second recording while the channel is marked recording. The flag becomes
     * true only when RecordManager succeeds.
     */
    public RSDefine.RSErrorCode startRecord(String dirString, String fileName) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (isRecording()) {
            Log.e("PlayBackManager", "In recording!");
            return RSDefine.RSErrorCode.rs_fail;
        }
        RSDefine.RSErrorCode errorCode = RecordManager.INSTANCE.startRecord(rsPlayback, dirString, fileName);
        setRecording(RSDefine.RSErrorCode.rs_success == errorCode);
        return errorCode;
    }

    public void stopPlayBack() {
        stopTask();
        stopPlay();
    }

    /**
     * Cancels both the Timer and its task and drops both references, so a later startPlayTimeTimer
     * always builds fresh ones.
     */
    public void stopPlayTimeTimer() {
        LogUtils.e("TAG", "Stop get current time!");
        if (playTimeTimer != null) {//关闭时间显示
            playTimeTimer.cancel();
            playTimeTimer = null;
        }
        if (playTimeTask != null) {
            playTimeTask.cancel();
            playTimeTask = null;
        }
    }

    /**
     * The recording flag is cleared before RecordManager is called, so it reads false even if
     * stopping fails or no playback exists.
     */
    public RSDefine.RSErrorCode stopRecord() {
        if (!isRecording()) {
            Log.e("PlayBackManager", "Failed,no record!");
            setRecording(false);
            return RSDefine.RSErrorCode.rs_fail;
        }
        setRecording(false);
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return RecordManager.INSTANCE.stopRecord(rsPlayback);
    }

    /**
     * Null-safe view over FacePlaybackInfo. Every getter returns a default (empty string, 0, null
     * or false) when the info, channel or day result is missing. The playing and recording flags
     * live on the RSChannel, while sound and play model are kept only in this object.
     */
    static class PlaybackStatus {
        private FacePlaybackInfo playbackInfo;
        private boolean openSound;
        /**
         * Held as an ObservableField so data-bound views can follow mode changes; it starts as an
         * empty string.
         */
        ObservableField<String> playModel = new ObservableField<>("");


        public PlaybackStatus(FacePlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }

        /**
         * Appends to the list inside the day-search result. It does nothing when that list does
         * not exist.
         */
        public void addVideoHourOfDayInfo(VideoHourOfDayInfo videoHourOfDayInfo) {
            if (playbackInfo == null) {
                return;
            }
            if (playbackInfo.getmDaySearchResult() == null) {
                return;
            }
            if (playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList() == null) {
                return;
            }
            playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().add(videoHourOfDayInfo);
        }

        public String getCurrTime(){
            return playbackInfo == null ? "" : playbackInfo.getmCurrentTime();
        }

        public FacePlaybackInfo getPlaybackInfo() {
            return playbackInfo;
        }

        public RSChannel getRSChannel() {
            if (playbackInfo == null) {
                return null;
            }
            return playbackInfo.getmChannel();
        }

        public int getRecordType() {
            return playbackInfo == null ? 0 : playbackInfo.getRecordType();
        }

        public RSDefine.StreamType getStreamType() {
            return playbackInfo == null ? null : playbackInfo.getmStreamType();
        }

        public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
            if (playbackInfo == null) {
                return null;
            }
            if (playbackInfo.getmDaySearchResult() == null) {
                return null;
            }
            return playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList();
        }

        public String getmBeginTime() {
            return playbackInfo == null ? "" : playbackInfo.getmBeginTime();
        }

        public String getmEndTime() {
            return playbackInfo == null ? "" : playbackInfo.getmEndTime();
        }

        /**
         * Reports true when there is no info or no day-search result, so a missing search counts
         * as finished.
         */
        public boolean isDaySearchOver() {
            if (playbackInfo == null) {
                return true;
            }
            if (playbackInfo.getmDaySearchResult() == null){
                return true;
            }
            return playbackInfo.getmDaySearchResult().ismSearchOvered();
        }

        public boolean isOpenSound() {
            return openSound;
        }

        /**
         * Missing info or channel reads as not playing.
         */
        public boolean isPlaySuccessed() {
            if (playbackInfo == null) {
                return false;
            }
            if (playbackInfo.getmChannel() == null) {
                return false;
            }
            return playbackInfo.getmChannel().isPlaybackPlaying.get();
        }

        public boolean isRecording(){
            if (playbackInfo == null) {
                return false;
            }
            if (playbackInfo.getmChannel() == null) {
                return false;
            }
            return playbackInfo.getmChannel().isRecording.get();
        }

        public void setCurrentTime(String currentTime) {
            if (playbackInfo == null) {
                return;
            }
            playbackInfo.setmCurrentTime(currentTime);
        }

        public void setDaySearchOver(boolean daySearchOver) {
            if (playbackInfo == null) {
                return;
            }
            if (playbackInfo.getmDaySearchResult() == null) {
                return;
            }
            playbackInfo.getmDaySearchResult().setmSearchOvered(daySearchOver);
        }

        public void setOpenSound(boolean openSound) {
            this.openSound = openSound;
        }

        public void setPlayModel(String playModel) {
            this.playModel.set(playModel);
        }

        public void setPlaySuccessed(boolean playSuccessed) {
            if (playbackInfo == null) {
                return;
            }
            if (playbackInfo.getmChannel() == null) {
                return;
            }
            playbackInfo.getmChannel().isPlaybackPlaying.set(playSuccessed);
        }

        public void setPlaybackInfo(FacePlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }

        public void setRecording(boolean recording) {
            if (playbackInfo == null) {
                return;
            }
            if (playbackInfo.getmChannel() == null) {
                return;
            }
            playbackInfo.getmChannel().isRecording.set(recording);
        }

        public void setStreamType(RSDefine.StreamType streamType) {
            if (playbackInfo == null) {
                return;
            }
            playbackInfo.setmStreamType(streamType);
        }

        /**
         * Replaces the contents of the existing list in place rather than swapping the reference,
         * so holders of that list see the new segments. A null argument just empties it, and with
         * no stored list nothing is kept.
         */
        public void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
            if (getVideoHourOfDayInfoList() == null) {
                return;
            }
            getVideoHourOfDayInfoList().clear();
            if (videoHourOfDayInfoList != null) {
                getVideoHourOfDayInfoList().addAll(videoHourOfDayInfoList);
            }
        }
    }

    /**
     * Events raised by the manager: stream status events arrive on the main thread, while
     * playbackEnd can come from the clock's Timer thread.
     */
    public interface PlayResultCallback {
        void frameArrieved();

        void openStreamError(String status);

        void playbackEnd();

        void result(RSDefine.RSErrorCode playResult, List<VideoHourOfDayInfo> videoHourOfDayInfoList);

        void startOpenStream();
    }

    /**
     * Receives the SDK's playback time string on each 500 ms tick, or an empty string when no
     * playback exists.
     */
    public interface GetCurrentTimeCallback{
        void currentTime(String time);
    }
}
