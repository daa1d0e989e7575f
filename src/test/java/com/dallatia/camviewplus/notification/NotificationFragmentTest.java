/*
 * Pushes two alarms through AlarmMessagingService, opens MainActivity and switches to the
 * Notifications fragment, then follows the list through mark-read, live play, delete and
 * clear-all. The count in the fifth drawer item's badge must go 2, 1, 0 along the way. Tapping a
 * row starts a service; the test passes that intent to PNotificationService by hand and delivers
 * the activity intent that service starts back into MainActivity, which must then show
 * LiveFragment with the device's first channel previewing.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileJobsTest;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.databinding.MenuItemBinding;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.AlarmMessagingService;
import com.dallatia.camviewplus.notification.service.PNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmInfoRepostiory alarms = AlarmInfoRepostiory.INSTANCE;

    /**
     * Sends a push the way the service receives it, with alarm type and channel fixed to "1"; the
     * caller switches the device's push on before calling.
     */
    private void push(String pushID, String time) {
        Intent push = new Intent(app, AlarmMessagingService.class).putExtra("pushID", pushID)
                .putExtra("alarmType", "1").putExtra("channelID", "1").putExtra("alarmTime", time);
        Robolectric.setupService(AlarmMessagingService.class).onStartCommand(push, 0, 1);
    }

    private static View row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        // Laying out at 480x800 creates the view holders, so a row's child can be found by id.
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static View open(MainActivity main) {
        // The fragment switch goes through the activity's callback, and idling commits the
        // transaction before its view is read.
        main.changeFragmentCallback("Notifications", null);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView();
    }

    @Test
    public void listsTheAlarmsMarksReadPlaysDeletesAndClearsThemWithTheDrawerBadge() throws Exception {
        TestDevices.reset();
        alarms.deleteAll();
        RSDevice device = TestDevices.add("10.0.0.61");
        DeviceModel model = device.getModel();
        model.setPushOn(1);
        push(model.getPushID(), "10:20:30 - 12/16/2026");
        Thread.sleep(5); // the list is newest first by arrival time
        // The second alarm carries the current time in the same "HH:mm:ss - MM/dd/yyyy" text form
        // as the first.
        push(model.getPushID(), new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy", Locale.getDefault()).format(new Date()));

        Intent start = new Intent(app, MainActivity.class).putExtra("firstOpenMain", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        MainActivity main = controller.get();
        View screen = open(main);
        RecyclerView list = screen.findViewById(R.id.notificaiton_recyclerview);
        ListView nav = main.findViewById(R.id.nav_list);
        // Child 4 of the drawer list is its fifth item; its data binding holds the alarm-count
        // text.
        MenuItemBinding badge = DataBindingUtil.getBinding(nav.getChildAt(4));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2", badge.alarmCountTv.getText().toString());

        // A tap marks the newest alarm read and plays it live through PNotificationService.
        shadowOf(app).clearStartedServices(); // Live's fling discovery starts its own
        row(list, 0, R.id.cl_alarm_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", badge.alarmCountTv.getText().toString());
        // Started services were cleared just before the tap, so this is the intent the tap itself
        // started.
        Intent play = shadowOf(app).getNextStartedService();
        PNotificationService service = Robolectric.setupService(PNotificationService.class);
        service.onStartCommand(play, 0, 1);
        // Pause, deliver the service's activity intent through newIntent, then resume, as when the
        // running activity is brought forward with a new intent.
        controller.pause().newIntent(shadowOf(service).getNextStartedActivity()).resume();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment live = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(live instanceof LiveFragment);
        // Lets the preview start before isPreviewPlaying is read.
        TestDevices.settle();
        assertTrue(device.getChannelList().get(0).isPreviewPlaying.get());

        // Live replaced the list, so Notifications is opened again; deleting the first row leaves
        // one alarm.
        screen = open(main);
        list = screen.findViewById(R.id.notificaiton_recyclerview);
        row(list, 0, R.id.iv_alarm_deleted).performClick();
        assertEquals(1, alarms.getListSize());

        // Clear-all first shows a confirmation dialog, whose button is found by its text; after
        // confirming, the store is empty, the badge reads "0" and the clear-all frame is hidden.
        screen.findViewById(R.id.notificaiton_iv_clearall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FileJobsTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.NOTIFICATIONS_DELETE_CONFORM)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, alarms.getListSize());
        assertEquals("0", badge.alarmCountTv.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.notificaiton_fl_clearall).getVisibility());
    }
}
