/*
 * Gson fills this bean from the getSmarthomeInfo reply. The JSON keys must match the field names
 * exactly: msgType, data, and inside data the capitalized User, State and ScreenStream. The view
 * model reads State as "actived", "unactived" or "unconnect".
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

public class SmartHomeInfoResponseBean {
    private String msgType;
    private SmartHomeData data;

    public SmartHomeData getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setData(SmartHomeData data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public String toString() {
        return "SmartHomeInfoResponseBean{" +
                "msgType='" + msgType + '\'' +
                ", data=" + data +
                '}';
    }

    public static class SmartHomeData {
        private String User;
        private String State;
        /**
         * A primitive int. When the reply lacks ScreenStream, the field stays 0, and the view
         * model then shows the main stream as checked.
         */
        private int ScreenStream;

        public int getScreenStream() {
            return ScreenStream;
        }

        public String getState() {
            return State;
        }

        public String getUser() {
            return User;
        }

        public void setScreenStream(int screenStream) {
            ScreenStream = screenStream;
        }

        public void setState(String state) {
            State = state;
        }

        public void setUser(String user) {
            User = user;
        }

        @Override
        public String toString() {
            return "SmartHomeData{" +
                    "User='" + User + '\'' +
                    ", State='" + State + '\'' +
                    ", ScreenStream='" + ScreenStream + '\'' +
                    '}';
        }
    }
}
