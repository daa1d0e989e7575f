/*
 * Maps a reply envelope of msgType plus a DataBean holding an int Result, two counts and a list of
 * SnapedFaceInfoBean entries. The getters return the stored references, so changing the returned
 * list changes this object.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIGetSnapedFacesCallback {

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

        /**
         * Count and TotalCount are separate JSON keys, and nothing here checks either one against
         * the size of SnapedFaceInfo, so read the list itself for the number of entries held.
         */
        private int Count;
        private Object MsgId;
        private int Result;
        /**
         * Stays null when the reply omits the key, so callers iterating it must guard against
         * null.
         */
        private List<SnapedFaceInfoBean> SnapedFaceInfo;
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

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
