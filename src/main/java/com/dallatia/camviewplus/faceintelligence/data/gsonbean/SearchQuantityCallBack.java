/*
 * Gson target for the count reply of a search: msgType and data at the top, with data carrying
 * MsgId, the Result code and Count; there are only getters, so Gson fills the private fields by
 * reflection.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

/**
 * Reply to a search (AI_searchAddedFaces, AI_searchSnapedFaces/Objects): how many were found.
 */
public class SearchQuantityCallBack {
    private DataBean data;
    private String msgType;

    public DataBean getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public static class DataBean {
        private Object MsgId;
        private int Result;
        private int Count;

        public Object getMsgId() {
            return MsgId;
        }

        public int getResult() {
            return Result;
        }

        public int getCount() {
            return Count;
        }
    }
}
