/*
 * Keeps a face-search request built once at construction, with fields that the overridden setters
 * fill in, and runs it as a two-step exchange through an AIHelper. startSearch turns the request's
 * current state into JSON and hands it to a fresh FaceSearchTask, cleaning any earlier task first.
 * The task sends the search and waits for its reply on dataCallback. If the search succeeded, it
 * sends a get-snapped-faces request limited by the stored count, and the reply to that goes to the
 * caller's SearchResultCallback. After clean or a failed send the task's resultCallback is null,
 * so later replies are dropped without notice.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedFaces;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AISearchSnapedFacesManager extends SearchSnapedFacesManager {

    /**
     * At most one live task; startSearch replaces it and clean drops it.
     */
    private FaceSearchTask searchTask;

    /**
     * Null when building it threw JSONException; every setter and getter below then does nothing
     * or returns null.
     */
    AISearchSnapedFaces aiSearchSnapedFaces = null;
    public AISearchSnapedFacesManager(Context context, SdkConstants.AcceptTypeWithAll acceptType) {
        super(context, acceptType);
        aiSearchSnapedFaces = createAISearchSnapedFaces();
    }

    /**
     * The arguments are fixed defaults, and the setters below overwrite fields of its data part
     * later. A JSONException is printed and the method returns null.
     */
    private AISearchSnapedFaces createAISearchSnapedFaces() {
        try {
            return ServiceInfo.aiSearchSnapedFaces(
                    "AI_searchSnapedFaces",
                    "",
                    "",
                    new ArrayList<>(),
                    new ArrayList<>(),
                    0,
                    1,
                    SEARCH_ENGINE,
                    0,
                    new ArrayList<>()
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String aiSearchSnapedFacesJson() {
        // A new Gson on each call turns the request's current state into JSON, so setters must run
        // before startSearch for their values to be sent.
        return new Gson().toJson(aiSearchSnapedFaces);
    }

    @Override
    public void setEndTime(String endTime) {
        super.setEndTime(endTime);
        if (aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null) {
            aiSearchSnapedFaces.getData().setEndTime(endTime);
        }
    }

    @Override
    public void setStartTime(String startTime) {
        super.setStartTime(startTime);
        if (aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null) {
            aiSearchSnapedFaces.getData().setStartTime(startTime);
        }
    }

    @Override
    public void clean() {
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }
    }

    @Override
    public void setSimilarity(int similarity) {
        if (aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null) {
            aiSearchSnapedFaces.getData().setSimilarity(similarity);
        }
    }

    @Override
    public List<Long> getAlarmGroup() {
        // Returns the list held by the request's data, or null when there is no request or no
        // data.
        if (aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null) {
            return aiSearchSnapedFaces.getData().getAlarmGroup();
        }
        return null;
    }

    @Override
    public void setAlarmGroup(List<Long> alarmGroup) {
        if (aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null) {
            aiSearchSnapedFaces.getData().setAlarmGroup(alarmGroup);
        }
    }

    @Override
    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        if (aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null) {
            aiSearchSnapedFaces.getData().setFaceInfo(faceInfo);
            // The count follows the list, so two faces give 2 and a null list gives a null count.
            aiSearchSnapedFaces.getData().setCount(faceInfo == null ? null : faceInfo.size());
        }
    }

    @Override
    public RSDefine.RSErrorCode startSearch(final AIHelper helper, final int count, final SearchResultCallback callback) {
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }
        searchTask = new FaceSearchTask(helper);
        return searchTask.startSearchSnapedFaces(aiSearchSnapedFacesJson(), count, callback);
    }

    /**
     * Holds the state of a single search: the helper to send through, the caller to notify and the
     * fetch count. clean ends it.
     */
    static class FaceSearchTask {

        private SearchResultCallback resultCallback;
        private int count;
        private AIHelper helper;


        public FaceSearchTask(AIHelper helper) {
            this.helper = helper;
        }

        /**
         * A single listener serves both steps: the search reply and the fetch reply both come back
         * into this task through it.
         */
        HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {

            @Override
            public void aiSearchSnapedFacesCallback(Object data, int result, int number) {
                processSearchSnapedFacesCallback(data, result, number);
            }

            @Override
            public void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback callbackResult) {
                processGetSnapedFacesCallback(callbackResult);

            }
        };

        public RSDefine.RSErrorCode startSearchSnapedFaces(String json, int count, SearchResultCallback resultCallback) {
            if (helper == null) {
                return RSDefine.RSErrorCode.rs_fail;
            }
            // Kept before sending, as the reply may come back before the send returns; dropped
            // again when the send fails, so no reply reaches the caller then.
            this.count = count;
            this.resultCallback = resultCallback;
            RSDefine.RSErrorCode errorCode = helper.sendHumanFaceParam(json, dataCallback);
            if (RSDefine.RSErrorCode.rs_success != errorCode) {
                this.resultCallback = null;
            }
            return errorCode;
        }

        private void processGetSnapedFacesCallback(AIGetSnapedFacesCallback callbackResult) {
            // Null after clean or after a failed send, so the reply is ignored.
            if (resultCallback == null) {
                return;

            }
            // A missing reply or missing data counts as failure, as does any result code other
            // than success.
            if (callbackResult == null || callbackResult.getData() == null) {
                resultCallback.searchSnapedFailed();
                return;

            }
            if (SdkConstants.AiResultCode.AORT_SUCCESS.getValue() != callbackResult.getData().getResult()) {
                resultCallback.searchSnapedFailed();
                return;
            }
            // Only a successful fetch reaches the caller, converted by
            // getSnapedObjsInfoTempCallback.
            resultCallback.searchSnapedResult(getSnapedObjsInfoTempCallback(callbackResult));
        }

        /**
         * A successful search reply starts the second step. The fetch reply comes back through
         * dataCallback to processGetSnapedFacesCallback, and the caller is told of failure right
         * away only if sending the fetch fails.
         */
        private void processSearchSnapedFacesCallback(Object data, int result, int number) {
            if (resultCallback == null) {
                return;
            }

            if (result != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
                resultCallback.searchSnapedFailed();
                return;
            }

            RSDefine.RSErrorCode errorCode = aiGetSnapedFaces(dataCallback);
            if (RSDefine.RSErrorCode.rs_success != errorCode) {
                resultCallback.searchSnapedFailed();
                return;
            }
        }

        public RSDefine.RSErrorCode aiGetSnapedFaces(HumanFaceParamCallback.DataCallback callback) {
            // Returns rs_fail after clean, because clean sets helper to null.
            if (helper == null) {
                return RSDefine.RSErrorCode.rs_fail;
            }
            return helper.sendHumanFaceParam(getSnapedFacesJson(), callback);
        }

        private String getSnapedFacesJson() {
            try {
                // count is the most results to get (the search form's count, 0 for all), from the
                // first; the other numbers are fixed.
                return ServiceInfo.aiGetSnapedFaces("AI_getSnapedFaces", SearchSnapedFacesManager.SEARCH_ENGINE, 1, 0, 0, count, 0, 0, 0, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Removes the listener from the helper and clears all state. A second call only clears the
         * fields again, because helper is already null.
         */
        public void clean() {
            if (helper != null) {
                helper.removeFaceParamCallbackParam(dataCallback);
                helper = null;
            }
            resultCallback = null;
            count = 0;
        }

    }
}
