/*
 * Builds an alarm from a GCM-style Bundle for a logged-in device with push on, posts it with
 * AlarmNotifier.sendCustomNotification and checks that exactly one notification is shown. That
 * notification's content PendingIntent must be immutable and must wrap the component of the intent
 * passed in. The device setup repeats DeviceRepostioryTest's reset and three-round settle loop
 * inline.
 */
package com.dallatia.camviewplus.notification.alarmtree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmNotifierTest {

    @Test
    public void aGcmPushForADeviceWithPushOnRaisesAnImmutableNotification() {
        StandInRecorder.reset();
        DeviceRepostiory.INSTANCE.getList().clear();
        StandInRecorder.at("10.0.0.41").setType(StandInRecorder.TYPE_IPC, 1).setPushType(3);
        DeviceModel model = new DeviceModel();
        model.setAddress("10.0.0.41");
        model.setUserName("admin");
        model.setPassword("123456");
        RSDevice device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        for (int i = 0; i < 3; i++) {
            JniHandler.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Push is switched on in the device model after login, and the pushID read from that model
        // is what the Bundle carries, so the lookup below must return a non-null alarm.
        model.setPushOn(1);

        Bundle push = new Bundle();
        push.putString("pushID", model.getPushID());
        push.putString("alarmType", "1");
        push.putString("alarmTime", "10:20:30 - 12/16/2026");
        push.putString("channelID", "1");
        AlarmInfoModel alarm = AlarmNotifier.getAlarmModelByGCMBgMessage(push);
        assertNotNull(alarm);

        Application app = RuntimeEnvironment.getApplication();
        // The tap intent names PNotificationService by class name, the service a tapped
        // notification is expected to reach.
        Intent tap = new Intent().setClassName(app, "com.dallatia.camviewplus.notification.service.PNotificationService");
        AlarmNotifier.sendCustomNotification(app, tap, 7, alarm);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // isImmutable() is true only if the PendingIntent was created with FLAG_IMMUTABLE.
        assertTrue(notification.contentIntent.isImmutable());
        // getSavedIntent() returns the intent wrapped in the PendingIntent; matching components
        // shows the tap reaches the given service.
        assertEquals(tap.getComponent(), shadowOf(notification.contentIntent).getSavedIntent().getComponent());
    }
}
