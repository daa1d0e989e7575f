/*
 * Holds a Gson-mapped message envelope made of a msgType string and a nested DataBean. The
 * DataBean carries a list of long UUIds and several int settings. The getters and setters only
 * pass values through, with no checks and no copies, so a null list or a missing key stays null or
 * zero.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIGetSnapedFacesById {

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
         * Typed as Object, so Gson chooses the Java type from the JSON value: a string stays a
         * String, but a number such as 7 comes back as the Double 7.0, which matters when
         * comparing it to a sent id.
         */
        private Object MsgId;
        /**
         * Null when the key is absent from the JSON; an empty JSON array gives an empty list
         * instead.
         */
        private List<Long> UUIds;
        /**
         * Spelled WithBackgroud; under Gson's default naming the field name is the JSON key, so
         * renaming the field changes the key that is read and written.
         */
        private int WithBackgroud;
        private int WithBodyImage;
        private int WithFaceImage;
        private int WithFeature;

        public int getEngine() {
            return Engine;
        }

        public Object getMsgId() {
            return MsgId;
        }

        public List<Long> getUUIds() {
            return UUIds;
        }

        public int getWithBackgroud() {
            return WithBackgroud;
        }

        public int getWithBodyImage() {
            return WithBodyImage;
        }

        public int getWithFaceImage() {
            return WithFaceImage;
        }

        public int getWithFeature() {
            return WithFeature;
        }

        public void setEngine(int Engine) {
            this.Engine = Engine;
        }

        public void setMsgId(Object MsgId) {
            this.MsgId = MsgId;
        }

        public void setUUIds(List<Long> UUIds) {
            this.UUIds = UUIds;
        }

        public void setWithBackgroud(int WithBackgroud) {
            this.WithBackgroud = WithBackgroud;
        }

        public void setWithBodyImage(int WithBodyImage) {
            this.WithBodyImage = WithBodyImage;
        }

        public void setWithFaceImage(int WithFaceImage) {
            this.WithFaceImage = WithFaceImage;
        }

        public void setWithFeature(int WithFeature) {
            this.WithFeature = WithFeature;
        }
    }
}
