/*
 * Wraps one camera channel of a connected device as a data-bound list item, joining the stored
 * ChannelModel, the owning RSDevice and the latest per-channel status JSON into observable flags
 * and capability answers. Status arrives through setmChannelInfo and later partial updates, which
 * recompute isOnline and isSleep from the channel state code. Capability methods then test bit
 * flags in that channel JSON together with the device's login response and device type. Attaching
 * a device registers a callback on its name and connection type so the combined "device - channel"
 * label stays current, and renames are written back through the GreenDao channel DAO. Most
 * capability methods dereference mDevice without a null check, so setmDevice must run before them.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RSChannel extends BaseObservable implements MultiItemEntity {
    /**
     * Persisted channel record. Its channel number decides the analog/digital split on MDVR and
     * the permission bit positions, and its name is kept in step with channelNameObservable.
     */
    private ChannelModel model;
    private RSDevice mDevice;
    /**
     * Latest channel status object, null until setmChannelInfo runs. While it is null, every check
     * that needs it returns false, -1 or a reduced stream list. updateChannelInfo and
     * updateVideoLossStatus edit it in place.
     */
    private JSONObject mChannelInfo;
    /**
     * Only stored and returned by its accessor pair; nothing else in this class reads it.
     */
    private boolean isChangePageStopVideo;

    /**
     * Recomputed from CurChnState, and from VLossState for MDVR analog channels, each time channel
     * info is set or updated. Many capability checks return false while it is false.
     */
    public final ObservableBoolean isOnline = new ObservableBoolean(false);
    public final ObservableBoolean isPreviewPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isPlaybackPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isRecording = new ObservableBoolean(false);
    public final ObservableField<String> channelNameObservable = new ObservableField<>("");
    /**
     * Combined label rebuilt by updateDevchName. It stays empty until a device is attached.
     */
    public final ObservableField<String> devchnNameObservable = new ObservableField<>("");
    public final ObservableBoolean isFloodLightOn = new ObservableBoolean(false);
    public final ObservableBoolean isFloodAlertOn = new ObservableBoolean(false);
    /**
     * Set only when the channel state code is 6, which still counts as online.
     */
    public final ObservableBoolean isSleep = new ObservableBoolean(false);
    /**
     * Starts at MobileStream, and nothing in this class changes it.
     */
    public final ObservableField<RSDefine.StreamType> streamTypeObservable = new ObservableField<>(RSDefine.StreamType.MobileStream);
    public final ObservableBoolean isDevTalking = new ObservableBoolean(false);// device is ontalking

    public RSChannel(ChannelModel model) {
        this.setModel(model);
    }

    /**
     * Refreshes channelNameObservable but not the combined label. Callers that need the label
     * updated must go through setSelected or updateChannelName.
     */
    public void setModel(ChannelModel model) {
        this.model = model;
        this.channelNameObservable.set(model.getChannelName());
    }

    /**
     * Moving the callback from the old device to the new one keeps a single device feeding the
     * label. The same-device early return prevents the callback from being registered twice.
     * Passing null detaches the old device and leaves the last label unchanged.
     */
    public void setmDevice(RSDevice device) {
        if (this.mDevice == device) {
            return;
        }

        if (this.mDevice != null) {
            this.mDevice.deviceNameObservable.removeOnPropertyChangedCallback(this.mDeviceStatusChangeCallback);
            this.mDevice.mConnectionType.removeOnPropertyChangedCallback(this.mDeviceStatusChangeCallback);
        }

        this.mDevice = device;
        if (this.mDevice == null) {
            return;
        }

        // Builds the label before listening, so it reflects the new device at once instead of
        // waiting for the next name or connection change.
        this.updateDevchName();

        device.deviceNameObservable.addOnPropertyChangedCallback(this.mDeviceStatusChangeCallback);
        device.mConnectionType.addOnPropertyChangedCallback(this.mDeviceStatusChangeCallback);
    }

    /**
     * Only rebuilds the combined label, which needs a device attached.
     */
    public void setSelected() {
        this.updateDevchName();
    }

    /**
     * Joins the two primary keys with a comma; for example, device key 5 and channel key 12 give
     * "5,12". It throws if no device is attached.
     */
    public String getDeviceKeyAndChannelKey(){
        String key = this.mDevice.getModel().getPrimaryKey() + "," +this.getModel().getPrimaryKey() ;
        return key;
    }


    public RSDevice getmDevice() {
        return this.mDevice;
    }

    public JSONObject getmChannelInfo() {
        return mChannelInfo;
    }

    /**
     * Only NVR and MDVR channels can qualify, and only after the device's all-status message
     * exists. The channel needs the PIR bit in Abilities and bit 6 of AbilitiesEx clear. Example:
     * with the PIR bit set, AbilitiesEx 0x40 gives false and 0x00 gives true.
     */
    public boolean isPirSubscribe() {
        if (this.mDevice == null || this.model == null || this.mChannelInfo == null) {
            return false;
        }

        boolean isSubscribe = false;
        RSDefine.RSDeviceType deviceType = this.mDevice.getmDeviceType();
        if (deviceType == RSDefine.RSDeviceType.NVR) {
            if (this.mDevice.getmMsgDevAllStatusReq() == null) {
                return isSubscribe;
            }

            long bits = getmChannelInfo().optLong("Abilities");
            int bitsEX = mChannelInfo.optInt("AbilitiesEx");
            // The bit position here comes from the enum's ordinal, while most checks below use
            // getValue(), so reordering the enum moves this test.
            boolean bitsRet = ((bits >> RSDefine.ChannelAbility.ABILITY_TYPE_PIR.ordinal()) & 0x01) == 1;
            if (bitsRet && ((bitsEX >> 6) & 0x01) == 0) {
                isSubscribe = true;
            }
        } else if (deviceType == RSDefine.RSDeviceType.MDVR) {
            if (this.mDevice.getmMsgDevAllStatusReq() == null) {
                return isSubscribe;
            }

            long bits = getmChannelInfo().optLong("Abilities");
            int bitsEX = mChannelInfo.optInt("AbilitiesEx");
            boolean bitsRet = ((bits >> RSDefine.ChannelAbility.ABILITY_TYPE_PIR.ordinal()) & 0x01) == 1;
            if (bitsRet && ((bitsEX >> 6) & 0x01) == 0) {
                isSubscribe = true;
            }
        }

        return isSubscribe;
    }

    /**
     * Wireless devices never report PTZ. An IPC reports it unless PtzHiddenFlag is nonzero, and
     * any other wired type reports it for every online channel without looking at channel
     * abilities.
     */
    public boolean isPtz() {
        if (!isOnline.get()) {
            return false;
        }
        if (mDevice.isWirelessDevice()) {
            return false;
        }

        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return false;
        }
        int ptzHiddenFlag = loginRsp.optInt("PtzHiddenFlag");

        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return ptzHiddenFlag == 0;
        } else {
            return true;
        }
    }

    /**
     * An IPC reads FishEye.isFishEye from the login response. An NVR needs fishEyeflag equal to 1
     * plus the channel's fish-eye ability bit. An MDVR needs a digital channel plus that bit. A
     * login response with no FishEye object gives false for every type.
     */
    public boolean isFishEye() {
        if (!isOnline.get()) {
            return false;
        }

        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null){
            return false;
        }
        JSONObject fishEye =  loginRsp.optJSONObject("FishEye");
        if (fishEye == null){
            return false;
        }
        int isFishEye = fishEye.optInt("isFishEye");
        int fishEyeflag = fishEye.optInt("fishEyeflag");
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return isFishEye != 0;
        } else if (deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }

            // 是否支持该通道 fishEye
            long bits = getmChannelInfo().optLong("Abilities");
            boolean channelSupportFishEye = fishEyeflag == 1 && (((bits >> RSDefine.ChannelAbility.ABILITY_TYPE_FISH_EYE.getValue()) & 0x01) == 1);
            return channelSupportFishEye;
        } else if (deviceType == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }

            // 是否支持该通道 fishEye
            long bits = getmChannelInfo().optLong("Abilities");
            //通道数
            int allChannelCount= loginRsp.optInt("ChannelNum");
            //模拟通道数
            int ANALOG_CHANNEL_NUM_MAX= loginRsp.optInt("AnalogChNum");

            // Example: with AnalogChNum 4, channels 0–3 are analog and never fish-eye, and channel
            // 4 depends only on the ability bit.
            boolean channelSupportFishEye = model.getChannelNO() >= ANALOG_CHANNEL_NUM_MAX && ((bits >> RSDefine.ChannelAbility.ABILITY_TYPE_FISH_EYE.getValue()) & 0x01) == 1;
            return channelSupportFishEye;
        }
        return false;
    }


    /**
     * Reads bit 4 of AbilitiesEx without checking whether the channel is online.
     */
    public boolean isNewPtz() {
        if (mChannelInfo == null) {
            return false;
        }

        int bits = mChannelInfo.optInt("AbilitiesEx");
        return ((bits >> 4) & 0x01) != 0;
    }

    /**
     * Needs device TalkMode 2 or 3 plus the channel's full-talk ability bit, and on MDVR the
     * channel must also be digital. An IPC always answers false, and isOnline is not consulted.
     */
    public boolean isFullDuplex() {
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null){
            return false;
        }

        int talkMode = loginRsp.optInt("TalkMode");
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return false;
        } else if (deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }

            // 是否支持该通道，全双工
            long channelBits = getmChannelInfo().optLong("Abilities");
            boolean channelSupportFullDuplex = ((channelBits >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_FULL.getValue()) & 0x01) == 1;
            return (talkMode == 2 || talkMode == 3) && channelSupportFullDuplex;
        } else if (deviceType == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }

            // 是否支持该通道，全双工
            long bits = getmChannelInfo().optLong("Abilities");

            //模拟通道数
            int ANALOG_CHANNEL_NUM_MAX= loginRsp.optInt("AnalogChNum");

            boolean channelSupportFishEye = model.getChannelNO() >= ANALOG_CHANNEL_NUM_MAX && ((bits >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_FULL.getValue()) & 0x01) == 1;
            return (talkMode == 2 || talkMode == 3) && channelSupportFishEye;
        }

        return false;
    }

    /**
     * Mirrors isFullDuplex using TalkMode 1 or 3 and the half-talk bit. Under TalkMode 3 a channel
     * reports both duplex modes when both bits are set.
     */
    public boolean isHalfDuplex() {
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return false;
        }

        int talkMode = loginRsp.optInt("TalkMode");
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return false;
        } else if (deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }

            // 是否支持该通道，半双工
            long channelBits = getmChannelInfo().optLong("Abilities");
            boolean channelSupportHalfDuplex = ((channelBits >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue()) & 0x01) == 1;
            return ((talkMode == 1 || talkMode == 3) && channelSupportHalfDuplex);
        } else if (deviceType == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }
            // 是否支持该通道，半双工
            long bits = getmChannelInfo().optLong("Abilities");

            //模拟通道数
            int ANALOG_CHANNEL_NUM_MAX= loginRsp.optInt("AnalogChNum");
            boolean channelSupportHalfDuplex = model.getChannelNO() >= ANALOG_CHANNEL_NUM_MAX && ((bits >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue()) & 0x01) == 1;
            return ((talkMode == 1 || talkMode == 3) && channelSupportHalfDuplex);
        }

        return false;
    }

    /**
     * 此通道是否支持喊话
     */
    public boolean isChannelTalk() {
        // TalkMode 0 rules out every device type. Otherwise an IPC depends on ControlBitArray and
        // TalkMode, an NVR on the channel half-talk bit, and an MDVR on channel position, as
        // traced below.
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        boolean isOnline = this.isOnline.get();
        if (!isOnline || loginRsp == null) {
            return false;
        }

        int talkMode = loginRsp.optInt("TalkMode");
        int audioNum = loginRsp.optInt("AudioNum");
        int dualtalkShowTag = loginRsp.optInt("DualtalkShowTag");

        if (talkMode == 0) {
            return false;
        }

        if (deviceType == RSDefine.RSDeviceType.IPC) {
            // Takes the fourth ControlBitArray entry, or 0 when the array is absent. With 0, bit 6
            // is clear, so the answer falls back to isSupportFloodLight.
            int controlBitArray = loginRsp.optJSONArray("ControlBitArray") != null ? loginRsp.optJSONArray("ControlBitArray").optInt(3) : 0;

            if (((controlBitArray >> 6) & 0x01) == 0) {
                return this.isSupportFloodLight();
            }

            // With that bit set, an IPC offers talk only for TalkMode 1 or 2; for example,
            // TalkMode 3 gives false.
            boolean supportFullDuplexTalk = (talkMode == 1 || talkMode == 2);
            return supportFullDuplexTalk;
        } else if (deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }

            // 是否支持该通道，半双工
            long channelBits = getmChannelInfo().optLong("Abilities");
            boolean channelSupportTalk = ((channelBits >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue()) & 0x01) == 1;
            return channelSupportTalk;
        } else if (deviceType == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }

            long bits = getmChannelInfo().optLong("Abilities");

            //模拟通道数
            int ANALOG_CHANNEL_NUM_MAX = loginRsp.optInt("AnalogChNum");
            //模拟通道门锁喇叭音频输出口标识位
            int DOOR_LOCK_OFFSET = audioNum;

            // 如果是模拟通道或者是门锁 使用Talkmode，其他类型使用Abilities
            if (model.getChannelNO() >= ANALOG_CHANNEL_NUM_MAX) {
                boolean channelSupportTalk = ((bits >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue()) & 0x01) == 1;
                return channelSupportTalk;
            } else if (model.getChannelNO() < DOOR_LOCK_OFFSET) {
                return talkMode == 4;
            }

        }
        return false;
    }

    /**
     * 是否支持报警功能
     */
    public boolean isSupportAlert() {
        // An IPC uses bit 28 of PageControl2. NVR and MDVR channels need bit 27 of PageControl2
        // plus the channel loud-speaker bit. Other device types give false.
        if (!isOnline.get()) {
            return false;
        }

        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null){
            return false;
        }

        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        long pageControl2 = loginRsp.optLong("PageControl2");
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return ((pageControl2 >> 28) & 0x01) == 1;
        } else if (deviceType == RSDefine.RSDeviceType.MDVR || deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }

            // 是否支持该通道喇叭
            long bits = (long) getmChannelInfo().optLong("Abilities");
            boolean channelSupportFishEye = ((pageControl2 >> 27) & 0x01) == 1 && ((bits >> RSDefine.ChannelAbility.ABILITY_TYPE_LOUD_SPEAKER.getValue()) & 0x01) == 1;
            return channelSupportFishEye;
        }
        return false;
    }

    /**
     * 是否支持灯控
     */
    public boolean isSupportFloodLight() {
        // An IPC needs only PageControl2 bit 27. NVR and MDVR channels also need the white-light
        // ability bit. Bit 27 is the same device bit that isSupportAlert requires for recorders.
        if (!isOnline.get()) {
            return false;
        }

        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null){
            return false;
        }


        long pageControl2 = loginRsp.optLong("PageControl2");
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return ((pageControl2 >> 27) & 0x01) == 1;
        } else if (deviceType == RSDefine.RSDeviceType.MDVR || deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }

            // 是否支持该通道白光灯
            long bits = getmChannelInfo().optLong("Abilities");
            boolean channelSupportFishEye = ((pageControl2 >> 27) & 0x01) == 1 && ((bits >> RSDefine.ChannelAbility.ABILITY_TYPE_WHITE_LIGHT.getValue()) & 0x01) == 1;
            return channelSupportFishEye;
        }
        return false;
    }

    // <summary>
    // 是否支持手机上自定义码流
    // </summary>
    public boolean isSupportCustomStream() {
        // The gates run in this order: product setting, then wired device, then type rules, then
        // user right. NVR and MDVR channels need channel info and must not match one fixed
        // HighType/LowType pair. A DVR always refuses. An IPC or other type skips to the final
        // test, bit 0 of UserSetRight.
        if (!ProductFactory.product.isSupportLiveResolutionSetting()) {
            return false;
        }

        if (mDevice.isWirelessDevice()) {
            return false;
        }

        int highType;
        int lowType;
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.NVR
                || mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }

            highType = mChannelInfo.optInt("HighType");
            lowType = mChannelInfo.optInt("LowType");
            if (highType == 0x52530305 && lowType == 0x02120105) {
                return false;
            }
        } else if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.DVR) {
            return false;
        }

        if (mDevice.getmLoginRsp() == null) {
            return false;
        }
        long UserSetBit = mDevice.getmLoginRsp().optLong("UserSetRight");
        return (UserSetBit & 0x01) == 0x01;
    }

    // <summary>
    // 是否支持预览
    // </summary>
    public boolean isHavePreviewPermission() {
        // The four permission checks each require a live connection before reading the login
        // rights. They differ only in the three keys passed on.
        if (!mDevice.isConnected.get()) {
            return false;
        }

        return checkChannelPermission("UserPreview", "PreviewChannel", "PreviewChannel_EX");
    }

    // <summary>
    // 是否回放
    // </summary>
    public boolean isHaveRemotePlaybackPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }

        return checkChannelPermission("UserPlayBack", "PlayBackChannel", "PlayBackChannel_EX");
    }

    // <summary>
    // 是否支持远程备份
    // </summary>
    public boolean isHaveBackupPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }

        return checkChannelPermission("UserBackup", "BackupChannel", "BackupChannel_EX");
    }

    // <summary>
    // 是否可以进行云台控制
    // </summary>
    public boolean isHavePTZPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }

        return checkChannelPermission("UserPtzControl", "PtzControlChannel", "PtzControlChannel_EX");
    }

    /**
     * key1 is the user's overall right, and zero denies every channel. Channels 0–31 use bits of
     * the long under key2. Higher channels use the key3 array, where each entry holds 32 channels
     * starting at channel 32.
     */
    private boolean checkChannelPermission(String key1, String key2, String key3) {
        boolean havePermission = false;

        // Check user permission
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return havePermission;
        }

        if (loginRsp.optLong(key1) == 0) {
            return havePermission;
        }

        long bits = loginRsp.optLong(key2);
        JSONArray bitsEX = loginRsp.optJSONArray(key3);
        if (model.getChannelNO() < 32) {
            havePermission = ((bits >> model.getChannelNO()) & 0x01) == 1;
        } else {
            if (bitsEX == null) {
                return havePermission;
            }

            int start = 32;
            // Example: channel 40 gives index 0 and shift 8, and channel 70 gives index 1 and
            // shift 6. An index past the array's end throws JSONException in get, which leaves the
            // answer false.
            int index = (model.getChannelNO() - start) / 32;
            int shift = (model.getChannelNO() - start) % 32;
            try {
                // Converting through text lets both numeric and string array entries parse.
                long longBits = Long.parseLong(bitsEX.get(index).toString());
                havePermission = ((longBits >> shift) & 0x01) == 1;
            } catch (JSONException e) {
            }
        }

        return havePermission;
    }

    /**
     * Keeps the passed object itself, so later puts also change the caller's object. A device must
     * already be attached, since the MDVR test reads it.
     */
    public void setmChannelInfo(JSONObject channelInfo) throws JSONException {
        // Update channel
        mChannelInfo = channelInfo;
        if (mChannelInfo == null) {
            return;
        }

        // For MDVR analog channels, online needs state 2 or 6 and VLossState 0, and isSleep is
        // left untouched. For all other channels, state 2 means online and awake, 6 means online
        // and sleeping, and anything else means offline and awake.
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR && model.getChannelNO() < mDevice.getmAnalogChannelNum()) {
            if (isChannelOnline()) {
                isOnline.set(mChannelInfo.optInt("VLossState") == 0);
            } else {
                isOnline.set(false);
            }
        } else {
            if (isChannelOnline()) {
                isOnline.set(true);
                // This getInt cannot fail, because isChannelOnline has just read 2 or 6 from the
                // same key.
                if (mChannelInfo.getInt("CurChnState") == 6) {
                    isSleep.set(true);
                } else {
                    isSleep.set(false);
                }
            } else {
                isOnline.set(false);
                isSleep.set(false);
            }
        }

        // A non-empty chnName_EX renames the channel and persists it. A missing key yields an
        // empty string, which keeps the stored name.
        String channelName = mChannelInfo.optString("chnName_EX");
        if (channelName != null && !channelName.isEmpty()) {
            updateChannelName(channelName);
        }
    }

    /**
     * States 2 and 6 both count as online; isSleep separates them.
     */
    private boolean isChannelOnline() {
        return (mChannelInfo.optInt("CurChnState") == 2 || mChannelInfo.optInt("CurChnState") == 6);
    }

    public boolean isChannelVideoLoss() {
        if (mChannelInfo == null) {
            return false;
        }

        return mChannelInfo.optInt("VLossState") == 1;
    }

    /**
     * Does nothing until channel info exists. For MDVR analog channels, status 1 takes the channel
     * offline and 0 brings it back. For other channels it only changes what isChannelVideoLoss
     * reports.
     */
    public void updateVideoLossStatus(int status) throws JSONException {
        if (mChannelInfo == null) {
            return;
        }

        mChannelInfo.put("VLossState", status);
        LogUtils.e("hdw", "video loss status: " + status + " ===channelNo: " + model.getChannelNO());
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR && model.getChannelNO() < mDevice.getmAnalogChannelNum()) {
            isOnline.set(mChannelInfo.optInt("VLossState") == 0);
        }
    }

    /**
     * Ignored until setmChannelInfo has run. Copies Status into CurChnState, plus protocol and
     * ability fields. getInt throws if Status or ProtocolType is missing, and any puts already
     * made stay in place. Unlike setmChannelInfo, it applies neither the MDVR video-loss rule nor
     * the name.
     */
    public void updateChannelInfo(JSONObject channelInfo) throws JSONException {
        if (mChannelInfo == null) {
            return;
        }

        mChannelInfo.put("CurChnState", channelInfo.getInt("Status"));
        mChannelInfo.put("ProtocolType", channelInfo.getInt("ProtocolType"));
        mChannelInfo.put("Abilities", channelInfo.optLong("Abilities"));
        mChannelInfo.put("AbilitiesEx", channelInfo.optInt("AbilitiesEx"));

        if (isChannelOnline()) {
            isOnline.set(true);
            if (mChannelInfo.getInt("CurChnState") == 6) {
                isSleep.set(true);
            } else {
                isSleep.set(false);
            }
        } else {
            isOnline.set(false);
            isSleep.set(false);
        }
    }

    /**
     * Updates the observable, the model and the combined label, then writes the model through the
     * DAO. A device must be attached for the label step.
     */
    public void updateChannelName(String name) {
        this.channelNameObservable.set(name);
        model.setChannelName(name);
        this.updateDevchName();
        GreenDaoHelper.getChannelModelDao().update(model);
    }

    /**
     * States 0 and 1 map to themselves. Every other state, including online states 2 and 6, gives
     * -1, the same as missing info.
     */
    public int getChannelStatus() {
        if (mChannelInfo == null) {
            return -1;
        }

        if (mChannelInfo.optInt("CurChnState") == 0) {
            return 0;
        } else if (mChannelInfo.optInt("CurChnState") == 1) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * 通道的连接状态（已连接、未连接、连接中）
     */
    public boolean getChannelConnectStatus() {
        // Only state 3 gives true; the online states 2 and 6 give false.
        if (mChannelInfo == null) {
            return false;
        }
        //连接中
        return mChannelInfo.optInt("CurChnState") == 3;
    }


    /**
     * <summary>
     * 此通道是否支持人脸对象检索功能
     * </summary>
     */
    public boolean isSupportFaceObjectsSerach() {
        // Gated by the product's intelligence setting. An IPC asks the device, an NVR runs the
        // channel check, and an MDVR runs it only for digital channels. Every other case,
        // including no device, gives false.
        if(!ProductFactory.product.isSupportIntelligence()){
            return false;
        }
        if (mDevice != null) {
            RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
            if (RSDefine.RSDeviceType.IPC == deviceType) {
                return mDevice.checkIsSupportFaceObjectsSearch();
            } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                return checkIsChannelSupportFaceObjectsSearch();
            }else if(RSDefine.RSDeviceType.MDVR == deviceType){
                if(model.getChannelNO() >= mDevice.getmAnalogChannelNum()){
                    return checkIsChannelSupportFaceObjectsSearch();
                }
            }
        }

        return false;
    }
    /**
     * <summary>
     * 此通道是否支持人脸参数功能
     * </summary>
     */
    public boolean isSupportFaceParameter() {
        // Same dispatch as isSupportFaceObjectsSerach, but for face parameters.
        if(!ProductFactory.product.isSupportIntelligence()){
            return false;
        }
        if (mDevice != null) {
            RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
            if (RSDefine.RSDeviceType.IPC == deviceType) {
                return mDevice.checkIsSupportFaceParameter();
            } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                return checkIsChannelSupportFaceParameter();
            }else if(RSDefine.RSDeviceType.MDVR == deviceType){
                if (model.getChannelNO() >= mDevice.getmAnalogChannelNum()){
                    return checkIsChannelSupportFaceParameter();
                }
            }
        }

        return false;
    }

    /**
     * Needs device-level support and the all-status text, which is parsed on every call. The
     * PageIntelligentChnExt entry at the channel number must have bit 0 set, and a missing entry
     * reads as 0. Then AbilitiesEx bit 18 decides. A parse error is printed and gives false.
     */
    private boolean checkIsChannelSupportFaceObjectsSearch() {
        if (mDevice != null && model != null) {
            if (mDevice.checkIsSupportFaceObjectsSearch() && mDevice.getmMsgDevAllStatusReq() != null) {
                //設備能力集
                try {
                    JSONObject devStatusObj = new JSONObject(mDevice.getmMsgDevAllStatusReq());
                    //所有通道的智能條件
                    JSONArray intelligentCond = devStatusObj.optJSONArray("PageIntelligentChnExt");
                    if(intelligentCond != null){
                        int faceBit = intelligentCond.optInt(model.getChannelNO());
                        if(((faceBit >> 0) & 0x01) != 0){
                            if(mChannelInfo != null){
                                int channelAbilityEx = mChannelInfo.optInt("AbilitiesEx");
                                return ((channelAbilityEx >> 18) & 0x01) != 0;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * Follows the same path as the object-search check, but the final test is AbilitiesEx bit 15.
     */
    private boolean checkIsChannelSupportFaceParameter() {
        if (mDevice != null && model != null) {
            if (mDevice.checkIsSupportFaceParameter() && mDevice.getmMsgDevAllStatusReq() != null) {
                //設備能力集
                try {
                    JSONObject devStatusObj = new JSONObject(mDevice.getmMsgDevAllStatusReq());
                    //所有通道的智能條件
                    JSONArray intelligentCond = devStatusObj.optJSONArray("PageIntelligentChnExt");
                    if(intelligentCond != null){
                        int faceBit = intelligentCond.optInt(model.getChannelNO());
                        if(((faceBit >> 0) & 0x01) != 0){
                            if(mChannelInfo != null){
                                int channelAbilityEx = mChannelInfo.optInt("AbilitiesEx");
                                return ((channelAbilityEx >> 15) & 0x01) != 0;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * NVR and digital MDVR channels build the list from Abilities bits in enum order, and with no
     * channel info the list is empty. MDVR analog channels get Main and Sub streams. An IPC gets
     * Main and Sub plus Mobile when PageControl2 bit 6 is clear. Other types get Main and Sub.
     */
    public List<RSDefine.StreamType> getSupportStreams() {
        List<RSDefine.StreamType> streamTypes = new ArrayList<>();

        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.NVR
                || mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
            if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
                if (model.getChannelNO() < mDevice.getmAnalogChannelNum()) {
                    streamTypes.add(RSDefine.StreamType.MainStream);
                    streamTypes.add(RSDefine.StreamType.SubStream);
                    return streamTypes;
                }
            }

            // The channel abilities carry one bit per supported stream type
            if (mChannelInfo == null) {
                return streamTypes;
            }
            long bits = mChannelInfo.optLong("Abilities");
            for (RSDefine.StreamType item : RSDefine.StreamType.values()) {
                // Example: Abilities 0b101 adds the stream types whose ordinals are 0 and 2.
                long bit = 1 << item.ordinal();
                if ((bits & bit) == bit) {
                    streamTypes.add(item);
                }
            }
        } else if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC) {
            streamTypes.add(RSDefine.StreamType.MainStream);
            streamTypes.add(RSDefine.StreamType.SubStream);
            if (mDevice.getmLoginRsp() == null) {
                return streamTypes;
            }
            long pageControl2 = mDevice.getmLoginRsp().optLong("PageControl2");
            boolean b = ((pageControl2 >> 6) & 0x01) == 0;
            if (b) {
                streamTypes.add(RSDefine.StreamType.MobileStream);
            }
        } else {
            // 前端默认支持 MainStream 和 SubStream
            streamTypes.add(RSDefine.StreamType.MainStream);
            streamTypes.add(RSDefine.StreamType.SubStream);
        }
        return streamTypes;
    }

    public boolean isSupportLongPowerSupply() {
        if (mChannelInfo == null) {
            return false;
        }

        // Only the value 2 of u8WirelessIpcType counts.
        return mChannelInfo.optInt("u8WirelessIpcType") == 2;
    }

    /**
     * 当前通道是否支持全双工对讲
     */
    public boolean isSupportFullTalk() {
        // Reads AbilitiesEx bit 23 for any online non-IPC channel. Unlike isFullDuplex, it ignores
        // TalkMode and the Abilities field.
        if (!isOnline.get() || mChannelInfo == null) {
            return false;
        }

        if (mDevice == null) {
            return false;
        }

        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();

        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return false;
        }

        int channelAbility = mChannelInfo.optInt("AbilitiesEx");
        return ((channelAbility >> 23) & 0x01) == 1;
    }

    public boolean isSupportSamplingFrequency8K() {
        // Reads AbilitiesEx bit 24 for any online channel of any device type.
        if (!isOnline.get() || mChannelInfo == null) {
            return false;
        }

        int channelAbility = mChannelInfo.optInt("AbilitiesEx");
        return ((channelAbility >> 24) & 0x01) == 1;
    }

    public boolean isChannelWireless() {
        // Reads the Abilities bit at ABILITY_TYPE_SUPPROT_WIREFREE.getValue(); offline channels
        // give false.
        if (!isOnline.get()) {
            return false;
        }

        if (mChannelInfo == null) {
            return false;
        }
        long bits = getmChannelInfo().optLong("Abilities");

        return ((bits >> RSDefine.ChannelAbility.ABILITY_TYPE_SUPPROT_WIREFREE.getValue()) & 0x01) == 1;
    }

    public ChannelModel getModel() {
        return this.model;
    }

    public boolean isChangePageStopVideo() {
        return isChangePageStopVideo;
    }

    public void setChangePageStopVideo(boolean isChangePageStopVideo) {
        this.isChangePageStopVideo = isChangePageStopVideo;
    }

    /**
     * update the field of devchnName
     */
    private void updateDevchName() {
        // Example: device "Gate", channel "Cam1" over P2P gives "Gate - Cam1[P2P]". The relay tag
        // appears only when the product enables relay mode, and other connection types add no tag.
        String devchName = "";
        String addTag = "";
        if (this.mDevice.mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_P2P) {
            addTag = "[P2P]";
        } else if (this.mDevice.mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_RELAY
                && ProductFactory.product.isEnableRelayMode()) {
            addTag = "[RLY]";
        }

        devchName = this.mDevice.deviceNameObservable.get() + " - " + this.channelNameObservable.get() + addTag;
        this.devchnNameObservable.set(devchName);
    }

    /**
     * One instance serves both observables of the attached device. The sender test ignores any
     * other source, and the null guard returns when no device is attached.
     */
    private Observable.OnPropertyChangedCallback mDeviceStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int id) {
            if (mDevice == null) {
                return;
            }

            if (sender == mDevice.deviceNameObservable || sender == mDevice.mConnectionType) {
                updateDevchName();
            }
        }
    };

    /**
     * Puts every channel row at EXPAND_LEVEL_1 for the multi-item adapter.
     */
    @Override
    public int getItemType() {
        return RSDefine.ExpandableLevel.EXPAND_LEVEL_1.ordinal();
    }
}
