/*
 * Maps a batch reply envelope of msgType plus a DataBean with an int Count, a String MsgId, a list
 * of String ids and a list of Integer results.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class FaceBatchOperationCallback {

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

        private int Count;
        private String MsgId;
        /**
         * Ids are Strings here although other beans hold ids as long; Gson still reads a JSON
         * number into a String, so 42 becomes "42".
         */
        private List<String> Id;
        /**
         * Nothing here ties Result entries to Id entries or to Count; if callers pair them by
         * position, they should check both sizes before indexing.
         */
        private List<Integer> Result;

        public int getCount() {
            return Count;
        }

        public String getMsgId() {
            return MsgId;
        }

        public List<String> getId() {
            return Id;
        }

        public List<Integer> getResult() {
            return Result;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setMsgId(String MsgId) {
            this.MsgId = MsgId;
        }

        public void setId(List<String> Id) {
            this.Id = Id;
        }

        public void setResult(List<Integer> Result) {
            this.Result = Result;
        }
    }
}
