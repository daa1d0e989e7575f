package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * Push filter entry: the channels (0-based) whose Intellect alarms are pushed.
 */
public class IntellectBean {
    public List<Integer> Channel;
}
