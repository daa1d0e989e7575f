/*
 * Maps an envelope of msgType and a DataBean that carries a list of long UUIds and int options.
 * Gson serializes the fields under their own names, and the accessors only store and return
 * references.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIGetSnapedObjectsById {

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

        private int Engine;
        /**
         * Unlike the face version, MsgId here is a String: Gson's string handling reads a numeric
         * JSON value into its text form, and writing always emits a JSON string.
         */
        private String MsgId;
        private List<Long> UUIds;
        private int WithBackgroud;
        /**
         * An int, so it is serialized as a number and is 0 when never set.
         */
        private int WithObjectImage;

        public int getEngine() {
            return Engine;
        }

        public String getMsgId() {
            return MsgId;
        }

        public List<Long> getUUIds() {
            return UUIds;
        }

        public int getWithBackgroud() {
            return WithBackgroud;
        }

        public int getWithObjectImage() {
            return WithObjectImage;
        }

        public void setEngine(int Engine) {
            this.Engine = Engine;
        }

        public void setMsgId(String MsgId) {
            this.MsgId = MsgId;
        }

        public void setUUIds(List<Long> UUIds) {
            this.UUIds = UUIds;
        }

        public void setWithBackgroud(int WithBackgroud) {
            this.WithBackgroud = WithBackgroud;
        }

        public void setWithObjectImage(int WithObjectImage) {
            this.WithObjectImage = WithObjectImage;
        }
    }
}
