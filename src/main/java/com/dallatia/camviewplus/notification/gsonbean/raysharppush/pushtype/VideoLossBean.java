package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * Push filter entry: the channels (0-based) whose VideoLoss alarms are pushed.
 */
public class VideoLossBean {
    public List<Integer> Channel;
}
