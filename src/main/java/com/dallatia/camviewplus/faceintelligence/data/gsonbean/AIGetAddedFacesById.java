/*
 * A plain data holder that pairs a message type with a DataBean of a message id, three integer
 * options and a list of long face ids. Unlike the other face beans, it has no count or records.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIGetAddedFacesById {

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
         * Typed Object, so callers must check whether it holds a string, a number or something
         * else.
         */
        private Object MsgId;
        /**
         * SimpleInfo, WithFeature and WithImage are unchecked ints that default to 0. The
         * capitalised names are the keys under any field-name-based JSON mapping.
         */
        private int SimpleInfo;
        private int WithFeature;
        private int WithImage;
        /**
         * Holds boxed Long values, so an element can be null. Unboxing such an element would throw
         * NullPointerException.
         */
        private List<Long> FacesId;

        public Object getMsgId() {
            return MsgId;
        }

        public void setMsgId(Object MsgId) {
            this.MsgId = MsgId;
        }

        public int getSimpleInfo() {
            return SimpleInfo;
        }

        public void setSimpleInfo(int SimpleInfo) {
            this.SimpleInfo = SimpleInfo;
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

        public List<Long> getFacesId() {
            return FacesId;
        }

        public void setFacesId(List<Long> FacesId) {
            this.FacesId = FacesId;
        }

    }
}
