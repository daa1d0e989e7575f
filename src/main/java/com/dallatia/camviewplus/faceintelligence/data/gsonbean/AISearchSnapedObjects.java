/*
 * Maps a search envelope for snapped objects. Its DataBean holds a StartTime and EndTime string
 * window, an int Count and Engine, an Object MsgId, and the integer lists Chn and Type. Unlike the
 * face search it carries no Similarity and no FaceInfo list.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AISearchSnapedObjects {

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

        /**
         * Stays 0 when never set, and Gson still writes that 0 because primitive fields are always
         * serialized.
         */
        private int Count;
        private String EndTime;
        private int Engine;
        private Object MsgId;
        private String StartTime;
        private List<Integer> Chn;
        /**
         * Chn and Type hold boxed Integers, so a JSON null element is kept as null, and unboxing
         * that element into an int throws NullPointerException.
         */
        private List<Integer> Type;

        public List<Integer> getChn() {
            return Chn;
        }

        public int getCount() {
            return Count;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getEngine() {
            return Engine;
        }

        public Object getMsgId() {
            return MsgId;
        }

        public String getStartTime() {
            return StartTime;
        }

        public List<Integer> getType() {
            return Type;
        }

        public void setChn(List<Integer> Chn) {
            this.Chn = Chn;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setEngine(int Engine) {
            this.Engine = Engine;
        }

        public void setMsgId(Object MsgId) {
            this.MsgId = MsgId;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setType(List<Integer> Type) {
            this.Type = Type;
        }
    }
}
