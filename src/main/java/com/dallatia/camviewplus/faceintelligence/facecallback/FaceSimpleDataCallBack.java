/*
 * Gives every reply of HumanFaceParamCallback.DataCallback an empty body, so a screen can pass an
 * anonymous subclass to AIHelper and override only the reply to the request it sent. Any reply
 * that is not overridden is dropped without a trace, and that includes failures.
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
 * A DataCallback that ignores every reply; screens override the replies they wait for.
 */
public class FaceSimpleDataCallBack implements HumanFaceParamCallback.DataCallback {
    @Override
    public void aiGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
    }

    @Override
    public void aiAddGroupCallback(AIAddGroupCallback callback) {
    }

    /**
     * Group deletion answers with a plain String, not a bean.
     */
    @Override
    public void aiDeleteGroupCallback(String callback) {
    }

    @Override
    public void aiModifyGroupCallback(Object msgId, List<Integer> result) {
    }

    /**
     * Search replies carry only a result and a count, and the faces come in a later get reply. A
     * screen that searches and then lists the results has to override both this method and the
     * matching get method.
     */
    @Override
    public void aiSearchAddedFacesCallback(Object msgId, int result, int count) {
    }

    @Override
    public void aiGetAddedFacesCallback(AIGetAddedFacesCallback callback) {
    }

    /**
     * Shares its bean with aiGetAddedFacesCallback; which of the two methods runs is what tells an
     * index fetch from an id fetch.
     */
    @Override
    public void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback callback) {
    }

    @Override
    public void aiAddCompareFacesCallback(AIAddCompareFacesCallback callback) {
    }

    /**
     * Batch replies give a result per face along with the face ids; if they are left empty, the
     * screen never learns which faces failed.
     */
    @Override
    public void aiAddFacesCallback(Object msgId, int count, List<Integer> result, List<String> id) {
    }

    @Override
    public void aiModifyFacesCallback(Object msgId, int count, List<Integer> result, List<String> id) {
    }

    @Override
    public void aiDeleteFacesCallback(Object msgId, int count, List<Integer> result, List<String> id) {
    }

    @Override
    public void aiChangeFacesGroupCallback(Object msgId, int count, List<Integer> result, List<String> id) {
    }

    @Override
    public void aiSearchSnapedFacesCallback(Object msgId, int result, int count) {
    }

    @Override
    public void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback callback) {
    }

    @Override
    public void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {
    }

    @Override
    public void aiSearchSnapedObjectsCallback(Object msgId, int result, int count) {
    }

    @Override
    public void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callback) {
    }

    @Override
    public void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback callback) {
    }

    @Override
    public void aiGetExtFacesCallback(AIGetExtFacesCallback callback) {
    }

    @Override
    public void aiAddExtraFacesCallback(Object msgId, int count, List<Integer> result, List<String> id) {
    }

    @Override
    public void aiDeteleExtraFacesCallback(Object msgId, int count, List<Integer> result, List<String> id) {
    }

    /**
     * A screen that overrides only its success method and not this one gets no notice when a
     * request fails here.
     */
    @Override
    public void aiParamFailedCallback(String result, String reason) {
    }
}
