/*
 * Maps an envelope of msgType and a DataBean with a single String MsgId. Gson skips any other keys
 * in the JSON, so this shape can read the id out of a larger message.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

public class AIMsgId {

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

        private String MsgId;

        public String getMsgId() {
            return MsgId;
        }

        public void setMsgId(String MsgId) {
            this.MsgId = MsgId;
        }
    }
}
