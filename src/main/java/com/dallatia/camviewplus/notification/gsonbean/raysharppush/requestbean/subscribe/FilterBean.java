/*
 * Holds one optional entry per alarm kind, each typed by its own pushtype bean: eleven in all,
 * from Motion through StorageReadOnly. SubscribeReqBean sends it as Filter, and QueryBaseBean
 * reads it back as data.Filter. Each field pairs with the same-named boolean in
 * QueryBaseBean.DefaultBean, which says whether that kind is pushed by default.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IOAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IntellectBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.LowBatteryBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.MotionBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PIRAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageErrorBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageFullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageNullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageReadOnlyBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageUnformattedBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.VideoLossBean;

/**
 * Which alarms the device pushes to this phone. A null entry is not pushed.
 */
public class FilterBean {
    /**
     * The order of these eleven fields matches the order of the flags in
     * QueryBaseBean.DefaultBean.
     */
    public MotionBean Motion;
    public IOAlarmBean IOAlarm;
    public PIRAlarmBean PIRAlarm;
    public VideoLossBean VideoLoss;
    public IntellectBean Intellect;
    public LowBatteryBean LowBattery;
    /**
     * The last five entries share the Storage prefix and pair with DefaultBean's StorageError
     * through StorageReadOnly flags.
     */
    public StorageErrorBean StorageError;
    public StorageFullBean StorageFull;
    public StorageUnformattedBean StorageUnformatted;
    public StorageNullBean StorageNull;
    public StorageReadOnlyBean StorageReadOnly;
}
