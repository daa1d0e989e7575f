/*
 * Keeps one device's push-alarm subscription in memory: it reads the settings from the device
 * once, lets callers edit them, and writes them back on demand. The constructor fetches the reply
 * with queryJsonParam and parses it into an AlarmTypeBean. The getters hand out its per-type
 * channel bitmask lists, and the update methods flip bits in those lists or in the HDD sub-type
 * mask. Channel masks pack 32 channels into each list element. Nothing reaches the device until
 * subscribe sends the whole bean back; if the first read or parse fails, getters return null or
 * false and subscribe fails.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeBean;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 通过设备操作来订阅推送
 */
public class SubscriptionPushManager extends PushSubscriptionManager {
    private RSDevice mRSDevice;
    /**
     * Parsed settings, null when the device returned nothing or unparsable JSON; each method below
     * checks for that before using it.
     */
    private AlarmTypeBean mAlarmTypeBean;
    private Gson mGson;

    /**
     * mRSDevice and mGson are assigned before initJsonPushBean because that call reads through the
     * device and parses with Gson; moving it earlier would leave the settings unread.
     */
    public SubscriptionPushManager(RSDevice rsDevice) {
        mRSDevice = rsDevice;
        mGson = new Gson();
        initJsonPushBean();
    }

    /**
     * 获取 AlarmTypeBean 实体类
     *
     * @return AlarmTypeBean 实体类
     */
    private AlarmTypeBean getAlarmTypeBean() {
        return mAlarmTypeBean;
    }

    /**
     * Tests one channel bit in a list of 32-bit masks, using element channel/32 and bit
     * channel%32; channel 37 reads element 1, bit 5. A null list or a channel past the list's last
     * element gives false.
     */
    public static boolean isChannelEnable(List<Integer> integerList, int channel) {
        if (integerList != null) {
            //是否开启
            int s = channel / 32;
            int p = channel % 32;
            if (s < integerList.size()) {
                int i = integerList.get(s);
                return ((i >> p) & 0x01) == 1;
            }
        }
        return false;
    }

    /**
     * This manager has no HDD type list, human/vehicle flags or face groups, so those getters
     * return null and their update methods do nothing.
     */
    @Override
    public List<Integer> getHddAlarmTypes() {
        return null;
    }

    @Override
    public List<Integer> getMotionAlarmChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getMotionAlarm();
    }

    @Override
    public List<Integer> getSmartAlarmChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getSmartAlarm();
    }

    @Override
    public List<Integer> getIOAlarmChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getIoAlarm();
    }

    @Override
    public List<Integer> getLowPowerChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getLowPower();
    }

    @Override
    public List<Integer> getPIRAlarmChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getPirAlarm();
    }

    @Override
    public List<Integer> getVideoLossChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getVideoLoss();
    }

    @Override
    public List<Integer> getHumanVehicleChnFlags() {
        return null;
    }

    @Override
    public List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans() {
        return null;
    }

    /**
     * A null or empty reply skips parsing; malformed JSON is logged and also leaves mAlarmTypeBean
     * as it was.
     */
    @Override
    public void initJsonPushBean() {
        String jsonString = queryJsonParam();
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            mAlarmTypeBean = mGson.fromJson(jsonString, AlarmTypeBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("Error", "************************* JsonSyntaxException!!");
        }
    }

    @Override
    public Boolean isSupportHDDAlarm() {
        if (getAlarmTypeBean() == null) {
            return false;
        }
        // Support counts only when hddPush is exactly 1; any other value reads as off.
        return getAlarmTypeBean().getHddPush() == 1;
    }

    @Override
    public Boolean isUsedHDDsubAlarm(int index) {
        if (getAlarmTypeBean() == null) {
            return false;
        }
        // Tests bit index of the HDD sub-type mask; with mask 5 (binary 101), index 2 is true and
        // index 1 is false.
        return ((getAlarmTypeBean().getHddPushSub() >> index) & 0x01) == 1;
    }

    @Override
    public String queryJsonParam() {
        if (mRSDevice == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        // Reads the settings through RSRemoteSetting with the arguments 728 and 1000 and an empty
        // JSON object, and returns its reply string unchanged.
        return RSRemoteSetting.getParameter(mRSDevice, 728, 1000, jsonObject);
    }

    @Override
    public RSDefine.RSErrorCode subscribe() {
        // Fails without writing when the device is missing or disconnected, or when no settings
        // were read.
        if (mRSDevice == null || !mRSDevice.isConnected.get()) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (mAlarmTypeBean == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // The whole bean is serialized, so every edit made through the update methods goes out in
        // this one write.
        String jsonString = mGson.toJson(mAlarmTypeBean);
        return RSRemoteSetting.setParameter(mRSDevice, 728, 2000, jsonString);
    }

    @Override
    public void updateAlarmEnable(int index, boolean enable) {
        if (mAlarmTypeBean == null) {
            return;
        }
        // Sets or clears bit index of the HDD sub-type mask. Index 3 also drives bits 0, 3 and 5
        // together: enabling 3 on mask 6 gives 6|8|1|32 = 47, and disabling 3 on 47 clears all
        // three, giving 6.
        int sub = mAlarmTypeBean.getHddPushSub();
        if (!enable) {
            sub &= ~(0x01 << index);
            if (index == 3) {
                sub &= ~0x01;
                sub &= ~0x08;
                sub &= ~0x20;
            }
        } else {
            sub |= (0x01 << index);
            if (index == 3) {
                sub |= 0x01;
                sub |= 0x08;
                sub |= 0x20;
            }
        }
        mAlarmTypeBean.setHddPushSub(sub);
    }

    @Override
    public void updateFacePushByLevel2(int index, boolean enable, int ch) {

    }

    @Override
    public void updateVideoLossAlarmChnFlags(boolean enable, int ch) {
        updateChannelStatus(getVideoLossChnFlags(), enable, ch);
    }

    @Override
    public void updateMotionAlarmChnFlags(boolean enable, int ch) {
        updateChannelStatus(getMotionAlarmChnFlags(), enable, ch);
    }

    @Override
    public void updateSmartAlarmChnFlags(boolean enable, int ch) {
        updateChannelStatus(getSmartAlarmChnFlags(), enable, ch);
    }

    @Override
    public void updateIOAlarmChnFlags(boolean enable, int ch) {
        updateChannelStatus(getIOAlarmChnFlags(), enable, ch);
    }

    @Override
    public void updatePirAlarmChnFlags(boolean enable, int ch) {
        updateChannelStatus(getPIRAlarmChnFlags(), enable, ch);
    }

    @Override
    public void updateLowPowerAlarmChnFlags(boolean enable, int ch) {
        updateChannelStatus(getLowPowerChnFlags(), enable, ch);
    }

    @Override
    public void updateFacePushGrpChnFlags(int index, boolean enable, int ch) {
    }

    @Override
    public void updateHumanVehicleAlarmChnFlags(boolean enable, int ch) {

    }

    /**
     * Sets or clears one channel bit in place, with the same element/bit split as isChannelEnable;
     * enabling channel 33 on [0, 0] gives [0, 2]. A null list or a channel out of range changes
     * nothing.
     */
    public void updateChannelStatus(List<Integer> integerList, boolean enable, int channel) {
        if (integerList != null) {
            int s = channel / 32;
            int p = channel % 32;
            if (s < integerList.size()) {
                int i = integerList.get(s);
                integerList.set(s, enable ? (i | (0x01 << p)) : (i & ~(0x01 << p)));
            }
        }
    }

}
