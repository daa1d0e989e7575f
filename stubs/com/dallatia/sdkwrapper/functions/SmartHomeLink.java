package com.dallatia.sdkwrapper.functions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in recorder, part of the device SDK stand-in: the recorder's link to a smart-home
 * account (Google or Amazon), queried with "getSmarthomeInfo" and changed with
 * "activeSmarthome" (bind, unbind, Apply). One account may hold the link per kind.
 */
final class SmartHomeLink {
    private SmartHomeLink() {
    }

    private static String key(JSONObject data) {
        return "smarthome:" + (data == null ? "" : data.optString("Type"));
    }

    /** {"msgType":"getSmarthomeInfo","data":{"User","State","ScreenStream"}} for the asked kind. */
    static String info(StandInRecorder recorder, JSONObject msg) throws JSONException {
        JSONObject link = link(recorder, msg.optJSONObject("data"));
        return new JSONObject().put("msgType", "getSmarthomeInfo").put("data", link).toString();
    }

    private static JSONObject link(StandInRecorder recorder, JSONObject data) throws JSONException {
        String page = recorder.getPage(key(data));
        return page != null ? new JSONObject(page)
                : new JSONObject().put("User", "").put("State", "unactived").put("ScreenStream", 1);
    }

    /**
     * State "1" done; "0" refused (bound to another user, or nothing to unbind or apply).
     */
    static String activate(StandInRecorder recorder, JSONObject msg) throws JSONException {
        JSONObject data = msg.optJSONObject("data");
        String command = data == null ? "" : data.optString("command");
        String user = data == null ? "" : data.optString("User");
        int stream = data == null ? 1 : data.optInt("ScreenStream", 1);
        JSONObject reply = new JSONObject();
        synchronized (recorder) {
            JSONObject link = link(recorder, data);
            boolean active = "actived".equals(link.optString("State"));
            String state = "0";
            if ("bind".equals(command) && !user.isEmpty()) {
                if (active && !user.equals(link.optString("User"))) {
                    reply.put("User", link.optString("User"));
                } else {
                    link.put("User", user).put("State", "actived").put("ScreenStream", stream);
                    state = "1";
                }
            } else if ("unbind".equals(command) && active) {
                link.put("User", "").put("State", "unactived").put("ScreenStream", 1);
                state = "1";
            } else if ("Apply".equals(command) && active) {
                link.put("ScreenStream", stream);
                state = "1";
            }
            recorder.pages.put(key(data), link.toString());
            reply.put("State", state);
        }
        return new JSONObject().put("msgType", "activeSmarthome").put("data", reply).toString();
    }
}
