package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query;

import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;

/**
 * The device's answer to a push query: the stored filter (null when none is stored) and which
 * alarm kinds are pushed by default.
 */
public class QueryBaseBean {
    public DataBean data;

    public static class DataBean {
        public FilterBean Filter;
        public DefaultBean Default;
    }

    public static class DefaultBean {
        public boolean Motion;
        public boolean IOAlarm;
        public boolean PIRAlarm;
        public boolean VideoLoss;
        public boolean Intellect;
        public boolean LowBattery;
        public boolean StorageError;
        public boolean StorageFull;
        public boolean StorageUnformatted;
        public boolean StorageNull;
        public boolean StorageReadOnly;
    }
}
