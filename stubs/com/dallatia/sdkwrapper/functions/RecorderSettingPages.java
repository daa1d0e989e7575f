package com.dallatia.sdkwrapper.functions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in recorder, part of the device SDK stand-in: the setting pages that the remote-setting
 * web page (assets/webpage/MobileWeb/index.html) reads and writes, as a new recorder holds them.
 * Parameter pages are kept under their message number, JSON pages under "json:" and their name;
 * a list holds one item per channel (or disk).
 */
final class RecorderSettingPages {
    private RecorderSettingPages() {
    }

    static void seed(StandInRecorder r) throws JSONException {
        Map<String, String> pages = r.pages;
        JSONArray live = new JSONArray(), wireless = new JSONArray(), schedule = new JSONArray(), motion = new JSONArray(),
                light = new JSONArray(), lightSchedule = new JSONArray(), io = new JSONArray();
        JSONArray allDay = new JSONArray();
        for (int day = 0; day < 7; day++) {
            allDay.put(0xffffff);
        }
        // A 22 x 18 motion grid (396 cells in 50 bytes), every cell on.
        JSONArray region = new JSONArray();
        for (int i = 0; i < 200; i++) {
            region.put(i < 50 ? 0xff : 0);
        }
        for (int ch = 0; ch < r.channelNum; ch++) {
            live.put(new JSONObject().put("Channel", ch).put("ChannelName", "CH" + (ch + 1)).put("ShowName", 1).put("ShowTime", 1));
            wireless.put(new JSONObject().put("Channel", ch).put("PirSwitch", 1).put("PirDistance", 2));
            schedule.put(new JSONObject().put("Channel", ch).put("RecordSwitch", 1).put("HoursOfWeek", allDay));
            motion.put(new JSONObject().put("Channel", ch).put("MotionSwitch", 1).put("Sensitivity", 4)
                    .put("MbCol", 22).put("MbRow", 18).put("BlockRegion", region));
            light.put(new JSONObject().put("Channel", ch).put("FloodLightMode", 0).put("Brightness", 50).put("Duration", 60));
            lightSchedule.put(new JSONObject().put("Channel", ch).put("Switch", 0).put("Begin", "18:00").put("End", "06:00"));
            io.put(new JSONObject().put("Number", ch).put("Switch", 0).put("NormallyOpen", 1).put("Record", 1).put("Buzzer", 0));
        }
        pages.put("512", live.toString());
        pages.put("513", wireless.toString());
        pages.put("514", new JSONObject().put("TimeZone", "GMT+00:00").put("DateFormat", "YYYY-MM-DD").put("TimeFormat", 24)
                .put("NtpSwitch", 1).put("NtpServer", "pool.ntp.org").put("DstSwitch", 0).toString());
        pages.put("515", new JSONArray().put(new JSONObject().put("Number", 0).put("State", "Normal")
                .put("TotalSpace", 1000000).put("FreeSpace", 750000).put("Overwrite", 1)).toString());
        pages.put("516", motion.toString());
        pages.put("517", schedule.toString());
        pages.put("518", light.toString());
        pages.put("519", io.toString());
        pages.put("520", new JSONObject().put("DeviceType", r.type).put("ChannelNum", r.channelNum).put("MacAddr", r.mac).toString());
        pages.put("521", new JSONObject().put("EmailSwitch", 0).put("SmtpServer", "").put("SmtpPort", 25).put("Ssl", 0)
                .put("Sender", "").put("Password", "").put("Receiver", "").put("Interval", 60).toString());
        pages.put("522", new JSONObject().put("CloudSwitch", 0).put("CloudType", "Dropbox").put("Folder", "Recorder")
                .put("Overwrite", 1).toString());
        pages.put("json:FloodLightSchedule", new JSONObject().put("msgType", "setFloodLightSchedule").put("data", lightSchedule).toString());
    }
}
