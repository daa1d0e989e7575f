package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * Push filter entry: the channels (0-based) whose IOAlarm alarms are pushed.
 */
public class IOAlarmBean {
    public List<Integer> Channel;
}
