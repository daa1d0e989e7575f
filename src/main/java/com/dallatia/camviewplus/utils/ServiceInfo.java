/*
 * Assembles the face-intelligence search and fetch requests sent to a recorder, each as
 * {"msgType": ..., "data": {...}}. The face search fills an org.json object and then turns the
 * request text into an AISearchSnapedFaces bean through Gson. The object search fills the beans
 * directly. The two fetch methods return the JSON text itself. Every JSON request is wrapped by
 * request, which nests the data under the given msgType.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedFaces;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedObjects;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Builds the face-intelligence requests for searching the faces and objects a recorder has
 * captured: {"msgType": ..., "data": {...}}, with the recorder's field names.
 */
public class ServiceInfo {

    private ServiceInfo() {
    }

    public static AISearchSnapedFaces aiSearchSnapedFaces(String msgType, String startTime, String endTime,
                                                          List<Integer> chn, List<Long> alarmGroup, int similarity,
                                                          int withRecord, int engine, int count,
                                                          List<FaceInfoBean> faceInfo) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("StartTime", startTime);
        data.put("EndTime", endTime);
        // JSONArray copies the list's values in order, so channels 1 and 3 are sent as [1,3].
        data.put("Chn", new JSONArray(chn));
        data.put("AlarmGroup", new JSONArray(alarmGroup));
        data.put("Similarity", similarity);
        data.put("WithRecord", withRecord);
        data.put("Engine", engine);
        data.put("Count", count);
        // Gson writes the beans to JSON text and JSONArray parses it back, so each face goes out
        // under the beans' Gson field names. A null list gives the text null, which JSONArray
        // rejects with a JSONException.
        data.put("FaceInfo", new JSONArray(new Gson().toJson(faceInfo)));
        // The finished request text is read back by Gson, so the caller gets the bean only for the
        // fields AISearchSnapedFaces declares.
        return new Gson().fromJson(request(msgType, data), AISearchSnapedFaces.class);
    }

    /**
     * Unlike the face search, this one builds the bean with setters and no JSON step, so it throws
     * no JSONException.
     */
    public static AISearchSnapedObjects aiSearchSnapedObjects(String msgType, List<Integer> type, String startTime,
                                                              String endTime, List<Integer> chn, int engine, int count) {
        AISearchSnapedObjects.DataBean data = new AISearchSnapedObjects.DataBean();
        data.setType(type);
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        data.setChn(chn);
        data.setEngine(engine);
        data.setCount(count);
        AISearchSnapedObjects search = new AISearchSnapedObjects();
        search.setMsgType(msgType);
        search.setData(data);
        return search;
    }

    /**
     * Asks for the captured faces of the last search from startIndex on.
     */
    public static String aiGetSnapedFaces(String msgType, int engine, int withFaceImage, int withBodyImage,
                                          int startIndex, int count, int withBackground, int withFeature,
                                          int withRecord, int msgId) throws JSONException {
        // Each argument is sent as is under its key, so startIndex and count pick the page:
        // StartIndex 20 with Count 10 asks for the entries from 20 on, ten at most.
        JSONObject data = new JSONObject();
        data.put("Engine", engine);
        data.put("WithFaceImage", withFaceImage);
        data.put("WithBodyImage", withBodyImage);
        data.put("StartIndex", startIndex);
        data.put("Count", count);
        data.put("WithBackgroud", withBackground);
        data.put("WithFeature", withFeature);
        data.put("WithRecord", withRecord);
        data.put("MsgId", msgId);
        return request(msgType, data);
    }

    /**
     * Asks for the captured objects of the last search from startIndex on.
     */
    public static String aiGetSnapedObjects(String msgType, int engine, int withObjectImage, int startIndex,
                                            int count, int withBackground, int msgId) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("Engine", engine);
        data.put("WithObjectImage", withObjectImage);
        data.put("StartIndex", startIndex);
        data.put("Count", count);
        data.put("WithBackgroud", withBackground);
        data.put("MsgId", msgId);
        return request(msgType, data);
    }

    /**
     * For example, request("X", {"Count":10}) gives {"msgType":"X","data":{"Count":10}}.
     */
    private static String request(String msgType, JSONObject data) throws JSONException {
        return new JSONObject().put("msgType", msgType).put("data", data).toString();
    }
}
