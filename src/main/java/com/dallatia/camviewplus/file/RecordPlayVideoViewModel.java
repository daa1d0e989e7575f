/*
 * Drives local playback of a recorded file and its on-screen rendering. startPlay ends any earlier
 * session, creates a LocalPlayback with this object as its callback, and points an OpenGL surface
 * from a shared pool at the new session id; stopPlay undoes these steps and returns the surface to
 * the pool. The other controls forward to the current playback and do nothing once it is null.
 * Observable fields publish the playing state and a short speed label for data binding, and the
 * end-of-file callback is moved onto the handler's thread before stopping.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.functions.LocalPlayback;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.PlaylocalCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordPlayVideoViewModel implements PlaylocalCallback {
    private static final String TAG = "d";
    public final ObservableBoolean playing = new ObservableBoolean(false);
    public final ObservableBoolean showPlayMode = new ObservableBoolean(false);
    public final ObservableField<String> playModeString = new ObservableField<>("x1");
    private Context context;
    private RecordPlayVideoView videoView;
    private LocalPlayback playController;
    /**
     * Built with the constructing thread's looper, so work posted from the playback callback runs
     * on that thread.
     */
    private Handler handler = new Handler();

    public RecordPlayVideoViewModel(Context context,
                                    RecordPlayVideoView videoView) {
        this.context = context;
        this.videoView = videoView;
    }

    public void pauseRender() {
        if (videoView.getOpenGLSurfaceView() != null)
            videoView.getOpenGLSurfaceView().onPause();
    }

    public void resumeRender() {
        if (videoView.getOpenGLSurfaceView() != null)
            videoView.getOpenGLSurfaceView().onResume();
    }

    public void startPlay(String filePath) {
        // Stopping first means a repeated start releases the earlier session and its surface
        // before the new one is made.
        stopPlay();
        playing.set(true);
        showPlayMode.set(true);
        playController = new LocalPlayback();
        playController.startPlay(filePath, this);
        // The surface is bound after startPlay so it gets the session id the new playback reports.
        startVideoViewRender(playController.getSessionid());
    }

    public void stopPlay() {
        if (playController == null) return;
        playing.set(false);
        // Session id 0 hides and unbinds the surface before the playback is stopped and the
        // surface is recycled.
        startVideoViewRender(0);
        playController.stopPlay();
        playController = null;
        recycleGLSurfaceView();
    }

    public void switchPlayMode(String mode) {
        if (playController == null) return;
        // The label changes before the switch is tried, so it shows the requested mode even when a
        // nonzero code brings up the error toast.
        showPlayMode(mode);
        int code = playController.switchPlayMode(mode).getValue();
        if (code != 0) {
            ToastUtils.showShort(R.string.FILE_RECORDPLAY_SWITCH_ERROR);
        }
    }

    public void openSound() {
        if (playController == null) return;
        playController.openSound();
    }

    public void closeSound() {
        if (playController == null) return;
        playController.closeSound();
    }

    public String capture(String path) {
        if (playController == null) return null;
        // Starts as rs_fail so that a JSONException from capture yields null instead of the path.
        RSDefine.RSErrorCode code = RSDefine.RSErrorCode.rs_fail;

        try {
            code = playController.capture(path);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        if (code == RSDefine.RSErrorCode.rs_success) {
            return path;
        } else {
            return null;
        }
    }

    public void dragSeekByTime(String timeStr) {
        if (playController == null) return;
        LogUtils.e(TAG, "==========seek start========");
        int code = playController.dragSeekByTime(timeStr).getValue();
        LogUtils.e(TAG, "==========seek end========");
        if (code != 0) {
            ToastUtils.showShort(R.string.FILE_RECORDPLAY_ERROR);
        }
    }

    public String getCurrentTime() {
        if (playController == null) return "";
        return playController.getCurrentTime();
    }

    public long getCurrentTimeMillisecond() {
        if (playController == null) return 0;
        return playController.getCurrentTimeMillisecond();
    }

    public long[] getFileTime(String filePath) {
        // Without a playback the range is {0, 0}; on a parse error the array keeps what was read,
        // e.g. begin set and end 0 when only the end key is missing.
        if (playController == null) return new long[]{0, 0};
        long[] timeData = new long[2];
        String result = playController.getFileTime(filePath);
        try {
            JSONObject jsonObject = new JSONObject(result);
            timeData[0] = jsonObject.getLong("begin time millisecond");
            timeData[1] = jsonObject.getLong("end time millisecond");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return timeData;
    }

    /**
     * Maps a mode name to a short label, e.g. "8 times faster" becomes "x8"; "normal" and any
     * unknown name give an empty label, yet the label is still marked shown.
     */
    private void showPlayMode(String mode) {
        String s_mode = "";
        switch (mode) {
            case "normal":
                s_mode = "";
                break;
            case "pause":
                s_mode = "pause";
                break;
            case "single frame":
                s_mode = "SingleFrame";
                break;
            case "16 times slower":
                s_mode = "1/16";
                break;
            case "8 times slower":
                s_mode = "1/8";
                break;
            case "4 times slower":
                s_mode = "1/4";
                break;
            case "2 times slower":
                s_mode = "1/2";
                break;
            case "2 times faster":
                s_mode = "x2";
                break;
            case "4 times faster":
                s_mode = "x4";
                break;
            case "8 times faster":
                s_mode = "x8";
                break;
            case "16 times faster":
                s_mode = "x16";
                break;
            default:
                break;
        }
        showPlayMode.set(true);
        playModeString.set(s_mode);
    }

    private void hidePlayMode() {
        showPlayMode.set(false);
        playModeString.set("");
    }

    /**
     * Detaches the surface, hands it to the pool and clears the reference so the next
     * startVideoViewRender obtains a surface again.
     */
    private void recycleGLSurfaceView() {
        videoView.removeView(videoView.getOpenGLSurfaceView());
        GLSurfaceViewPool.recycle(videoView.getOpenGLSurfaceView());
        videoView.setOpenGLSurfaceView(null);
    }

    /**
     * Reuses the attached surface or takes one from the pool, inserting it at index 0 so it fills
     * the view beneath its other children; any id of zero or below hides it.
     */
    private void startVideoViewRender(long sessionId) {
        OpenGLSurfaceView pools_view = videoView.getOpenGLSurfaceView();
        if (pools_view == null) {
            pools_view = GLSurfaceViewPool.obtain(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            videoView.addView(pools_view, 0, params);
            videoView.setOpenGLSurfaceView(pools_view);
        }
        pools_view.setVisibility(sessionId <= 0 ? View.GONE : View.VISIBLE);
        pools_view.SetPreviewID(sessionId);
    }

    public RecordPlayVideoView getVideoView() {
        return videoView;
    }

    @Override
    public void playlocal_callback(String data) {
        // Callbacks arriving after stopPlay has cleared the controller are ignored.
        if (playController == null) return;
        LogUtils.e("play_local_callback", data);
        // End of file is found by substring on the raw callback text; the teardown is posted so
        // view and observable updates run on the handler's thread.
        if (data.contains("file play end")) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hidePlayMode();
                    playing.set(false);
                    playing.notifyChange();
                    stopPlay();
                }
            });
        }
    }
}
