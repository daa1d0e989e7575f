/*
 * A plain data holder that pairs a message type with a DataBean of a count, a message id, a list
 * of integer ids and a list of integer results, with accessors only.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIAddFaceCallback {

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
         * The capitalised names serve as keys under any field-name-based JSON mapping, so keep
         * them as they are. Count is 0 until set.
         */
        private int Count;
        /**
         * Typed Object, so any value kind is accepted. Callers must check its runtime type.
         */
        private Object MsgId;
        /**
         * Id and Result are independent lists. Nothing here enforces equal lengths or a match with
         * Count, and both are null until set.
         */
        private List<Integer> Id;
        private List<Integer> Result;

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

        public List<Integer> getId() {
            return Id;
        }

        public void setId(List<Integer> Id) {
            this.Id = Id;
        }

        public List<Integer> getResult() {
            return Result;
        }

        public void setResult(List<Integer> Result) {
            this.Result = Result;
        }

    }
}
