/*
 * Base class for managers that search snapshot records of faces or objects. It holds the Context
 * and the picture type given at construction, and leaves startSearch and clean to subclasses. The
 * criteria setters do nothing here and only take effect when a subclass overrides them. The two
 * static converters turn either a face result or an object result into one
 * SnapedObjsInfoTempCallback, so a SearchResultCallback receives a single type whichever kind of
 * search ran.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.List;

public abstract class SearchSnapedFacesManager {
    protected final Context mContext;

    /**
     * Being static and not final, this value is shared by every manager and can be reassigned from
     * anywhere.
     */
    public static int SEARCH_ENGINE = 1;

    private final SdkConstants.AcceptTypeWithAll mAICamPicType;

    /**
     * The result is never null, because a new callback is built before any check. A null input
     * gives an empty callback. A null data part gives a callback that has only the message type.
     * Otherwise the message id, count, result, total count and face info are set from the source,
     * and the object info stays unset.
     */
    public static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(AIGetSnapedFacesCallback faceSnapedCallback) {
        SnapedObjsInfoTempCallback callback = new SnapedObjsInfoTempCallback();

        if (faceSnapedCallback == null) {
            return callback;
        }

        callback.setMsgType(faceSnapedCallback.getMsgType());

        AIGetSnapedFacesCallback.DataBean sourceDataBean = faceSnapedCallback.getData();
        if (sourceDataBean == null) {
            return callback;
        }

        SnapedObjsInfoTempCallback.DataBean targetDataBean = new SnapedObjsInfoTempCallback.DataBean();
        targetDataBean.setMsgId(sourceDataBean.getMsgId());
        targetDataBean.setCount(sourceDataBean.getCount());
        targetDataBean.setResult(sourceDataBean.getResult());
        targetDataBean.setTotalCount(sourceDataBean.getTotalCount());
        targetDataBean.setSnapedFaceInfo(sourceDataBean.getSnapedFaceInfo());

        callback.setData(targetDataBean);

        return callback;
    }

    /**
     * Same shape as the face overload, but it fills the object info and leaves the face info
     * unset. A null input or null data gives the same partly empty result.
     */
    public static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(AIGetSnapedObjectsCallback faceSnapedCallback) {
        SnapedObjsInfoTempCallback callback = new SnapedObjsInfoTempCallback();

        if (faceSnapedCallback == null) {
            return callback;
        }

        callback.setMsgType(faceSnapedCallback.getMsgType());

        AIGetSnapedObjectsCallback.DataBean sourceDataBean = faceSnapedCallback.getData();
        if (sourceDataBean == null) {
            return callback;
        }

        SnapedObjsInfoTempCallback.DataBean targetDataBean = new SnapedObjsInfoTempCallback.DataBean();
        targetDataBean.setMsgId(sourceDataBean.getMsgId());
        targetDataBean.setCount(sourceDataBean.getCount());
        targetDataBean.setResult(sourceDataBean.getResult());
        targetDataBean.setTotalCount(sourceDataBean.getTotalCount());
        targetDataBean.setSnapedObjInfo(sourceDataBean.getSnapedObjInfo());

        callback.setData(targetDataBean);

        return callback;
    }

    public SdkConstants.AcceptTypeWithAll getmAICamPicType() {
        return mAICamPicType;
    }

    /**
     * A search reports either a converted result or a failure that carries no detail.
     */
    public interface SearchResultCallback {

        void searchSnapedResult(SnapedObjsInfoTempCallback getSnapedFacesCallback);

        void searchSnapedFailed();
    }

    public SearchSnapedFacesManager(Context context, SdkConstants.AcceptTypeWithAll picType) {
        this.mContext = context;
        this.mAICamPicType = picType;
    }

    /**
     * The base class stores no criteria, so calling this or the setters below on an object that
     * does not override them has no effect.
     */
    public void setFaceInfo(List<FaceInfoBean> faceInfoBeans) {
        // 在下级管理类中实现
    }

    public void setStartTime(String date) {
        // 在下级管理类中实现
    }

    public void setEndTime(String date) {
        // 在下级管理类中实现
    }

    public void setSimilarity(int similarity) {
        // 在下级管理类中实现
    }

    public void setAlarmGroup(List<Long> values) {
        // 在下级管理类中实现
    }

    /**
     * Returns null unless a subclass overrides it, so callers must handle null.
     */
    public List<Long> getAlarmGroup() {
        // 在下级管理类中实现
        return null;
    }

    /**
     * The returned error code is available as soon as the call returns, while results arrive
     * through the callback.
     */
    public abstract RSDefine.RSErrorCode startSearch(AIHelper aiHelper, int count, SearchResultCallback callback);

    public abstract void clean();

}
