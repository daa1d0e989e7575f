/*
 * Maps an envelope of msgType and a DataBean that pairs an Object MsgId with a list of
 * FaceInfoBean records.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AISearchAddedFaces {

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

        private Object MsgId;
        /**
         * FaceInfoBean entries compare equal by Id alone, so putting this list into a set
         * collapses entries that share an Id even when their other fields differ.
         */
        private List<FaceInfoBean> FaceInfo;

        public Object getMsgId() {
            return MsgId;
        }

        public List<FaceInfoBean> getFaceInfo() {
            return FaceInfo;
        }

        public void setMsgId(Object MsgId) {
            this.MsgId = MsgId;
        }

        public void setFaceInfo(List<FaceInfoBean> FaceInfo) {
            this.FaceInfo = FaceInfo;
        }
    }
}
