/*
 * Wraps a msgType and a DataBean holding a MsgId and a list of GroupBean entries for Gson to write
 * or read.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AIModifyGroup {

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

        private Object MsgId;
        /**
         * Declared with the raw GroupBean type, so Gson has no concrete type for its PolicyConfigs
         * parameter and reads those entries as generic maps rather than as a typed bean.
         */
        private List<GroupBean> Group;

        public Object getMsgId() {
            return MsgId;
        }

        public List<GroupBean> getGroup() {
            return Group;
        }

        public void setMsgId(Object MsgId) {
            this.MsgId = MsgId;
        }

        public void setGroup(List<GroupBean> Group) {
            this.Group = Group;
        }
    }
}
