/*
 * Runs one day-based record search on a device channel through JniHandler and keeps its native
 * handle so the search can be stopped. startSearch converts the stream type to its text name,
 * builds a JSON query with channel, record type, time range and detail flag, and passes the
 * callback that receives results. stopSearch ends the search and clears the handle.
 * needSwitchToMainStream is only stored and returned here.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordSearcher {
    private long searchHandle = -1L;
    private int recordType;
    private String beginTime;
    private String endTime;
    private RSDefine.StreamType streamType;
    private boolean needSwitchToMainStream = false;

    public boolean isNeedSwitchToMainStream() {
        return needSwitchToMainStream;
    }

    public void setNeedSwitchToMainStream(boolean needSwitchToMainStream) {
        this.needSwitchToMainStream = needSwitchToMainStream;
    }

    public RSDefine.RSErrorCode startSearch(RSChannel rsChannel, String beginTime, String endTime, RSDefine.StreamType streamType, int recordType, boolean isNeedInfo, PlaybackCallback callback) {
        long connectId = rsChannel.getmDevice().getmConnection().getDevice_id();

        if (connectId == -1L) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.recordType = recordType;
        this.streamType = streamType;

        JSONObject json = new JSONObject();
        String stream_type = "main stream";
        // Main stream is the default, so any stream type other than SubStream or MobileStream,
        // null included, is sent as "main stream".
        if (streamType == RSDefine.StreamType.SubStream) {
            stream_type = "sub stream";
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            stream_type = "mobile stream";
        }

        try {
            json.put("channel", rsChannel.getModel().getChannelNO());
            json.put("stream type", stream_type);
            // The record type goes through RecordTypes.checkRecordType together with whether the
            // device is an IPC, rather than being sent as given.
            json.put("record type", RecordTypes.checkRecordType(recordType, rsChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC));
            json.put("begin time", beginTime);
            json.put("end time", endTime);
            json.put("detail info", isNeedInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long ret = JniHandler.rs_search_record_by_day(connectId, json.toString(), callback);
        // The handle is kept only for a positive result; on failure the earlier handle, if any, is
        // left in place.
        if (ret > 0) {
            searchHandle = ret;
            return RSDefine.RSErrorCode.rs_success;
        }

        return RSDefine.RSErrorCode.rs_fail;
    }

    public void stopSearch() {
        // Resetting to -1 afterwards makes a repeated stopSearch do nothing.
        if (searchHandle >= 0) {
            int ret = JniHandler.rs_stop_search_record(searchHandle);
            LogUtils.e("RSDaySearch", "===========>> ret: " + ret);
            searchHandle = -1L;
        }
    }
}
