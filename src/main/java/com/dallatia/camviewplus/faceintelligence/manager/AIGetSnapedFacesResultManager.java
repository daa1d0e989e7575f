/*
 * Reads the faces of a picture search out of the base class's data bean, one index at a time. Each
 * getter goes through getItem and maps a missing face to 0, null or "". getSnapedFacesByUUid asks
 * the device for chosen faces by UUId, with the face image and background requested.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesById;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedFaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.google.gson.Gson;

import java.util.List;

/**
 * Result of a face search by picture (AI_getSnapedFaces): the SnapedFaceInfo list, with the
 * similarity of each face to the picture.
 */
public class AIGetSnapedFacesResultManager extends GetSnapedFacesResultManager {

    public AIGetSnapedFacesResultManager(Context context, SdkConstants.AcceptTypeWithAll picType) {
        super(context, picType);
    }

    /**
     * Returns null when there is no data, no face list, or the index is outside 0..size-1; with 3
     * faces, both index 3 and index -1 give null. It is protected so a subclass reads the same
     * list.
     */
    protected SnapedFaceInfoBean getItem(int index) {
        SnapedObjsInfoTempCallback.DataBean data = getDateBean();
        if (data == null || data.getSnapedFaceInfo() == null || index < 0 || index >= data.getSnapedFaceInfo().size()) {
            return null;
        }
        return data.getSnapedFaceInfo().get(index);
    }

    @Override
    public int getCount() {
        SnapedObjsInfoTempCallback.DataBean data = getDateBean();
        // Zero both for missing data and for an empty list.
        return data == null || data.getSnapedFaceInfo() == null ? 0 : data.getSnapedFaceInfo().size();
    }

    @Override
    public Object getSnapedInfo(int index) {
        return getItem(index);
    }

    @Override
    public long getStartTime(int index) {
        SnapedFaceInfoBean item = getItem(index);
        return item == null ? 0 : item.getStartTime();
    }

    @Override
    public int getChn(int index) {
        SnapedFaceInfoBean item = getItem(index);
        return item == null ? 0 : item.getChn();
    }

    @Override
    public long getUUId(int index) {
        SnapedFaceInfoBean item = getItem(index);
        return item == null ? 0 : item.getUUId();
    }

    @Override
    public String getFaceImage(int index) {
        SnapedFaceInfoBean item = getItem(index);
        return item == null ? null : item.getFaceImage();
    }

    @Override
    public String getBackground(int index) {
        SnapedFaceInfoBean item = getItem(index);
        return item == null ? null : item.getBackground();
    }

    /**
     * The percent sign is appended to the value, so 87 becomes "87%"; a missing face gives "", not
     * "%".
     */
    @Override
    public String getSimilarity(int index) {
        SnapedFaceInfoBean item = getItem(index);
        return item == null ? "" : item.getSimilarity() + "%";
    }

    @Override
    public RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper aiHelper, List<Long> uuids, HumanFaceParamCallback.DataCallback callback) {
        // MsgId and msgType are both AI_getSnapedFacesById, and WithFaceImage and WithBackgroud
        // are set to 1 for every request.
        AIGetSnapedFacesById.DataBean data = new AIGetSnapedFacesById.DataBean();
        data.setMsgId("AI_getSnapedFacesById");
        data.setEngine(SearchSnapedFacesManager.SEARCH_ENGINE);
        data.setUUIds(uuids);
        data.setWithFaceImage(1);
        data.setWithBackgroud(1);
        AIGetSnapedFacesById request = new AIGetSnapedFacesById();
        request.setMsgType("AI_getSnapedFacesById");
        request.setData(data);
        // Only the send's error code is returned; the faces arrive later in callback.
        return aiHelper.sendHumanFaceParam(new Gson().toJson(request), callback);
    }
}
