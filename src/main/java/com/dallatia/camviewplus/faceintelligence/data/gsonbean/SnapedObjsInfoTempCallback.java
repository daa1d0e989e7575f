/*
 * Gives face and object search results one shape, so either reply can be parsed into this class
 * and written back to JSON with Gson. The setters let a caller build or change a result before
 * serializing it. DataBean keeps both item lists beside the counts and the result code.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

/**
 * One result type for face and object searches: a face reply fills SnapedFaceInfo, an object
 * reply SnapedObjInfo. It is stored as JSON between the search, result and thumbnails screens.
 */
public class SnapedObjsInfoTempCallback {

    private DataBean data;
    private String msgType;

    public DataBean getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public static class DataBean {

        private int Count;
        /**
         * Typed as Object so that Gson accepts whatever JSON type arrives here, a string or a
         * number.
         */
        private Object MsgId;
        private int Result;
        /**
         * Gson leaves whichever list the reply lacks as null, so a reader must null-check the list
         * that matches the kind of search it made.
         */
        private List<SnapedFaceInfoBean> SnapedFaceInfo;
        private List<SnapedObjInfoBean> SnapedObjInfo;
        private int TotalCount;

        public int getCount() {
            return Count;
        }

        public Object getMsgId() {
            return MsgId;
        }

        public int getResult() {
            return Result;
        }

        public List<SnapedFaceInfoBean> getSnapedFaceInfo() {
            return SnapedFaceInfo;
        }

        public List<SnapedObjInfoBean> getSnapedObjInfo() {
            return SnapedObjInfo;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setMsgId(Object MsgId) {
            this.MsgId = MsgId;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public void setSnapedFaceInfo(List<SnapedFaceInfoBean> SnapedFaceInfo) {
            this.SnapedFaceInfo = SnapedFaceInfo;
        }

        public void setSnapedObjInfo(List<SnapedObjInfoBean> SnapedObjInfo) {
            this.SnapedObjInfo = SnapedObjInfo;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
