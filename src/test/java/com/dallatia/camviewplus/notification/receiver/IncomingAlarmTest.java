/*
 * Checks both incoming alarm paths against the alarm repository and the notification manager. A
 * Baidu push broadcast and a Firebase-style service start each store one alarm and post one
 * notification. The Baidu notification's tap is then followed through PNotificationService to
 * MainActivity. setUp resets the test devices and the alarm list and turns push on for one added
 * device, so each test starts with no alarms and a push-enabled device whose push ID the messages
 * carry.
 */
package com.dallatia.camviewplus.notification.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.service.AlarmMessagingService;
import com.dallatia.camviewplus.notification.service.PNotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class IncomingAlarmTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmInfoRepostiory alarms = AlarmInfoRepostiory.INSTANCE;
    private DeviceModel model;

    @Before
    public void setUp() {
        TestDevices.reset();
        alarms.deleteAll();
        model = TestDevices.add("10.0.0.51").getModel();
        // Push starts on in every test; the Firebase test later turns it off to show that an alarm
        // for a device with push off is not stored.
        model.setPushOn(1);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aBaiduPushIsStoredShownAndItsTapOpensTheLiveAlarm() {
        // The alarm time is the current time as yyyy-MM-dd HH:mm:ss, nested with pushID, alarmType
        // and channelID under custom_content.key in the JSON message.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        String message = "{\"custom_content\":{\"key\":{\"pushID\":\"" + model.getPushID()
                + "\",\"alarmType\":\"1\",\"channelID\":\"1\",\"alarmTime\":\"" + now + "\"}}}";
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE)
                .setClass(app, BaiduPushMessageReceiver.class).putExtra("message", message));
        // The broadcast is delivered through the main looper, so the looper must be idled before
        // the repository and notifications are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, alarms.getListSize());
        // The new alarm counts as unselected until the tap below opens it, after which the count
        // must fall back to 0.
        assertEquals(1, (int) alarms.obserUnselectedCount.get());
        assertEquals(1, notifications().size());

        // The tap: the notification's intent starts PNotificationService, which opens MainActivity.
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        // The service is started directly with the intent saved in the notification's
        // PendingIntent, in place of the system delivering the tap.
        PNotificationService service = Robolectric.setupService(PNotificationService.class);
        service.onStartCommand(tap, 0, 1);
        Intent open = shadowOf(service).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue(), open.getAction());
        assertEquals("Live", open.getStringExtra("playModel"));
        assertEquals(model.getPushID(), ((RSAlarmInfo) open.getSerializableExtra("RSAlarmInfo")).getAlarmInfoModel().getPushID());
        // Work queued by the open has to finish before the unselected count is read again.
        TestDevices.settle();
        assertEquals(0, (int) alarms.obserUnselectedCount.get());
    }

    @Test
    public void aFirebasePushIsStoredAndShownOnlyForADeviceWithPushOn() {
        Intent push = new Intent(app, AlarmMessagingService.class).putExtra("pushID", model.getPushID())
                .putExtra("alarmType", "1").putExtra("channelID", "1").putExtra("alarmTime", "10:20:30 - 12/16/2026");
        AlarmMessagingService service = Robolectric.setupService(AlarmMessagingService.class);
        // The same four fields the Baidu message nests in JSON arrive here as plain extras, with a
        // time-first layout for the alarm time.
        service.onStartCommand(push, 0, 1);
        assertEquals(1, alarms.getListSize());
        assertEquals(1, notifications().size());
        // The notification's PendingIntent has to be immutable.
        assertTrue(notifications().get(0).contentIntent.isImmutable());

        model.setPushOn(0);
        // With push off, the same push under a new start ID leaves the stored count at 1, so it
        // was dropped.
        service.onStartCommand(push, 0, 2);
        assertEquals(1, alarms.getListSize());
    }
}
