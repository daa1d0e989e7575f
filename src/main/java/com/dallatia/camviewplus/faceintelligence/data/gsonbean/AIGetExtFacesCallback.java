/*
 * A plain data holder that pairs a message type with a DataBean of a count, a message id, one
 * integer result and a list of ExtFaceInfoBean records, with accessors only.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIGetExtFacesCallback {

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
         * Field names serve verbatim as keys under any field-name-based JSON mapping. Count is
         * stored separately from ExtFaceInfo and reads 0 until set.
         */
        private int Count;
        /**
         * Typed Object, so any value kind fits. Readers must check its runtime type.
         */
        private Object MsgId;
        /**
         * A single int result for the whole block, defaulting to 0 when never set.
         */
        private int Result;
        /**
         * Null until set. Nothing checks its size against Count.
         */
        private List<ExtFaceInfoBean> ExtFaceInfo;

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

        public List<ExtFaceInfoBean> getExtFaceInfo() {
            return ExtFaceInfo;
        }

        public void setExtFaceInfo(List<ExtFaceInfoBean> ExtFaceInfo) {
            this.ExtFaceInfo = ExtFaceInfo;
        }

    }
}
