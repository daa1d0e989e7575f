package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * Push filter entry: the channels (0-based) whose Motion alarms are pushed.
 */
public class MotionBean {
    public List<Integer> Channel;
}
