/*
 * Two builders feed one send path: flat requests are built as Gson JsonObjects and wrapped by
 * send, while requests with lists of groups or faces fill gsonbean classes and go through
 * util.toJson. Every public call returns at once with the send's RSErrorCode, and the reply
 * reaches the given callback later. Reading a group's faces takes two calls in order: first
 * getAISearchAddedFaces to run the search, then getAddedFaces by index range, or getAddedFacesById
 * for known ids.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIChangeFacesGroup;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesById;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIModifyGroup;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchAddedFaces;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the device's face messages, {"msgType":"AI_...","data":{"MsgId":...,...}}, and sends
 * them through FaceIntelligenceUtil; the reply comes back to the callback by its msgType.
 */
public class AIHelper {
    /**
     * The transport: every message goes out through it, and it is also where callbacks are
     * removed.
     */
    private final FaceIntelligenceUtil util;

    public AIHelper(FaceIntelligenceUtil util) {
        this.util = util;
    }

    /**
     * Public so the result managers can send JSON they built themselves, as their
     * getSnapedFacesByUUid does.
     */
    public RSDefine.RSErrorCode sendHumanFaceParam(String json, HumanFaceParamCallback.DataCallback callback) {
        return util.sendHumanFaceParam(json, callback);
    }

    public void removeFaceParamCallbackParam(HumanFaceParamCallback.DataCallback callback) {
        util.removeFaceParamCallbackParam(callback);
    }

    /**
     * Wraps a data object under "data" next to msgType; the caller must already have put MsgId
     * into data, as each caller here does.
     */
    private RSDefine.RSErrorCode send(String msgType, JsonObject data, HumanFaceParamCallback.DataCallback callback) {
        JsonObject message = new JsonObject();
        message.addProperty("msgType", msgType);
        message.add("data", data);
        return sendHumanFaceParam(message.toString(), callback);
    }

    /**
     * Add, delete and modify all send the same AIModifyGroup bean and differ only in msgType;
     * msgId is Object here, but every public caller passes a String.
     */
    private RSDefine.RSErrorCode sendGroups(String msgType, Object msgId, List<GroupBean> groups, HumanFaceParamCallback.DataCallback callback) {
        AIModifyGroup request = new AIModifyGroup();
        AIModifyGroup.DataBean data = new AIModifyGroup.DataBean();
        data.setMsgId(msgId);
        data.setGroup(groups);
        request.setData(data);
        request.setMsgType(msgType);
        return sendHumanFaceParam(util.toJson(request), callback);
    }

    public RSDefine.RSErrorCode addGroups(String msgId, List<GroupBean> groups, HumanFaceParamCallback.DataCallback callback) {
        return sendGroups("AI_addGroup", msgId, groups, callback);
    }

    public RSDefine.RSErrorCode aiDeleteGroup(String msgId, List<GroupBean> groups, HumanFaceParamCallback.DataCallback callback) {
        return sendGroups("AI_deleteGroup", msgId, groups, callback);
    }

    /**
     * The caller chooses msgType, so any group message of this shape can be sent.
     */
    public RSDefine.RSErrorCode aiModifyGroup(String msgType, String msgId, List<GroupBean> groups, HumanFaceParamCallback.DataCallback callback) {
        return sendGroups(msgType, msgId, groups, callback);
    }

    /**
     * Asks for the groups whose detect type is in detectMask (a bit per SdkConstants.DetectType).
     */
    public RSDefine.RSErrorCode aiGetGroupConfig(int detectMask, int startIndex, int groupId, int count, HumanFaceParamCallback.DataCallback callback) {
        // For example, with two DetectType bits set in detectMask the request asks for groups of
        // both types.
        JsonObject data = new JsonObject();
        data.addProperty("MsgId", "AI_getGroupConfig");
        data.addProperty("DetectType", detectMask);
        data.addProperty("StartIndex", startIndex);
        data.addProperty("GroupId", groupId);
        data.addProperty("Count", count);
        return send("AI_getGroupConfig", data, callback);
    }

    public RSDefine.RSErrorCode aiChangeFacesGroup(List<FaceInfoBean> faces, long groupId, HumanFaceParamCallback.DataCallback callback) {
        AIChangeFacesGroup request = new AIChangeFacesGroup();
        AIChangeFacesGroup.DataBean data = new AIChangeFacesGroup.DataBean();
        data.setMsgId("AI_changeFacesGroup");
        // Count is taken from the list, so it always matches FaceInfo; faces must not be null, and
        // an empty list sends Count 0.
        data.setCount(faces.size());
        data.setGroup(groupId);
        data.setFaceInfo(faces);
        request.setData(data);
        request.setMsgType("AI_changeFacesGroup");
        return sendHumanFaceParam(util.toJson(request), callback);
    }

    public RSDefine.RSErrorCode aiDeleteFaces(List<FaceInfoBean> faces, HumanFaceParamCallback.DataCallback callback) {
        JsonObject data = new JsonObject();
        data.addProperty("MsgId", "AI_deleteFaces");
        data.addProperty("Count", faces.size());
        // The face beans are turned into a JSON tree with util's Gson so they can sit inside the
        // JsonObject that send wraps.
        data.add("FaceInfo", util.getGson().toJsonTree(faces));
        return send("AI_deleteFaces", data, callback);
    }

    /**
     * Counts the faces of a group; the reply (AI_searchAddedFaces) gives the count to fetch.
     */
    public RSDefine.RSErrorCode getAISearchAddedFaces(long groupId, HumanFaceParamCallback.DataCallback callback) {
        // A single FaceInfoBean with only GrpId set serves as the filter.
        FaceInfoBean face = new FaceInfoBean();
        face.setGrpId(groupId);
        List<FaceInfoBean> faces = new ArrayList<>();
        faces.add(face);
        AISearchAddedFaces request = new AISearchAddedFaces();
        AISearchAddedFaces.DataBean data = new AISearchAddedFaces.DataBean();
        data.setMsgId("AI_searchAddedFaces");
        data.setFaceInfo(faces);
        request.setData(data);
        request.setMsgType("AI_searchAddedFaces");
        return sendHumanFaceParam(util.toJson(request), callback);
    }

    /**
     * Fetches count faces of the last search from startIndex.
     */
    public RSDefine.RSErrorCode getAddedFaces(int startIndex, int count, int simpleInfo, int withFeature, int withImage, HumanFaceParamCallback.DataCallback callback) {
        // Indexes point into the result of the last getAISearchAddedFaces; for example, startIndex
        // 20 with count 10 asks for faces 20 to 29.
        JsonObject data = new JsonObject();
        data.addProperty("MsgId", "AI_getAddedFaces");
        data.addProperty("StartIndex", startIndex);
        data.addProperty("Count", count);
        data.addProperty("SimpleInfo", simpleInfo);
        data.addProperty("WithFeature", withFeature);
        data.addProperty("WithImage", withImage);
        return send("AI_getAddedFaces", data, callback);
    }

    /**
     * Takes the same three flags as getAddedFaces, but the faces are named by id rather than by
     * index range.
     */
    public RSDefine.RSErrorCode getAddedFacesById(List<Long> ids, int simpleInfo, int withFeature, int withImage, HumanFaceParamCallback.DataCallback callback) {
        AIGetAddedFacesById request = new AIGetAddedFacesById();
        AIGetAddedFacesById.DataBean data = new AIGetAddedFacesById.DataBean();
        data.setMsgId("AI_getAddedFacesById");
        data.setFacesId(ids);
        data.setSimpleInfo(simpleInfo);
        data.setWithFeature(withFeature);
        data.setWithImage(withImage);
        request.setData(data);
        request.setMsgType("AI_getAddedFacesById");
        return sendHumanFaceParam(util.toJson(request), callback);
    }

    /**
     * Sends a picture (base64 JPEG) to compare with the faces of groupId; the reply lists the
     * faces found in it.
     */
    public RSDefine.RSErrorCode aiAddCompareFaces(String base64Image, long groupId, int count, HumanFaceParamCallback.DataCallback callback) {
        // The picture and the group go into one FaceInfo entry as Image1 and GrpId; count is sent
        // as given and is not taken from the list, which always holds that one entry.
        JsonObject face = new JsonObject();
        face.addProperty("Image1", base64Image);
        face.addProperty("GrpId", groupId);
        com.google.gson.JsonArray faces = new com.google.gson.JsonArray();
        faces.add(face);
        JsonObject data = new JsonObject();
        data.addProperty("MsgId", "AI_addCompareFaces");
        data.addProperty("Count", count);
        data.add("FaceInfo", faces);
        return send("AI_addCompareFaces", data, callback);
    }
}
