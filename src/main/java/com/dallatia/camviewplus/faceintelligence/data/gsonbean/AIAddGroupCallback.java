/*
 * A plain data holder that pairs a message type with a generic DataBean of a message id, a list of
 * GroupBean entries and a list of integer results. The caller chooses the group entries' type
 * parameter.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

/**
 * PolicyConfig is a type parameter, not a reference to a class of that name. It is erased at
 * runtime, so the concrete type exists only in the caller's declared type.
 */
public class AIAddGroupCallback <PolicyConfig>{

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
     * This static nested class cannot see the outer parameter, so it declares its own
     * PolicyConfig. The outer field binds the two by declaring DataBean<PolicyConfig>.
     */
    public static class DataBean<PolicyConfig> {

        private Object MsgId;
        private List<GroupBean<PolicyConfig>> Group;
        /**
         * Result is a list of integers here, and it is null until set.
         */
        private List<Integer> Result;

        public Object getMsgId() {
            return MsgId;
        }

        public void setMsgId(Object MsgId) {
            this.MsgId = MsgId;
        }

        public List<GroupBean<PolicyConfig>> getGroup() {
            return Group;
        }

        public void setGroup(List<GroupBean<PolicyConfig>> Group) {
            this.Group = Group;
        }

        public List<Integer> getResult() {
            return Result;
        }

        public void setResult(List<Integer> result) {
            Result = result;
        }

    }
}
