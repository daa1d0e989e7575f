/*
 * A plain data holder that pairs a message type string with a nested DataBean. The DataBean holds
 * a count, a message id, a list of integer results and a list of FaceInfoBean records, with only
 * getters and setters.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIAddCompareFacesCallback {

    private DataBean data;
    private String msgType;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public static class DataBean {

        /**
         * The field names carry no annotations, so any field-name-based JSON mapping would use
         * them verbatim as keys, capital letters included. Renaming a field changes what is read
         * or written. Count is 0 if it is never set.
         */
        private int Count;
        /**
         * Typed Object, so it can hold whatever value arrives, string or number. Callers must
         * check its runtime type before using it.
         */
        private Object MsgId;
        /**
         * Result and FaceInfo are separate lists. Nothing here ties their sizes to each other or
         * to Count, and both stay null until set.
         */
        private List<Integer> Result;
        private List<FaceInfoBean> FaceInfo;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public Object getMsgId() {
            return MsgId;
        }

        public void setMsgId(Object MsgId) {
            this.MsgId = MsgId;
        }

        public List<Integer> getResult() {
            return Result;
        }

        public void setResult(List<Integer> Result) {
            this.Result = Result;
        }

        public List<FaceInfoBean> getFaceInfo() {
            return FaceInfo;
        }

        public void setFaceInfo(List<FaceInfoBean> FaceInfo) {
            this.FaceInfo = FaceInfo;
        }

    }
}
