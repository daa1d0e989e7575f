/*
 * Turns each Firebase data message into an AlarmInfoModel through one of AlarmNotifier's builders,
 * picked first by the payload key and then by alarm type. The result is stored as an RSAlarmInfo
 * in AlarmInfoRepostiory. When the app is not in the foreground, a notification carrying that same
 * RSAlarmInfo is also posted. The static noticeIndex is the only state kept between messages.
 */
package com.dallatia.camviewplus.notification.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.alarmtree.AlarmNotifier;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.DallatiaMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.vvpush.GCMAlarmBean;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

/**
 * Receives the alarms pushed through Firebase: a DallaTia push carries PushID, a TUTK push its
 * message in msg, anything else is a GCM push (the same keys StartupActivity reads). Each alarm
 * is stored; while the app is in the background it is also shown as a notification whose tap
 * goes to PNotificationService.
 */
public class AlarmMessagingService extends FirebaseMessagingService {

    /**
     * Shared with every push, as in BaiduPushMessageReceiver: notification ids run through 0..48.
     */
    private static int noticeIndex = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Gson gson = new Gson();
        // getData is a flat string map; turning it into a JSON tree lets Gson map the same keys
        // onto whichever bean the chosen branch needs.
        JsonElement json = gson.toJsonTree(data);
        AlarmInfoModel alarmInfoModel;
        // Keys are tested in the order PushID, msg, then the rest, so a payload carrying both
        // PushID and msg takes only this first branch.
        if (!TextUtils.isEmpty(data.get("PushID"))) {
            DallatiaMessageBean bean = gson.fromJson(json, DallatiaMessageBean.class);
            alarmInfoModel = AlarmNotifier.getAlarmInfoModelByDallatiaAlarm(bean, RSDefine.RSPushType.DallaTiaPush.getValue());
        } else if (!TextUtils.isEmpty(data.get("msg"))) {
            // getTutkMessageBean reads from a Bundle, so the msg string is wrapped in one under
            // the same key.
            Bundle bundle = new Bundle();
            bundle.putString("msg", data.get("msg"));
            TutkMessageBean bean = AlarmNotifier.getTutkMessageBean(bundle);
            int pushType = RSDefine.RSPushType.TutkPush.getValue();
            // A null bean ends the handling here: nothing is stored and no notification is shown.
            if (bean == null) {
                return;
            } else if (bean.getAlarmType() == RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue()) {
                alarmInfoModel = AlarmNotifier.getAlarmInfoModelByTutkFaceAlarm(bean, null, pushType);
            } else if (bean.getAlarmType() == RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue()) {
                alarmInfoModel = AlarmNotifier.getAlarmInfoModelByTutkHumanVehicleAlarm(bean, null, pushType);
            } else {
                alarmInfoModel = AlarmNotifier.getAlarmInfoModelByTutkAlarm(bean, null, pushType);
            }
        } else {
            // Lowercase pushID and alarmType are both required; if either is empty the message is
            // dropped, which also keeps an empty string away from parseInt below.
            if (TextUtils.isEmpty(data.get("pushID")) || TextUtils.isEmpty(data.get("alarmType"))) {
                return;
            }
            GCMAlarmBean bean = gson.fromJson(json, GCMAlarmBean.class);
            // A non-numeric alarmType makes parseInt throw NumberFormatException out of this
            // method.
            int alarmType = Integer.parseInt(bean.getAlarmType());
            int pushType = RSDefine.RSPushType.GCMPush.getValue();
            if (alarmType == RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue()) {
                alarmInfoModel = AlarmNotifier.getAlarmInfoModelByGCMFaceAlarm(bean, pushType);
            } else if (alarmType == RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue()) {
                alarmInfoModel = AlarmNotifier.getAlarmInfoModelByGCMHumanVehicleAlarm(bean, pushType);
            } else {
                alarmInfoModel = AlarmNotifier.getAlarmInfoModelByGCMAlarm(bean, pushType);
            }
        }
        // Any builder above may return null, and then the alarm is neither stored nor notified.
        if (alarmInfoModel == null) {
            return;
        }
        RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);
        // Storing happens before the foreground check, so every accepted alarm is saved whether or
        // not a notification follows.
        AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rsAlarmInfo);

        // In the foreground no notification is posted and noticeIndex is left unchanged.
        if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("RSAlarmInfo", rsAlarmInfo);
            // PNotificationService receives the ProcessPlayAlarmVideo action, with the RSAlarmInfo
            // serialized under the key RSAlarmInfo.
            Intent playVideoIntent = new Intent(this, PNotificationService.class);
            playVideoIntent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
            playVideoIntent.putExtras(bundle);
            AlarmNotifier.sendCustomNotification(this, playVideoIntent, noticeIndex + 2131558402, alarmInfoModel);
            // Example: noticeIndex 48 becomes (48 + 1) % 49 = 0, so the 50th background alarm
            // reuses the first notification id and replaces that notification.
            noticeIndex = (noticeIndex + 1) % 49;
        }
    }
}
