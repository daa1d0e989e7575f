/*
 * Builds an object-search request once for the given object types and runs it through an
 * ObjectSearchTask in two steps: first the search, then a get-snapped-objects fetch limited by the
 * caller's count. In this class only the start and end time setters write into the request.
 * startSearch cleans any earlier task, sends the request's current JSON, and the task reports the
 * checked fetch reply, or a failure, to the SearchResultCallback. clean removes the task's
 * listener from the helper and clears its state.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedObjects;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * AI数据搜索，继承自SearchSnapedFacesManager；
 * <p>
 * 负责搜索json字符串的生成和返回
 */
public class AISearchSnapedObjectsManager extends SearchSnapedFacesManager {

    private ObjectSearchTask searchTask;

    /**
     * Final, and nothing here sets it to null, though the setters still check it and its data
     * before use.
     */
    private final AISearchSnapedObjects aiSearchSnapedObjects;

    public AISearchSnapedObjectsManager(Context context, SdkConstants.AcceptTypeWithAll acceptType, List<Integer> objectTypes) {
        super(context, acceptType);
        aiSearchSnapedObjects = createAISearchSnapedObjects(objectTypes);
    }

    /**
     * The last argument is the number of object types, 0 when the list is null, so [1, 3] gives 2.
     * No JSONException is caught here.
     */
    private AISearchSnapedObjects createAISearchSnapedObjects(List<Integer> objectTypes) {
        return ServiceInfo.aiSearchSnapedObjects(
                "AI_searchSnapedObjects",
                objectTypes,
                "",
                "",
                new ArrayList<>(),
                SEARCH_ENGINE,
                objectTypes == null ? 0 : objectTypes.size()
        );
    }

    public String aiSearchSnapedObjectsJson() {
        // Turns the request's current state into JSON on each call, so time changes made before
        // startSearch are included.
        return new Gson().toJson(aiSearchSnapedObjects);
    }

    @Override
    public void setEndTime(String endTime) {
        // Stores the value in the base class and copies it into the request's data.
        super.setEndTime(endTime);
        if (aiSearchSnapedObjects != null && aiSearchSnapedObjects.getData() != null) {
            aiSearchSnapedObjects.getData().setEndTime(endTime);
        }
    }

    @Override
    public void setStartTime(String startTime) {
        super.setStartTime(startTime);
        if (aiSearchSnapedObjects != null && aiSearchSnapedObjects.getData() != null) {
            aiSearchSnapedObjects.getData().setStartTime(startTime);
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
    public RSDefine.RSErrorCode startSearch(final AIHelper helper, final int count, final SearchResultCallback callback) {
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }
        searchTask = new ObjectSearchTask(helper);
        return searchTask.startSearchSnapedObjects(aiSearchSnapedObjectsJson(), count, callback);
    }

    /**
     * Holds the state of a single object search: the helper, the caller and the fetch count. clean
     * ends it.
     */
    static class ObjectSearchTask {

        private AIHelper helper;
        private SearchResultCallback resultCallback;
        private int count;

        /**
         * One listener handles both the search reply and the fetch reply, passing each to the
         * matching process method.
         */
        HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {

            @Override
            public void aiSearchSnapedObjectsCallback(Object data, int result, int number) {
                processSearchSnapedObjectsCallback(data, result, number);
            }

            @Override
            public void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callbackResult) {
                processGetSnapedObjectsCallback(callbackResult);

            }
        };

        public ObjectSearchTask(AIHelper helper) {
            this.helper = helper;
        }

        public RSDefine.RSErrorCode startSearchSnapedObjects(String json, int count, SearchResultCallback resultCallback) {
            if (helper == null) {
                return RSDefine.RSErrorCode.rs_fail;
            }
            // Kept before sending, as the reply may come back before the send returns; dropped
            // again when the send fails, so no reply reaches the caller then.
            this.count = count;
            // Stored before the send so that a reply arriving during the send still finds its
            // caller.
            this.resultCallback = resultCallback;
            RSDefine.RSErrorCode errorCode = helper.sendHumanFaceParam(json, dataCallback);
            if (RSDefine.RSErrorCode.rs_success != errorCode) {
                this.resultCallback = null;
            }
            return errorCode;
        }

        private void processGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callbackResult) {
            //数据为空，或者执行不成功，直接返回失败
            if (resultCallback == null) {
                return;

            }
            // A missing reply or data, or a result code other than success, is reported as a
            // failure.
            if (callbackResult == null || callbackResult.getData() == null) {
                resultCallback.searchSnapedFailed();
                return;

            }

            if (SdkConstants.AiResultCode.AORT_SUCCESS.getValue() != callbackResult.getData().getResult()) {
                resultCallback.searchSnapedFailed();
                return;
            }
            // A successful fetch is converted by getSnapedObjsInfoTempCallback and handed to the
            // caller.
            resultCallback.searchSnapedResult(getSnapedObjsInfoTempCallback(callbackResult));
        }

        /**
         * Unlike the face task, this does not return early when resultCallback is null: the fetch
         * is still tried, and after clean the null helper makes it return rs_fail with nothing
         * reported.
         */
        private void processSearchSnapedObjectsCallback(Object data, int result, int number) {
            if (result != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
                if (resultCallback != null) {
                    resultCallback.searchSnapedFailed();
                }
                return;
            }

            // The fetch reply comes back through the same dataCallback to
            // processGetSnapedObjectsCallback.
            RSDefine.RSErrorCode errorCode = aiGetSnapedObjects(dataCallback);
            if (RSDefine.RSErrorCode.rs_success != errorCode && resultCallback != null) {
                resultCallback.searchSnapedFailed();
            }
        }

        public RSDefine.RSErrorCode aiGetSnapedObjects(HumanFaceParamCallback.DataCallback callback) {
            // After clean the helper is null, so this returns rs_fail without sending.
            if (helper == null) {
                return RSDefine.RSErrorCode.rs_fail;
            }
            return helper.sendHumanFaceParam(getSnapedObjectsJson(), callback);
        }

        private String getSnapedObjectsJson() {
            try {
                // count is the most results to get (the search form's count, 0 for all), from the
                // first.
                return ServiceInfo.aiGetSnapedObjects("AI_getSnapedObjects", SearchSnapedFacesManager.SEARCH_ENGINE, 0, 0, count, 0, 0);
            } catch (JSONException e) {
                // The exception is printed and the method returns null.
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Removes the listener from the helper and resets the fields; calling it again only resets
         * them.
         */
        public void clean() {
            if (helper != null) {
                helper.removeFaceParamCallbackParam(dataCallback);
                helper = null;
            }
            count = 0;
            resultCallback = null;
        }
    }


}
