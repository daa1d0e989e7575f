/*
 * Plain holder for one alarm-type settings object: three ints and six lists of Integer, each
 * reached only through a getter and setter with no checks or derived values. If it is filled by a
 * reflective binder such as Gson, a missing int stays 0 and a missing list stays null, so callers
 * must null-check a list before iterating it.
 */
package com.dallatia.camviewplus.notification.gsonbean;

import java.util.List;

public class AlarmTypeBean {

    private int hddPush;
    private int hddPushSub;
    private int intellect;

    /**
     * Setters store the list reference they are given and getters return that same reference, so
     * changes made by a caller through it show in this bean.
     */
    private List<Integer> ioAlarm;
    private List<Integer> lowPower;
    private List<Integer> motionAlarm;
    private List<Integer> pirAlarm;
    private List<Integer> smartAlarm;
    private List<Integer> videoLoss;

    public int getHddPush() {
        return hddPush;
    }

    public int getHddPushSub() {
        return hddPushSub;
    }

    public int getIntellect() {
        return intellect;
    }

    public List<Integer> getIoAlarm() {
        return ioAlarm;
    }

    public List<Integer> getLowPower() {
        return lowPower;
    }

    public List<Integer> getMotionAlarm() {
        return motionAlarm;
    }

    public List<Integer> getPirAlarm() {
        return pirAlarm;
    }

    public List<Integer> getSmartAlarm() {
        return smartAlarm;
    }

    public List<Integer> getVideoLoss() {
        return videoLoss;
    }

    public void setHddPush(int hddPush) {
        this.hddPush = hddPush;
    }

    public void setHddPushSub(int hddPushSub) {
        this.hddPushSub = hddPushSub;
    }

    public void setIntellect(int intellect) {
        this.intellect = intellect;
    }

    public void setIoAlarm(List<Integer> ioAlarm) {
        this.ioAlarm = ioAlarm;
    }

    public void setLowPower(List<Integer> lowPower) {
        this.lowPower = lowPower;
    }

    public void setMotionAlarm(List<Integer> motionAlarm) {
        this.motionAlarm = motionAlarm;
    }

    public void setPirAlarm(List<Integer> pirAlarm) {
        this.pirAlarm = pirAlarm;
    }

    public void setSmartAlarm(List<Integer> smartAlarm) {
        this.smartAlarm = smartAlarm;
    }

    public void setVideoLoss(List<Integer> videoLoss) {
        this.videoLoss = videoLoss;
    }
}
