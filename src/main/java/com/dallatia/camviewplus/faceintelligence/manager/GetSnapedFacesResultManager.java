package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.List;

/**
 * Holds the result of a snapshot search (the reply stored by the search screen) and reads its
 * items by index. A subclass says which list of the reply it reads (faces or objects) and how
 * the pictures of some items are fetched again by UUId. An index outside the list reads 0 or
 * null.
 */
public abstract class GetSnapedFacesResultManager {
    protected final Context mContext;

    private final SdkConstants.AcceptTypeWithAll mAICamPicType;

    private SnapedObjsInfoTempCallback snapedObjsInfoTempCallback;

    public GetSnapedFacesResultManager(Context context, SdkConstants.AcceptTypeWithAll picType) {
        this.mContext = context;
        this.mAICamPicType = picType;
    }

    public SdkConstants.AcceptTypeWithAll getmAICamPicType() {
        return mAICamPicType;
    }

    public SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback() {
        return snapedObjsInfoTempCallback;
    }

    public void setSnapedObjsInfoTempCallback(SnapedObjsInfoTempCallback callback) {
        this.snapedObjsInfoTempCallback = callback;
    }

    public SnapedObjsInfoTempCallback.DataBean getDateBean() {
        return snapedObjsInfoTempCallback == null ? null : snapedObjsInfoTempCallback.getData();
    }

    public abstract int getCount();

    /**
     * The item at index: a SnapedFaceInfoBean or a SnapedObjInfoBean, or null.
     */
    public abstract Object getSnapedInfo(int index);

    /**
     * Seconds since 1970 (UTC).
     */
    public abstract long getStartTime(int index);

    public abstract int getChn(int index);

    public abstract long getUUId(int index);

    public String getFaceImage(int index) {
        return null;
    }

    public String getObjectImage(int index) {
        return null;
    }

    public abstract String getBackground(int index);

    /**
     * The similarity shown in the result list; empty where the search compared no picture.
     */
    public String getSimilarity(int index) {
        return "";
    }

    /**
     * Asks the device again for the pictures of the items with these UUIds; the reply comes to
     * callback (aiGetSnapedFacesByIdCallback or aiGetSnapedObjectsByIdCallback).
     */
    public abstract RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper aiHelper, List<Long> uuids, HumanFaceParamCallback.DataCallback callback);
}
