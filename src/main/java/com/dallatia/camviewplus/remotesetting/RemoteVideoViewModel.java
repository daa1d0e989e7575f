/*
 * Runs a live preview of one channel inside a RemoteSettingVideoView and exposes status and
 * progress flags for data binding. startPlay checks the channel's online state and preview
 * permission, opens a PreviewPlayer on the chosen stream and attaches a pooled OpenGL surface
 * bound to its session id. The player reports JSON status strings through preview_callback, which
 * hands them to a Handler so processPreviewStreamStatus updates the flags on the handler's thread.
 * A listener on the channel's online flag restarts playback when it comes back online; stopPlay
 * detaches it and, if a session is open, releases the player and returns the surface to the pool.
 * setRsChannel must be called before startPlay or stopPlay.
 */
package com.dallatia.camviewplus.remotesetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.functions.PreviewPlayer;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.SecureKeyUtils;
import com.dallatia.camviewplus.utils.StreamErrorUtils;
import com.dallatia.sdkwrapper.callback.PreviewCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteVideoViewModel implements PreviewCallback {

    private static final String TAG = "d";
    private RemoteSettingVideoView view;
    private Context context;

    public final ObservableBoolean statusVisible = new ObservableBoolean(false);
    public final ObservableField<String> statusMessage = new ObservableField<>("");
    public final ObservableBoolean progressVisible = new ObservableBoolean(false);

    public static final int MESSAGE_PREVIEW_STATUS = 0;
    private RSChannel channel;
    private PreviewPlayer streamSession;

    public RemoteVideoViewModel(Context context, RemoteSettingVideoView view) {
        this.context = context;
        this.view = view;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_PREVIEW_STATUS:
                    String strDecInfo = (String) msg.obj;
                    try {
                        processPreviewStreamStatus(strDecInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private Observable.OnPropertyChangedCallback onlineListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            channelOnlineStatusChange();
        }
    };

    /**
     * Going offline only shows a message and leaves any running session open; coming online starts
     * play only when no session exists.
     */
    private void channelOnlineStatusChange() {
        if (channel.isOnline.get()) {
            if (streamSession == null) {
                startPlay();
            }
        }else {
            showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
        }
    }

    /**
     * The surface is removed from the layout before going back to the pool, and the reference is
     * cleared so the next render obtains a new one.
     */
    private void recycleGLSurfaceView() {
        view.removeView(view.getOpenGLSurfaceView());
        GLSurfaceViewPool.recycle(view.getOpenGLSurfaceView());
        view.setOpenGLSurfaceView(null);
    }

    public void hideCurrentStatus() {
        statusVisible.set(false);
        statusMessage.set("");
    }

    public void hideProgress() {
        progressVisible.set(false);
    }

    @Override
    public void preview_callback(String json) {
        // After stopPlay clears the session, late status reports are dropped here, and already
        // queued ones are dropped in processPreviewStreamStatus.
        if (streamSession == null) {
            return;
        }
        Message msg = new Message();
        msg.what = MESSAGE_PREVIEW_STATUS;
        msg.obj = json;
        handler.sendMessage(msg);
    }

    public void processPreviewStreamStatus(String strDecInfo) throws JSONException {

        if (streamSession == null) {
            return;
        }

        // Every report clears the status message first, so an error message stays only until the
        // next report.
        hideCurrentStatus();

        LogUtils.e("preview_callback", SecureKeyUtils.replaceAllBlank(strDecInfo));
        JSONObject obj = new JSONObject(strDecInfo);
        String status = obj.getString("status");
        if (status.equals("network frame arrieved")) {
            hideProgress();
        } else if(strDecInfo.contains("start open stream")) {
            showProgress();
        } else if (status.equals("open stream success")) {
            com.tencent.bugly.crashreport.BuglyLog.i(TAG, "===>>  Open stream successfully!");
        } else if (status.equals("open stream failed")) {
            com.tencent.bugly.crashreport.BuglyLog.i(TAG, "===>>  Open stream failed!");
        } else if (status.equals("preivew closed")) {

        } else {
            // Statuses not matched above are handed to StreamErrorUtils; a non-empty result stops
            // playback and is shown.
            String errorStatus = StreamErrorUtils.checkStreamError(status, context);

            if (!errorStatus.isEmpty()) {
                stopPlay();
                showCurrentStatus(errorStatus);
            }
        }
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.channel = rsChannel;
        // The listener stays registered until stopPlay removes it.
        channel.isOnline.addOnPropertyChangedCallback(onlineListener);
    }

    public void showCurrentStatus(String message) {
        statusVisible.set(true);
        statusMessage.set(message);
    }

    public void showProgress() {
        if (progressVisible.get()) {
            return;
        }
        progressVisible.set(true);
    }

    public void startPlay() {
        if (channel == null) {
            return;
        }

        if (streamSession != null) {
            return;
        }

        hideCurrentStatus();

        // Offline wireless channels get a not-paired message instead of the offline one.
        if (channel.getmDevice().isWirelessDevice()){
            if (!channel.isOnline.get()){
                showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR));
                return;
            }
        } else {
            if (!channel.isOnline.get()) {
                showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
                return;
            }
        }

        if (!channel.isHavePreviewPermission()) {
            showCurrentStatus(context.getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }

        showProgress();

        streamSession = new PreviewPlayer();
        List<RSDefine.StreamType> streamTypes = channel.getSupportStreams();
        if (streamTypes.size() > 0) {
            RSDefine.StreamType streamType = RSDefine.StreamType.MainStream; // 初始化时默认使用主码流
            if (streamTypes.contains(RSDefine.StreamType.MobileStream)) { // 如果有手机流则用手机码流
                streamType = RSDefine.StreamType.MobileStream;
            } else if (streamTypes.contains(RSDefine.StreamType.SubStream)) { // 否则有子流则使用子流
                streamType = RSDefine.StreamType.SubStream;
            }
            // Hardware decoding follows a stored preference and is off when the preference was
            // never set.
            boolean hardwareDecode = PreferenceUtils.getBoolean(Utils.getApp(), "configHardwareDecode", false);
            streamSession.startPlay(channel, streamType, this, hardwareDecode); // 开启视频预览
            startVideoViewRender(streamSession.getSessionid());
            channel.isPreviewPlaying.set(true);
            showProgress();
        } else {
            showCurrentStatus("码流类型异常");
        }
    }

    public void startVideoViewRender(long sessionId) {
        //SurfaceView
        OpenGLSurfaceView mVideoView = view.getOpenGLSurfaceView();

        // An existing surface is reused; a new one from the pool is inserted at index 0 so it sits
        // behind the view's other children.
        if (mVideoView == null) {
            mVideoView = GLSurfaceViewPool.obtain(context);
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mVideoView.SetPreviewID(sessionId);
            view.addView(mVideoView, 0, layoutParam);
            view.setOpenGLSurfaceView(mVideoView);
        }

        // A session id of 0, as passed by stopPlay, hides the surface; any positive id shows it
        // and binds it to that session.
        int visibility = sessionId > 0 ? View.VISIBLE : View.GONE;
        mVideoView.setVisibility(visibility);
        mVideoView.SetPreviewID(sessionId);
    }

    public void stopPlay() {
        hideProgress();
        // The online listener is removed even when no session is running, so later online changes
        // no longer start playback.
        channel.isOnline.removeOnPropertyChangedCallback(onlineListener);
        if (streamSession == null) {
            return;
        }
        streamSession.stopPlay();
        channel.isPreviewPlaying.set(false);
        // Order matters: the surface is hidden and unbound before the session is dropped, and
        // nulling the session makes pending callbacks return early before the surface is recycled.
        startVideoViewRender(0);
        streamSession = null;
        recycleGLSurfaceView();
    }
}
