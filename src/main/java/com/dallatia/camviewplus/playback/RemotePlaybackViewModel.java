/*
 * Drives one remote-playback video tile. It opens a RemotePlayback session for the bound
 * RSChannel, runs day and month record searches, and exposes the results through data-binding
 * observables and EventBus events. SDK callbacks (playback_callback, day_callback, month_callback)
 * arrive as JSON strings and are posted to messageHandler, which parses them on its own thread and
 * updates state. Callers bind a channel with setRsChannel, then call startPlayBack with a
 * PlaybackInfo; stopPlayBack tears down searches, sound, recording, the relay countdown and the GL
 * surface in one place. Two java.util.Timer instances auto-hide the tools after five seconds and
 * count down the relay limit shown next to the channel name.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.functions.FishEyeControl;
import com.dallatia.camviewplus.functions.RecordSearch;
import com.dallatia.camviewplus.functions.RecordSearcher;
import com.dallatia.camviewplus.functions.RemotePlayback;
import com.dallatia.camviewplus.functions.SyncPlayback;
import com.dallatia.camviewplus.functions.PlaybackThumbnails;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.RecordManager;
import com.dallatia.camviewplus.utils.SecureKeyUtils;
import com.dallatia.camviewplus.utils.StreamErrorUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the SDK callback target for playback and record searches, and is passed as both
 * listener arguments to startPlay and to the searchers. Fish-eye control calls are forwarded to
 * the current session, and each fails with rs_fail when no session is open.
 */
public class RemotePlaybackViewModel implements FishEyeControl, PlaybackCallbackListener, PlaybackCallback {
    /**
     * These are the what codes understood by messageHandler. The first three carry a JSON string
     * in obj, or null at the end of a search; the relay timeout carries nothing.
     */
    public static final int MSG_PLAYBACK_STATUS = 0;
    public static final int MSG_MONTH_SEARCH = 1;
    public static final int MSG_DAY_SEARCH = 2;
    public static final int MSG_RELAY_TIMEOUT = 3;
    /**
     * 10 * 60 = 600 seconds, so the label suffix starts at [10:00] and the timeout message is
     * posted when the count reaches zero.
     */
    public static final int RELAY_LIMIT_SECONDS = 10 * 60;

    private static final String TAG = "k";

    public final ObservableField<String> deviceChannelName = new ObservableField<>("No channel.");
    /**
     * Holds the last status string parsed from playback_callback, kept even when it matches none
     * of the handled cases.
     */
    public String playbackStatus = "";

    public final ObservableBoolean progressVisible = new ObservableBoolean(false);
    public final ObservableBoolean recordImageVisible = new ObservableBoolean(false);
    public final ObservableBoolean loadingVisible = new ObservableBoolean(false);
    public final ObservableBoolean fishEyeButtonVisible = new ObservableBoolean(false);
    public final ObservableBoolean fishEyeEnabled = new ObservableBoolean(false);
    public final ObservableBoolean currentStatusVisible = new ObservableBoolean(false);
    public final ObservableField<String> currentStatus = new ObservableField<String>("");

    public final ObservableBoolean playing = new ObservableBoolean(false);
    public final ObservableBoolean mainStreamSelected = new ObservableBoolean(false);

    public final ObservableBoolean streamSwitchVisible = new ObservableBoolean(false);
    public final ObservableBoolean playModeVisible = new ObservableBoolean(false);
    public final ObservableField<String> playModeText = new ObservableField<String>("normal");
    public ObservableBoolean toolsVisible = new ObservableBoolean(false);
    public final ObservableBoolean sleepStatusVisible = new ObservableBoolean(false);
    /**
     * True only while the most recent playback status was "network frame arrieved"; any other
     * status sets it false again.
     */
    public final ObservableBoolean networkFrameArrived = new ObservableBoolean(false);

    private Context context;
    private RemotePlaybackVideoView videoView;
    private RSChannel rsChannel;
    private RemotePlayback rsPlayback;
    private PlaybackInfo remotePlaybackInfo = null;
    private RecordSearch monthSearcher = null;
    /**
     * Each searcher is non-null only while its search runs. The callbacks drop results once
     * stopDaySearch or stopMonthSearch has cleared the matching field.
     */
    private RecordSearcher daySearcher = null;
    // bit (day - 1) is set for every day of the searched month that has records
    private int monthDaysMask = 0;
    private Timer toolsTimer;
    private TimerTask toolsTimerTask;
    private Timer relayTimer;
    private TimerTask relayTimerTask;
    private int position;
    /**
     * Uses the same mode strings passed to RemotePlayback.setPlayMode. "stop" is set only by
     * stopPlayBack.
     */
    private String playMode = "stop";
    /**
     * needOpenSound is the caller's wish, applied by startPlayBack and setNeedOpenSound. soundOpen
     * tracks whether openSound was actually called on the current session, so open and close are
     * not repeated.
     */
    private boolean needOpenSound = false;
    private boolean soundOpen = false;
    private boolean selected = false;
    // seconds left before a relay-limited playback is stopped
    private int relayCountdown = 0;
    private boolean maxSize = false;
    /**
     * When true, setPlayBackPlayMode does not send the mode to this session, and startPlayBack
     * takes its first mode from SyncPlayback instead of "normal".
     */
    private boolean syncPlay = false;
    private PlaybackThumbnails playbackSettings;

    /**
     * Created with the no-argument constructor, so it is tied to the Looper of the thread that
     * builds the view model. SDK and timer callbacks post here so that parsing and stopping happen
     * on that thread. A JSONException is printed and the message is dropped.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PLAYBACK_STATUS:
                    String playbackCallbackJson = (String) msg.obj;
                    try {
                        processPlaybackStreamStatus(playbackCallbackJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_MONTH_SEARCH:
                    String monthSearchResult = (String) msg.obj;
                    try {
                        processMonthSearch(monthSearchResult);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_DAY_SEARCH:
                    String daySearchResult = (String) msg.obj;
                    try {
                        processDaySearch(daySearchResult);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_RELAY_TIMEOUT:
                    relayTimerOvered();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Registered by setRsChannel on the channel name and on the device connection type. A name
     * change only refreshes the label. A connection-type change also starts or stops the relay
     * countdown, but only when a session exists and the product enables relay mode.
     */
    private Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (rsChannel == null) {
                return;
            }

            if (sender == rsChannel.devchnNameObservable) {
                updateDeviceChannelName();
            }

            if (sender == rsChannel.getmDevice().mConnectionType) {
                updateDeviceChannelName();

                if (rsPlayback == null) {
                    return;
                }

                if (!ProductFactory.product.isEnableRelayMode()) {
                    return;
                }

                // startRelayTimer returns early unless the device needs the relay limit, so only
                // the stop branch acts on a non-limited connection.
                if (rsChannel.getmDevice().isNeedRelayLimited()) {
                    startRelayTimer();
                } else {
                    stopRelayTimer();
                }
            }
        }
    };

    public RemotePlaybackViewModel(Context context, RemotePlaybackVideoView videoView) {
        this.context = context;
        this.videoView = videoView;
    }

    private void hidePlaybackPlayMode() {
        playModeVisible.set(false);
        playModeText.set("");
    }

    /**
     * Detaches the surface from the view and returns it to GLSurfaceViewPool. Clearing the
     * reference makes the next startVideoViewRender take a fresh one from the pool.
     */
    private void recycleGLSurfaceView() {
        videoView.removeView(videoView.getOpenGLSurfaceView());
        GLSurfaceViewPool.recycle(videoView.getOpenGLSurfaceView());
        videoView.setOpenGLSurfaceView(null);
    }

    /**
     * Runs on the handler thread when the countdown reaches zero. If the session is already gone,
     * nothing is stopped and no sleep overlay is shown.
     */
    private void relayTimerOvered() {
        if (rsPlayback == null) {
            return;
        }
        stopPlayBack();
        showSleepStatus();
    }

    /**
     * Called when the day search reports a null result, which means it has finished. The switch
     * flag is read before stopDaySearch clears daySearcher. With at least one record, the search
     * is marked over and event 0 is posted. With none, a sub-stream search that asked for it
     * retries on the main stream through playbackChangeStream; otherwise playback stops and the
     * no-video message is shown.
     */
    private void searchDayOver() {
        if (daySearcher == null) {
            return;
        }
        boolean needSwitchToMainStream = daySearcher.isNeedSwitchToMainStream();
        stopDaySearch();
        if (remotePlaybackInfo == null) {
            return;
        }
        if (remotePlaybackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().size() > 0) {
            remotePlaybackInfo.getmDaySearchResult().setmSearchOvered(true);
            sendPlayackEvent(0, null);
            return;
        }

        if (needSwitchToMainStream) {
            playbackChangeStream();
            return;
        }

        stopPlayBack();
        showCurrentStatus(context.getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_NOVIDEO));
    }

    /**
     * Posts the accumulated day bit mask as event 1. For example, records on days 1 and 3 give
     * binary 101, which is 5.
     */
    private void searchMontchOver() {
        stopMonthSearch();
        sendPlayackEvent(1, new Integer(monthDaysMask));
    }

    /**
     * Every event carries this view model as its source, so subscribers can tell which tile sent
     * it. The param is attached only when it is non-null.
     */
    private void sendPlayackEvent(int what, Object param) {
        RemotePlaybackVideoViewViewModelEvent event =
                param != null ? new RemotePlaybackVideoViewViewModelEvent(what, this, param) : new RemotePlaybackVideoViewViewModelEvent(what, this);
        EventBus.getDefault().post(event);
    }

    private void setmRemotePlaybackInfo(PlaybackInfo playbackInfo) {
        remotePlaybackInfo = playbackInfo;
    }

    /**
     * Maps the internal mode string to the short label shown on the tile, for example "4 times
     * slower" becomes "1/4". An unmatched mode such as "stop" leaves the label empty but still
     * makes it visible.
     */
    private void showPlaybackPlayMode(String mode) {
        String playModeStr = "";

        if (mode.equals("normal")) {
            playModeStr = "x1";
        } else if (mode.equals("pause")) {
            playModeStr = "pause";
        } else if (mode.equals("single frame")) {
            playModeStr = "SingleFrame";
        } else if (mode.equals("16 times slower")) {
            playModeStr = "1/16";
        } else if (mode.equals("8 times slower")) {
            playModeStr = "1/8";
        } else if (mode.equals("4 times slower")) {
            playModeStr = "1/4";
        } else if (mode.equals("2 times slower")) {
            playModeStr = "1/2";
        } else if (mode.equals("2 times faster")) {
            playModeStr = "x2";
        } else if (mode.equals("4 times faster")) {
            playModeStr = "x4";
        } else if (mode.equals("8 times faster")) {
            playModeStr = "x8";
        } else if (mode.equals("16 times faster")) {
            playModeStr = "x16";
        }

        playModeVisible.set(true);
        playModeText.set(playModeStr);
    }

    /**
     * Every call restarts the countdown from 600, so each "network frame arrieved" status resets
     * it. stopRelayTimer nulls both the timer and the task first, because a cancelled Timer or
     * TimerTask cannot be scheduled again. The task runs each second on the Timer's own thread,
     * refreshes the label, and posts MSG_RELAY_TIMEOUT once, when the count goes from 1 to 0.
     */
    private void startRelayTimer() {
        if (rsPlayback == null) {
            return;
        }

        if (!rsChannel.getmDevice().isNeedRelayLimited()) {
            return;
        }

        stopRelayTimer();

        relayCountdown = RELAY_LIMIT_SECONDS;

        if (relayTimer == null) {
            relayTimer = new Timer();
        }

        if (relayTimerTask == null) {
            relayTimerTask = new TimerTask() {
                @Override
                public void run() {
                    updateDeviceChannelName();

                    // After the timeout the count stays at zero, so later ticks only refresh the
                    // label, which no longer carries a suffix.
                    if (relayCountdown <= 0) {
                        return;
                    }

                    relayCountdown--;

                    if (relayCountdown == 0) {
                        Message msg = new Message();
                        msg.what = MSG_RELAY_TIMEOUT;
                        msg.obj = null;
                        messageHandler.sendMessage(msg);
                    }
                }
            };
        }
        relayTimer.schedule(relayTimerTask, 0, 1000);
    }

    /**
     * Each call restarts the five-second delay. When it fires, hideTools runs on the Timer thread
     * and cancels this timer, so the tools are hidden once rather than every five seconds.
     */
    private void startToolsTimer() {
        stopToolsTimer();

        if (toolsTimer == null) {
            toolsTimer = new Timer();
        }

        if (toolsTimerTask == null) {
            toolsTimerTask = new TimerTask() {
                @Override
                public void run() {
                    hideTools();
                }
            };
        }

        toolsTimer.schedule(toolsTimerTask, 1000 * 5, 1000 * 5);
    }

    /**
     * Sound close and record stop run before rsPlayback is cleared, because both return early
     * without a session. startVideoViewRender(0) hides the surface before the session stops, and
     * the stream type is reset to SubStream for the next start. The UI flags, relay timer and GL
     * surface are reset even when no session was open.
     */
    private void stopPlayBack() {
        stopDaySearch();
        stopMonthSearch();
        if (rsChannel != null) {
            rsChannel.isPlaybackPlaying.set(false);
        }
        if (rsPlayback != null) {
            if (soundOpen == true) {
                playbackCloseSound();
            }
            // A session exists only after startPlayBack, which returns early without a channel, so
            // rsChannel is set whenever this branch runs.
            if (rsChannel.isRecording.get() == true) {
                playbackStopRecord();
            }
            startVideoViewRender(0);
            rsPlayback.stopPlay();
            rsPlayback = null;
            remotePlaybackInfo.setmStreamType(RSDefine.StreamType.SubStream);
        }
        playMode = "stop";
        checkPauseStatus();
        hidePlaybackPlayMode();
        hideCurrentStatus();
        hideProgress();
        hideSleepStatus();
        stopRelayTimer();
        recycleGLSurfaceView();
    }

    private void stopRelayTimer() {
        relayCountdown = 0;

        if (relayTimer != null) {
            relayTimer.cancel();
            relayTimer = null;
        }

        if (relayTimerTask != null) {
            relayTimerTask.cancel();
            relayTimerTask = null;
        }

        updateDeviceChannelName();
    }

    private void stopToolsTimer() {
        if (toolsTimer != null) {
            toolsTimer.cancel();
            toolsTimer = null;
        }

        if (toolsTimerTask != null) {
            toolsTimerTask.cancel();
            toolsTimerTask = null;
        }
    }

    /**
     * The countdown suffix appears only while a session exists, the device needs the relay limit,
     * the count is above zero and relay mode is enabled; otherwise the plain name is shown. For
     * example, 125 seconds left gives "[02:05]" from 125 / 60 = 2 and 125 % 60 = 5.
     */
    private void updateDeviceChannelName() {
        if (rsChannel == null) {
            deviceChannelName.set("No channel.");
        } else {
            if (rsPlayback == null
                    || !rsChannel.getmDevice().isNeedRelayLimited()
                    || relayCountdown == 0
                    || !ProductFactory.product.isEnableRelayMode()
            ) {
                deviceChannelName.set(rsChannel.devchnNameObservable.get());
            } else {
                deviceChannelName.set(rsChannel.devchnNameObservable.get() + String.format("[%02d:%02d]", relayCountdown / 60, relayCountdown % 60));
            }
        }
    }

    /**
     * playing is true only in "normal" mode; pause, single frame, every speed and "stop" all count
     * as not playing. Event 4 is posted on every call, even when the flag did not change.
     */
    public void checkPauseStatus() {
        boolean isPlaying = playMode.equals("normal");

        if (isPlaying != playing.get()) {
            playing.set(isPlaying);
        }

        sendPlayackEvent(4, null);
    }

    /**
     * Stops playback, which posts event 3, and then detaches the channel and playback info, so the
     * label falls back to "No channel.".
     */
    public void clearPlayback() {
        pausePlayback();
        setRsChannel(null);
        setmRemotePlaybackInfo(null);
    }

    /**
     * Invoked by the day searcher. The result is handed to the handler thread, and results that
     * arrive after the search was stopped are dropped. A null param marks the end of the search.
     */
    @Override
    public void day_callback(String param) {
        if (daySearcher == null) {
            return;
        }

        Message msg = new Message();
        msg.what = MSG_DAY_SEARCH;
        msg.obj = param;
        messageHandler.sendMessage(msg);
    }

    public void dragSeekByTime(String time) {
        if (rsPlayback == null) {
            return;
        }
        rsPlayback.dragSeekByTime(time);
    }

    /**
     * Normal, pause, single frame and any slower speed jump straight to 2 times faster; faster
     * speeds double up to 16 times faster. At 16 times faster, or in "stop", the mode is left
     * unchanged.
     */
    public void fast() {
        String nextPlayMode;

        if (playMode.equals("normal")
                || playMode.equals("pause")
                || playMode.equals("single frame")
                || playMode.equals("16 times slower")
                || playMode.equals("8 times slower")
                || playMode.equals("4 times slower")
                || playMode.equals("2 times slower")
        ) {
            nextPlayMode = "2 times faster";
        } else if (playMode.equals("2 times faster")) {
            nextPlayMode = "4 times faster";
        } else if (playMode.equals("4 times faster")) {
            nextPlayMode = "8 times faster";
        } else if (playMode.equals("8 times faster")) {
            nextPlayMode = "16 times faster";
        } else {
            return;
        }

        setPlayBackPlayMode(nextPlayMode);
    }

    @Override
    public RSDefine.RSErrorCode fisheyePtzControl(String paramJson) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        return rsPlayback.fisheyePtzControl(paramJson);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns null without a session. A non-empty time from the session is also stored in
     * remotePlaybackInfo, which startPlayBack later uses as its start time through
     * getmCurrentTime.
     */
    public String getCurrentTime() {
        if (rsPlayback == null) {
            return null;
        }

        if (remotePlaybackInfo != null && !TextUtils.isEmpty(rsPlayback.getCurrentTime()) && rsPlayback.getCurrentTime() != null) {
            remotePlaybackInfo.setmCurrentTime(rsPlayback.getCurrentTime());
        }

        return rsPlayback.getCurrentTime();
    }

    public int getPostion() {
        return position;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public RemotePlayback getRsPlayback() {
        return rsPlayback;
    }

    public RemotePlaybackVideoView getVideoView() {
        return videoView;
    }

    public PlaybackInfo getmRemotePlaybackInfo() {
        return remotePlaybackInfo;
    }

    public void hideCurrentStatus() {
        currentStatusVisible.set(false);
        currentStatus.set("");
    }

    public void hideProgress() {
        progressVisible.set(false);
    }

    public void hideRecordImageView() {
        recordImageVisible.set(false);
    }

    public void hideSleepStatus() {
        sleepStatusVisible.set(false);
    }

    /**
     * Also stops the auto-hide timer, so both a manual hide and the timed hide leave no pending
     * task.
     */
    public void hideTools() {
        toolsVisible.set(false);
        streamSwitchVisible.set(false);
        fishEyeButtonVisible.set(false);
        stopToolsTimer();
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Invoked by the month searcher. Results are handed to the handler thread, and results that
     * arrive after stopMonthSearch are dropped. A null param marks the end of the search.
     */
    @Override
    public void month_callback(String param) {
        if (monthSearcher == null) {
            return;
        }

        Message msg = new Message();
        msg.what = MSG_MONTH_SEARCH;
        msg.obj = param;
        messageHandler.sendMessage(msg);
    }

    /**
     * The toggle is applied even without a session, but event 6 with the new state is posted only
     * while a session is open.
     */
    public void onClickFishEye() {
        fishEyeEnabled.set(!fishEyeEnabled.get());

        if (rsPlayback != null) {
            sendPlayackEvent(6, fishEyeEnabled.get());
        }
    }

    /**
     * Hides the sleep overlay shown after a relay timeout and restarts with the last playback
     * info, asking for sound.
     */
    public void onClickStart() {
        hideSleepStatus();
        startPlayBack(remotePlaybackInfo, true);
    }

    @Override
    public void onSyncPlayStatusChanged(String playMode) {
        setPlayBackPlayMode(playMode);
    }

    /**
     * After everything has been torn down, event 3 is posted with this view model as its
     * parameter.
     */
    public void pausePlayback() {
        stopPlayBack();
        sendPlayackEvent(3, this);
    }

    /**
     * Writes a snapshot to the first path AppUtils returns for "IMAGE". That path is returned only
     * when the SDK reports rs_success; a JSONException or any other result gives null.
     */
    public String playBackCapture() {
        if (rsPlayback == null) {
            return null;
        }

        String captureFilePath = AppUtils.getMediaFilePath(rsChannel, "IMAGE")[0];
        RSDefine.RSErrorCode errorCode = RSDefine.RSErrorCode.rs_fail;

        try {
            errorCode = rsPlayback.capture(captureFilePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (errorCode == RSDefine.RSErrorCode.rs_success) {
            return captureFilePath;
        }

        return null;
    }

    /**
     * Only "normal" goes to pause; every other mode, including speeds and single frame, returns to
     * normal.
     */
    public void playOrPause() {
        setPlayBackPlayMode((playMode.equals("normal") ? "pause" : "normal"));
    }

    /**
     * Restarts the session from scratch. Stopping the running session resets its stream type to
     * SubStream, so devices without double-stream playback are forced back to MainStream before
     * startPlayBack.
     */
    public void playbackChangePlayTime(String playTime) {
        if (remotePlaybackInfo == null) {
            return;
        }

        if (rsPlayback != null) {
            stopPlayBack();
        }

        remotePlaybackInfo.setmBeginTime(playTime);

        if (rsChannel != null && rsChannel.getmDevice() != null && !rsChannel.getmDevice().isSupportDoubleStreamPlayback()) {
            remotePlaybackInfo.setmStreamType(RSDefine.StreamType.MainStream);
        }

        startPlayBack(remotePlaybackInfo, true);
    }

    /**
     * Stops any running session and restarts with the new record type mask, keeping the other
     * playback info.
     */
    public void playbackChangeRecordType(int recordType) {
        if (remotePlaybackInfo == null) {
            return;
        }

        if (rsPlayback != null) {
            stopPlayBack();
        }

        remotePlaybackInfo.setRecordType(recordType);
        startPlayBack(remotePlaybackInfo, true);
    }

    /**
     * The new stream is the opposite of mainStreamSelected, which is flipped to match. The
     * search-over flag is cleared just before, so with a running session the day search always
     * reruns on the new stream type before changeStreamType is sent. Without a session,
     * startPlayBack runs the search. The tools auto-hide delay is then restarted.
     */
    public void playbackChangeStream() {
        if (remotePlaybackInfo == null) {
            return;
        }

        RSDefine.StreamType oldStreamType = remotePlaybackInfo.getmStreamType();
        RSDefine.StreamType newStreamType = mainStreamSelected.get() ? RSDefine.StreamType.SubStream : RSDefine.StreamType.MainStream;

        mainStreamSelected.set(!mainStreamSelected.get());

        remotePlaybackInfo.setmStreamType(newStreamType);
        remotePlaybackInfo.getmDaySearchResult().setmSearchOvered(false);

        if (rsPlayback == null) {
            startPlayBack(remotePlaybackInfo, false);
        } else {
            try {
                if (!remotePlaybackInfo.getmDaySearchResult().ismSearchOvered()) {
                    searchRecordByDay(remotePlaybackInfo.getmBeginTime(),
                            remotePlaybackInfo.getmEndTime(),
                            remotePlaybackInfo.getmStreamType(),
                            remotePlaybackInfo.getRecordType(),
                            false);
                }

                rsPlayback.changeStreamType(newStreamType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        startToolsTimer();
    }

    /**
     * Acts only when sound is open and a session exists. soundOpen is left unchanged otherwise, so
     * a later call can still act.
     */
    public void playbackCloseSound() {
        if (soundOpen == false)
            return;

        if (rsPlayback == null) {
            return;
        }

        rsPlayback.closeSound();

        soundOpen = false;
    }

    /**
     * Acts only when sound is closed and a session exists. soundOpen becomes true only after
     * openSound was called on that session.
     */
    public void playbackOpenSound() {
        if (soundOpen == true)
            return;

        if (rsPlayback == null) {
            return;
        }

        rsPlayback.openSound();

        soundOpen = true;
    }

    /**
     * AppUtils yields two paths for "VIDEO", which are passed to RecordManager as the first and
     * second file arguments. On success, the channel's recording flag, the record icon and event 5
     * are updated. In both cases a toast reports the outcome.
     */
    public boolean playbackStartRecord() {
        if (rsPlayback == null) {
            return false;
        }

        String[] videoFilePath = AppUtils.getMediaFilePath(rsChannel, "VIDEO");

        if (RecordManager.INSTANCE.startRecord(rsPlayback, videoFilePath[0], videoFilePath[1]) == RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.PLAYBACK_START);
            rsChannel.isRecording.set(true);
            showRecordImageView();
            sendPlayackEvent(5, null);
            return true;
        } else {
            ToastUtils.showShort(R.string.PLAYBACK_RECORD_EXCEPTION);
        }

        return false;
    }

    /**
     * The recording flag and icon are cleared before stopRecord, so the tile shows not-recording
     * whether or not saving succeeds; only the toast differs. Event 5 is posted in both cases.
     */
    public void playbackStopRecord() {
        if (rsPlayback == null) {
            return;
        }

        if (rsChannel.isRecording.get() == false) {
            return;
        }

        rsChannel.isRecording.set(false);

        hideRecordImageView();

        if (RecordManager.INSTANCE.stopRecord(rsPlayback) == RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }

        sendPlayackEvent(5, null);
    }

    /**
     * Status strings are forwarded only while a session exists. Parsing happens in
     * processPlaybackStreamStatus on the handler thread.
     */
    @Override
    public void playback_callback(String param) {
        if (rsPlayback == null) {
            return;
        }

        Message msg = new Message();
        msg.what = MSG_PLAYBACK_STATUS;
        msg.obj = param;
        messageHandler.sendMessage(msg);
    }

    /**
     * Each non-null result is one JSON record with "index", "type" and "time", where time is
     * "begin - end". Both times are converted to milliseconds and appended to the day result list.
     * A null param ends the search through searchDayOver.
     */
    public void processDaySearch(String param) throws JSONException {
        if (rsPlayback == null) {
            return;
        }

        if (param == null) {
            searchDayOver();
            return;
        }

        JSONObject jsonObj = new JSONObject(param);
        long index = Long.parseLong(jsonObj.getString("index"));
        int type = Integer.parseInt(jsonObj.getString("type"));
        String[] strArray = jsonObj.getString("time").split(" - ");
        VideoHourOfDayInfo videoHourOfDayInfo = new VideoHourOfDayInfo(index, type, TimeUtils.string2Millis(strArray
                [0])
                , TimeUtils.string2Millis(strArray[1]));

        if (remotePlaybackInfo != null) {
            remotePlaybackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().add(videoHourOfDayInfo);
        }
    }

    /**
     * Each result carries a one-based "day", and bit day - 1 is set in monthDaysMask, so day 5
     * sets 1 << 4 = 16. A null param ends the search and posts the mask. searchRecordByMonth
     * resets the mask to zero.
     */
    public void processMonthSearch(String param) throws JSONException {
        if (param == null) {
            searchMontchOver();
            return;
        }

        if (remotePlaybackInfo == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject(param);
        String day = jsonObject.getString("day");

        if (day == null) {
            return;
        }

        monthDaysMask |= 1 << (Integer.parseInt(day) - 1);
    }

    /**
     * "network frame arrieved" means video is flowing: the progress and status overlays are hidden
     * and, under relay mode, the countdown restarts from 600. "start open stream" is matched
     * anywhere in the raw JSON, not only in the status. Failed opens and closed previews stop an
     * active recording. Any status not listed goes to StreamErrorUtils, and a non-empty error text
     * stops playback and is shown on the tile.
     */
    public void processPlaybackStreamStatus(String param) throws JSONException {
        if (rsPlayback == null) {
            return;
        }

        com.dallatia.camviewplus.utils.LogUtils.i(TAG, "playback_callback, param: " + SecureKeyUtils.replaceAllBlank(param));

        JSONObject jsonResult = new JSONObject(param);
        String status = jsonResult.getString("status");

        playbackStatus = status;

        networkFrameArrived.set(status.equals("network frame arrieved"));

        if (status.equals("network frame arrieved")) {
            hideProgress();
            hideCurrentStatus();
            if (ProductFactory.product.isEnableRelayMode()) {
                startRelayTimer();
            }
        } else if (param.contains("start open stream")) {
            showProgress();
        } else if (status.equals("open stream success")) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                return;
            }
            com.tencent.bugly.crashreport.BuglyLog.i(RemotePlaybackViewModel.TAG, "===>> playback" + " " + " open stream success" + " channelNo:" + rsChannel.getModel().getChannelNO() + "===dev: " + rsChannel.getmDevice().deviceNameObservable.get());
        } else if (status.equals("open stream failed")) {
            if (rsChannel.isRecording.get() == true) {
                playbackStopRecord();
            }
            com.tencent.bugly.crashreport.BuglyLog.i(RemotePlaybackViewModel.TAG, "===>>  Open stream failed!");
        } else if (status.equals("preivew closed")) {
            if (rsChannel != null && rsChannel.getModel() != null) {
                com.tencent.bugly.crashreport.BuglyLog.i(RemotePlaybackViewModel.TAG, "===>> playback" + " preivew closed" + " channelNo:" + rsChannel.getModel().getChannelNO() + "===dev: " + rsChannel.getmDevice().deviceNameObservable.get());
            }
            if (rsChannel.isRecording.get() == true) {
                playbackStopRecord();
            }
        } else if (status.equals("record no data")) {
            // nothing to do for this status
        } else {
            String errorString = StreamErrorUtils.checkStreamError(status, context);
            if (!errorString.isEmpty()) {
                stopPlayBack();
                showCurrentStatus(errorString);
            }
        }
    }

    /**
     * Any previous day search is stopped first, so only one searcher feeds day_callback. The
     * main-stream retry flag is set only for a non-main stream, so a main-stream search never
     * leads to playbackChangeStream from searchDayOver.
     */
    public void searchRecordByDay(String date, String time, RSDefine.StreamType streamType, int recordMask, boolean needSwitchToMainStream) {
        if (rsChannel == null) {
            return;
        }

        com.dallatia.camviewplus.utils.LogUtils.e("startPlayback", "channel:" + rsChannel.devchnNameObservable.get());

        if (remotePlaybackInfo == null) {
            return;
        }

        stopDaySearch();

        remotePlaybackInfo.getmDaySearchResult().setmSearchOvered(false);

        daySearcher = new RecordSearcher();

        if (streamType != RSDefine.StreamType.MainStream && needSwitchToMainStream) {
            daySearcher.setNeedSwitchToMainStream(true);
        }

        daySearcher.startSearch(rsChannel, date, time, streamType, recordMask, false, this);
    }

    /**
     * Stops any previous month search and clears the mask before starting, so bits from an earlier
     * month do not carry over.
     */
    public void searchRecordByMonth(String date, RSDefine.StreamType streamType, int recordMask) {
        if (rsChannel == null) {
            return;
        }

        if (remotePlaybackInfo == null) {
            return;
        }

        stopMonthSearch();

        monthSearcher = new RecordSearch();

        monthDaysMask = 0;

        monthSearcher.startSearch(rsChannel, date, streamType, recordMask, this);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public RSDefine.RSErrorCode setFishEyeMode(int mode) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        return rsPlayback.setFishEyeMode(mode);
    }

    /**
     * A call with the current value does nothing. A change shows the tools when maximized and
     * hides them otherwise, but only once a channel is bound.
     */
    public void setMaxSize(boolean maxSize) {
        if (this.maxSize == maxSize) {
            return;
        }
        this.maxSize = maxSize;

        if (rsChannel == null) {
            return;
        }

        if (maxSize) {
            showTools();
        } else {
            hideTools();
        }
    }

    /**
     * Stores the wish and applies it at once if a session is open; otherwise startPlayBack applies
     * it.
     */
    public void setNeedOpenSound(boolean needSound) {
        if (needOpenSound == needSound) {
            return;
        }

        needOpenSound = needSound;

        if (rsPlayback == null) {
            return;
        }

        if (needOpenSound) {
            playbackOpenSound();
        } else {
            playbackCloseSound();
        }
    }

    /**
     * Without a session the call is ignored and playMode is left unchanged. In sync mode the SDK
     * is not told the mode; only the label and the playing flag change. onSyncPlayStatusChanged
     * routes through here.
     */
    public void setPlayBackPlayMode(String playMode) {
        if (rsPlayback == null) {
            return;
        }

        this.playMode = playMode;

        if (!syncPlay) {
            rsPlayback.setPlayMode(playMode);
        }

        showPlaybackPlayMode(playMode);
        checkPauseStatus();
    }

    public void setPostion(int postion) {
        this.position = postion;
    }

    /**
     * The callback is removed from the old channel's name and connection-type observables before
     * switching, so the old channel no longer updates this tile. Binding a channel does not start
     * playback.
     */
    public void setRsChannel(RSChannel rsChannel) {
        if (this.rsChannel != null) {
            this.rsChannel.devchnNameObservable.removeOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.getmDevice().mConnectionType.removeOnPropertyChangedCallback(propertyChangedCallback);
        }

        this.rsChannel = rsChannel;

        if (this.rsChannel == null) {
            updateDeviceChannelName();
            hideCurrentStatus();
            hideSleepStatus();
        } else {
            updateDeviceChannelName();
            this.rsChannel.devchnNameObservable.addOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.getmDevice().mConnectionType.addOnPropertyChangedCallback(propertyChangedCallback);
            hideCurrentStatus();
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSyncPlay(boolean syncPlay) {
        this.syncPlay = syncPlay;
    }

    public void showCurrentStatus(String status) {
        currentStatusVisible.set(true);
        currentStatus.set(status);
    }

    public void showProgress() {
        if (progressVisible.get()) {
            return;
        }
        progressVisible.set(true);
    }

    public void showRecordImageView() {
        recordImageVisible.set(true);
    }

    public void showSleepStatus() {
        sleepStatusVisible.set(true);
    }

    /**
     * The stream switch appears only for a device with double-stream playback once playback info
     * exists. The fish-eye button appears only for a fish-eye channel with an open session. The
     * auto-hide timer starts in every case.
     */
    public void showTools() {
        toolsVisible.set(true);

        if (rsChannel != null && remotePlaybackInfo != null && rsChannel.getmDevice().isSupportDoubleStreamPlayback()) {
            streamSwitchVisible.set(true);
        }
        if (rsPlayback != null && rsChannel.isFishEye()) {
            fishEyeButtonVisible.set(true);
        }

        startToolsTimer();
    }

    public void singleFrame() {
        setPlayBackPlayMode("single frame");
    }

    /**
     * Mirrors fast. Normal, pause, single frame and any faster speed jump to 2 times slower;
     * slower speeds halve down to 16 times slower. At 16 times slower, or in "stop", the mode is
     * left unchanged.
     */
    public void slow() {
        String nextPlayMode;

        if (playMode.equals("normal")
                || playMode.equals("pause")
                || playMode.equals("single frame")
                || playMode.equals("16 times faster")
                || playMode.equals("8 times faster")
                || playMode.equals("4 times faster")
                || playMode.equals("2 times faster")
        ) {
            nextPlayMode = "2 times slower";
        } else if (playMode.equals("2 times slower")) {
            nextPlayMode = "4 times slower";
        } else if (playMode.equals("4 times slower")) {
            nextPlayMode = "8 times slower";
        } else if (playMode.equals("8 times slower")) {
            nextPlayMode = "16 times slower";
        } else {
            return;
        }

        setPlayBackPlayMode(nextPlayMode);
    }

    /**
     * Returns silently without a channel or info. The info is stored before the offline and
     * permission checks, so onClickStart can retry with it. Devices without double-stream playback
     * are forced to MainStream, and the session starts from getmCurrentTime rather than the begin
     * time. The day search runs unless an earlier search has finished, and the needOpenSound
     * argument is passed to it as the main-stream retry flag; opening sound follows the
     * needOpenSound field. Event 2 is posted at the end.
     */
    public void startPlayBack(PlaybackInfo playbackInfo, boolean needOpenSound) {
        if (rsChannel == null
                || playbackInfo == null) {
            return;
        }

        hideCurrentStatus();
        hideSleepStatus();

        remotePlaybackInfo = playbackInfo;

        if (!rsChannel.getmDevice().isConnected.get()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
            return;
        }

        if (!rsChannel.isHaveRemotePlaybackPermission()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }

        showProgress();

        rsPlayback = new RemotePlayback();
        if (!rsChannel.getmDevice().isSupportDoubleStreamPlayback()) {
            playbackInfo.setmStreamType(RSDefine.StreamType.MainStream);
        }
        rsPlayback.startPlay(rsChannel, playbackInfo.getmCurrentTime(), playbackInfo.getmEndTime(), playbackInfo.getmStreamType(), playbackInfo.getRecordType(), syncPlay, this, this);

        // The session id becomes the preview id the GL surface renders; an id of zero or below
        // keeps the surface hidden.
        startVideoViewRender(rsPlayback.getSessionid());
        rsChannel.isPlaybackPlaying.set(true);
        rsChannel.setChangePageStopVideo(false);

        if (!playbackInfo.getmDaySearchResult().ismSearchOvered()) {
            searchRecordByDay(playbackInfo.getmBeginTime(), playbackInfo.getmEndTime(), playbackInfo.getmStreamType(), playbackInfo.getRecordType(), needOpenSound);
        }

        // In sync mode the first mode is SyncPlayback's shared mode; setPlayBackPlayMode then
        // updates only the label and not the SDK.
        String playMode = syncPlay ? SyncPlayback.getInstance().getSyncPlayMode() : "normal";
        setPlayBackPlayMode(playMode);

        if (this.needOpenSound) {
            playbackOpenSound();
        }

        // Keeps the toggle in line with the stream actually used, which may have been forced to
        // MainStream above.
        if (remotePlaybackInfo.getmStreamType() == RSDefine.StreamType.MainStream) {
            mainStreamSelected.set(true);
        } else {
            mainStreamSelected.set(false);
        }

        sendPlayackEvent(2, null);
    }

    /**
     * Reuses the view's surface, or takes one from GLSurfaceViewPool and inserts it at index 0,
     * beneath the other children, filling the parent (-1 is MATCH_PARENT). An id above zero makes
     * it visible; zero, as stopPlayBack passes, hides it.
     */
    public void startVideoViewRender(long playSessionId) {
        OpenGLSurfaceView openGLSurfaceView = videoView.getOpenGLSurfaceView();

        if (openGLSurfaceView == null) {
            openGLSurfaceView = GLSurfaceViewPool.obtain(context);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            videoView.addView(openGLSurfaceView, 0, params);
            videoView.setOpenGLSurfaceView(openGLSurfaceView);
        }

        openGLSurfaceView.setVisibility(playSessionId > 0 ? View.VISIBLE : View.GONE);
        openGLSurfaceView.SetPreviewID(playSessionId);
    }

    /**
     * Stopping the searcher and clearing the field makes day_callback ignore any result that
     * arrives later.
     */
    public void stopDaySearch() {
        if (daySearcher == null) {
            return;
        }

        daySearcher.stopSearch();
        daySearcher = null;
    }

    /**
     * Stopping the searcher and clearing the field makes month_callback ignore any result that
     * arrives later.
     */
    public void stopMonthSearch() {
        if (monthSearcher == null) {
            return;
        }

        monthSearcher.stopSearch();
        monthSearcher = null;
    }
}
