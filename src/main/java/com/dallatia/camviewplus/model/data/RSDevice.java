/*
 * Holds one remote recorder or camera as an expandable list item that owns its channel list, its
 * connection and the JSON login response from which every capability check below is read. The
 * connection SDK calls the two callback methods, which repost their strings through a Handler;
 * processConnectionStatus and processAlarm then update observable UI fields, channel objects and
 * the database. A "success" status loads the login response, and updateDeviceInfos then sets the
 * device type, name, push ID and channel count. Call login before the checks are meaningful;
 * logout drops the connection, and alarm or status messages arriving afterwards are ignored.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.utils.DeviceControlUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.SecureKeyUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.sdkwrapper.callback.DeviceCallback;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RSDevice extends BaseDeviceExpandableItem<RSChannel> implements DeviceCallback {

    private static final String TAG = RSDevice.class.getSimpleName();

    /**
     * Bit indexes into the login response's "UserSetRight" value, passed to hasPermission.
     */
    public static final int PERMISSION_PARAMETER        = 0;
    public static final int PERMISSION_MANAGE_DISK      = 1;
    public static final int PERMISSION_REMOTE_LOGIN     = 2;
    public static final int PERMISSION_MAINTAIN         = 3;
    public static final int PERMISSION_LOG_SEARCH       = 4;
    public static final int PERMISSION_CRUISE_CONTROL   = 5;
    public static final int PERMISSION_SEQ_CONTROL      = 6;
    public static final int PERMISSION_MANUAL_RECORD    = 7;
    public static final int PERMISSION_MANUAL_CAPTURE   = 8;
    public static final int PERMISSION_AUDIO            = 9;

    /**
     * Persistent record for this device; setModel dereferences it, so it must be non-null before
     * the observables are filled.
     */
    private DeviceModel model;
    private DeviceConnection mConnection;

    public final ObservableBoolean isConnected = new ObservableBoolean(false);

    // login response value.
    private JSONObject  mLoginRsp = null;
    /**
     * Count of analog channels from the login response; updateChannelObjs uses it on MDVR devices
     * to split names between analog and IP channels.
     */
    private int         mAnalogChannelNum;
    private RSDefine.RSDeviceType mDeviceType = RSDefine.RSDeviceType.DVR;
    /**
     * Set from bit 11 of "PageControl" on each successful login; stays true until a login response
     * says otherwise.
     */
    private Boolean isSupportDoubleStreamRecord = true;

    // connection type
    public final ObservableField<RSDefine.ConnectionType> mConnectionType = new ObservableField<>(RSDefine.ConnectionType.CONNECTION_NORMAL);
    /**
     * Localized status text; processConnectionStatus and the multi-channel status report write it
     * from string resources.
     */
    public final ObservableField<String> mConnectionState = new ObservableField<>("");

    public final ObservableField<String> deviceNameObservable = new ObservableField<>("");
    /**
     * Mirrors the model's push flag, where 1 means on and any other value means off.
     */
    public final ObservableField<Boolean> pushOnObservable = new ObservableField<>(false);

    /**
     * Updated from "MsgDevAllStatusReq" (only when the alarm switch is supported) and from
     * "MsgCustomReportInfo".
     */
    public final ObservableField<Boolean> mAlarmSwitch = new ObservableField<>(false);

    private boolean isExpanded = false;

    public RSDevice() {
    }

    public RSDevice(DeviceModel model) {
        setModel(model);
    }

    /**
     * Raw JSON strings of the latest matching alarm reports, stored unparsed for observers.
     */
    public ObservableField<String> mMsgDevAllStatusReq             = new ObservableField<>("");
    public ObservableField<String> mMsgDevParamChangeReport        = new ObservableField<>("");
    public ObservableField<String> mMsgFtpUpgradeAlarm             = new ObservableField<>("");

    public ObservableBoolean isDeviceTalkingState = new ObservableBoolean(false);

    /**
     * Message codes that tell the Handler which processing method to run.
     */
    private static final int PROCESS_CONNECTION_STATUS = 0;
    private static final int PROCESS_ALARM_STATUS = 1;

    ////=============Handler


    private Handler mHandler =  new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each branch catches JSONException, so a malformed payload is printed and dropped
            // instead of stopping the Handler.
            switch (msg.what) {
                case PROCESS_CONNECTION_STATUS: {
                    String value = (String)msg.obj;
                    try {
                        processConnectionStatus(value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case PROCESS_ALARM_STATUS: {
                    Bundle bl = (Bundle)msg.obj;
                    String alarmType = bl.getString("type");
                    String value = bl.getString("param");
                    try {
                        processAlarm(alarmType, value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }
    };

    ////=============SDK Callback

    @Override
    public void connction_callback_process(String value) {
        // Both SDK callbacks only post a Message, so the parsing and field updates run on the
        // looper of the thread that created this object rather than on the caller's thread.
        Message msg = new Message();
        msg.what = PROCESS_CONNECTION_STATUS;
        msg.obj = value;
        mHandler.sendMessage(msg);
    }

    @Override
    public void alarm_callback_process(String type, String alarm) {
        // Type and payload travel together in a Bundle because a Message carries a single obj.
        Message msg = new Message();
        msg.what = PROCESS_ALARM_STATUS;
        Bundle bl = new Bundle();
        bl.putString("type", type);
        bl.putString("param", alarm);
        msg.obj = bl;
        mHandler.sendMessage(msg);
    }

    ////=============Public

    public List<RSChannel> getChannelList() {
        return channelList;
    }

    /**
     * Linear search by the channel's own number rather than its list index; returns null when no
     * channel matches.
     */
    public RSChannel getChannelByNo(int no) {
        for (RSChannel mChannel : channelList) {
            if (mChannel.getModel().getChannelNO() == no) {
                return mChannel;
            }
        }
        return null;
    }

    /**
     * Same linear search keyed by database primary key; null when not found.
     */
    public RSChannel getChannelByPrimaryKey(long pk) {
        for (RSChannel mChannel : channelList) {
            if (mChannel.getModel().getPrimaryKey() == pk) {
                return mChannel;
            }
        }
        return null;
    }

    public DeviceModel getModel() {
        return model;
    }

    /**
     * Refreshes the name and push observables from the new model so bound views follow it.
     */
    public void setModel(DeviceModel model) {
        this.model = model;

        deviceNameObservable.set(this.model.getDevName());

        pushOnObservable.set(this.model.getPushOn() == 1?true:false);
    }

    public void setChannelList(List<RSChannel> channelList) {
        this.channelList = channelList;
    }

    /**
     * Tests one bit of "UserSetRight"; e.g. a value of 10 (binary 1010) gives true for index 1 and
     * false for index 2. It is false while disconnected or before a login response exists, and a
     * missing key reads as 0, so every bit is false.
     */
    public boolean hasPermission(int index) {
        if (!isConnected.get()) return false;
        if (mLoginRsp == null) return false;
        long bit = mLoginRsp.optLong("UserSetRight");
        return ((bit >> index) & 1) == 1;
    }

    /**
     * True when bit 4 of "PageControl2" is set; false without a login response.
     */
    public boolean checkIsSupportThumbnail() {
        if (mLoginRsp != null) {
            long bit = mLoginRsp.optLong("PageControl2");
            return ((bit >> 4) & 1) == 1;
        }
        return false;
    }

    /**
     * Both bit 3 and bit 5 of "PageControl" must be set; e.g. 40 (binary 101000) gives true, while
     * 8 alone gives false.
     */
    public boolean checkIsSupportIntellect() {
        if (mLoginRsp != null) {
            long bit = mLoginRsp.optLong("PageControl");
            return ((bit >> 3) & 1) == 1 && ((bit >> 5) & 1) == 1;
        }
        return false;
    }

    public boolean checkCoBitArrEnable(int index) {
        return DeviceControlUtils.ControlBitChecker.checkCoBitArrEnable(this, index);
    }

    /**
     * Reads bit 1 of element 1 of "ControlBitArray"; a missing element reads as 0 and yields
     * false.
     */
    public boolean checkIsSupportCouldActive() {
        if (mLoginRsp != null && mLoginRsp.optJSONArray("ControlBitArray") != null) {
            int bit1 = mLoginRsp.optJSONArray("ControlBitArray").optInt(1);
            return ((bit1 >> 1) & 1) != 0;
        }
        return false;
    }

    /**
     * The product-level switch is checked first, so device bits are ignored when the product
     * disables intelligence.
     */
    public boolean checkIsSupportFaceParameter() {
        // 判断产品是否支持智能
        if (!ProductFactory.product.isSupportIntelligence()) {
            return false;
        }

        if (mLoginRsp != null && mLoginRsp.optJSONArray("ControlBitArray") != null) {
            int bit = mLoginRsp.optJSONArray("ControlBitArray").optInt(0);
            return ((bit >> 7) & 1) != 0;
        }
        return false;
    }

    public boolean checkIsSupportFaceObjectsSearch() {
        // 判断产品是否支持智能
        if (!ProductFactory.product.isSupportIntelligence()) {
            return false;
        }

        if (mLoginRsp != null && mLoginRsp.optJSONArray("ControlBitArray") != null) {
            int bit = mLoginRsp.optJSONArray("ControlBitArray").optInt(1);
            return ((bit >> 0) & 1) != 0;
        }
        return false;
    }

    /**
     * Bit 13 of element 0 of "ControlBitArray".
     */
    public boolean checkIsSupportPushJsonParameter() {
        if (mLoginRsp != null && mLoginRsp.optJSONArray("ControlBitArray") != null) {
            int bit = mLoginRsp.optJSONArray("ControlBitArray").optInt(0);
            return ((bit >> 13) & 1) != 0;
        }
        return false;
    }

    /**
     * Bit 15 of element 0 of "ControlBitArray".
     */
    public boolean checkIsSupportAlarmSchedule() {
        if (mLoginRsp != null && mLoginRsp.optJSONArray("ControlBitArray") != null) {
            int bit = mLoginRsp.optJSONArray("ControlBitArray").optInt(0);
            return ((bit >> 15) & 1) != 0;
        }
        return false;
    }

    /**
     * Needs both the product switch and bit 28 of element 1 of "ControlBitArray"; processAlarm
     * uses this to decide whether to read "AlarmSwitch".
     */
    public boolean checkIsSupportAlarmSwitch() {
        // 判断产品是否支持报警开关
        if (!ProductFactory.product.enableAlarmSwitch()) {
            return false;
        }

        if (mLoginRsp != null && mLoginRsp.optJSONArray("ControlBitArray") != null) {
            int bit = mLoginRsp.optJSONArray("ControlBitArray").optInt(1);
            return ((bit >> 28) & 1) != 0;
        }
        return false;
    }

    /**
     * Returns the value cached by updateDeviceInfos rather than reading the login response again.
     */
    public boolean isSupportDoubleStreamPlayback() {
        return isSupportDoubleStreamRecord;
    }

    /**
     * False while disconnected or without a login response; the rule then depends on the device
     * type.
     */
    public boolean isSupportDeviceTalk() {
        if (!isConnected.get()) return false;
        if (mLoginRsp == null) return false;

        int showTag = mLoginRsp.optInt("DualtalkShowTag");

        // For IPC devices, bit 6 of element 3 of "ControlBitArray" chooses the rule; a missing
        // array counts as the bit being clear.
        if (getmDeviceType() == RSDefine.RSDeviceType.IPC) {
            JSONArray controlBitArray = mLoginRsp.optJSONArray("ControlBitArray");

            int talkMode = mLoginRsp.optInt("TalkMode");

            int bit = controlBitArray != null ? controlBitArray.optInt(3) : 0;
            boolean supportFlag = ((bit >> 6) & 1) == 1;



            // With the bit clear, talk is offered only when "DualtalkShowTag" is 1 and no channel
            // supports a flood light.
            if (!supportFlag) {
                // else judge if support dual talk.
                if (showTag == 1) {
                    boolean isSupportFlash = checkChannelSupportFloodLight();
                    return !isSupportFlash;
                }
                return false;
            } else {
                // With the bit set, only a "TalkMode" of 0 allows talk.
                return talkMode == 0;
            }
        } else {
            // Other device types rely only on "DualtalkShowTag" being 1.
            return showTag == 1;
        }
    }

    /**
     * Delegates to the shared control-bit checker with index 93.
     */
    public boolean checkIsAIAlarmoutNormal() {
        return checkCoBitArrEnable(93);
    }


    //Flood Light
    public boolean checkChannelSupportFloodLight() {
        // True as soon as any one channel reports flood-light support; false for an empty list.
        for (RSChannel mChannel : channelList) {
            if (mChannel.isSupportFloodLight()) {
                return true;
            }
        }
        return false;
    }


    /**
     * An existing connection means a login is already running or done, so success is returned
     * without starting a second one.
     */
    public RSDefine.RSErrorCode login() {
        if (mConnection != null) return RSDefine.RSErrorCode.rs_success;

        // Resets the connection type, because p2p or relay mode is reported only later through
        // status callbacks.
        setConnectionType(RSDefine.ConnectionType.CONNECTION_NORMAL);

        mConnection = new DeviceConnection();
        try {
            return mConnection.startLogin(this);
        } catch (JSONException e) {
            e.printStackTrace();
            // Clears the connection so a later login call can try again instead of returning
            // early.
            mConnection = null;
        }

        return RSDefine.RSErrorCode.rs_parse_json_error;
    }


    /**
     * Only an active connection is torn down; the connection type is reset either way, and success
     * is always returned.
     */
    public RSDefine.RSErrorCode logout() {
        if (mConnection != null) {
            BuglyLog.i(TAG, "===>>  logout dev: " + deviceNameObservable.get());
            mConnection.startLogout();
            mConnection = null;

            // Marks channels offline and posts device event 0 so listeners drop this device's live
            // state.
            setConnected(false);
            sendDeviceEvent(0, null);
        }
        setConnectionType(RSDefine.ConnectionType.CONNECTION_NORMAL);

        return RSDefine.RSErrorCode.rs_success;
    }


    /**
     * Ignores reports that arrive after logout, since logout nulls the connection first.
     */
    private void processAlarm(String type, String value) throws JSONException {
        if (mConnection == null) return;

        LogUtils.e(TAG, "=====process alarm type: "+type);

        switch (type) {
            case "MsgRemoteCHStatusReq": {
                JSONArray param = new JSONArray(value);
                // The array length bounds the channel numbers that can be updated.
                int channelNO = param.length();

           // Multiple channel status, callback by remote device or hybird device
                if (mDeviceType != RSDefine.RSDeviceType.MDVR && mDeviceType != RSDefine.RSDeviceType.NVR)
                    return;

                // Only NVR and MDVR devices reach this point; for them this report, not the
                // "success" status, is what marks the device connected.
                setConnected(true);
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECTED));
                for (RSChannel mChannel : channelList) {
                    // Channel numbers at or beyond the array length are skipped; e.g. with 4
                    // entries, channels 0 to 3 are updated and channel 5 is left unchanged.
                    if (mChannel.getModel().getChannelNO() < channelNO) {
                        mChannel.setmChannelInfo((JSONObject) param.get(mChannel.getModel().getChannelNO()));
                    }
                }

            }
            break;
            case "MsgDevStatReport": {
                JSONObject param = new JSONObject(value);
                // The list index is taken to equal the channel number; out-of-range numbers are
                // ignored.
                int channelNO = param.getInt("Channel");

                if (channelNO >= 0 && channelNO < channelList.size()) {
                    RSChannel mChannel = channelList.get(channelNO);
                    mChannel.updateChannelInfo(param);
                }
            }
            break;
            case "MsgDevAllStatusReq":
                mMsgDevAllStatusReq.set(value);
                // update alarm switch value.

                if (checkIsSupportAlarmSwitch()) {
                    // "AlarmSwitch" is required here; if the key is missing, getInt throws and the
                    // Handler prints and drops the report.
                    JSONObject param = new JSONObject(value);
                    mAlarmSwitch.set(param.getInt("AlarmSwitch") == 1);
                }

                break;
            case "MsgDevParamChangeReport": {
                mMsgDevParamChangeReport.set(value);
            }
            break;
            // Preview change reports carry flood-light state, parsed by updateFloodLightStatus.
            case "MsgDevPreviewChangeReport":
                updateFloodLightStatus(value);
                break;
            case "MsgFtpUpgradeAlarm": {
                mMsgFtpUpgradeAlarm.set(value);
            }
            break;
            case "MsgChNameChange":
                // process channel name change alarm report
            {
                JSONObject para = new JSONObject(value);

                // A missing "chn" reads as 0, so such a report targets the first channel.
                int channelNO = para.optInt("chn");
                String channelName = para.optString("Name");
                if (channelName == null) return;
                if (channelName.isEmpty()) return;

                // A name arriving for a channel index outside the list is discarded.
                if (channelNO >= 0 && channelNO < channelList.size()) {
                    channelList.get(channelNO).updateChannelName(channelName);
                }
            }
            break;
            case "MsgDevNameChange":
                // process remote device name change alarm report
            {
                JSONObject para = new JSONObject(value);
                String deviceName = para.optString("Name");

                if (deviceName == null) return;
                if (deviceName.isEmpty()) return;

                // Memory, observable, database row and stored alarm records are all updated so the
                // new name shows everywhere.
                model.setDevName(deviceName);
                deviceNameObservable.set(deviceName);

                // The new name is persisted when the device has a database row, and copied into
                // stored alarm records, keyed by push ID.
                if (this.model.getPrimaryKey() != null) {
                    // Devices without a primary key have no database row, so only the in-memory
                    // model changes.
                    GreenDaoHelper.getDeviceModelDao().update(this.model);
                }

                // 刷新本地报警信息中的设备名称
                AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(model.getDevName(), model.getPushID());
            }
            break;
            case "MsgVLossAlarm": {
                // A null payload is dropped before parsing; otherwise each entry's "ch" and
                // "state" pair updates one channel's video-loss status.
                if (value == null) return;

                JSONArray para = new JSONArray(value);
                for (int i = 0; i < para.length(); i++) {
                    JSONObject item = (JSONObject)para.get(i);
                    int chn = item.optInt("ch");
                    int state = item.optInt("state");
                    // Entries naming a channel outside the list are skipped while the rest are
                    // still applied.
                    if (chn >= 0 && chn < channelList.size()) {
                        channelList.get(chn).updateVideoLossStatus(state);
                    }
                }
            }
            break;
            case "MsgCustomReportInfo": {
                JSONObject para = new JSONObject(value);
                // Sets the alarm switch directly, without the support check used for
                // "MsgDevAllStatusReq".
                mAlarmSwitch.set(para.getInt("alarmSwitch") == 1);
            }
            break;
            default:
                break;
        }
    }

    /**
     * All three keys are required; if any is missing, getInt throws to the Handler and no channel
     * is changed.
     */
    private void updateFloodLightStatus(String value) throws JSONException {
        JSONObject param  = new JSONObject(value);
        int channelNO = param.getInt("chn");
        int notifyEnabled = param.getInt("AudioAlarmSwitch");
        int floodLightMode = param.getInt("FloodLightMode");

        if (channelNO >= 0 && channelNO < channelList.size()) {
            RSChannel mChannel = channelList.get(channelNO);

            // Only the value 1 turns the flood light or the alert on; any other value turns it
            // off.
            if (floodLightMode == 1) {
                mChannel.isFloodLightOn.set(true);
            } else {
                mChannel.isFloodLightOn.set(false);
            }

            if (notifyEnabled == 1) {
                mChannel.isFloodAlertOn.set(true);
            } else {
                mChannel.isFloodAlertOn.set(false);
            }
        }
    }

    /**
     * Status strings are matched exactly, and unrecognized ones leave all state unchanged; as in
     * processAlarm, nothing is done after logout.
     */
    private void processConnectionStatus(String value) throws JSONException {
        if (mConnection == null) return;

        JSONObject object = new JSONObject(value);
        String status = object.getString("status");

        LogUtils.e("connect", model.getDevName() + " " + status);

        switch (status) {
            case "success":
                // The login response is taken from the connection only on success, so capability
                // checks return false until then.
                String rspStr = mConnection.getLoginRsp();
                mLoginRsp = new JSONObject(rspStr);

                updateDeviceInfos();

                // NVR and MDVR devices wait for "MsgRemoteCHStatusReq" before they count as
                // connected, since channel status arrives through that report.
                if (mDeviceType == RSDefine.RSDeviceType.NVR || mDeviceType == RSDefine.RSDeviceType.MDVR) {
                    return;
                }

                setConnected(true);
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECTED));
                break;
            // Mode reports change only the connection type, which isNeedRelayLimited reads.
            case "p2p mode":
                setConnectionType(RSDefine.ConnectionType.CONNECTION_P2P);
                break;
            case "relay mode":
                setConnectionType(RSDefine.ConnectionType.CONNECTION_RELAY);
                break;
            case "user or password error":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECT_USER_ERROR));
                // Wrong credentials end the connection at once, so no further callbacks are
                // processed for this attempt.
                logout();
                break;
            case "ip filter":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            case "forbidden ip":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECT_IP_ILLEGAL));
                break;
            case "user disabled":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            case "user logined":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECT_LOGINED));
                break;
            case "user no right":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECT_NO_PERMISSION));
                break;
            case "max user":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECT_USER_MAX));
                break;
            case "force close brower":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            case "force change password":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            // A close keeps the connection object, so login still returns early until logout is
            // called.
            case "close":
                setConnected(false);
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECT_CLOSE));
                break;
            case "connecting":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            case "unknown error":
                mConnectionState.set(SecureKeyUtils.getStringByResId(R.string.SERVERLIST_CONNECT_ERROR));
                break;
        }
    }


    private void updateDeviceInfos() throws JSONException {
        if (mLoginRsp == null) return;

        // The device type is taken from bits 8 to 11 of "HighType"; e.g. 0x0305 gives (0x305 >> 8)
        // & 0xf = 3.
        int value = mLoginRsp.getInt("HighType");
        mDeviceType = RSDefine.RSDeviceType.valueOf((value >> 8) & 0xf);
        this.model.setPushType(mLoginRsp.getInt("PushType"));
        this.model.setDevName(mLoginRsp.getString("DeviceName"));

        deviceNameObservable.set(this.model.getDevName());

        // The type and analog count must be set before the channel list is rebuilt below, because
        // MDVR channel naming depends on both.
        mAnalogChannelNum = mLoginRsp.getInt("AnalogChNum");
        int isSupport = (mLoginRsp.getInt("PageControl") >> 11) & 0x1;
        isSupportDoubleStreamRecord = isSupport == 1;

        // Saves the name and push type before the channel count from "ChannelNum" is applied in
        // the next step.
        if(this.model.getPrimaryKey() !=null) {
            GreenDaoHelper.getDeviceModelDao().update(this.model);
        }
        // update channel count and channel object .
        updateChannelObjs(mLoginRsp.getInt("ChannelNum"));

        boolean pushUpdated = false;
        // Keeps the previous push ID so a change can be detected after it is replaced below.
        String primaryPushId = this.model.getPushID();

        // The push type picks the source of the push ID: "MacAddr" for two types and "p2pId" for
        // the other two; any other type keeps the old ID.
        if (this.model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
            this.model.setPushID(mLoginRsp.getString("MacAddr"));
        } else if (this.model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
            this.model.setPushID(mLoginRsp.getString("p2pId"));
        } else if (this.model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            this.model.setPushID(mLoginRsp.getString("MacAddr"));
        } else if (this.model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
            this.model.setPushID(mLoginRsp.getString("p2pId"));
        }

        if(this.model.getPrimaryKey() !=null) {
            GreenDaoHelper.getDeviceModelDao().update(this.model);
        }

        // When a non-empty old ID differs from the new one, an event with "open" set to 0 is
        // posted for the old ID.
        if (!TextUtils.isEmpty(primaryPushId) && !primaryPushId.equals(this.model.getPushID())) {
            Bundle bl = new Bundle();
            bl.putInt("PushType", model.getPushType());
            bl.putString("pushID", primaryPushId);
            bl.putLong("PrimaryKey", this.model.getPrimaryKey());
            bl.putInt("open", 0);
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ProcessDevicePush, bl));

            pushUpdated = true;
        }

        if (this.model.getPushOn() == 1 || pushUpdated) {
            // After 5000 ms an "open" 1 event is posted for the current push ID when push is on or
            // the ID just changed.
            TimerUtils.timer(5000L, new TimerUtils.TimerCallback() {
                @Override
                public void doNext(long number) {
                    // The model is read when the timer fires, so changes made in those 5 seconds
                    // are used.
                    Bundle bl = new Bundle();
                    bl.putInt("PushType", model.getPushType());
                    bl.putString("pushID", model.getPushID());
                    bl.putLong("PrimaryKey", model.getPrimaryKey());
                    bl.putInt("open", 1);
                    RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ProcessDevicePush, bl));
                }
            });
        }
        // Stored alarm records get the name sent by the device, keyed by the new push ID.
        AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(this.model.getDevName(), this.model.getPushID());
    }

    /**
     * Makes the channel list match the count reported at login; when the size already matches,
     * nothing changes and no event is sent.
     */
    private void updateChannelObjs(int channelNo) {
        if (channelList.size() == channelNo) return;

        Iterator<RSChannel> iterator;
        RSChannel mChannel;

        // Shrinking removes every channel whose number is at or above the new count; e.g. 8
        // channels with a count of 4 removes channels 4 to 7.
        if (channelList.size() > channelNo) {
            iterator  = channelList.iterator();
            while (iterator.hasNext()) {
                mChannel = iterator.next();
                // Event 2 is posted for each removed channel before its row is deleted and it
                // leaves the list.
                if (mChannel.getModel().getChannelNO() >= channelNo) {
                    sendDeviceEvent(2, mChannel);
                    if(model.getPrimaryKey() != null)
                        GreenDaoHelper.getChannelModelDao().delete(mChannel.getModel());
                    iterator.remove();
                }
            }
        } else {
            // Growing adds channels numbered from the current size up to the count minus one, so
            // numbers stay contiguous from 0.
            for (int i = channelList.size(); i < channelNo; i++) {
                String channelName = String.format("Channel%02d", i+1);

                // On MDVR devices, channels past the analog count get IP names numbered from 1;
                // e.g. 4 analog channels and a count of 6 give Channel01 to Channel04, IP
                // Channel01 and IP Channel02.
                if (mDeviceType == RSDefine.RSDeviceType.MDVR) {
                    if (i < mAnalogChannelNum) { // analog channel name
                        channelName = String.format("Channel%02d", i+1);
                    } else {
                        channelName = String.format("IP Channel%02d", i - mAnalogChannelNum + 1);
                    }
                }

                ChannelModel cModel = new ChannelModel();
                cModel.setChannelNO(i);
                cModel.setChannelName(channelName);

               // The device key and the database insert apply only to stored devices; the channel
               // is added to the list in both cases.
               if(model.getPrimaryKey() != null){
                   cModel.setDeviceKey(model.getPrimaryKey());
               }

               RSChannel tmpChannel = new RSChannel(cModel);
               tmpChannel.setmDevice(this);

               if(model.getPrimaryKey() != null)
                   GreenDaoHelper.getDaoSession().insert(cModel);
                   channelList.add(tmpChannel);
            }
        }
        // Event 1 is posted once after any resize, following the per-channel events.
        sendDeviceEvent(1, null);
    }

    /**
     * Returns early when unchanged, so the channel loop runs only when the state flips.
     */
    private void setConnected(boolean connected) {
        if (isConnected.get() == connected) return;
        isConnected.set(connected);

        for (RSChannel mChannel : channelList) {
            if (!connected) {
                mChannel.isOnline.set(false);
            } else {
                // On connect, channels of NVR and MDVR devices are not forced online here, since
                // per-channel status reports set their state.
                if (mDeviceType != RSDefine.RSDeviceType.MDVR && mDeviceType != RSDefine.RSDeviceType.NVR) {
                    mChannel.isOnline.set(true);
                }
            }
        }
    }

    private void setConnectionType(RSDefine.ConnectionType type) {
        if (mConnectionType.get() == type) return;
        mConnectionType.set(type);
    }

    /**
     * A relay limit applies only to an address of at least 3 characters, without a dot, starting
     * with "RSV", not exactly 20 characters long, while the connection is in relay mode; e.g. a
     * 15-character "RSV" address in relay mode gives true, and a 20-character one gives false.
     */
    public boolean isNeedRelayLimited() {
        String devID = model.getAddress();
        if (devID.length() < 3) return false;
        if (devID.contains(".")) return false;
        boolean isDDNS = devID.substring(0, 3).equals("RSV");
        if (isDDNS && devID.length() != 20 && mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_RELAY) return true;
        return false;
    }

    //=======Basic Setting
    private void sendDeviceEvent(int event, Object object) {
        // The channel-bearing event is used when an object is given; otherwise only the device is
        // attached.
        RSDeviceEvent mEvent;
        if (object != null) { //RSChannel
            mEvent = new RSDeviceEvent(event, this, object);
        } else {
            mEvent = new RSDeviceEvent(event, this);
        }
        EventBus.getDefault().post(mEvent);
    }

    public RSDefine.ConnectionType getConnectionType() {
        return mConnectionType.get();
    }

    //For ExpandableItem
    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public int getLevel() {
        // Devices are the top level of the expandable list.
        return RSDefine.ExpandableLevel.EXPAND_LEVEL_0.ordinal();
    }

    @Override
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Returns true only when connected and "RemoteFtpUpgradeSupport" is exactly 1; a missing key
     * is caught and counts as unsupported.
     */
    public boolean isSupportFTPUpdate() {
        int value = -1;
        if(getmLoginRsp() != null && isConnected.get()) {
            try {
                value = getmLoginRsp().getInt("RemoteFtpUpgradeSupport");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value == 1;
    }

    public int getmAnalogChannelNum() {
        return mAnalogChannelNum;
    }

    public DeviceConnection getmConnection() {
        return mConnection;
    }

    /**
     * True when any of the three smart-home checks passes; all three require the product's Google
     * Home switch.
     */
    public boolean isSupportSmartHome() {
        return isSupportGoogleHome() || isSupportAwsSmartHome() || isSupportGoogleSmartHome();
    }

    /**
     * Bit 3 of "ControlBit".
     */
    public boolean isSupportGoogleHome() {
        if (!ProductFactory.product.isEnableGoogleHome()) {
            return false;
        }

        if (mLoginRsp != null) {
            long bit = mLoginRsp.optLong("ControlBit");
            return ((bit >> 3) & 1) == 1;
        }
        return false;
    }

    /**
     * Bit 25 of element 1 of "ControlBitArray".
     */
    public boolean isSupportAwsSmartHome() {
        if (!ProductFactory.product.isEnableGoogleHome()) {
            return false;
        }

        if (mLoginRsp != null && mLoginRsp.optJSONArray("ControlBitArray") != null) {
            int bit = mLoginRsp.optJSONArray("ControlBitArray").optInt(1);
            return ((bit >> 25) & 1) != 0;
        }
        return false;
    }

    /**
     * Bit 24 of element 1 of "ControlBitArray".
     */
    public boolean isSupportGoogleSmartHome() {
        if (!ProductFactory.product.isEnableGoogleHome()) {
            return false;
        }

        if (mLoginRsp != null && mLoginRsp.optJSONArray("ControlBitArray") != null) {
            int bit = mLoginRsp.optJSONArray("ControlBitArray").optInt(1);
            return ((bit >> 24) & 1) != 0;
        }
        return false;
    }

    public JSONObject getmLoginRsp() {
        return mLoginRsp;
    }

    public RSDefine.RSDeviceType getmDeviceType() {
        return mDeviceType;
    }


    /**
     * False while disconnected; otherwise bit 11 of element 1 of "ControlBitArray".
     */
    public boolean isLiteosWirelessDevice() {
        if (!isConnected.get()) return false;

        if (mLoginRsp != null && mLoginRsp.optJSONArray("ControlBitArray") != null) {
            int bit = mLoginRsp.optJSONArray("ControlBitArray").optInt(1);
            return ((bit >> 11) & 1) != 0;
        }
        return false;
    }

    /**
     * False while disconnected; otherwise bit 3 of "ControlBit2".
     */
    public boolean isWirelessDevice() {
        if (!isConnected.get()) return false;

        if (mLoginRsp != null) {
            long bit = mLoginRsp.optLong("ControlBit2");
            return ((bit >> 3) & 1) != 0;
        }
        return false;
    }

    /**
     * True when "AlarmOutNum" is above zero; a missing key is caught and gives false.
     */
    public boolean isSupportIOAlarm() {
        if(getmLoginRsp() != null) {
            try {
                if(getmLoginRsp().getInt("AlarmOutNum") > 0) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Sets the device-wide talking flag and copies it to every channel so each view shows the same
     * state.
     */
    public void setDevTalkStatus(boolean talking) {
        isDeviceTalkingState.set(talking);
        for (RSChannel mChannel : channelList) {
            mChannel.isDevTalking.set(talking);
        }
    }

    public String getmMsgDevAllStatusReq() {
        return mMsgDevAllStatusReq.get();
    }

    public JSONArray getmMsgRemoteCHStatusReq() {
       // Builds a new array in list order from each channel's stored status, so entry positions
       // follow list positions rather than channel numbers.
       JSONArray array = new JSONArray();
       for(RSChannel channel : channelList) {
           array.put(channel.getmChannelInfo());
       }
       return array;
    }
}
