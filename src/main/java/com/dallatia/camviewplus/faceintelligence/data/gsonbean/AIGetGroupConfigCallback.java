/*
 * A plain data holder that pairs a message type with a generic DataBean of a count, a message id,
 * one integer result and a list of GroupBean entries. The caller fixes the entries' type
 * parameter.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

/**
 * PolicyConfig is a type parameter, erased at runtime, not a class of that name. Callers supply
 * the concrete type through their declared type.
 */
public class AIGetGroupConfigCallback<PolicyConfig> {

    private DataBean<PolicyConfig> data;
    private String msgType;

    public DataBean<PolicyConfig> getData() {
        return data;
    }

    public void setData(DataBean<PolicyConfig> data) {
        this.data = data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Declares its own PolicyConfig parameter because a static nested class cannot use the outer
     * one. The outer field links them as DataBean<PolicyConfig>.
     */
    public static class DataBean<PolicyConfig> {

        private int Count;
        /**
         * Typed String here, unlike the Object-typed MsgId in the other beans, so a value that is
         * not a string cannot be held.
         */
        private String MsgId;
        /**
         * A single int that defaults to 0. Count, likewise an int, is stored independently of the
         * Group list.
         */
        private int Result;
        private List<GroupBean<PolicyConfig>> Group;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getMsgId() {
            return MsgId;
        }

        public void setMsgId(String MsgId) {
            this.MsgId = MsgId;
        }

        public int getResult() {
            return Result;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public List<GroupBean<PolicyConfig>> getGroup() {
            return Group;
        }

        public void setGroup(List<GroupBean<PolicyConfig>> Group) {
            this.Group = Group;
        }

    }
}
