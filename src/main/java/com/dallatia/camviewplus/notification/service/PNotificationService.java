/*
 * Unbound service that turns a tapped alarm notification into a launch of MainActivity.
 * onStartCommand reacts only to the ProcessPlayAlarmVideo action. progressPlayAlarmVideo reads the
 * RSAlarmInfo from the extras, chooses live or playback mode from the alarm's age, starts the
 * activity, and then marks the alarm as selected through AlarmInfoRepostiory.
 */
package com.dallatia.camviewplus.notification.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.blankj.utilcode.util.AppUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.tencent.bugly.crashreport.BuglyLog;

@SuppressLint("InlinedApi")
public class PNotificationService extends Service {
    private final String TAG = PNotificationService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so work arrives only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        BuglyLog.e(TAG, "==============>>onCreate:  ");
        super.onCreate();
    }

    // 1.Action ===> need progress
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e(TAG, "==============>>onStartCommand:  ");
        if (intent != null) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            LogUtils.e(TAG, "==============>>action:  " + action);

            if (RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue().equals(action)) {
                progressPlayAlarmVideo(bundle);
            }
        }

        // START_NOT_STICKY tells the system not to recreate the service after it is killed unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    private void progressPlayAlarmVideo(Bundle bundle) {
        // A missing or empty bundle, or one without an RSAlarmInfo entry, means the activity is
        // never started.
        if (bundle != null && !bundle.isEmpty()) {
            RSAlarmInfo rsAlarmInfo = (RSAlarmInfo) bundle.getSerializable("RSAlarmInfo");
            if (rsAlarmInfo != null) {
                AlarmInfoModel alarmInfoModel = rsAlarmInfo.getAlarmInfoModel();
                Bundle newBundle = new Bundle();

                // The alarm time is compared against currentTimeMillis in milliseconds. An alarm
                // 10 s old opens "Live", and one 45 s old opens "remote_playback".
                boolean isNow = (System.currentTimeMillis() - alarmInfoModel.getAlarmTime()) < (30 * 1000);
                newBundle.putString("playModel", isNow ? "Live" : "remote_playback");

                // The alarm is forwarded only for these six types. For any other type,
                // MainActivity gets only the play mode.
                if (RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue() == alarmInfoModel.getAlarmType()
                        || RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue() == alarmInfoModel.getAlarmType()
                        || RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue() == alarmInfoModel.getAlarmType()
                        || RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue() == alarmInfoModel.getAlarmType()
                        || RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()
                        || RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                    newBundle.putSerializable("RSAlarmInfo", rsAlarmInfo);
                }

                LogUtils.e(TAG, "===============>>isAppForeground:  " + AppUtils.isAppForeground());
                Intent notifier = new Intent(getApplicationContext(), MainActivity.class);
                notifier.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notifier.putExtras(newBundle);
                notifier.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
                startActivity(notifier);

                // The selected flag is written after the activity starts, and only when it was
                // false, so an alarm that is already selected causes no database write.
                if(!alarmInfoModel.getSelected()){
                    rsAlarmInfo.updateSeleted(true);
                    AlarmInfoRepostiory.INSTANCE.updateRSAlarmInfo(rsAlarmInfo);
                }
            }
        }
    }
}
