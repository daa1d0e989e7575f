/*
 * A plain data holder that pairs a message type with a DataBean of a count, a message id, one
 * integer result and a list of FaceInfoBean records, with accessors only.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIGetAddedFacesCallback {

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
         * Capitalised field names act as keys under any field-name-based JSON mapping. Count is
         * not derived from FaceInfo and reads 0 until set.
         */
        private int Count;
        private Object MsgId;
        /**
         * A single int here, whereas AIAddFaceCallback keeps a list of results. It defaults to 0
         * when absent.
         */
        private int Result;
        /**
         * Null until set. The getter hands out this same list object, so edits through it change
         * this bean.
         */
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

        public int getResult() {
            return Result;
        }

        public void setResult(int Result) {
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
