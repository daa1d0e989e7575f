/*
 * Receives Baidu push callbacks. Binding stores the channel id under the "baiduToken" preference,
 * tag and notification callbacks only log, and pass-through messages carry alarms. onMessage
 * parses the JSON into a BaiduAlarmBean and moves to the main thread, where processBaiduMessage
 * checks the nested alarm type and sends face, human/vehicle and all other alarms to their
 * AlarmNotifier builders. Each built alarm is saved through AlarmInfoRepostiory, and a
 * notification whose tap starts PNotificationService is posted only while the app is in the
 * background. The static noticeIndex spreads successive notifications over rotating ids.
 */
package com.dallatia.camviewplus.notification.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.alarmtree.AlarmNotifier;
import com.dallatia.camviewplus.notification.gsonbean.baidupush.BaiduAlarmBean;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class BaiduPushMessageReceiver extends PushMessageReceiver {

    public static final String TAG = BaiduPushMessageReceiver.class.getSimpleName();

    /**
     * Shared by all receiver instances. It is incremented after each background notification and
     * reset to 0 on reaching 49, so it cycles from 0 to 48.
     */
    private static int noticeIndex = 0;

    @Override
    public void onBind(Context context, int errorCode, String appId, String userId, String channelId, String requestId) {
        LogUtils.d(TAG, "onBind errorCode=" + errorCode + " appid=" + appId + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId);
        if (errorCode == 0) {
            // 绑定成功
            LogUtils.d(TAG, "绑定成功");
            // The channel id is what gets stored as the Baidu token, and a nonzero errorCode
            // leaves the earlier value in place.
            PreferenceUtils.setString(context, "baiduToken", channelId);
        }
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        LogUtils.d(TAG, "onUnbind errorCode=" + errorCode + " requestId = " + requestId);
        if (errorCode == 0) {
            // 解绑定成功
            LogUtils.d(TAG, "解绑成功");
        }
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {
        LogUtils.d(TAG, "onSetTags errorCode=" + errorCode + " successTags=" + sucessTags + " failTags=" + failTags + " requestId=" + requestId);
    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {
        LogUtils.d(TAG, "onDelTags errorCode=" + errorCode + " successTags=" + sucessTags
                + " failTags=" + failTags + " requestId=" + requestId);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
        LogUtils.d(TAG, "onListTags errorCode=" + errorCode + " tags=" + tags);
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message, String customContentString) {
        String messageString = "透传消息 onMessage=\"" + message
                + "\" customContentString=" + customContentString;
        LogUtils.e(TAG, messageString);
        try {
            // A null or empty message makes Gson return null, which processBaiduMessage then
            // drops. Malformed JSON throws JsonSyntaxException, so nothing is scheduled.
            BaiduAlarmBean baiduAlarmBean = new Gson().fromJson(message, BaiduAlarmBean.class);
            // The actual processing is handed to the AndroidSchedulers.mainThread() scheduler. Errors thrown inside the
            // subscribe lambda are not covered by the catch below.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> processBaiduMessage(context, message, baiduAlarmBean));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void processBaiduMessage(Context context, String message, BaiduAlarmBean baiduAlarmBean) {
        if (baiduAlarmBean == null) {
            return;
        }
        if (baiduAlarmBean.getCustom_content() == null) {
            return;
        }
        if (baiduAlarmBean.getCustom_content().getKey() == null) {
            return;
        }
        // Each null check above guards one level of this chain, so a message without
        // custom_content or key is ignored without a log.
        String alarmType = baiduAlarmBean.getCustom_content().getKey().getAlarmType();

        // Only the empty string is stopped here. A null alarmType reaches parseInt, which throws
        // NumberFormatException and returns below.
        if ("".equals(alarmType)) {
            return;
        }

        int alarmTypeValue;
        try {
            // Non-numeric text such as "motion" also ends processing before anything is stored.
            alarmTypeValue = Integer.parseInt(alarmType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        // The parsed int is compared here, so this compares values, not references. Face and
        // human/vehicle alarms use their own builders, and every other type goes to
        // processMessage.
        if (RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmTypeValue) {
            processFaceMessage(context, baiduAlarmBean);
        }else if(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmTypeValue){
            processHunmanVehicleMessage(context,baiduAlarmBean);
        } else {
            processMessage(context, baiduAlarmBean);
        }

    }

    private void processFaceMessage(Context context, BaiduAlarmBean bean) {
        if (context == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        // The builder may return null, and then nothing is stored or shown.
        AlarmInfoModel alarmInfoModel = AlarmNotifier.getAlarmInfoModelByBaiduFaceAlarm(bean, RSDefine.RSPushType.BaiDuPush);
        if (alarmInfoModel != null) {
            RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);

            // 存入数据库中
            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rsAlarmInfo);

            // The alarm is stored whether or not the app is in the foreground. Only the system
            // notification is limited to the background case.
            if (!AppUtils.isAppForeground()) { //app is Background
                sendCustomNotification(context, rsAlarmInfo, alarmInfoModel, noticeIndex);

                noticeIndex++;

                // Example: after the notification at index 48, noticeIndex becomes 49 and is reset
                // to 0, so the next alarm reuses the first id.
                if (noticeIndex >= 49) {
                    noticeIndex = 0;
                }
            }
        }
    }

    /**
     * Same flow as processFaceMessage, except that the model comes from the human/vehicle builder.
     */
    private void processHumanVehicleMessage(Context context, BaiduAlarmBean bean) {
        if (context == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        AlarmInfoModel alarmInfoModel = AlarmNotifier.getAlarmInfoModelByBaiduHumanVehicleAlarm(bean, RSDefine.RSPushType.BaiDuPush);
        if (alarmInfoModel != null) {
            RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);

            // 存入数据库中
            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rsAlarmInfo);

            if (!AppUtils.isAppForeground()) { //app is Background
                sendCustomNotification(context, rsAlarmInfo, alarmInfoModel, noticeIndex);

                noticeIndex++;

                if (noticeIndex >= 49) {
                    noticeIndex = 0;
                }
            }
        }
    }

    /**
     * Passes its arguments unchanged to processHumanVehicleMessage. The routing in
     * processBaiduMessage calls this name.
     */
    private void processHunmanVehicleMessage(Context context, BaiduAlarmBean bean) {
        processHumanVehicleMessage(context, bean);
    }

    /**
     * Handles every alarm type other than face and human/vehicle, using the generic Baidu builder.
     */
    private void processMessage(Context context, BaiduAlarmBean bean) {
        if (context == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        AlarmInfoModel alarmInfoModel = AlarmNotifier.getAlarmInfoModelByBaiduAlarm(bean, RSDefine.RSPushType.BaiDuPush);
        if (alarmInfoModel != null) {
            RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);

            // 存入数据库中
            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rsAlarmInfo);

            if (!AppUtils.isAppForeground()) { //app is Background
                sendCustomNotification(context, rsAlarmInfo, alarmInfoModel, noticeIndex);

                noticeIndex++;

                if (noticeIndex >= 49) {
                    noticeIndex = 0;
                }
            }
        }
    }

    private void sendCustomNotification(Context context, RSAlarmInfo rsAlarmInfo, AlarmInfoModel alarmInfoModel, int noticeIndex) {

        Bundle bundle = new Bundle();
        // The "RSAlarmInfo" key and the ProcessPlayAlarmVideo action must match what
        // PNotificationService reads, or that service does nothing with the tap.
        bundle.putSerializable("RSAlarmInfo", rsAlarmInfo);

        Intent playVideoIntent = new Intent(context, PNotificationService.class);
        playVideoIntent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
        playVideoIntent.putExtras(bundle);

        // The id is noticeIndex plus a fixed constant, so index 3 gives 2131558405, and the 49
        // possible indexes give 49 distinct ids.
        AlarmNotifier.sendCustomNotification(context, playVideoIntent, noticeIndex + 2131558402, alarmInfoModel);
    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        String notifyString = "通知点击 onNotificationClicked title=\"" + title + "\" description=\"" + description + "\" customContent=" + customContentString;
        LogUtils.d(TAG, notifyString);
    }

    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知到达 onNotificationArrived  title=\"" + title + "\" description=\"" + description + "\" customContent=" + customContentString;
        LogUtils.d(TAG, notifyString);
    }
}
