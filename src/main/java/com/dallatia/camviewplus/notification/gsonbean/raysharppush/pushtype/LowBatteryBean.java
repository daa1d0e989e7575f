package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * Push filter entry: the channels (0-based) whose LowBattery alarms are pushed.
 */
public class LowBatteryBean {
    public List<Integer> Channel;
}
