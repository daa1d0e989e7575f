/*
 * Declares two listener types for the device's face messages: data replies in one interface and
 * session status in another, so a screen can listen to one without the other. Replies that carry
 * records arrive as beans, and the others arrive as their plain fields, such as a result list and
 * ids.
 */
package com.dallatia.camviewplus.faceintelligence.facecallback;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddGroupCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;

import java.util.List;

/**
 * Replies of the device's face session: DataCallback gets each AI_* reply by its msgType,
 * StatusCallback the session status.
 */
public interface HumanFaceParamCallback {

    /**
     * Has one method per reply kind; an implementer must provide every one, which
     * FaceSimpleDataCallBack does with empty bodies.
     */
    interface DataCallback {
        void aiGetGroupConfigCallback(AIGetGroupConfigCallback callback);

        void aiAddGroupCallback(AIAddGroupCallback callback);

        void aiDeleteGroupCallback(String callback);

        void aiModifyGroupCallback(Object msgId, List<Integer> result);

        /**
         * Search replies give a result code and the number of matches; the matches are fetched
         * afterwards by index range or by id.
         */
        void aiSearchAddedFacesCallback(Object msgId, int result, int count);

        void aiGetAddedFacesCallback(AIGetAddedFacesCallback callback);

        void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback callback);

        void aiAddCompareFacesCallback(AIAddCompareFacesCallback callback);

        /**
         * Batch replies share one shape: count, one result per face in result, and the face ids in
         * id.
         */
        void aiAddFacesCallback(Object msgId, int count, List<Integer> result, List<String> id);

        void aiModifyFacesCallback(Object msgId, int count, List<Integer> result, List<String> id);

        void aiDeleteFacesCallback(Object msgId, int count, List<Integer> result, List<String> id);

        void aiChangeFacesGroupCallback(Object msgId, int count, List<Integer> result, List<String> id);

        void aiSearchSnapedFacesCallback(Object msgId, int result, int count);

        void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback callback);

        void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback);

        void aiSearchSnapedObjectsCallback(Object msgId, int result, int count);

        void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callback);

        void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback callback);

        void aiGetExtFacesCallback(AIGetExtFacesCallback callback);

        void aiAddExtraFacesCallback(Object msgId, int count, List<Integer> result, List<String> id);

        void aiDeteleExtraFacesCallback(Object msgId, int count, List<Integer> result, List<String> id);

        /**
         * Reports the failure of a request, with its result and reason as text.
         */
        void aiParamFailedCallback(String result, String reason);
    }

    /**
     * Kept apart from DataCallback, so session status can be watched without handling every reply.
     */
    interface StatusCallback {
        void human_face_param_status_callback(String status);
    }
}
