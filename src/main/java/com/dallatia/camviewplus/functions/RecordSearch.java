/*
 * Asks a device for the recordings of one month on a channel. The channel number, stream type,
 * record type and time go as JSON to the native search, and its results come back through the
 * given PlaybackCallback. The positive session id it returns is kept so that stopSearch can end
 * the search and reset the id.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordSearch {
    private long session_id = -1;

    private String searchTime;
    private RSDefine.StreamType streamType;
    private int recordType;// 录像类型

    public RecordSearch() {

    }

    /**
     * 录像查询
     *
     * @param streamType See enumeration for more information.
     */
    public RSErrorCode startSearch(RSChannel channel, String searchTime, RSDefine.StreamType streamType,
                                   int recordType, PlaybackCallback queryCallback) {

        long device_id = channel.getmDevice().getmConnection().getDevice_id();
        // A device id of -1 ends the method before any field is set or any search is sent.
        if (device_id == -1) {
            return RSErrorCode.rs_fail;
        }
        this.searchTime = searchTime;
        this.recordType = recordType;
        this.streamType = streamType;

        JSONObject jsonObject = new JSONObject();
        // Only SubStream and MobileStream change the label; any other value, null included, is
        // sent as "main stream".
        String stream_type_string = "main stream";
        if (streamType == RSDefine.StreamType.SubStream) {
            stream_type_string = "sub stream";
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            stream_type_string = "mobile stream";
        }

        try {
            jsonObject.put("channel", channel.getModel().getChannelNO());
            jsonObject.put("stream type", stream_type_string);
            // The record type is passed through RecordTypes.checkRecordType together with whether
            // the device type is IPC.
            jsonObject.put("record type", RecordTypes.checkRecordType(recordType, (channel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC)));
            jsonObject.put("time", searchTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long ret = JniHandler.rs_search_record_by_month(device_id, jsonObject.toString(), queryCallback);
        if (ret > 0) {
            session_id = ret;
            return RSErrorCode.rs_success;
        }
        return RSErrorCode.rs_fail;
    }

    public void stopSearch() {
        // The id starts at -1 and only positive values are stored, so this skips the native call
        // when no search was started.
        if (session_id >= 0) {
            JniHandler.rs_stop_search_record(session_id);
            session_id = -1;
        }
    }
}
