/*
 * Reads hits from the base class's data bean by index, just as AIGetSnapedFacesResultManager does,
 * but from the object list and with an object image where the face result has a face image. Each
 * getter goes through getItem and turns a missing entry into 0 or null.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsById;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.google.gson.Gson;

import java.util.List;

/**
 * Result of a search of snapped bodies, vehicles or all objects (AI_getSnapedObjects): the
 * SnapedObjInfo list.
 */
public class AIGetSnapedObjectsResultManager extends GetSnapedFacesResultManager {

    public AIGetSnapedObjectsResultManager(Context context, SdkConstants.AcceptTypeWithAll picType) {
        super(context, picType);
    }

    /**
     * Private, unlike the face version. Returns null for no data, no object list, or an index
     * outside 0..size-1; for example, index 5 of a 5-entry list.
     */
    private SnapedObjInfoBean getItem(int index) {
        SnapedObjsInfoTempCallback.DataBean data = getDateBean();
        if (data == null || data.getSnapedObjInfo() == null || index < 0 || index >= data.getSnapedObjInfo().size()) {
            return null;
        }
        return data.getSnapedObjInfo().get(index);
    }

    @Override
    public int getCount() {
        SnapedObjsInfoTempCallback.DataBean data = getDateBean();
        // Zero when the bean or its list is null, so a loop bounded by getCount reads nothing.
        return data == null || data.getSnapedObjInfo() == null ? 0 : data.getSnapedObjInfo().size();
    }

    @Override
    public Object getSnapedInfo(int index) {
        return getItem(index);
    }

    @Override
    public long getStartTime(int index) {
        SnapedObjInfoBean item = getItem(index);
        return item == null ? 0 : item.getStartTime();
    }

    @Override
    public int getChn(int index) {
        SnapedObjInfoBean item = getItem(index);
        return item == null ? 0 : item.getChn();
    }

    @Override
    public long getUUId(int index) {
        SnapedObjInfoBean item = getItem(index);
        return item == null ? 0 : item.getUUId();
    }

    /**
     * Null for a missing entry, like getBackground.
     */
    @Override
    public String getObjectImage(int index) {
        SnapedObjInfoBean item = getItem(index);
        return item == null ? null : item.getObjectImage();
    }

    @Override
    public String getBackground(int index) {
        SnapedObjInfoBean item = getItem(index);
        return item == null ? null : item.getBackground();
    }

    @Override
    public RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper aiHelper, List<Long> uuids, HumanFaceParamCallback.DataCallback callback) {
        // Sends AI_getSnapedObjectsById, not the face message, as both MsgId and msgType, with
        // WithObjectImage and WithBackgroud set to 1. The objects arrive later in callback, and
        // only the send's error code is returned.
        AIGetSnapedObjectsById.DataBean data = new AIGetSnapedObjectsById.DataBean();
        data.setMsgId("AI_getSnapedObjectsById");
        data.setEngine(SearchSnapedFacesManager.SEARCH_ENGINE);
        data.setUUIds(uuids);
        data.setWithObjectImage(1);
        data.setWithBackgroud(1);
        AIGetSnapedObjectsById request = new AIGetSnapedObjectsById();
        request.setMsgType("AI_getSnapedObjectsById");
        request.setData(data);
        return aiHelper.sendHumanFaceParam(new Gson().toJson(request), callback);
    }
}
