/*
 * Coordinates one synchronised playback over several remote playback sessions, through a singleton
 * created on first use. syncPlayAddSession starts the sync session with the first member or adds
 * to a running one. It keeps sessionIds and listeners index-aligned, and syncPlayDelSession
 * removes matching pairs. Speed and pause controls step syncPlayMode through a fixed ladder of
 * operation strings and send each mode to native code and to every listener. A positive sessionId
 * marks a running session, and stopSyncPlay clears both lists and resets it to -1.
 */
package com.dallatia.camviewplus.functions;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步回放
 */

public class SyncPlayback {
    /**
     * Stays -1 when not running. Most methods test for > 0, but syncPlayAddSession tests for ==
     * -1.
     */
    private long sessionId = -1;

    public long getSession_id() {
        return sessionId;
    }

    private static SyncPlayback instance;

    /**
     * Holds the current operation string sent as "operation type". It starts as "normal".
     */
    private String syncPlayMode = "normal";
    /**
     * The last time returned by native code or set from outside. It is null until one of those
     * happens.
     */
    private String syncCurrentTime = null;


    /**
     * Parallel to sessionIds: the listener at index i belongs to the session at index i.
     */
    private List<RemotePlayback> listeners = new ArrayList<RemotePlayback>();
    private List<Long> sessionIds = new ArrayList<Long>();

    private SyncPlayback() {
    }

    /**
     * Notifies every non-null listener. Because it runs before the native call, listeners see the
     * new mode even if native code rejects it.
     */
    private void changePlayStatus(String mode) {
        if (listeners == null)
            return;
        if (listeners.size() == 0)
            return;
        for (int i = 0; i < listeners.size(); i++) {
            RemotePlayback rpb = listeners.get(i);
            if (rpb != null) {
                rpb.onSyncPlayStatusChanged(mode);
            }
        }
    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static SyncPlayback getInstance() {
        if (instance == null) {
            instance = new SyncPlayback();
        }
        return instance;
    }


    public RSErrorCode startSyncPlay(List<Long> sessions) {
        // If a session is already running, success is returned without adding the given sessions.
        if (sessionId != -1) {
            return RSErrorCode.rs_success;
        }

        if (sessions == null)
            return RSErrorCode.rs_fail;

        if (sessions.size() <= 0)
            return RSErrorCode.rs_fail;

        // "size" below equals the number of sessions. For example, two sessions give two "session"
        // objects in the array and a size of 2.
        long[] sess = new long[sessions.size()];
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < sessions.size(); i++) {
                sess[i] = sessions.get(i);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("session", sessions.get(i));
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("sess", jsonArray);
            jsonObjectParam.put("size", sess.length);
            // The hardware decode flag comes from the stored "configHardwareDecode" preference,
            // which defaults to false.
            jsonObjectParam.put("disable hardware decode", PreferenceUtils.getBoolean(Utils.getApp(), "configHardwareDecode", false));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.e("RSSyncPlayback", "====startSyncPlay: " + jsonObjectParam.toString());

        // The result is stored, and a failed result is reset to -1. The other methods count only
        // values above 0 as running.
        sessionId = JniHandler.rs_start_sync_playback(jsonObjectParam.toString());
        LogUtils.e("RSSyncPlayback", "====startSyncPlay ret: " + sessionId);


        // Any non-positive native result is normalised to -1, so the not-running checks elsewhere
        // hold.
        if (sessionId <= 0) {
            sessionId = -1;
            return RSErrorCode.rs_fail;
        } else {
            return RSErrorCode.rs_success;
        }
    }

    /**
     * Always returns rs_success, even when nothing is running. The lists are cleared only when a
     * session was running.
     */
    public RSErrorCode stopSyncPlay() {
        if (sessionId > 0) {
            if (sessionIds != null && sessionIds.size() > 0) {
                sessionIds.clear();
            }
            if (listeners != null && listeners.size() > 0) {
                listeners.clear();
            }
            LogUtils.e("RSSyncPlayback", "**************stopSyncPlay");

            // The native stop result is only logged and does not affect the return value.
            int ret = JniHandler.rs_stop_playback(sessionId);
            LogUtils.e("RSSyncPlayback", "**************stopSyncPlay ret: " + ret);
        }
        sessionId = -1;

        return RSErrorCode.rs_success;
    }

    public RSErrorCode setSyncPlayMode(String op) {
        if (sessionId > 0) {
            changePlayStatus(op);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("operation type", op);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return RSErrorCode.valueOf(JniHandler.rs_set_play_mode(sessionId, jsonObject.toString()));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    public String getCurrentPlayTime() {
        if (sessionId > 0) {
            // A null native result returns null and leaves the cached syncCurrentTime unchanged.
            String ret = JniHandler.rs_get_current_time(sessionId);
            if (ret == null)
                return null;

            syncCurrentTime = ret;
            return syncCurrentTime;
        } else {
            return null;
        }
    }

    public void onSyncPlayOrPause() {
        // Toggles between normal and pause. Any other mode, such as "4 times faster", is not
        // "normal", so it becomes "pause".
        syncPlayMode = syncPlayMode.equals("normal") ? "pause" : "normal";
        setSyncPlayMode(syncPlayMode);
    }

    public void onSyncFast() {
        // Normal, paused, single-frame and any slowed state all jump to 2x faster. Each further
        // call doubles the speed up to 16x, where the method returns without resending.
        if (syncPlayMode.equals("normal") || syncPlayMode.equals("pause") || syncPlayMode.equals("single frame") || syncPlayMode.equals("16 times slower") || syncPlayMode.equals("8 times slower") || syncPlayMode.equals("4 times slower") || syncPlayMode.equals("2 times slower")) {
            syncPlayMode = "2 times faster";
        } else if (syncPlayMode.equals("2 times faster")) {
            syncPlayMode = "4 times faster";
        } else if (syncPlayMode.equals("4 times faster")) {
            syncPlayMode = "8 times faster";
        } else if (syncPlayMode.equals("8 times faster")) {
            syncPlayMode = "16 times faster";
        } else {
            // already at the fastest speed
            return;
        }

        setSyncPlayMode(syncPlayMode);
    }

    public void onSyncSlow() {
        // This mirrors onSyncFast in the slow direction. At "16 times slower" no branch matches,
        // so the same mode is sent again instead of returning early.
        if (syncPlayMode.equals("normal") || syncPlayMode.equals("pause") || syncPlayMode.equals("single frame") || syncPlayMode.equals("16 times faster") || syncPlayMode.equals("8 times faster") || syncPlayMode.equals("4 times faster") || syncPlayMode.equals("2 times faster")) {
            syncPlayMode = "2 times slower";
        } else if (syncPlayMode.equals("2 times slower")) {
            syncPlayMode = "4 times slower";
        } else if (syncPlayMode.equals("4 times slower")) {
            syncPlayMode = "8 times slower";
        } else if (syncPlayMode.equals("8 times slower")) {
            syncPlayMode = "16 times slower";
        }

        setSyncPlayMode(syncPlayMode);
    }

    public void onSyncSingleFrame() {
        syncPlayMode = "single frame";
        setSyncPlayMode(syncPlayMode);
    }

    public RSErrorCode dragSeekByTime(String time) {
        if (sessionId > 0) {
            // The time string is passed to native code as given, and its result is mapped through
            // valueOf.
            return RSErrorCode.valueOf(JniHandler.rs_seek_by_time(sessionId, time));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    public String getSyncPlayMode() {
        return syncPlayMode;
    }

    public String getSyncCurrentTime() {
        return syncCurrentTime;
    }

    public void setSyncCurrentTime(String currentTime) {
        this.syncCurrentTime = currentTime;
    }
    public RSErrorCode syncPlayAddSession(RemotePlayback rp, long session) {
        // For the first session, both lists are reset to this single pair and the sync session is
        // started. If the start fails, the pair stays in the lists while sessionId remains -1.
        if (sessionId == -1) {
            // 表示还未开始同步回放
            sessionIds.clear();
            listeners.clear();
            sessionIds.add(session);
            listeners.add(rp);
            return startSyncPlay(sessionIds);
        } else {
            int ret = 0;
            // The pair is appended locally before the native add, so the lists contain it even if
            // native code rejects it.
            sessionIds.add(session);
            listeners.add(rp);
            LogUtils.e("RSSyncPlayback", "**************syncPlayAddSession: " + session);

            ret = JniHandler.rs_sync_playback_add_session(sessionId, session);
            LogUtils.e("RSSyncPlayback", "**************syncPlayAddSession ret: " + ret);

            return RSErrorCode.valueOf(ret);
        }
    }

    public RSErrorCode syncPlayDelSession(long session) {
        if (sessionIds != null && sessionIds.size() > 0) {
            // 获取SessionId所在的位置
            for (int i = 0; i < sessionIds.size(); i++) {
                // Every matching entry is removed. The i-- keeps the loop on the element that
                // shifted into this index, and the listener at the same index is removed first so
                // the two lists stay aligned.
                if (session == sessionIds.get(i)) {
                    if (listeners.size() != 0 && listeners.size() >= i) {
                        listeners.remove(i);
                    }
                    sessionIds.remove(i);
                    i--;
                }
            }

            // Removing the last session resets the mode, so the next sync playback starts at
            // normal speed.
            if (sessionIds.size() == 0) {
                syncPlayMode = "normal";
            }
        }
        LogUtils.e("RSPlayback", "**************syncPlayDelSession" + sessionId + "===thread: " + Thread.currentThread().getName());
        // The native delete is called whether or not the session was found locally, and also when
        // sessionId is -1.
        int ret = JniHandler.rs_sync_playback_del_session(sessionId, session);
        LogUtils.e("RSPlayback", "**************syncPlayDelSession ret: " + ret);

        return RSErrorCode.valueOf(ret);
    }
}
