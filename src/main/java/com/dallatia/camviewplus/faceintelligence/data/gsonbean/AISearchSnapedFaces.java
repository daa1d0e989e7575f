/*
 * Maps a search envelope whose DataBean combines a time window of StartTime and EndTime strings,
 * an int Similarity, channel and group id lists, and a list of FaceInfoBean records. Each accessor
 * stores or returns the value exactly as given, with no range or format checks. Nothing here
 * rejects an end time before the start time or an out-of-range threshold.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AISearchSnapedFaces {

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
        /**
         * Times are Strings here, while FaceInfoBean keeps its StartTime and EndTime as long, so
         * moving values between the two needs a conversion.
         */
        private String EndTime;
        private int Engine;
        private Object MsgId;
        /**
         * An int, while FaceInfoBean.Similarity is a double; a fractional JSON value such as 80.5
         * makes Gson fail with a number format error on this field.
         */
        private int Similarity;
        private String StartTime;
        private int WithRecord;
        /**
         * Elements are Long, so a group id from GroupBean.getId() fits without narrowing.
         */
        private List<Long> AlarmGroup;
        private List<Integer> Chn;
        /**
         * Null when the key is absent; an empty array yields an empty list.
         */
        private List<FaceInfoBean> FaceInfo;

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

        public int getSimilarity() {
            return Similarity;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getWithRecord() {
            return WithRecord;
        }

        public List<Long> getAlarmGroup() {
            return AlarmGroup;
        }

        public List<Integer> getChn() {
            return Chn;
        }

        public List<FaceInfoBean> getFaceInfo() {
            return FaceInfo;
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

        public void setSimilarity(int Similarity) {
            this.Similarity = Similarity;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setWithRecord(int WithRecord) {
            this.WithRecord = WithRecord;
        }

        public void setAlarmGroup(List<Long> AlarmGroup) {
            this.AlarmGroup = AlarmGroup;
        }

        public void setChn(List<Integer> Chn) {
            this.Chn = Chn;
        }

        public void setFaceInfo(List<FaceInfoBean> FaceInfo) {
            this.FaceInfo = FaceInfo;
        }
    }
}
