/*
 * Drives one face-playback video pane. It checks that the channel's device is online and has
 * remote-playback permission, creates a PlayBackManager for a FacePlaybackInfo, and turns the
 * manager's callbacks into observable text and visibility fields for the bound UI. The current
 * speed is kept as a mode string in mCurrentPlayMode. fast, slow, playOrPause and singleFrame pick
 * a new mode and pass it through setPlayBackPlayMode, which updates the manager, the mode label
 * and the pause flag. Rendering is started and stopped by posting messages through RXHandler. The
 * play-time timer runs only while the pane is selected. startPlayback must come first; until it
 * has created a manager whose playback succeeded, most controls log and return or report rs_fail.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.faceintelligence.manager.PlayBackManager;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.StreamErrorUtils;
import com.dallatia.camviewplus.utils.LogUtils;

import java.util.List;

/**
 * Holds at most one playback session: starting a new one stops the previous manager and rendering
 * before replacing mPlayBackManager.
 */
public class FaceVideoViewerViewModel {

    private static final String TAG = "FaceVideoViewerViewModel";
    private final Context mContext;
    private final RXHandler rxHandler;
    private PlayBackManager mPlayBackManager;
    /**
     * Takes the values "normal", "pause", "single frame" and "N times slower/faster" for N of 2,
     * 4, 8 and 16, plus "stop", which is set by restoreStatus.
     */
    private String mCurrentPlayMode = "normal";
    /**
     * Source size and window location are only stored by setLocation and handed back by the
     * getters; nothing in this class reads them.
     */
    private int mSourceWidth;
    private int mSourceHeight;
    private int[] mLocationInWindow;

    private FaceVideoViewerEventCallBack.SearchCallback searchCallBack;

    private FaceVideoViewerEventCallBack.PlayTimeCallback playTimeCallback;

    /**
     * Status text shown together with viewStates.obserVisibiltyPlayStates, e.g. an offline,
     * permission, stream-error or end-of-playback message.
     */
    public ObservableField<String> obserPlayStatues = new ObservableField<>("");
    public ObservableField<String> obserPlayMode = new ObservableField<>("");
    /**
     * Set from the stream type when a frame arrives, true for MainStream, and cleared by
     * restoreStatus.
     */
    public ObservableField<Boolean> obserHDPlaying = new ObservableField<>(false);
    public final ViewStates viewStates;
    /**
     * True whenever the mode is not "normal", so speed modes and "stop" count as paused for the UI
     * as well.
     */
    private ObservableBoolean obserPause = new ObservableBoolean(false);
    private RSChannel rsChannel;
    /**
     * Gates the play-time timer: startPlayTimeTimer returns early while this is false.
     */
    private boolean selected;
    /**
     * A single instance is registered on each new PlayBackManager, so every session reports into
     * the same fields.
     */
    PlayBackManager.PlayResultCallback playResultCallback = new PlayBackManager.PlayResultCallback() {
        @Override
        public void startOpenStream() {
            showProgress(View.VISIBLE);
        }

        @Override
        public void frameArrieved() {
            // The first frame switches the pane to playing: rendering starts, the status and
            // spinner hide, the resolution toggle is re-checked, the timer starts if selected, and
            // the HD flag is read from the manager.
            startVideoViewerRender();
            showCurrentStatus("", View.GONE);
            showProgress(View.GONE);
            checkShowResolution();
            startPlayTimeTimer();
            obserHDPlaying.set(RSDefine.StreamType.MainStream == mPlayBackManager.getStreamType());
        }

        @Override
        public void openStreamError(String msg) {
            // A message is shown only when StreamErrorUtils maps msg to non-empty text. The reset
            // to "normal" is ignored by setPlayBackPlayMode's guard unless playback still counts
            // as successful.
            String errorString = StreamErrorUtils.checkStreamError(msg, mContext);
            if (!TextUtils.isEmpty(errorString)) {
                showCurrentStatus(errorString, View.VISIBLE);
                setPlayBackPlayMode("normal");
            }
        }

        @Override
        public void playbackEnd() {
            stopVideoViewerRender();
            showCurrentStatus(mContext.getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_END), View.VISIBLE);
        }

        @Override
        public void result(RSDefine.RSErrorCode rsErrorCode, List<VideoHourOfDayInfo> list) {
            // Results other than rs_success are dropped. On success with no search callback set,
            // the unknown-error message is shown instead.
            if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
                LogUtils.e(TAG, "Day search over!");
                if (searchCallBack != null) {
                    searchCallBack.daySearchOver(list);
                } else {
                    showCurrentStatus(mContext.getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_UNKNOWN_ERROR),
                            View.VISIBLE);
                }
            }
        }
    };

    public FaceVideoViewerViewModel(Context context, RXHandler rxHandler) {
        this.mContext = context;
        this.rxHandler = rxHandler;
        viewStates = new ViewStates();
    }

    private void checkPauseStatus() {
        // Example: mode "4 times faster" gives true, and "normal" gives false.
        obserPause.set(!mCurrentPlayMode.equals("normal"));
    }

    /**
     * The resolution toggle is visible only when the channel and its device both exist and the
     * device supports double-stream playback; every other case hides it.
     */
    private void checkShowResolution() {
        if (rsChannel == null) {
            showResolution(View.GONE);

        } else {
            if (rsChannel.getmDevice() == null) {
                showResolution(View.GONE);

            } else {
                if (rsChannel.getmDevice().isSupportDoubleStreamPlayback()) {
                    showResolution(View.VISIBLE);
                } else {
                    showResolution(View.GONE);
                }
            }
        }
    }

    private boolean isDevicelOnline() {
        if (rsChannel == null) {
            return false;
        }
        if (rsChannel.getmDevice() == null) {
            return false;
        }
        // isConnected is an observable flag, read with get().
        return rsChannel.getmDevice().isConnected.get();
    }

    private boolean isHaveRemotePlaybackPermission() {
        if (rsChannel == null) {
            return false;
        }
        return rsChannel.isHaveRemotePlaybackPermission();
    }

    /**
     * Resets every indicator to hidden and sets the mode to "stop". After this, fast and slow make
     * no change because "stop" is in neither ladder, while playOrPause treats it as non-normal and
     * returns to "normal".
     */
    private void restoreStatus() {
        obserHDPlaying.set(false);
        mCurrentPlayMode = "stop";
        checkPauseStatus();
        showPlaybackPlayMode("", View.GONE);
        showCurrentStatus("", View.GONE);
        showProgress(View.GONE);
        showResolution(View.GONE);
        stopVideoViewerRender();
    }

    /**
     * mCurrentPlayMode is assigned before the manager is asked, so it holds the requested mode
     * even when setPlayModel returns an error. The label and pause flag update only on rs_success.
     */
    private void setPlayBackPlayMode(String playmodel) {
        if (!isPlaySuccessed()) {
            Log.e(TAG, "Play failed!");
            return;
        }
        mCurrentPlayMode = playmodel;
        RSDefine.RSErrorCode errorCode = mPlayBackManager.setPlayModel(playmodel);
        if (RSDefine.RSErrorCode.rs_success == errorCode) {
            showPlaybackPlayMode(playmodel, View.VISIBLE);
            checkPauseStatus();
        }
    }

    private void showCurrentStatus(String str, int visibility) {
        obserPlayStatues.set(str);
        viewStates.obserVisibiltyPlayStates.set(visibility);
    }

    /**
     * Maps mode strings to short labels, e.g. "8 times slower" becomes "1/8" and "normal" becomes
     * "x1". Any other string, such as "" or "stop", yields an empty label.
     */
    private void showPlaybackPlayMode(String str, int visibility) {
        String playModel = "";
        if (str.equals("normal")) {
            playModel = "x1";
        } else if (str.equals("pause")) {
            playModel = "pause";
        } else if (str.equals("single frame")) {
            playModel = "SingleFrame";
        } else if (str.equals("16 times slower")) {
            playModel = "1/16";
        } else if (str.equals("8 times slower")) {
            playModel = "1/8";
        } else if (str.equals("4 times slower")) {
            playModel = "1/4";
        } else if (str.equals("2 times slower")) {
            playModel = "1/2";
        } else if (str.equals("2 times faster")) {
            playModel = "x2";
        } else if (str.equals("4 times faster")) {
            playModel = "x4";
        } else if (str.equals("8 times faster")) {
            playModel = "x8";
        } else if (str.equals("16 times faster")) {
            playModel = "x16";
        }
        obserPlayMode.set(playModel);
        viewStates.obserVisibiltyPlayModel.set(visibility);
    }

    private void showProgress(int visibility) {
        viewStates.obserVisibiltyProgress.set(visibility);
    }

    private void showRecordImageView(int visibility) {
        viewStates.obserVisibiltyRecording.set(visibility);
    }

    private void showResolution(int visibility) {
        viewStates.obserVisibiltyResolution.set(visibility);
    }

    /**
     * The offline check runs before the permission check, so an offline channel never shows the
     * permission message. Without a channel both checks fail and the offline text is shown.
     */
    private void startPlay(FacePlaybackInfo facePlaybackInfo, boolean isHDStreamFirst) {
        if (!isDevicelOnline()) {
            showCurrentStatus(mContext.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE), View.VISIBLE);
        } else if (!isHaveRemotePlaybackPermission()) {
            showCurrentStatus(mContext.getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION),
                    View.VISIBLE);
        } else {
            if (mPlayBackManager != null) {
                // The old session and its rendering are stopped before the new manager is built,
                // so two managers never run for this pane.
                mPlayBackManager.stopPlayBack();
            }
            stopVideoViewerRender();
            mPlayBackManager = new PlayBackManager(facePlaybackInfo, isHDStreamFirst);
            mPlayBackManager.setPlayResultCallback(playResultCallback);
            showProgress(View.VISIBLE);
            mPlayBackManager.startPlayback();
            // This runs right after startPlayback. It takes effect only if isPlaySuccessed is
            // already true; otherwise the guard in setPlayBackPlayMode logs and returns.
            setPlayBackPlayMode("normal");
        }
    }

    private void startPlayTimeTimer() {
        // Any running timer is stopped first, so repeated calls from frameArrieved, playOrPause or
        // setSelected leave at most one timer active.
        stopPlayTimeTimer();
        if (!selected) {
            return;
        }
        if (mPlayBackManager == null) {
            return;
        }
        mPlayBackManager.startPlayTimeTimer(new PlayBackManager.GetCurrentTimeCallback() {
            @Override
            public void currentTime(String date) {
                // Each tick reports this view model and the date string, letting one listener
                // serve several panes.
                playTimeCallback.currentPlayTimeCallback(FaceVideoViewerViewModel.this, date);
            }
        });
    }

    private void startVideoViewerRender() {
        // Rendering is not called directly; the start message value is posted through RXHandler
        // for a subscriber to act on.
        rxHandler.subscribeAction(SdkConstants.VideoViewerMessage.StartVideoViewerRender.getValue());
    }

    private void stopPlayTimeTimer() {
        if (mPlayBackManager == null) {
            return;
        }
        mPlayBackManager.stopPlayTimeTimer();
    }

    private void stopVideoViewerRender() {
        rxHandler.subscribeAction(SdkConstants.VideoViewerMessage.StopVideoViewerRender.getValue());
    }

    /**
     * If the seek does not return rs_success, the UI is reset through restoreStatus, but the
     * manager is kept.
     */
    public void dragSeekByTime(String seekTime) {
        if (mPlayBackManager == null) {
            return;
        }
        RSDefine.RSErrorCode errorCode = mPlayBackManager.dragSeekByTime(seekTime);
        if (RSDefine.RSErrorCode.rs_success != errorCode) {
            restoreStatus();
        }
    }

    public void fast() {
        if (!isPlaySuccessed()) {
            Log.e(TAG, "Play failed!");
            return;
        }
        String str;
        // Speed-up ladder: normal, pause, single frame or any slow mode goes to 2x, then 4x, 8x
        // and 16x. At 16x or "stop", the else branch returns without a change. Example: "8 times
        // slower" becomes "2 times faster".
        if (mCurrentPlayMode.equals("normal")
                || mCurrentPlayMode.equals("pause")
                || mCurrentPlayMode.equals("single frame")
                || mCurrentPlayMode.equals("16 times slower")
                || mCurrentPlayMode.equals("8 times slower")
                || mCurrentPlayMode.equals("4 times slower")
                || mCurrentPlayMode.equals("2 times slower")) {
            str = "2 times faster";
        } else if (mCurrentPlayMode.equals("2 times faster")) {
            str = "4 times faster";
        } else if (mCurrentPlayMode.equals("4 times faster")) {
            str = "8 times faster";
        } else if (mCurrentPlayMode.equals("8 times faster")) {
            str = "16 times faster";
        } else {
            return;
        }
        setPlayBackPlayMode(str);
    }

    public String getCurrentTime() {
        return mPlayBackManager == null ? "" : mPlayBackManager.getCurrentTime();
    }

    public FacePlaybackInfo getFacePlaybackInfo() {
        return mPlayBackManager == null ? null : mPlayBackManager.getFacePlaybackInfo();
    }

    public ObservableBoolean getObserPause() {
        return obserPause;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public long getSessionid() {
        if (mPlayBackManager == null) {
            // -1 means no session has been created yet.
            return -1;
        }
        return mPlayBackManager.getSessionid();
    }

    public int[] getSourcePosition() {
        return mLocationInWindow;
    }

    public int getSoureHeight() {
        return mSourceHeight;
    }

    public int getSoureWidth() {
        return mSourceWidth;
    }

    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return mPlayBackManager == null ? null : mPlayBackManager.getVideoHourOfDayInfoList();
    }

    public boolean isOpenSound() {
        if (mPlayBackManager == null) {
            return false;
        }
        return mPlayBackManager.isOpenSound();
    }

    public boolean isPlaySuccessed() {
        if (mPlayBackManager == null) {
            return false;
        }
        return mPlayBackManager.isPlaySuccessed();
    }

    public boolean isRecording() {
        if (mPlayBackManager == null) {
            return false;
        }
        return mPlayBackManager.isRecording();
    }

    public boolean isSelected() {
        return selected;
    }

    public void onChangeStream() {
        if (!isPlaySuccessed()) {
            Log.e(TAG, "Play failed!");
            return;
        }
        mPlayBackManager.changeStreamType();
    }

    public void playBackByTime(String seekTime) {
        // Playing from a given time is the same operation as a drag seek.
        dragSeekByTime(seekTime);
    }

    public String playBackCapture() {
        if (!isSelected()) {
            Log.e(TAG, "No Selected!");
        } else if (isPlaySuccessed()) {
            // Only the first element of the media path array is used as the image file name.
            String fileName = AppUtils.getMediaFilePath(rsChannel, "IMAGE")[0];
            // Returns the file name on rs_success and "" otherwise. The final return also gives ""
            // when the pane is not selected or playback has not succeeded.
            return RSDefine.RSErrorCode.rs_success != mPlayBackManager.capture(fileName) ? "" : fileName;
        } else {
            Log.e(TAG, "Play failed!");
        }
        return  "";
    }

    public void playOrPause() {
        if (!isPlaySuccessed()) {
            Log.e(TAG, "Play failed!");
            return;
        }
        // Toggle: any non-normal mode (pause, a speed, single frame or "stop") returns to normal
        // speed and restarts the timer; normal switches to pause and stops the timer.
        if (!mCurrentPlayMode.equals("normal")) {
            setPlayBackPlayMode("normal");
            startPlayTimeTimer();
        } else {
            setPlayBackPlayMode("pause");
            stopPlayTimeTimer();
        }
    }

    public RSDefine.RSErrorCode playbackCloseSound() {
        if (mPlayBackManager == null) {
            // Closing sound needs only an existing manager, while opening it needs successful
            // playback.
            return RSDefine.RSErrorCode.rs_fail;
        }
        return mPlayBackManager.closeSound();
    }

    public RSDefine.RSErrorCode playbackOpenSound() {
        if (!isPlaySuccessed()) {
            Log.e(TAG, "Play failed!");
            return RSDefine.RSErrorCode.rs_fail;
        }
        return mPlayBackManager.openSound();
    }

    public RSDefine.RSErrorCode playbackStartRecord() {
        if (!isPlaySuccessed()) {
            Log.e(TAG, "Play failed!");
            return RSDefine.RSErrorCode.rs_fail;
        }
        String[] playMediaFilePath = AppUtils.getMediaFilePath(rsChannel, "VIDEO");
        // Both entries of the "VIDEO" path array are passed to startRecord; only on rs_success is
        // the recording icon shown.
        RSDefine.RSErrorCode errorCode = mPlayBackManager.startRecord(playMediaFilePath[0], playMediaFilePath[1]);
        if (errorCode == RSDefine.RSErrorCode.rs_success) {
            showRecordImageView(View.VISIBLE);
        }
        return errorCode;
    }

    public RSDefine.RSErrorCode playbackStopRecord() {
        // The recording icon is hidden before the manager check, so it disappears even when there
        // is no session.
        showRecordImageView(View.GONE);
        if (mPlayBackManager == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return mPlayBackManager.stopRecord();
    }

    public void setLocation(final int Width, final int Height, final int[] locationInWindow) {
        mSourceWidth = Width;
        mSourceHeight = Height;
        mLocationInWindow = locationInWindow;
    }

    public void setSelected(boolean selected) {
        // The flag is stored even with no manager, so a timer started later by frameArrieved still
        // honours it.
        this.selected = selected;
        if (mPlayBackManager == null) {
            return;
        }
        if (mPlayBackManager.isPlaySuccessed()) {
            if (selected) {
                startPlayTimeTimer();
            } else {
                stopPlayTimeTimer();
            }
        }
    }

    public void singleFrame() {
        // This has no guard of its own; setPlayBackPlayMode rejects the call when playback has not
        // succeeded.
        setPlayBackPlayMode("single frame");
    }

    public void slow() {
        if (!isPlaySuccessed()) {
            Log.e(TAG, "Play failed!");
            return;
        }
        String str;
        // Slow-down ladder, mirroring fast: normal, pause, single frame or any fast mode goes to
        // 1/2, then 1/4, 1/8 and 1/16. At 1/16 or "stop", the method returns without a change.
        if (mCurrentPlayMode.equals("normal")
                || mCurrentPlayMode.equals("pause")
                || mCurrentPlayMode.equals("single frame")
                || mCurrentPlayMode.equals("16 times faster")
                || mCurrentPlayMode.equals("8 times faster")
                || mCurrentPlayMode.equals("4 times faster")
                || mCurrentPlayMode.equals("2 times faster")) {
            str = "2 times slower";
        } else if (mCurrentPlayMode.equals("2 times slower")) {
            str = "4 times slower";
        } else if (mCurrentPlayMode.equals("4 times slower")) {
            str = "8 times slower";
        } else if (mCurrentPlayMode.equals("8 times slower")) {
            str = "16 times slower";
        } else {
            return;
        }
        setPlayBackPlayMode(str);
    }

    public void startPlayback(FacePlaybackInfo facePlaybackInfo,
                              boolean isHDStreamFirst,
                              FaceVideoViewerEventCallBack.SearchCallback searchCallback,
                              FaceVideoViewerEventCallBack.PlayTimeCallback playTimeCallback) {
        // Both callbacks are replaced on every call, including with null.
        this.searchCallBack = searchCallback;
        this.playTimeCallback = playTimeCallback;
        // With null info, rsChannel keeps its previous value, and the online and permission checks
        // in startPlay use that older channel.
        if (facePlaybackInfo != null) {
            this.rsChannel = facePlaybackInfo.getmChannel();
        }
        startPlay(facePlaybackInfo, isHDStreamFirst);
    }


    public void stopPlayBack() {
        if (mPlayBackManager != null) {
            mPlayBackManager.stopPlayBack();
        }
        // restoreStatus also posts the stop-render message and resets the mode to "stop".
        restoreStatus();
    }

    /**
     * 处理多播放器间的控件显示事件
     */
    public static class ViewStates {
        /**
         * Each field holds a View visibility constant and starts as GONE, so every indicator is
         * hidden until a state change shows it.
         */
        public final ObservableField<Integer> obserVisibiltyProgress = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserVisibiltyPlayStates = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserVisibiltyRecording = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserVisibiltyPlayModel = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserVisibiltyResolution = new ObservableField<>(View.GONE);

    }
}
