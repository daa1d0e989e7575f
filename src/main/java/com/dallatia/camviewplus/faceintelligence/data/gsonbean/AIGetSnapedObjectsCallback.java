/*
 * Maps a reply envelope whose DataBean carries an int Result, Count and TotalCount and a list of
 * SnapedObjInfoBean entries, mirroring the face reply with the entry type swapped. The accessors
 * pass references through unchanged, so the caller shares the returned list with this object and
 * can alter it.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIGetSnapedObjectsCallback {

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
         * Object-typed, so its Java class depends on the JSON: a numeric id arrives as a Double
         * and a text id as a String, and the two do not compare equal.
         */
        private Object MsgId;
        private int Result;
        /**
         * Null if the key is missing, which is distinct from an empty list.
         */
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

        public void setSnapedObjInfo(List<SnapedObjInfoBean> SnapedObjInfo) {
            this.SnapedObjInfo = SnapedObjInfo;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
