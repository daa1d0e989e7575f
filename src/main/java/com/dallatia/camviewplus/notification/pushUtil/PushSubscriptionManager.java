/*
 * Declares, with no implementation of its own, what a push subscription editor offers. Getters
 * return per-channel flag lists for each alarm kind (motion, smart, IO, low power, PIR, video
 * loss, human/vehicle), the hard-disk alarm types and the face groups. Update methods switch one
 * entry on or off by channel or by index. subscribe() reports its outcome as an
 * RSDefine.RSErrorCode. Callers can hold this abstract type and work against either page-specific
 * subclass; queryJsonParam is protected, so only subclasses call it.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;

import java.util.List;

/**
 * Which alarms a device pushes, read from and written back to one of its parameter pages
 * (SubscriptionPushManager: page 728, SubscriptionWithJsonPushManager: page 429).
 */
public abstract class PushSubscriptionManager {

    public abstract List<Integer> getHddAlarmTypes();

    public abstract List<Integer> getMotionAlarmChnFlags();

    public abstract List<Integer> getSmartAlarmChnFlags();

    public abstract List<Integer> getIOAlarmChnFlags();

    public abstract List<Integer> getLowPowerChnFlags();

    public abstract List<Integer> getPIRAlarmChnFlags();

    public abstract List<Integer> getVideoLossChnFlags();

    public abstract List<Integer> getHumanVehicleChnFlags();

    public abstract List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans();

    public abstract void initJsonPushBean();

    public abstract Boolean isSupportHDDAlarm();

    public abstract Boolean isUsedHDDsubAlarm(int index);

    protected abstract String queryJsonParam();

    public abstract RSDefine.RSErrorCode subscribe();

    public abstract void updateAlarmEnable(int index, boolean enable);

    public abstract void updateFacePushByLevel2(int index, boolean enable, int ch);

    public abstract void updateVideoLossAlarmChnFlags(boolean enable, int ch);

    public abstract void updateMotionAlarmChnFlags(boolean enable, int ch);

    public abstract void updateSmartAlarmChnFlags(boolean enable, int ch);

    public abstract void updateIOAlarmChnFlags(boolean enable, int ch);

    public abstract void updatePirAlarmChnFlags(boolean enable, int ch);

    public abstract void updateLowPowerAlarmChnFlags(boolean enable, int ch);

    public abstract void updateFacePushGrpChnFlags(int index, boolean enable, int ch);

    public abstract void updateHumanVehicleAlarmChnFlags(boolean enable, int ch);
}
