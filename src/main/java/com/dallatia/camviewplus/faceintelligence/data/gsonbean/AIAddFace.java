/*
 * A plain data holder that pairs a message type with a DataBean of a count, a message id, two
 * integer options and a list of FaceInfoBean records. It has accessors only.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIAddFace {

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
         * The field names are used verbatim as keys under any field-name-based JSON mapping, so
         * renaming one changes the key. Count reads 0 until set.
         */
        private int Count;
        /**
         * Typed Object rather than String or number, so callers must check what it holds.
         */
        private Object MsgId;
        /**
         * WithFeature and WithImage are plain ints with no range check here. Both default to 0.
         */
        private int WithFeature;
        private int WithImage;
        /**
         * Stays null until set, and nothing checks its size against Count.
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

        public int getWithFeature() {
            return WithFeature;
        }

        public void setWithFeature(int WithFeature) {
            this.WithFeature = WithFeature;
        }

        public int getWithImage() {
            return WithImage;
        }

        public void setWithImage(int WithImage) {
            this.WithImage = WithImage;
        }

        public List<FaceInfoBean> getFaceInfo() {
            return FaceInfo;
        }

        public void setFaceInfo(List<FaceInfoBean> FaceInfo) {
            this.FaceInfo = FaceInfo;
        }

    }
}
