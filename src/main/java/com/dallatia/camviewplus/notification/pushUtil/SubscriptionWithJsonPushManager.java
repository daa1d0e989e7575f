/*
 * Keeps a device's push subscription as a JSON message that it reads, edits and sends back. The
 * constructor asks the device with a getPushSubscribe message and parses the reply into an
 * AlarmTypeWithJsonPushBean. The getters and update methods then work on that bean's nested data
 * section. Channel flag lists here pack 8 channels per element, and face alarms carry one flag
 * list per group. Edits stay in memory until subscribe relabels the same bean as setPushSubscribe
 * and sends it. When the read fails or returns "err", the bean stays null, getters yield null or
 * false, and subscribe fails.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过设备操作来订阅推送
 */
public class SubscriptionWithJsonPushManager extends PushSubscriptionManager {
    private RSDevice mRSDevice;
    /**
     * Parsed reply, null until a read succeeds; it is also the object subscribe later sends.
     */
    private AlarmTypeWithJsonPushBean alarmTypeWithJsonPushBean;
    private Gson mGson;
    private Context mContext;

    public SubscriptionWithJsonPushManager(RSDevice rsDevice) {
        this(null, rsDevice);
    }

    /**
     * Fields are set before initJsonPushBean because the read uses mRSDevice and the parse uses
     * mGson; the one-argument constructor passes a null Context.
     */
    public SubscriptionWithJsonPushManager(Context context, RSDevice rsDevice) {
        mRSDevice = rsDevice;
        mContext = context;
        mGson = new Gson();
        initJsonPushBean();
    }

    /**
     * 获取 Data 字段
     *
     * @return Data 实体
     */
    private AlarmTypeWithJsonPushBean.DataBean getData() {
        if (alarmTypeWithJsonPushBean == null) {
            return null;
        }
        return alarmTypeWithJsonPushBean.getData();
    }

    /**
     * Uses 8 bits per element: channel 10 reads element 1, bit 2. A channel at or beyond 8 × size
     * gives false, as does a null list.
     */
    public static boolean isChannelEnable(List<Integer> integerList, int channel) {
        if (integerList != null) {
            //是否开启
            int s = channel / 8;
            int p = channel % 8;
            if (s < integerList.size()) {
                int i = integerList.get(s);
                return ((i >> p) & 0x01) == 1;
            }
        }
        return false;
    }

    public AlarmTypeWithJsonPushBean getAlarmTypeWithJsonPushBean() {
        return alarmTypeWithJsonPushBean;
    }

    @Override
    public List<Integer> getHddAlarmTypes() {
        if (getData() == null) {
            return null;
        }
        if (getData().getHddAlarm() == null) {

        }
        return null;
    }

    /**
     * Each channel getter checks data, then its alarm section, before returning that section's
     * flag list, so an absent section reads as null instead of throwing.
     */
    @Override
    public List<Integer> getMotionAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getMotionAlarm() == null) {
            return null;
        }
        return getData().getMotionAlarm().getChnFlags();
    }

    @Override
    public List<Integer> getSmartAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getSmartAlarm() == null) {
            return null;
        }
        return getData().getSmartAlarm().getChnFlags();
    }

    @Override
    public List<Integer> getIOAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getIOAlarm() == null) {
            return null;
        }
        return getData().getIOAlarm().getChnFlags();
    }

    @Override
    public List<Integer> getLowPowerChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getLowPower() == null) {
            return null;
        }
        return getData().getLowPower().getChnFlags();
    }

    @Override
    public List<Integer> getPIRAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getPIRAlarm() == null) {
            return null;
        }
        return getData().getPIRAlarm().getChnFlags();
    }

    @Override
    public List<Integer> getVideoLossChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getVideoLoss() == null) {
            return null;
        }
        return getData().getVideoLoss().getChnFlags();
    }

    @Override
    public List<Integer> getHumanVehicleChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getHumanVehicle() == null) {
            return null;
        }
        return getData().getHumanVehicle().getChnFlags();
    }

    /**
     * Returns the face alarm groups; each entry carries its own channel flag list, selected by
     * position in the update methods.
     */
    @Override
    public List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans() {
        if (getData() == null) {
            return null;
        }
        if (getData().getFaceAlarm() == null) {
            return null;
        }
        return getData().getFaceAlarm().getGroup();
    }

    /**
     * A null, empty or "err" reply skips parsing; malformed JSON is logged and leaves the bean as
     * it was.
     */
    @Override
    public void initJsonPushBean() {
        String jsonString = queryJsonParam();
        if (TextUtils.isEmpty(jsonString) || "err".equals(jsonString)) {
            return;
        }
        try {
            this.alarmTypeWithJsonPushBean = mGson.fromJson(jsonString, AlarmTypeWithJsonPushBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("Error", "****************************    JsonSyntaxException!!");
        }
    }

    @Override
    public Boolean isSupportHDDAlarm() {
        if (getData() == null) {
            return false;
        }
        if (getData().getHddAlarm() == null) {
            return false;
        }
        // Support counts only when hddAlarm.enabled is exactly 1.
        return getData().getHddAlarm().getEnabled() == 1;
    }

    @Override
    public Boolean isUsedHDDsubAlarm(int index) {
        if (getData() == null) {
            return false;
        }
        if (getData().getHddAlarm() == null) {
            return false;
        }
        // Tests bit index of hddAlarm.type; Java masks int shift distances to 0–31, so index 33
        // tests bit 1.
        return ((getData().getHddAlarm().getType() >> index) & 0x01) == 1;
    }

    @Override
    protected String queryJsonParam() {
        String response = null;
        if (mRSDevice == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msgType", "getPushSubscribe");
            jsonObject.put("data", new JSONObject());
            response = RSRemoteSetting.getParameter(mRSDevice, 429, 900, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public RSDefine.RSErrorCode subscribe() {
        // Fails without writing when the device is missing or disconnected, or when nothing was
        // read.
        if (mRSDevice == null || !mRSDevice.isConnected.get()) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (alarmTypeWithJsonPushBean == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // The reply that was read is reused as the write request, with only msgType changed, so
        // the data section goes back with every in-memory edit. The cached bean keeps the set
        // label after this call.
        alarmTypeWithJsonPushBean.setMsgType("setPushSubscribe");
        String jsonString = mGson.toJson(alarmTypeWithJsonPushBean);
        return RSRemoteSetting.setParameter(mRSDevice, 429, 2000, jsonString);
    }

    @Override
    public void updateAlarmEnable(int index, boolean enable) {
        if (alarmTypeWithJsonPushBean == null) {
            return;
        }
        if (alarmTypeWithJsonPushBean.getData() == null) {
            return;
        }
        if (alarmTypeWithJsonPushBean.getData().getHddAlarm() == null) {
            return;
        }
        // Sets or clears bit index of hddAlarm.type, returning early when any level of the bean is
        // missing. Index 3 also sets or clears bits 0, 3 and 5, so enabling 3 on type 2 gives
        // 2|8|1|32 = 43.
        int sub = alarmTypeWithJsonPushBean.getData().getHddAlarm().getType();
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
        alarmTypeWithJsonPushBean.getData().getHddAlarm().setType(sub);
    }

    /**
     * Edits one bit in place using element channel/8 and bit channel%8; disabling channel 9 on
     * [255, 3] clears bit 1 of element 1, giving [255, 1]. A null list or a channel out of range
     * is ignored.
     */
    public void updateChannelStatus(List<Integer> integerList, boolean enable, int channel) {
        if (integerList != null) {
            int s = channel / 8;
            int p = channel % 8;
            if (s < integerList.size()) {
                int i = integerList.get(s);
                integerList.set(s, enable ? (i | (0x01 << p)) : (i & ~(0x01 << p)));
            }
        }
    }

    @Override
    public void updateFacePushGrpChnFlags(int index, boolean enable, int ch) {
        // Picks the face group by list position and toggles one channel in its flags. A null group
        // list, a negative or too-large index, or a null group changes nothing.
        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> groupBeans = getFaceGroupBeans();
        if (groupBeans == null) {
            return;
        }
        if (index < 0 || index >= groupBeans.size()) {
            return;
        }
        AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean = groupBeans.get(index);
        if (groupBean == null) {
            return;
        }
        updateChannelStatus(groupBean.getChnFlags(), enable, ch);
    }

    @Override
    public void updateHumanVehicleAlarmChnFlags(boolean enable, int ch) {
        updateChannelStatus(getHumanVehicleChnFlags(), enable, ch);
    }

    @Override
    public void updateFacePushByLevel2(int index, boolean enable, int ch) {
        // Uses the same group lookup and channel edit as updateFacePushGrpChnFlags, and also
        // returns early when the group has no flag list.
        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> groupBeans = getFaceGroupBeans();
        if (groupBeans == null) {
            return;
        }
        if (index < 0 || index >= groupBeans.size()) {
            return;
        }
        AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean = groupBeans.get(index);
        if (groupBean == null || groupBean.getChnFlags() == null) {
            return;
        }
        updateChannelStatus(groupBean.getChnFlags(), enable, ch);
    }

    /**
     * Each of these sends a channel edit to the list of the matching getter, so it does nothing
     * while that alarm section is absent.
     */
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

}
