/*
 * Passes a remote test request straight to the native layer with its callback, logs the returned
 * code and returns it unchanged.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

public class RemoteTests {
    private static final String logTag = "RSRemoteTest";
    public static int remoteTest(long sessionId, int msgID, String jsonStr, final RemoteTestCallback callback) {
        int ret = JniHandler.rs_remote_test(sessionId, msgID, jsonStr, callback);
        LogUtils.d(logTag, "remoteTest ret: " + ret);
        return ret;
    }
}
