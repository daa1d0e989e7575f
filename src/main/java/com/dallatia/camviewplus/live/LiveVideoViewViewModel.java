/*
 * Drives one live-video tile by starting and stopping a PreviewPlayer for an RSChannel and
 * publishing observable flags and text that the view binds to. setRsChannel attaches one shared
 * property callback to the channel's and device's observables, so sleep, online and connection
 * changes call startPlay or stopPlay. preview checks the channel's state, creates the player with
 * this object as its status callback and binds a pooled OpenGL surface to the session id. Player
 * status strings and the relay countdown reach the handler as messages, so status handling and
 * relay-triggered stopping run on the handler's thread. A non-null rsPreview marks an active
 * preview, and most actions return early without one. User actions post
 * LiveVideoViewViewModelEvent objects on the default EventBus.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.functions.FishEyeControl;
import com.dallatia.camviewplus.functions.FisheyeControl;
import com.dallatia.camviewplus.functions.PreviewPlayer;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.ImageLoader;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.RecordManager;
import com.dallatia.camviewplus.utils.SecureKeyUtils;
import com.dallatia.camviewplus.utils.StreamErrorUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.sdkwrapper.callback.PreviewCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fisheye and stream-type interface methods forward to the active PreviewPlayer and return
 * rs_fail when no preview is running.
 */
public class LiveVideoViewViewModel
        implements PreviewCallback, FisheyeControl, FishEyeControl {

    /**
     * Starting value of relaySecondsLeft; updateDeviceChannelName shows 600 seconds as the suffix
     * [10:00].
     */
    public static final int RELAY_LIMIT_SECONDS = 600; // 中继时间限制
    /**
     * Values of Message.what that messageHandler dispatches on; MSG_STREAM_STATUS carries the raw
     * status string in obj.
     */
    public static final int MSG_STREAM_STATUS = 0; // 码流状态
    public static final int MSG_RELAY_OVER = 1;

    private static final String TAG = "j"; // 日志tag
    public final ObservableField<String> channelName = new ObservableField<>("No channel."); // 通道名
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean previewing = new ObservableBoolean(false);
    public ObservableBoolean toolsVisible = new ObservableBoolean(false); // 工具栏可见
    private Context context; // 当前预览的上下文对象
    private LiveVideoView videoView; // 视频播放控件
    /**
     * Set only by preview and cleared only by stopPreview, so it doubles as the "a preview is
     * running" test used throughout.
     */
    private PreviewPlayer rsPreview; // 预览播放管理对象
    /**
     * Both tools timer fields are nulled by stopToolsTimer, and a cancelled Timer cannot be
     * scheduled again, so startToolsTimer builds a new pair each time.
     */
    private Timer toolsTimer; // 工具栏隐藏时间记录器
    private TimerTask toolsTimerTask; // 工具栏隐藏时间记录器任务
    private ImageView sleepIv; // 硬件休眠缩略图载体
    private RSChannel rsChannel; // 通道对象
    /**
     * Read only when preview passes it to startPlay, so a change takes effect at the next preview,
     * not on a running one.
     */
    private boolean disableHWDecode = false; // 是否禁止硬解
    private int postion; // 位置

    private boolean selected = false; // 是否被选中
    private Timer relayTimer; // 转发限制时间
    /**
     * Chooses between streamTypeChange and switchStreamType when a preview starts, and setMaxSize
     * toggles tools and stream type on every real change.
     */
    private boolean maxSize = false; // 是否放大显示
    private TimerTask relayTimerTask; // 转发限制时间任务
    /**
     * needOpenSound is the requested state and may be set with no player; soundOpen records
     * whether openSound was actually called on the current player.
     */
    private boolean needOpenSound = false; // 需要开启声音
    private boolean soundOpen = false; // 声音是否已开启
    /**
     * 0 means no countdown is running; updateDeviceChannelName appends the mm:ss suffix only while
     * this is non-zero.
     */
    private int relaySecondsLeft = 0; // 转发倒计时
    public final ObservableBoolean progressVisible = new ObservableBoolean(false); // 进度条
    public final ObservableBoolean recordImageVisible = new ObservableBoolean(false); // 录像图标
    public final ObservableBoolean ptzVisible = new ObservableBoolean(false); // ptz按钮可见
    public final ObservableBoolean commonToolsVisible = new ObservableBoolean(false); // 通用按钮可见
    public final ObservableBoolean fisheyeVisible = new ObservableBoolean(false); // 鱼眼按钮可见
    public final ObservableBoolean googleHomeVisible = new ObservableBoolean(false); // 谷歌按钮可见
    public final ObservableBoolean googleHomeCastVisible = new ObservableBoolean(false); // 谷歌按钮可见
    public final ObservableBoolean fishEyeMode = new ObservableBoolean(false); // 鱼眼模式
    public final ObservableBoolean channelStatusVisible = new ObservableBoolean(false); // 通道状态可见
    public final ObservableField<String> channelStatusText = new ObservableField<>(""); // 通道状态文本
    public final ObservableBoolean alertVisible = new ObservableBoolean(false); // 警报按钮可见
    public final ObservableBoolean floodLightVisible = new ObservableBoolean(false); // 白光灯可见
    public final ObservableBoolean sleepVisible = new ObservableBoolean(false); // 休眠可见
    public final ObservableBoolean talkVisible = new ObservableBoolean(false); // 对讲按钮可见
    public final ObservableField<Integer> alertIcon = new ObservableField<>(R.drawable.ic_alertoff);
    public final ObservableField<Integer> flashlightIcon = new ObservableField<>(R.drawable.ic_flashlightoff);
    public final ObservableBoolean talking = new ObservableBoolean(false); // 对讲状态
    public final ObservableField<Boolean> faceViewVisible = new ObservableField<>(false); // 人脸可见
    public final ObservableBoolean sleepStatusShown = new ObservableBoolean(false); // 是否显示休眠状态
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view model, so
     * messages posted from player callbacks and the relay Timer thread are processed there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_STREAM_STATUS: { // 码流状态
                    String status = (String) msg.obj;
                    try {
                        // A status that is not valid JSON, or lacks a "status" field, throws here
                        // and is only printed; the preview keeps running.
                        processPreviewStreamStatus(status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case MSG_RELAY_OVER: { // 转发时间到
                    relayTimerOvered();
                    break;
                }
                default:
                    break;
            }
        }
    };

    public LiveVideoViewViewModel(Context context, LiveVideoView videoView) {
        this.context = context;
        this.videoView = videoView;
    }

    /**
     * May be called on a player thread. It is dropped once rsPreview is null, and
     * processPreviewStreamStatus checks again because a message queued before a stop can still be
     * handled after it.
     */
    @Override
    public void preview_callback(String status) {
        if (rsPreview == null) {
            return;
        }
        Message message = new Message();
        message.what = MSG_STREAM_STATUS;
        message.obj = status;
        messageHandler.sendMessage(message);
    }

    /**
     * ignoreSleepStatus is true from startPlay and false from onClickStart. With false, a sleeping
     * wireless channel is still previewed, and only getChannelConnectStatus can divert it to the
     * sleep placeholder.
     */
    private void preview(boolean ignoreSleepStatus) {

        if (rsChannel == null) {
            return;
        }

        // Makes repeat calls no-ops while playing, so an online callback arriving during a preview
        // does not create a second player.
        if (rsPreview != null) {
            return;
        }

        hideCurrentStatus();
        hideSleepStatus();

        LogUtils.e("channelStatus", "online:" + rsChannel.getModel().getChannelNO() + "," + rsChannel.isOnline.get());
        LogUtils.e("channelStatus", "sleep:" + rsChannel.getModel().getChannelNO() + "," + rsChannel.isSleep.get());

        if (rsChannel.getmDevice().isWirelessDevice()) { // 无线设备页面

            // Wireless tiles show the cached sleep image instead of playing, and no player is
            // created.
            if ((ignoreSleepStatus && rsChannel.isSleep.get()) || rsChannel.getChannelConnectStatus()) { // 息屏
                showSleepStatus();
                return;
            }

            if (!rsChannel.isOnline.get()) {

                String text;
                // With long power supply, status 0 shows the offline text and 1 the no-pair text.
                // Any other value returns with no status text and no preview.
                if (rsChannel.isSupportLongPowerSupply()) {
                    if (rsChannel.getChannelStatus() == 0) { // 离线
                        text = context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
                    } else if (rsChannel.getChannelStatus() == 1) { // 无配对
                        text = context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR);
                    } else {
                        return;
                    }
                } else {
                    // Wireless channels without long power supply that are not online always show
                    // the no-pair text.
                    text = context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR);
                }
                showCurrentStatus(text);
                return;
            }

        } else { // 非无线设备页面

            if (!rsChannel.isOnline.get()) { // 离线
                showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
                return;
            }

        }

        // Checked after the online checks, so an offline channel shows the offline text rather
        // than the permission text.
        if (!rsChannel.isHavePreviewPermission()) { // 权限
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }

        // The progress indicator stays until the first "network frame arrieved" status hides it.
        showProgress();

        rsPreview = new PreviewPlayer();

        RSDefine.StreamType streamType;
        // In maximized mode streamTypeChange may also save the chosen type to the channel model;
        // the normal path only picks the first supported stream type.
        if (this.maxSize) { // 如果最大化，那就需要判断下最大化码流类型
            streamType = streamTypeChange();
        } else { // 按支持的码流选择
            streamType = switchStreamType();
        }
        rsPreview.startPlay(rsChannel, streamType, this, disableHWDecode);
        // Applies a sound request made before the player existed. previewOpenSound checks
        // soundOpen, so a repeated open does nothing.
        if (needOpenSound) {
            previewOpenSound();
        }
        // Binds the view's GL surface to the new session; the channel is marked playing only after
        // the player and surface are set up.
        startVideoViewRender(rsPreview.getSessionid());
        rsChannel.isPreviewPlaying.set(true);
        rsChannel.setChangePageStopVideo(false);
        sendPreviewEvent(1, null);
    }

    /**
     * Reuses the view's surface or takes one from the pool and inserts it at child index 0,
     * beneath the other children. A session id of 0 or less hides it, which stopPreview relies on
     * when it passes 0.
     */
    public void startVideoViewRender(long sessionid) {
        long ts = SystemClock.uptimeMillis();
        OpenGLSurfaceView openGLSurfaceView = videoView.getOpenGLSurfaceView();
        if (openGLSurfaceView == null) {
            openGLSurfaceView = GLSurfaceViewPool.obtain(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            videoView.addView(openGLSurfaceView, 0, layoutParams);
            videoView.setOpenGLSurfaceView(openGLSurfaceView);
        }
        openGLSurfaceView.setVisibility(sessionid <= 0 ? View.GONE : View.VISIBLE);
        openGLSurfaceView.SetPreviewID(sessionid);
        LogUtils.e("RSGLSurfaceView", "startVideoViewRender Time:" + (SystemClock.uptimeMillis() - ts));
    }

    /**
     * Reads the JSON "status" field. A first frame hides progress, open/close results are only
     * logged, and anything else goes to StreamErrorUtils. For example, {"status":"open stream
     * success"} logs the channel and returns.
     */
    public void processPreviewStreamStatus(String status) throws JSONException {

        if (rsPreview == null) {
            return;
        }

        LogUtils.e("preview_callback", SecureKeyUtils.replaceAllBlank(status) + "===channelNo: " + rsChannel.getModel().getChannelNO());

        JSONObject jsonObject = new JSONObject(status);
        String transferStatus = jsonObject.getString("status");
        if (transferStatus.equals("network frame arrieved")) {
            hideProgress(); // 隐藏进度条
            // Each frame-arrival status restarts the countdown from RELAY_LIMIT_SECONDS, but only
            // when relay mode is enabled and startRelayTimer finds the device relay-limited.
            if (ProductFactory.product.isEnableRelayMode()) { // 转发
                startRelayTimer();
            }
            return;
        } else if (status.contains("start open stream")) {
            showProgress();
            return;
        } else if (transferStatus.equals("open stream success")) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                com.tencent.bugly.crashreport.BuglyLog.i(TAG, "===>>  Open stream success ");
            } else {
                com.tencent.bugly.crashreport.BuglyLog.i(TAG, "===>>  Open stream success channelNo:" + rsChannel.getModel().getChannelNO() + "===dev: " + rsChannel.getmDevice().deviceNameObservable.get());
            }
            return;
        } else if (transferStatus.equals("open stream failed")) {
            com.tencent.bugly.crashreport.BuglyLog.i(TAG, "===>>  Open stream failed!");
            return;
        } else if (transferStatus.equals("preivew closed")) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                com.tencent.bugly.crashreport.BuglyLog.i(TAG, "===>>  preivew closed");
            } else {
                com.tencent.bugly.crashreport.BuglyLog.i(TAG, "===>>  preivew closed channelNo:" + rsChannel.getModel().getChannelNO() + "===dev: " + rsChannel.getmDevice().deviceNameObservable.get());
            }
            return;
        }

        // An empty result means the status is not an error and is ignored. stopPlay must run
        // first, because stopPreview clears the status text that is set afterwards.
        String errorMessage = StreamErrorUtils.checkStreamError(transferStatus, context);

        if (!errorMessage.isEmpty()) {
            stopPlay();
            showCurrentStatus(errorMessage);
        }
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Loads the image from the path that previewSleepCapture writes to, built by the same AppUtils
     * call. sleepIv must be set through setSleepIv beforehand.
     */
    private void showSleepStatus() {
        sleepStatusShown.set(true);

        // 显示占位图
        sleepVisible.set(true);
        String cachePicPath = AppUtils.getMediaWirelessFilePath(this.rsChannel, "IMAGE");
        ImageLoader.load(context, cachePicPath, sleepIv);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void startPlay() {
        preview(true);
    }

    /**
     * With no channel there is nothing to stop; a wireless device saves a sleep frame before its
     * player is stopped.
     */
    public void stopPlay() {
        if (rsChannel == null) {
            return;
        }
        stopPreview(rsChannel.getmDevice().isWirelessDevice());
    }

    /**
     * Stops before detaching, so the capture and recording steps in stopPreview can still reach
     * the channel; event type 2 is posted afterwards.
     */
    public void clear() {
        stopPlay();
        setRsChannel(null);
        sendPreviewEvent(2, null);
    }

    /**
     * Order matters: the sleep capture and record stop need the live player, so they run before
     * stopPlay. The UI reset below runs even when no player existed.
     */
    private void stopPreview(boolean isWireless) {
        if (rsPreview != null) {
            if (isWireless) { // 无线设备保存播放休眠画面
                previewSleepCapture();
            }
            previewStopRecord();
            previewCloseSound();
            // Unbinds the surface from the session before the player is stopped;
            // recycleGLSurfaceView then removes the surface from the view.
            startVideoViewRender(0);
            rsPreview.stopPlay();
            rsPreview = null;
        }
        if (rsChannel != null) {
            rsChannel.isPreviewPlaying.set(false);
        }
        hideToolViews();
        hideProgress();
        hideCurrentStatus();
        hideSleepStatus();
        stopRelayTimer();
        recycleGLSurfaceView();
    }

    /**
     * Removes the surface from the layout, returns it to the pool and clears the reference, so the
     * next startVideoViewRender obtains a surface again.
     */
    private void recycleGLSurfaceView() {
        if (videoView.getOpenGLSurfaceView() != null) {
            videoView.removeView(videoView.getOpenGLSurfaceView());
            GLSurfaceViewPool.recycle(videoView.getOpenGLSurfaceView());
            videoView.setOpenGLSurfaceView(null);
        }
    }

    /**
     * Unlike hideTools, this leaves toolsVisible and the auto-hide timer unchanged.
     */
    private void hideToolViews() { // 隐藏工具栏
        // 所有子控件隐藏
        fisheyeVisible.set(false);
        googleHomeVisible.set(false);
        googleHomeCastVisible.set(false);
        ptzVisible.set(false);
        commonToolsVisible.set(false);
        talkVisible.set(false);
    }

    private void hideRecordImageView() { // 隐藏录像图标
        recordImageVisible.set(false);
    }

    private void hideCurrentStatus() {
        channelStatusVisible.set(false);
        channelStatusText.set("");
    }

    private void showCurrentStatus(String statusString) {
        channelStatusVisible.set(true);
        channelStatusText.set(statusString);
    }

    private void hideSleepStatus() {
        sleepStatusShown.set(false);

        sleepVisible.set(false);
    }

    /**
     * Returns early if progress is already showing; otherwise it also hides the sleep placeholder
     * so the two do not overlap.
     */
    private void showProgress() {
        if (progressVisible.get() == true) {
            return;
        }

        progressVisible.set(true);
        sleepVisible.set(false);
    }

    private void hideProgress() {
        progressVisible.set(false);
    }

    private void showRecordImageView() {
        recordImageVisible.set(true);
    }

    public LiveVideoView getVideoView() {
        return videoView;
    }

    /**
     * Needs a running preview and PTZ permission; without permission it only shows a toast and
     * posts no event.
     */
    public void onClickPtz() {
        if (rsPreview == null) {
            return;
        }
        if (!rsChannel.isHavePTZPermission()) {
            ToastUtils.showShort(R.string.LIVE_PTZ_NO_PERMISSION);
            return;
        }
        hideTools();
        sendPreviewEvent(3, null);
    }

    public void onClickTalk() {
        if (rsPreview == null) {
            return;
        }
        hideTools();
        // Event type 9 carries the current fisheye mode flag.
        sendPreviewEvent(9, fishEyeMode.get());
    }

    public void setSleepIv(ImageView sleepIv) {
        this.sleepIv = sleepIv;
    }

    public void onClickAlert() {
        if (rsPreview == null) {
            return;
        }

        // The argument is true when the alert icon shows the off state, which the property
        // callback keeps in step with isFloodAlertOn.
        sendPreviewEvent(7, alertIcon.get() == R.drawable.ic_alertoff);
    }

    public void onClickLight() {
        if (rsPreview == null) {
            return;
        }
        sendPreviewEvent(6, null);
    }

    /**
     * The first run comes 5000 ms after scheduling. hideTools cancels the timer on that run, so
     * the repeat period never fires, and it runs on the Timer's own thread rather than the
     * handler's.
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

        // 5秒
        toolsTimer.schedule(toolsTimerTask, 5000, 5000);
    }

    /**
     * Alert and floodlight visibility are left alone here; setMaxSize(false) clears them
     * separately.
     */
    public void hideTools() {
        toolsVisible.set(false);

        // 所有子控件隐藏
        fisheyeVisible.set(false);
        googleHomeCastVisible.set(false);
        googleHomeVisible.set(false);
        ptzVisible.set(false);
        commonToolsVisible.set(false);
        talkVisible.set(false);

        stopToolsTimer();
    }

    /**
     * The capability flags are only switched on here and rely on hideTools to switch them off,
     * except floodlight and alert, which are set both ways.
     */
    public void showTools() {

        if (rsPreview == null) {
            return;
        }
        if (rsChannel == null) {
            return;
        }

        toolsVisible.set(true);

        // 根据能力显示按钮
        if (rsChannel.isPtz()) {
            ptzVisible.set(true);
        }
        if (rsChannel.isFishEye()) {
            fisheyeVisible.set(true);
        }
        if (rsChannel.isChannelTalk()) {
            talkVisible.set(true);
        }
        if (rsChannel.getmDevice().isSupportGoogleHome()) {
            googleHomeVisible.set(true);
        }

        if (rsChannel.getmDevice().isSupportGoogleHome()) {
            googleHomeCastVisible.set(true);
        }

        commonToolsVisible.set(true);

        if (rsChannel.isSupportFloodLight()) {
            floodLightVisible.set(true);
        } else {
            floodLightVisible.set(false);
        }
        if (rsChannel.isSupportAlert()) {
            alertVisible.set(true);
        } else {
            alertVisible.set(false);
        }

        startToolsTimer();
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

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    /**
     * Passing the current channel does nothing. The one shared callback moves from the old
     * channel's observables to the new ones, and the preview is neither started nor stopped here.
     */
    public void setRsChannel(RSChannel rsChannel) {
        if (this.rsChannel == rsChannel) {
            return;
        }

        if (this.rsChannel != null) {
            this.rsChannel.devchnNameObservable.removeOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.isFloodLightOn.removeOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.isFloodAlertOn.removeOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.isSleep.removeOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.isOnline.removeOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.isDevTalking.removeOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.getmDevice().mConnectionType.removeOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.getmDevice().mMsgDevAllStatusReq.removeOnPropertyChangedCallback(propertyChangedCallback);
        }

        this.rsChannel = rsChannel;

        // Clearing the channel resets the name to "No channel." and removes any status or sleep
        // display.
        if (rsChannel == null) {
            updateDeviceChannelName();
            hideCurrentStatus();
            hideSleepStatus();
        } else {
            updateDeviceChannelName();
            rsChannel.devchnNameObservable.addOnPropertyChangedCallback(propertyChangedCallback);
            rsChannel.isFloodLightOn.addOnPropertyChangedCallback(propertyChangedCallback);
            rsChannel.isFloodAlertOn.addOnPropertyChangedCallback(propertyChangedCallback);
            rsChannel.isSleep.addOnPropertyChangedCallback(propertyChangedCallback);
            rsChannel.isOnline.addOnPropertyChangedCallback(propertyChangedCallback);
            rsChannel.isDevTalking.addOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.getmDevice().isConnected.addOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.getmDevice().mConnectionType.addOnPropertyChangedCallback(propertyChangedCallback);
            this.rsChannel.getmDevice().mMsgDevAllStatusReq.addOnPropertyChangedCallback(propertyChangedCallback);

            // Syncs the talking and face-view state at once, because the callbacks fire only on
            // later changes.
            changeDevTalkStatus();
            updateShowFaceView();
        }
    }

    /**
     * Dispatches by comparing sender identity against each observable. The branches are separate
     * ifs, so one callback can run several of them when they match.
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

            if (sender == rsChannel.isFloodLightOn) {
                if (rsChannel.isFloodLightOn.get()) {
                    flashlightIcon.set(R.drawable.ic_flashlighton);
                } else {
                    flashlightIcon.set(R.drawable.ic_flashlightoff);
                }
            }

            if (sender == rsChannel.isFloodAlertOn) {
                if (rsChannel.isFloodAlertOn.get()) {
                    alertIcon.set(R.drawable.ic_alerton);
                } else {
                    alertIcon.set(R.drawable.ic_alertoff);
                }
            }

            if (sender == rsChannel.isSleep) {
                channelSleepStatusChange();
            }

            if (sender == rsChannel.isOnline) {
                channelOnlineStatusChange();
                updateShowFaceView();
            }

            // Rewrites the status text by comparing it with the localized strings. On reconnect a
            // wireless tile changes offline to no-pair, and on disconnect any tile showing no-pair
            // changes to offline.
            if (sender == rsChannel.getmDevice().isConnected) {
                if (rsChannel.getmDevice().isConnected.get()) { // 上线

                    // 无线设备由离线提示改为未配对提示
                    if (rsChannel.getmDevice().isWirelessDevice()) {
                        if (channelStatusVisible.get() && channelStatusText.get().equals(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE))) {
                            String text = context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR);
                            channelStatusText.set(text);
                        }
                    }

                } else { // 重连中
                    if (channelStatusVisible.get() && channelStatusText.get().equals(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR))) { // 无线的显示离线
                        String text = context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
                        channelStatusText.set(text);
                    }
                }
            }

            if (sender == rsChannel.isDevTalking) {
                changeDevTalkStatus();
            }

            // The returns below leave the whole callback. Here that only skips the last branch,
            // whose sender is a different observable.
            if (sender == rsChannel.getmDevice().mConnectionType) { // 当连接类型变化

                updateDeviceChannelName();

                if (rsPreview == null) {
                    return;
                }

                if (!ProductFactory.product.isEnableRelayMode()) {
                    return;
                }

                if (rsChannel.getmDevice().isNeedRelayLimited()) {
                    startRelayTimer();
                } else {
                    stopRelayTimer();
                }

            }

            if (sender == rsChannel.getmDevice().mMsgDevAllStatusReq) {
                updateShowFaceView();
                LogUtils.e(TAG, "========>>" + "mMsgDevAllStatusReq ");
            }
        }
    };

    /**
     * Sleeping posts event type 10 with the channel number instead of this view model, then stops
     * and shows the placeholder. Waking calls startPlay, which now passes the sleep check.
     */
    private void channelSleepStatusChange() {
        if (rsChannel.isSleep.get()) { // 休眠

            EventBus.getDefault().post(new LiveVideoViewViewModelEvent(10, rsChannel.getModel().getChannelNO()));

            stopPlay();
            showSleepStatus(); // 显示休眠状态

        } else { // 起床了
            hideSleepStatus();
            startPlay();
        }
    }

    /**
     * Going offline shows the offline text even when no player was running.
     */
    private void channelOnlineStatusChange() {
        if (rsChannel.isOnline.get()) { // 上线
            if (rsPreview == null) {
                startPlay();
            }
        } else { // 离线
            if (rsPreview != null) {
                stopPlay();
            }
            showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
            hideSleepStatus();
        }
    }

    private void changeDevTalkStatus() {
        // Talking is shown only while the device reports talking and the channel is online.
        talking.set(rsChannel.isDevTalking.get() && rsChannel.isOnline.get());
    }

    /**
     * Also called every second from the relay Timer thread. For example, relaySecondsLeft 75 gives
     * the name followed by [01:15].
     */
    private void updateDeviceChannelName() {

        if (rsChannel == null) {
            channelName.set("No channel.");
            return;
        }

        if (rsPreview != null && rsChannel.getmDevice().isNeedRelayLimited() && this.relaySecondsLeft != 0 && ProductFactory.product.isEnableRelayMode()) {
            channelName.set(rsChannel.devchnNameObservable.get() + String.format("[%02d:%02d]", this.relaySecondsLeft / 60, this.relaySecondsLeft % 60));
        } else {
            channelName.set(rsChannel.devchnNameObservable.get());
        }
    }

    /**
     * Resets to hidden first, so unselected tiles or a null channel end up hidden. Event 17 is
     * posted each time a selected tile recomputes it.
     */
    private void updateShowFaceView() {
        faceViewVisible.set(false);
        if (selected && rsChannel != null) {
            boolean isSupportFaceParameter = rsChannel.isSupportFaceParameter();
            boolean isSupportFaceObjectsSerach = rsChannel.isSupportFaceObjectsSerach();
            faceViewVisible.set(isSupportFaceParameter || isSupportFaceObjectsSerach);

            sendPreviewEvent(17, null);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        updateShowFaceView();
    }

    /**
     * Hides the placeholder and calls preview with false, so a tap can start a channel that
     * startPlay would keep asleep.
     */
    public void onClickStart() {
        sleepVisible.set(false);
        preview(false);
    }

    public void setDisableHWDecode(boolean disableHWDecode) {
        this.disableHWDecode = disableHWDecode;
    }

    public PreviewPlayer getRsPreview() {
        return rsPreview;
    }

    @Override
    public RSErrorCode fisheyePtzControl(String direction) {
        if (rsPreview == null) {
            return RSErrorCode.rs_fail;
        }
        return rsPreview.fisheyePtzControl(direction);
    }

    /**
     * The chosen type is saved to the channel model only if the switch succeeded and the
     * full-window preference is not defaultScenes; the preference falls back to the product
     * default.
     */
    @Override
    public RSErrorCode changeStreamType(RSDefine.StreamType streamType) throws JSONException {
        RSErrorCode errorCode = setStreamType(streamType);

        if (errorCode == RSErrorCode.rs_success) {
            int maxSizeStreamType = PreferenceUtils.getInt(this.context, "configMaxSizeStreamType", ProductFactory.product.getDefaultStreamTypeInFullWindow());

            if (maxSizeStreamType != RSDefine.MaxSizeStreamType.defaultScenes.ordinal()) {
                updateChannelStreamType(streamType);
            }
        }

        return errorCode;
    }

    private void updateChannelStreamType(StreamType sessionStreamType) {
        // 保存通道的码流类型
        this.rsChannel.getModel().setStreamType(sessionStreamType.ordinal());
    }

    /**
     * Clears any status text before asking the player to switch, so an earlier stream error
     * message does not stay over the new stream.
     */
    public RSErrorCode setStreamType(StreamType streamType) throws JSONException {
        if (this.rsPreview == null) {
            return RSErrorCode.rs_fail;
        }
        hideCurrentStatus();
        return rsPreview.changeStreamType(rsChannel, streamType);
    }

    @Override
    public RSErrorCode setFishEyeMode(int mode) {
        if (rsPreview == null) {
            return RSErrorCode.rs_fail;
        }
        return rsPreview.setFishEyeMode(mode);
    }

    /**
     * The mode toggles even with no player, but hideTools and event type 0 run only during a
     * preview.
     */
    public void onClickFishEye() {
        fishEyeMode.set(!fishEyeMode.get());
        if (rsPreview != null) {
            hideTools();
            sendPreviewEvent(0, fishEyeMode.get());
        }
    }

    /**
     * Maximizing shows the tools and applies the full-window stream choice. Restoring hides the
     * tools, alert and floodlight, and goes back to the default stream only for the selected tile.
     */
    public void setMaxSize(boolean maxSize) {
        if (this.maxSize == maxSize) {
            return;
        }

        this.maxSize = maxSize;

        if (maxSize) {
            showTools();
            setStreamType();
        } else {
            hideTools();
            alertVisible.set(false);
            floodLightVisible.set(false);

            // 恢复默认码流
            if (selected) {
                RSDefine.StreamType defaultStreamType = switchStreamType();

                try {
                    setStreamType(defaultStreamType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getStreamType() {
        return "";
    }

    /**
     * MainSize picks MainStream, LastScenes keeps a saved Main or Mobile type, and anything else
     * stays SubStream. For example, LastScenes with a saved MobileStream on a channel that lacks
     * it falls back through switchStreamType.
     */
    private void setStreamType() {
        if (this.rsChannel == null) {
            return;
        }
        if (this.rsChannel.getModel() == null) {
            return;
        }

        int maxSizeStreamType = PreferenceUtils.getInt(this.context, "configMaxSizeStreamType",
                ProductFactory.product.getDefaultStreamTypeInFullWindow());

        try {
            StreamType streamType = StreamType.SubStream;

            if (maxSizeStreamType == RSDefine.MaxSizeStreamType.MainSize.ordinal()) {
                streamType = StreamType.MainStream;
            } else if (maxSizeStreamType == RSDefine.MaxSizeStreamType.LastScenes.ordinal()) {

                if (this.rsChannel.getModel().getStreamType() == StreamType.MainStream.ordinal()) {
                    streamType = StreamType.MainStream;
                } else if (this.rsChannel.getModel().getStreamType() == StreamType.MobileStream.ordinal()) {
                    streamType = StreamType.MobileStream;
                }
            }

            if (!this.rsChannel.getSupportStreams().contains(streamType)) { // 不支持则按支持的码流重新选择
                streamType = switchStreamType();
            }

            // Goes through changeStreamType, so a successful switch can also be saved to the
            // channel model.
            changeStreamType(streamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClickCast() {
        if (rsChannel == null) {
            return;
        }

        sendPreviewEvent(16, rsChannel);
    }

    public void onClickFling() {
        if (rsChannel == null) {
            return;
        }

        sendPreviewEvent(18, rsChannel);
    }

    public void setNeedOpenSound(boolean needOpenSound) {
        // The wish is stored even with no player, but sound is switched only while a preview
        // exists; a preview that starts later opens it from the stored wish.
        if (this.needOpenSound == needOpenSound) {
            return;
        }

        this.needOpenSound = needOpenSound;

        if (this.rsPreview == null) {
            return;
        }
        if (this.needOpenSound) {
            previewOpenSound();
        } else {
            previewCloseSound();
        }
    }

    /**
     * soundOpen is set only after openSound is called, so a call with no player changes nothing
     * and can be repeated later.
     */
    private void previewOpenSound() {
        if (soundOpen == true) {
            return;
        }

        if (this.rsPreview == null) {
            return;
        }

        this.rsPreview.openSound();
        this.soundOpen = true;
    }

    private void previewCloseSound() {
        if (soundOpen == false) {
            return;
        }

        if (this.rsPreview == null) {
            return;
        }

        this.rsPreview.closeSound();
        this.soundOpen = false;
    }

    /**
     * Zeroing the count before updateDeviceChannelName makes the name lose its countdown suffix
     * right away.
     */
    private void stopRelayTimer() {
        this.relaySecondsLeft = 0;

        if (this.relayTimer != null) {
            this.relayTimer.cancel();
            this.relayTimer = null;
        }
        if (this.relayTimerTask != null) {
            this.relayTimerTask.cancel();
            this.relayTimerTask = null;
        }

        updateDeviceChannelName();
    }

    /**
     * Runs on the handler thread. stopPreview(false) skips the sleep capture, then the placeholder
     * shows the last cached image.
     */
    private void relayTimerOvered() {

        if (this.rsPreview == null) {
            return;
        }

        stopPreview(false);

        showSleepStatus();
    }

    /**
     * Needs a running preview, a channel and a relay-limited device. stopRelayTimer nulls both
     * fields, so a new Timer and task are built here every time.
     */
    private void startRelayTimer() {

        if (this.rsPreview == null) {
            return;
        }

        if (rsChannel == null) {
            return;
        }

        if (!rsChannel.getmDevice().isNeedRelayLimited()) {
            return;
        }

        stopRelayTimer();
        this.relaySecondsLeft = RELAY_LIMIT_SECONDS;

        if (this.relayTimer == null) {
            this.relayTimer = new Timer();
        }
        if (this.relayTimerTask == null) {
            // Each run shows the count and then decrements it. Starting at 600, the run at 599 s
            // reaches 0 and posts MSG_RELAY_OVER; later runs only refresh the name, which now has
            // no suffix.
            this.relayTimerTask = new TimerTask() {
                @Override
                public void run() {

                    updateDeviceChannelName();

                    if (relaySecondsLeft <= 0) {
                        return;
                    }

                    --relaySecondsLeft;

                    if (relaySecondsLeft != 0) {
                        return;
                    }

                    Message message = new Message();
                    message.what = MSG_RELAY_OVER;
                    message.obj = null;
                    messageHandler.sendMessage(message);
                }
            };
        }

        // 立即启动，每一秒运行一次
        this.relayTimer.schedule(this.relayTimerTask, 0, 1000);

    }

    /**
     * A null or offline channel, or an empty support list, gives SubStream. Otherwise the order is
     * SubStream, then MobileStream, then MainStream.
     */
    private StreamType switchStreamType() {

        if (rsChannel == null || !this.rsChannel.isOnline.get()) {
            return StreamType.SubStream; // 默认子码流
        }

        List<StreamType> supportStreams = rsChannel.getSupportStreams();

        if (supportStreams.size() > 0) {
            if (supportStreams.contains(StreamType.SubStream)) { // 优先子码流
                return StreamType.SubStream;
            } else if (supportStreams.contains(StreamType.MobileStream)) { // 其次手机码流
                return StreamType.MobileStream;
            } else { // 默认主码流
                return StreamType.MainStream;
            }
        } else { // 默认子码流
            return StreamType.SubStream;
        }
    }

    // 全屏码流设置，改变视频最大化码流
    public StreamType streamTypeChange() {

        StreamType streamType = RSDefine.StreamType.SubStream; // 默认子码流

        if (rsChannel == null) {
            return streamType;
        }

        int maxSizeStreamType = PreferenceUtils.getInt(this.context, "configMaxSizeStreamType", ProductFactory.product.getDefaultStreamTypeInFullWindow());

        if (maxSizeStreamType == RSDefine.MaxSizeStreamType.MainSize.ordinal()) { // 主码流
            streamType = StreamType.MainStream;

            if (this.rsChannel.getModel().getStreamType() != RSDefine.StreamType.MainStream.ordinal()) {
                updateChannelStreamType(streamType);
            }
        } else if (maxSizeStreamType == RSDefine.MaxSizeStreamType.SubSize.ordinal()) { // 子码流
            streamType = StreamType.SubStream;

            if (this.rsChannel.getModel().getStreamType() != RSDefine.StreamType.SubStream.ordinal()) {
                updateChannelStreamType(streamType);
            }
        } else if (maxSizeStreamType == RSDefine.MaxSizeStreamType.LastScenes.ordinal()) {

            if (this.rsChannel.getModel().getStreamType() == 0) {
                streamType = StreamType.MainStream;
            } else if (this.rsChannel.getModel().getStreamType() == 1) {
                streamType = StreamType.SubStream;
            } else if (this.rsChannel.getModel().getStreamType() == 2) {
                streamType = StreamType.MobileStream;
            }
        }

        // 去判断支持
        if (!this.rsChannel.getSupportStreams().contains(streamType)) { // 不支持则按支持的码流重新选择
            streamType = switchStreamType();
            updateChannelStreamType(streamType);
        }

        return streamType;
    }

    /**
     * Uses both elements of the path array from AppUtils. Success marks the channel recording and
     * shows the icon; failure clears the flag and shows an error toast.
     */
    public boolean previewStartRecord() {
        if (this.rsPreview == null) {
            return false;
        }

        String[] path = AppUtils.getMediaFilePath(rsChannel, "VIDEO");
        RSErrorCode ret = RecordManager.INSTANCE.startRecord(rsPreview, path[0], path[1]);

        if (ret == RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.PLAYBACK_START);
            rsChannel.isRecording.set(true);
            showRecordImageView();
            return true;
        }

        rsChannel.isRecording.set(false);
        ToastUtils.showShort(R.string.PLAYBACK_RECORD_EXCEPTION);
        return false;
    }

    /**
     * The flag and icon are cleared before stopRecord, so the tile leaves the recording state even
     * if saving fails; the toast reports the result.
     */
    public void previewStopRecord() {
        if (this.rsPreview == null) {
            return;
        }

        if (rsChannel.isRecording.get() == false) {
            return;
        }

        rsChannel.isRecording.set(false);
        hideRecordImageView();

        RSErrorCode ret = RecordManager.INSTANCE.stopRecord(rsPreview);
        ToastUtils.showShort(ret == RSErrorCode.rs_success ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
    }

    /**
     * Returns the written path on success; null when there is no player, the capture fails or it
     * throws a JSON error.
     */
    private String previewSleepCapture() {
        if (this.rsPreview == null) {
            return null;
        }

        String filePath = AppUtils.getMediaWirelessFilePath(rsChannel, "IMAGE");

        RSErrorCode ret = RSErrorCode.rs_fail;
        try {
            ret = this.rsPreview.capture(filePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret == RSErrorCode.rs_success ? filePath : null;
    }

    /**
     * Only the first element of the path array is used for the snapshot.
     */
    public String previewCapture() {

        if (this.rsPreview == null) {
            return null;
        }

        String[] filePath = AppUtils.getMediaFilePath(rsChannel, "IMAGE");

        RSErrorCode ret = RSErrorCode.rs_fail;
        try {
            ret = this.rsPreview.capture(filePath[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret == RSErrorCode.rs_success ? filePath[0] : null;
    }

    public void onClickStreamStatus() {
        if (this.rsPreview == null) {
            return;
        }
        hideTools();
        sendPreviewEvent(5, null);
    }

    /**
     * A null argument selects the two-argument constructor, so an event cannot carry an explicit
     * null; each event carries this view model.
     */
    private void sendPreviewEvent(int eventType, Object arg0) {
        LiveVideoViewViewModelEvent eventObj = arg0 == null ? new LiveVideoViewViewModelEvent(eventType, this) : new LiveVideoViewViewModelEvent(eventType, this, arg0);
        EventBus.getDefault().post(eventObj);
    }

}
