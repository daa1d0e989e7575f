/*
 * Gson serializes this bean into the getSmarthomeInfo query, giving keys msgType and data, with
 * data holding only Type, for example "Google" or "Amazon".
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

public class SmartHomeRequestBean {
    private String msgType;
    private Data data;

    public Data getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public String toString() {
        return "SmartHomeRequestBean{" +
                "msgType='" + msgType + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {
        private String Type;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "Type='" + Type + '\'' +
                    '}';
        }
    }
}
