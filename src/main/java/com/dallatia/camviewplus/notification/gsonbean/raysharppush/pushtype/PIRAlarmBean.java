package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * Push filter entry: the channels (0-based) whose PIRAlarm alarms are pushed.
 */
public class PIRAlarmBean {
    public List<Integer> Channel;
}
