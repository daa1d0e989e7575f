/*
 * Turns alarm pushes from several delivery paths into AlarmInfoModel objects and shows each one as
 * a custom notification. The paths are Baidu beans, GCM beans or bundles, Dallatia beans or
 * bundles, and TUTK bundles that carry base64 JSON. Each public builder checks its input and drops
 * alarms whose push ID matches no device in DeviceRepostiory or whose device has push turned off.
 * It fills face data where the alarm type needs it and parses the alarm time with one of two
 * shared formats, then passes everything to getAlarmInfoModel. When shown, sendCustomNotification
 * builds the title from getAlarmType, the device and channel line from getContentInfo, and the
 * time text from getAlarmTimeFormat. The two static name tables filled by initData and the two
 * date formats are shared by all callers, and the formats are used only under the class lock.
 */
package com.dallatia.camviewplus.notification.alarmtree;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.baidupush.BaiduAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.DallatiaMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.vvpush.GCMAlarmBean;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Description: 集中AlarmInfo处理方法
 */
public class AlarmNotifier {

    /**
     * GCM and TUTK alarm times are parsed with displayDateFormat, while Baidu and Dallatia times
     * use dateTimeFormat. SimpleDateFormat keeps mutable parse state, so concurrent use of these
     * shared instances has to be serialized, as getAlarmTimeFormat does.
     */
    private static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy", Locale.getDefault());
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * alarmTypeNames holds the title shown for each alarm type. pushAlarmTypeNames holds the text
     * a Dallatia push puts in its type field and is read only by reverse lookup. Both are filled
     * by initData, so they hold the strings of the locale that was active when it last ran.
     */
    private static final HashMap<RSDefine.RSAlarmType, String> alarmTypeNames = new HashMap<>();
    private static final HashMap<RSDefine.RSAlarmType, String> pushAlarmTypeNames = new HashMap<>();

    private static final int MAX_ALARM_ITEMS = 15;

    /**
     * Builds the storage title as the localized storage label followed by the reason in
     * parentheses. States 0, 3 and 5 give the error reason, 1 and 4 give the full reason, 2 gives
     * unformatted and 6 gives read-only. Any other state, including the -1 that getAlarmType uses
     * for unparsable text, matches no case and returns an empty string.
     */
    private static String generationalArmTypeContent(int hddState) {
        StringBuilder content = new StringBuilder();
        switch (hddState) {
            // 0 and 5 fall through to case 3, so they render the same error text as 3.
            case 0:
            case 3:    //存储错误
            case 5:
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
                content.append(")");
                break;
            case 1:    //存储满
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
                content.append(")");
                break;
            case 4:    //存储满
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
                content.append(")");
                break;
            case 2:    //存储未格式化
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
                content.append(")");
                break;
            case 6:    //存储只读
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY));
                content.append(")");
                break;
        }
        return content.toString();
    }

    /**
     * Copies the decoded fields into a new model. alarmTimeFormat keeps the raw time text as the
     * push sent it, while alarmTimeLong is the parsed value. nowTime records when the app built
     * the model, not when the alarm happened. Every caller in this class passes isSelected as
     * false.
     */
    private static AlarmInfoModel getAlarmInfoModel(int alarmType, String pushID, int pushType, String channelID,
                                                    String ioName, String channelName, String alarmTimeFormat,
                                                    long alarmTimeLong, String hddModel, String hddSubType, String hddsn, FaceAlarmInfo faceAlarmInfo, boolean isSelected) {
        AlarmInfoModel alarmInfoModel = new AlarmInfoModel();
        alarmInfoModel.setChannelName(channelName);
        alarmInfoModel.setAlarmTime(alarmTimeLong);
        alarmInfoModel.setAlarmTimeFormat(alarmTimeFormat);
        alarmInfoModel.setAlarmType(alarmType);
        alarmInfoModel.setChannelID(channelID);
        alarmInfoModel.setIoName(ioName);
        alarmInfoModel.setPushType(pushType);
        alarmInfoModel.setPushID(pushID);
        alarmInfoModel.setNowTime(System.currentTimeMillis());
        alarmInfoModel.setPushType(pushType);
        alarmInfoModel.setHddmodel(hddModel);
        alarmInfoModel.setHddSubType(hddSubType);
        alarmInfoModel.setHddsn(hddsn);
        alarmInfoModel.setFaceAlarmInfo(faceAlarmInfo);
        alarmInfoModel.setSelected(isSelected);
        return alarmInfoModel;
    }



    /**
     * Returns null when the bean, its custom content or its key is missing, or when the device
     * check fails. The push ID must not be null because it is trimmed before the lookup. The alarm
     * type must be numeric text, or Integer.valueOf throws NumberFormatException. A null push type
     * is stored as -1. The HDD state goes into the sub-type slot so getAlarmType can later render
     * the storage reason.
     */
    public static AlarmInfoModel getAlarmInfoModelByBaiduAlarm(BaiduAlarmBean baiduAlarmBean, RSDefine.RSPushType pushType) {
        if (baiduAlarmBean == null) {
            return null;
        }

        if (baiduAlarmBean.getCustom_content() == null) return null;
        if(baiduAlarmBean.getCustom_content().getKey() == null) return null;
        BaiduAlarmBean.CustomContentBean.KeyBean keyBean = baiduAlarmBean.getCustom_content().getKey();
        // The lookup uses the trimmed ID, but the model stores the ID exactly as received.
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(keyBean.getPushID().trim());
        // Drops alarms from unknown devices and from devices whose pushOn is anything but 1. Every
        // bean builder in this class applies the same check before building.
        if( rsDevice == null || rsDevice.getModel().getPushOn() != 1) return null;

        AlarmInfoModel alarmInfoModel = getAlarmInfoModel(Integer.valueOf(keyBean.getAlarmType()),
                keyBean.getPushID(),
                pushType == null ? -1 : pushType.getValue(),
                keyBean.getChannelID(),
                keyBean.getIoName(),
                keyBean.getChannelName(),
                keyBean.getAlarmTime(),
                parseAlarmTime(keyBean.getAlarmTime(), dateTimeFormat),
                keyBean.getHDDModel(),
                keyBean.getHDDState(),
                keyBean.getHDDSN(), null, false);
        return alarmInfoModel;

    }

    /**
     * Same checks as the plain Baidu builder. The group and face IDs and names are copied into a
     * FaceAlarmInfo, and the I/O name is kept. The HDD model, sub-type and serial are left blank,
     * so getAlarmType takes its name-table path for these types.
     */
    public static AlarmInfoModel getAlarmInfoModelByBaiduFaceAlarm(BaiduAlarmBean baiduAlarmBean, RSDefine.RSPushType pushType) {
        if (baiduAlarmBean == null) {
            return null;
        }

        if (baiduAlarmBean.getCustom_content() == null) return null;
        if(baiduAlarmBean.getCustom_content().getKey() == null) return null;
        BaiduAlarmBean.CustomContentBean.KeyBean keyBean = baiduAlarmBean.getCustom_content().getKey();
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(keyBean.getPushID().trim());
        if( rsDevice == null || rsDevice.getModel().getPushOn() != 1) return null;

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(keyBean.getGroupId());
        faceAlarmInfo.setGroupName(keyBean.getGroupName());
        faceAlarmInfo.setFaceId(keyBean.getFaceId());
        faceAlarmInfo.setFaceName(keyBean.getFaceName());

        AlarmInfoModel alarmInfoModel = getAlarmInfoModel(Integer.valueOf(keyBean.getAlarmType()),
                keyBean.getPushID(),
                pushType == null ? -1 : pushType.getValue(),
                keyBean.getChannelID(),
                keyBean.getIoName(),
                keyBean.getChannelName(),
                keyBean.getAlarmTime(),
                parseAlarmTime(keyBean.getAlarmTime(), dateTimeFormat),
                "",
                "",
                "", faceAlarmInfo, false);
        return alarmInfoModel;

    }

    /**
     * Same as the face builder, but the I/O name is blank and the object type is also copied.
     */
    public static AlarmInfoModel getAlarmInfoModelByBaiduHumanVehicleAlarm(BaiduAlarmBean baiduAlarmBean, RSDefine.RSPushType pushType) {
        if (baiduAlarmBean == null) {
            return null;
        }

        if (baiduAlarmBean.getCustom_content() == null) return null;
        if(baiduAlarmBean.getCustom_content().getKey() == null) return null;
        BaiduAlarmBean.CustomContentBean.KeyBean keyBean = baiduAlarmBean.getCustom_content().getKey();
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(keyBean.getPushID().trim());
        if( rsDevice == null || rsDevice.getModel().getPushOn() != 1) return null;

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(keyBean.getGroupId());
        faceAlarmInfo.setGroupName(keyBean.getGroupName());
        faceAlarmInfo.setFaceId(keyBean.getFaceId());
        faceAlarmInfo.setFaceName(keyBean.getFaceName());
        // objType arrives as text and is parsed with Integer.valueOf, so a missing or non-numeric
        // value throws NumberFormatException instead of returning null.
        faceAlarmInfo.setObjType(Integer.valueOf(keyBean.getObjType()));

        AlarmInfoModel alarmInfoModel = getAlarmInfoModel(Integer.valueOf(keyBean.getAlarmType()),
                keyBean.getPushID(),
                pushType == null ? -1 : pushType.getValue(),
                keyBean.getChannelID(),
                "",
                keyBean.getChannelName(),
                keyBean.getAlarmTime(),
                parseAlarmTime(keyBean.getAlarmTime(), dateTimeFormat),
                "",
                "",
                "", faceAlarmInfo, false);
        return alarmInfoModel;
    }

    /**
     * The push type is stored as given. The channel name is left blank and is resolved from the
     * device only when the notification is rendered. GCM times are parsed with displayDateFormat,
     * the "HH:mm:ss - MM/dd/yyyy" pattern.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMAlarm(GCMAlarmBean gcmAlarmBean, int pushType) {
        if (gcmAlarmBean == null) {
            return null;
        }
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(gcmAlarmBean.getPushID().trim());
        if( rsDevice == null || rsDevice.getModel().getPushOn() != 1) return null;
        AlarmInfoModel alarmInfoModel = getAlarmInfoModel(Integer.valueOf(gcmAlarmBean.getAlarmType()),
                gcmAlarmBean.getPushID(),
                pushType,
                gcmAlarmBean.getChannelID(),
                "",
                "",
                gcmAlarmBean.getAlarmTime(),
                parseAlarmTime(gcmAlarmBean.getAlarmTime(), displayDateFormat),
                gcmAlarmBean.getHDDModel(),
                gcmAlarmBean.getHddSubType(),
                gcmAlarmBean.getHDDSN(), null, false);
        return alarmInfoModel;

    }

    /**
     * Same checks as the plain GCM builder, with group and face data in a FaceAlarmInfo and blank
     * storage fields.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMFaceAlarm(GCMAlarmBean gcmAlarmBean, int pushType) {
        if (gcmAlarmBean == null) {
            return null;
        }
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(gcmAlarmBean.getPushID().trim());
        if( rsDevice == null || rsDevice.getModel().getPushOn() != 1) return null;

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(gcmAlarmBean.getGroupId());
        faceAlarmInfo.setGroupName(gcmAlarmBean.getGroupName());
        faceAlarmInfo.setFaceId(gcmAlarmBean.getFaceId());
        faceAlarmInfo.setFaceName(gcmAlarmBean.getFaceName());

        AlarmInfoModel alarmInfoModel = getAlarmInfoModel(Integer.valueOf(gcmAlarmBean.getAlarmType()),
                gcmAlarmBean.getPushID(),
                pushType,
                gcmAlarmBean.getChannelID(),
                "",
                "",
                gcmAlarmBean.getAlarmTime(),
                parseAlarmTime(gcmAlarmBean.getAlarmTime(), displayDateFormat),
                "",
                "",
                "", faceAlarmInfo, false);
        return alarmInfoModel;
    }

    /**
     * Same as the GCM face builder plus the object type, which the bean already holds as a value
     * that needs no parsing.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMHumanVehicleAlarm(GCMAlarmBean gcmAlarmBean, int pushType) {
        if (gcmAlarmBean == null) {
            return null;
        }
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(gcmAlarmBean.getPushID().trim());
        if( rsDevice == null || rsDevice.getModel().getPushOn() != 1) return null;

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(gcmAlarmBean.getGroupId());
        faceAlarmInfo.setGroupName(gcmAlarmBean.getGroupName());
        faceAlarmInfo.setFaceId(gcmAlarmBean.getFaceId());
        faceAlarmInfo.setFaceName(gcmAlarmBean.getFaceName());
        faceAlarmInfo.setObjType(gcmAlarmBean.getObjType());

        AlarmInfoModel alarmInfoModel = getAlarmInfoModel(Integer.valueOf(gcmAlarmBean.getAlarmType()),
                gcmAlarmBean.getPushID(),
                pushType,
                gcmAlarmBean.getChannelID(),
                "",
                "",
                gcmAlarmBean.getAlarmTime(),
                parseAlarmTime(gcmAlarmBean.getAlarmTime(), displayDateFormat),
                "",
                "",
                "", faceAlarmInfo, false);
        return alarmInfoModel;
    }

    /**
     * A Dallatia push names its alarm type as text, so the type is mapped back to a number through
     * getDallatiaAlarmType. The push ID is looked up exactly as sent, without trimming. The time
     * is parsed with dateTimeFormat, the "yyyy-MM-dd HH:mm:ss" pattern.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType) {
        if (dallatiaMessageBean == null) {
            return null;
        }
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(dallatiaMessageBean.getPushID());
        if( rsDevice == null || rsDevice.getModel().getPushOn() != 1) return null;
        int type = getDallatiaAlarmType(dallatiaMessageBean.getType());

        // The storage sub-type is derived from the same type text so getAlarmType can render the
        // storage reason. When no storage string matches, it stays -1.
        int hddsub =-1;
        // The checks are independent ifs, so if several localized strings were equal, the last
        // matching check would set the value.
        if(Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_NULL).equals(dallatiaMessageBean.getType())){
            hddsub = 0;
        }
        //DallatiaAlarm 存储未格式化
        if(Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_UNFORMAT).equals(dallatiaMessageBean.getType())){
            hddsub = 2;
        }
        //DallatiaAlarm 存储错误
        if(Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FERROR).equals(dallatiaMessageBean.getType())){
            hddsub = 3;
        }
        //DallatiaAlarm 存储满
        if(Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FULL).equals(dallatiaMessageBean.getType())){
            hddsub = 4;
        }
        //DallatiaAlarm 存储只读
        if(Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_READONLY).equals(dallatiaMessageBean.getType())){
            hddsub = 6;
        }
        // hddsub is stored as text. For example, type text equal to the HDD-full string gives
        // hddsub 4, stored as "4", which getAlarmType parses back to the storage-full reason.
        AlarmInfoModel alarmInfoModel = getAlarmInfoModel(type,
                dallatiaMessageBean.getPushID(),
                pushType,
                dallatiaMessageBean.getChannel(),
                "",
                dallatiaMessageBean.getChannelName(),
                dallatiaMessageBean.getTime(),
                parseAlarmTime(dallatiaMessageBean.getTime(), dateTimeFormat),
                "",
                String.valueOf(hddsub),
                "", null, false);
        return alarmInfoModel;

    }

    /**
     * The bundle keys are case-sensitive and capitalized ("PushID", "Type" and so on). Without a
     * PushID the method returns null. The result is always tagged as a Dallatia push.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaBgMessage(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (TextUtils.isEmpty(bundle.getString("PushID"))) {
            return null;
        }
        DallatiaMessageBean dallatiaMessageBean = new DallatiaMessageBean();
        dallatiaMessageBean.setPushID(bundle.getString("PushID"));
        dallatiaMessageBean.setType(bundle.getString("Type"));
        dallatiaMessageBean.setChannel(bundle.getString("Channel"));
        dallatiaMessageBean.setChannelName(bundle.getString("ChannelName"));
        dallatiaMessageBean.setDeviceName(bundle.getString("DeviceName"));
        dallatiaMessageBean.setTime(bundle.getString("Time"));
        dallatiaMessageBean.setHDDModel(bundle.getString("HDDModel"));
        dallatiaMessageBean.setHddSubType(bundle.getString("hddSubType"));
        dallatiaMessageBean.setHDDSN(bundle.getString("HDDSN"));
        AlarmInfoModel alarmInfoModel = getAlarmInfoModelByDallatiaAlarm(dallatiaMessageBean, RSDefine.RSPushType.DallaTiaPush.getValue());
        return alarmInfoModel;
    }

    /**
     * The caller supplies the channel name, and the background paths pass null. The bean holds the
     * HDD sub-type as a value, which String.valueOf turns into the text that getAlarmType later
     * parses.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkAlarm(TutkMessageBean tutkMessageBean, String channelName, int pushType) {
        if (tutkMessageBean == null) {
            return null;
        }
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(tutkMessageBean.getPushID().trim());
        if( rsDevice == null || rsDevice.getModel().getPushOn() != 1) return null;
        AlarmInfoModel alarmInfoModel = getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()),
                tutkMessageBean.getPushID(),
                pushType,
                tutkMessageBean.getChannelID(),
                tutkMessageBean.getIoName(),
                channelName,
                tutkMessageBean.getAlarmTime(),
                parseAlarmTime(tutkMessageBean.getAlarmTime(), displayDateFormat),
                "",
                String.valueOf(tutkMessageBean.getHddSubType()),
                "", null, false);
        return alarmInfoModel;
    }

    /**
     * Group and face IDs are held as values in the TUTK bean and are converted to text for
     * FaceAlarmInfo.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkFaceAlarm(TutkMessageBean tutkMessageBean, String channelName, int pushType) {
        if (tutkMessageBean == null) {
            return null;
        }
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(tutkMessageBean.getPushID().trim());
        if( rsDevice == null || rsDevice.getModel().getPushOn() != 1) return null;
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(tutkMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(tutkMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(tutkMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(tutkMessageBean.getFaceName());

        AlarmInfoModel alarmInfoModel = getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()),
                tutkMessageBean.getPushID(),
                pushType,
                tutkMessageBean.getChannelID(),
                tutkMessageBean.getIoName(),
                channelName,
                tutkMessageBean.getAlarmTime(),
                parseAlarmTime(tutkMessageBean.getAlarmTime(), displayDateFormat),
                "",
                "",
                "", faceAlarmInfo, false);
        return alarmInfoModel;
    }

    /**
     * Same device check and face fields as the TUTK face builder, plus the object type taken
     * straight from the bean.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkHumanVehicleAlarm(TutkMessageBean tutkMessageBean, String channelName, int pushType) {
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(tutkMessageBean.getPushID().trim());
        if( rsDevice == null || rsDevice.getModel().getPushOn() != 1) return null;
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(tutkMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(tutkMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(tutkMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(tutkMessageBean.getFaceName());
        faceAlarmInfo.setObjType(tutkMessageBean.getObjType());
        AlarmInfoModel alarmInfoModel = getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()),
                tutkMessageBean.getPushID(),
                pushType,
                tutkMessageBean.getChannelID(),
                tutkMessageBean.getIoName(),
                channelName,
                tutkMessageBean.getAlarmTime(),
                parseAlarmTime(tutkMessageBean.getAlarmTime(), displayDateFormat),
                "",
                "",
                "", faceAlarmInfo, false);
        return alarmInfoModel;
    }

    /**
     * GCM background bundles use lower-camel keys such as "pushID" and "alarmTime", unlike the
     * capitalized Dallatia keys. A missing or empty pushID returns null before any bean is built.
     * The result is always tagged as a GCM push.
     */
    public static AlarmInfoModel getAlarmModelByGCMBgMessage(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (TextUtils.isEmpty(bundle.getString("pushID"))) {
            return null;
        }

        GCMAlarmBean gcmAlarmBean = new GCMAlarmBean();
        gcmAlarmBean.setAlarmTime(bundle.getString("alarmTime"));
        gcmAlarmBean.setAlarmType(bundle.getString("alarmType"));
        gcmAlarmBean.setChannelID(bundle.getString("channelID"));
        gcmAlarmBean.setPushID(bundle.getString("pushID"));
        gcmAlarmBean.setHDDModel(bundle.getString("HDDModel"));
        gcmAlarmBean.setHDDSN(bundle.getString("HDDSN"));
        gcmAlarmBean.setHddSubType(bundle.getString("hddSubType"));
        AlarmInfoModel alarmInfoModel = getAlarmInfoModelByGCMAlarm(gcmAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
        return alarmInfoModel;
    }

    /**
     * Reads the face keys ("groupId", "faceId", "groupName", "faceName") instead of the HDD keys.
     * The object type is not read, so it keeps whatever default the bean has.
     */
    public static AlarmInfoModel getAlarmModelByGCMFaceBgMessage(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (TextUtils.isEmpty(bundle.getString("pushID"))) {
            return null;
        }

        GCMAlarmBean gcmAlarmBean = new GCMAlarmBean();
        gcmAlarmBean.setAlarmTime(bundle.getString("alarmTime"));
        gcmAlarmBean.setPushID(bundle.getString("pushID"));
        gcmAlarmBean.setChannelID(bundle.getString("channelID"));
        gcmAlarmBean.setGroupName(bundle.getString("groupName"));
        gcmAlarmBean.setFaceName(bundle.getString("faceName"));
        gcmAlarmBean.setAlarmType(bundle.getString("alarmType"));
        gcmAlarmBean.setGroupId(bundle.getString("groupId"));
        gcmAlarmBean.setFaceId(bundle.getString("faceId"));
        AlarmInfoModel alarmInfoModel = getAlarmInfoModelByGCMFaceAlarm(gcmAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
        return alarmInfoModel;
    }

    /**
     * The whole alarm comes from the base64 "msg" entry. If that entry is missing, the null bean
     * makes the builder return null. The channel name is passed as null because the bundle carries
     * none.
     */
    public static AlarmInfoModel getAlarmModelByTUTKBgMessage(Bundle bundle) {
        TutkMessageBean tutkMessageBean = getTutkMessageBean(bundle);
        return getAlarmInfoModelByTutkAlarm(tutkMessageBean, null, RSDefine.RSPushType.TutkPush.getValue());
    }

    /**
     * Same decoding as the plain TUTK path, but routed to the face builder, also with a null
     * channel name.
     */
    public static AlarmInfoModel getAlarmModelByTUTKFaceBgMessage(Bundle bundle) {
        TutkMessageBean tutkMessageBean = getTutkMessageBean(bundle);
        return getAlarmInfoModelByTutkFaceAlarm(tutkMessageBean, null, RSDefine.RSPushType.TutkPush.getValue());
    }


    /**
     * GCM and TUTK times arrive in the "HH:mm:ss - MM/dd/yyyy" pattern and are rewritten to
     * "yyyy-MM-dd HH:mm:ss", so the date moves to the front. Other push types already send the
     * second pattern, and their text is returned unchanged. The method is synchronized on the
     * class, so it never uses the shared formats at the same time as parseAlarmTime.
     */
    public static synchronized String getAlarmTimeFormat(int pushType, String alarmTimestamp) {
        if (RSDefine.RSPushType.GCMPush.getValue() == pushType || RSDefine.RSPushType.TutkPush.getValue() == pushType) {
            long millis = TimeUtils.string2Millis(alarmTimestamp, displayDateFormat);
            return TimeUtils.millis2String(millis, dateTimeFormat);
        }
        return alarmTimestamp;
    }

    /**
     * Shares the class lock with getAlarmTimeFormat, so the shared SimpleDateFormat instances are
     * never parsed by two threads at once through these two methods.
     */
    private static synchronized long parseAlarmTime(String alarmTime, SimpleDateFormat format) {
        return TimeUtils.string2Millis(alarmTime, format);
    }


    /**
     * The six storage alarm types get their title from the HDD sub-type instead of the name table.
     * For example, sub-type "2" gives the storage label with the unformatted reason. Other types
     * are looked up in alarmTypeNames, and a type with no entry gives null.
     */
    public static String getAlarmType(int alarmType, String hddSubType) {
        if (RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue() == alarmType) {
            StringBuilder builder = new StringBuilder();
            // Stays -1 when the sub-type is null or non-numeric, since Integer.valueOf throws
            // NumberFormatException for both. generationalArmTypeContent then returns an empty
            // title.
            Integer state = -1;
            try {
                state = Integer.valueOf(hddSubType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            builder.append(generationalArmTypeContent(state));
            return builder.toString();
        }
        return  alarmTypeNames == null ? "" : alarmTypeNames.get(RSDefine.RSAlarmType.valueOf(alarmType));
    }

    /**
     * Decodes a dash-separated list of 32-bit channel masks into zero-based channel indexes, in
     * ascending order. For example, "5-1" gives segment 0 with value 5 (bits 0 and 2 set) and
     * segment 1 with value 1 (bit 0 set), so the result is [0, 2, 32]. An empty input returns
     * null. An empty segment before or between dashes throws NumberFormatException.
     */
    public static List<Integer> getChannelIndexByChannelId(String channelIds) {
        if (TextUtils.isEmpty(channelIds)) return null;
        List<Integer> channelIndexList = new ArrayList<>();
        String[] channelIdArr = channelIds.split("-");
        for (int i = 0; i < channelIdArr.length; i++) {
            // Parsed as a long so a full 32-bit mask with bit 31 set still fits. Only bits 0 to 31
            // are examined, so any higher bits are ignored.
            long channelId = Long.valueOf(channelIdArr[i]);
            // 每段为32位通道掩码
            for (int j = 0; j < 32; j++) {
                // Segment i covers channels i*32 to i*32+31, so bit j of segment 1 is channel 32 +
                // j.
                int channelIndex = i * 32 + j;
                int isSelected = (int) ((channelId >> j) & 1);
                if (isSelected == 1) {
                    channelIndexList.add(channelIndex);
                }
            }

        }
        return channelIndexList;
    }

    /**
     * Dallatia pushes, face alarms and human-vehicle alarms carry a single channel number rather
     * than a mask, so that number is looked up directly; every other alarm goes through the mask
     * decoder. Returns null when no device matches the push ID or the channel has no model. A
     * non-numeric channel string throws NumberFormatException.
     */
    public static String getChannelName(int pushType, int alarmType, String pushID, String channelIds) {
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(pushID);
        if( rsDevice == null) return null;
        String channelName = null;
        if(RSDefine.RSPushType.DallaTiaPush.getValue() == pushType
                || alarmType == RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue()
                || alarmType == RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue()){
            // Here the channel string is one channel number, not a mask, so a null or non-numeric
            // value throws NumberFormatException.
            Integer channelID = Integer.valueOf(channelIds);
            if(rsDevice.getChannelByNo(channelID) != null && rsDevice.getChannelByNo(channelID).getModel() != null){
                channelName = rsDevice.getChannelByNo(channelID).getModel().getChannelName();
            }else {
                channelName = null;
            }
        }else{
            channelName = getChannelName(rsDevice, channelIds);
        }
        return  channelName;
    }

    /**
     * Decodes the mask and joins the names of the matching channels with ", ", in ascending index
     * order. Channels the device does not have, or that have no model, are skipped. For example,
     * mask "5" on a device with channels 0 and 2 gives "name0, name2". If no set bit matches a
     * known channel, the result is an empty string, not null.
     */
    public static String getChannelName(RSDevice rsDevice, String channelIds) {
        if (TextUtils.isEmpty(channelIds)) return null;
        if( rsDevice == null) return null;
        List<Integer> channelIndexList = getChannelIndexByChannelId(channelIds);
        if (channelIndexList == null) return null;
        StringBuilder builder = new StringBuilder();
        for (Integer channelIndex :
                channelIndexList) {
            RSChannel rsChannel = rsDevice.getChannelByNo(channelIndex);
            if (rsChannel == null || rsChannel.getModel() == null) {
                continue;
            }
            // The separator goes in only before the second and later names, so the result never
            // starts or ends with a comma.
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(rsChannel.getModel().getChannelName());
        }


        return builder.toString().trim();

    }


    public static String getContentInfo(int pushType,int alarmType, String pushId, String channelId, String ioName) {
        String deviceName = getDeviceName(pushId);
        StringBuilder contentInfoBuilder = new StringBuilder(deviceName);
        String channelName = getChannelName(pushType,alarmType,pushId,channelId);
        if (!TextUtils.isEmpty(channelName)) {
            if (!TextUtils.isEmpty(ioName)) {
                contentInfoBuilder.append(" - ");
                channelName = ioName + "(" + channelName + ")";

            } else {
                contentInfoBuilder.append(" - ");
            }
            contentInfoBuilder.append(channelName);
        }

        return contentInfoBuilder.toString().trim();
    }

    /**
     * Returns an empty string for an unknown push ID, so callers can append to it without a null
     * check.
     */
    public static String getDeviceName(String pushId) {
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(pushId);
        if( rsDevice == null) return "";
        return rsDevice.getModel().getDevName();
    }

    /**
     * Reverse lookup from the text a Dallatia push sends to an alarm type, compared against the
     * localized strings loaded by initData. When nothing matches, including a null name, the
     * result falls back to PIR. If two types share the same text, the one HashMap visits last
     * wins, so the result depends on iteration order.
     */
    public static int getDallatiaAlarmType(String alarmName) {
        RSDefine.RSAlarmType alarmType = RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E;
        for (RSDefine.RSAlarmType key :
                pushAlarmTypeNames.keySet()) {
            if (pushAlarmTypeNames.get(key).equals(alarmName)) {
                alarmType = key;
            }
        }
        return alarmType.getValue();
    }

    /**
     * The "msg" entry holds base64 text of a JSON object. It is decoded to bytes, turned into a
     * String with the platform default charset, and mapped onto TutkMessageBean by Gson. A missing
     * entry returns null. A null bundle throws NullPointerException, and malformed JSON surfaces
     * as a Gson exception.
     */
    public static TutkMessageBean getTutkMessageBean(Bundle bundle) {
        Gson gson = new Gson();
        if (bundle.getString("msg") == null) {
            return null;
        }
        String pushID = bundle.getString("msg");

        TutkMessageBean tutkMessageBean = gson.fromJson(new String(EncodeUtils.base64Decode(pushID)), TutkMessageBean.class);
        return tutkMessageBean;
    }

    /**
     * Clears both tables before refilling them, so a repeated call replaces the strings instead of
     * adding to them. It reads resources through Utils.getApp, so the application context must be
     * available when the class first loads. No specific storage types go into the display table,
     * because getAlarmType handles those before its lookup.
     */
    public static void initData(){
        alarmTypeNames.clear();
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IO_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_IO));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_DEVSTATUS_REPORT_E, Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_DEV_STATUS));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E, Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_FACE_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_FACE));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E, Utils.getApp().getString(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE));


        // This reverse table has no entries for HDD status, device status, face or human-vehicle
        // alarms, so Dallatia text for those types falls back to PIR in getDallatiaAlarmType.
        pushAlarmTypeNames.clear();
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_IO_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_IO));
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_MOTION));
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_VIDEO_LOSS));
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_INTELLECT));
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_PIR));
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_LOWPOWER));

        // These texts match the ones getAlarmInfoModelByDallatiaAlarm compares against to derive
        // the storage sub-type, so both the type and the sub-type come from the same string.
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FERROR));
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FULL));
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_UNFORMAT));
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_NULL));
        pushAlarmTypeNames.put(RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_READONLY));

    }

    /**
     * Renders one alarm into a custom notification layout and posts it. Tapping it fires the
     * intent as a service PendingIntent whose request code is alarmItemId. FLAG_UPDATE_CURRENT
     * replaces the extras of an earlier pending intent with the same ID. Nothing is posted when
     * the context or the alarm is null.
     */
    public static void sendCustomNotification(Context context, Intent intent, int alarmItemId, AlarmInfoModel alarmItem) {
        if(context == null){
            return;
        }
        if(alarmItem == null){
            return;
        }
        // 待提交的Intent
        // 创建一个PendingIntent
        PendingIntent contentIntent = PendingIntent.getService(
                context,
                alarmItemId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 创建一个自定义布局
        RemoteViews remoteView = new RemoteViews(context.getPackageName(),
                R.layout.layout_custom_notification);

        remoteView.setImageViewResource(R.id.notification_icon, R.mipmap.ic_launcher);
        // The title comes from the alarm type, and for storage alarms from the HDD sub-type. The
        // content line resolves device and channel names live from DeviceRepostiory, so it shows
        // the names as they are now.
        remoteView.setTextViewText(R.id.notification_title, getAlarmType(alarmItem.getAlarmType(), alarmItem.getHddSubType()));
        remoteView.setTextViewText(R.id.notification_content, getContentInfo(alarmItem.getPushType(),alarmItem.getAlarmType(), alarmItem.getPushID(), alarmItem.getChannelID(), alarmItem.getIoName()));
        // Converts GCM and TUTK times to the year-first pattern so every push path shows time in
        // the same layout.
        String alarmTimeFormat = getAlarmTimeFormat(alarmItem.getPushType(), alarmItem.getAlarmTimeFormat());
        remoteView.setTextViewText(R.id.notification_time, alarmTimeFormat);

        Notification notification;
        // 构建通知对象实例，这里是使用兼容类Builder来构建
        // 8.0以上需处理channelid
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a channel is required. Its ID is the app name string, so
            // every alarm shares one channel, and repeated creation with the same values does not
            // add a duplicate.
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.app_name), "alarm", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(true);
            manager.createNotificationChannel(notificationChannel);
            // On Google ROMs a dedicated notification icon is used with the toolbar color as its
            // tint. Other ROMs get the launcher icon.
            builder = (RomUtils.isGoogle() ?
                    new NotificationCompat.Builder(context, context.getString(R.string.app_name)).setSmallIcon(R.mipmap.ic_notification).setColor(context.getResources().getColor(R.color.toolbar_start))
                    : new NotificationCompat.Builder(context, context.getString(R.string.app_name)).setSmallIcon(R.mipmap.ic_launcher)
            ).setContent(remoteView);
        } else {
            // Before Android 8.0 the builder takes no channel, and the layout is set as the custom
            // content view.
            builder = (new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setCustomContentView(remoteView));
        }

            notification= builder.setContentIntent(contentIntent)
                    .build();

        // 设置默认声音
        notification.defaults |= Notification.DEFAULT_SOUND;
        // 设置默认灯光
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        // The LED color and on-time only take effect on versions that honor per-notification light
        // settings. From 8.0 on, the channel settings govern the lights.
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 5000; //闪光时间，毫秒
        // 设置通知栏点击后，自动消失
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The notification is keyed by push ID as tag and alarmItemId as ID, so a later alarm with
        // the same pair replaces the shown one. Just above, the flags field is assigned rather
        // than OR-ed, which leaves FLAG_AUTO_CANCEL as its only flag.
        manager.notify(alarmItem.getPushID(), alarmItemId, notification);
    }



    static {
        // Fills the name tables on first use of the class. getAlarmType and getDallatiaAlarmType
        // depend on them being filled.
        initData();
    }

}
