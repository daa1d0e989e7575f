package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.data.ImportDeviceEvent;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import importhost.ImportHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerListJobsTest {

    @Before
    public void setUp() {
        TestDevices.reset();
    }

    @Test
    public void lanSearchListsTheRecorderAndAFoundDeviceOpensTheAddScreen() {
        StandInRecorder.at("192.168.1.20");
        final List<DeviceDetailViewModel> found = new ArrayList<>();
        OnlineSearchModel model = new OnlineSearchModel();
        model.setObserver(new Observer<List<DeviceDetailViewModel>>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(List<DeviceDetailViewModel> list) {
                found.addAll(list);
            }

            public void onError(Throwable e) {
            }

            public void onComplete() {
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        model.setContext(activity);
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            TestDevices.settle();
        }
        int index = -1;
        for (int i = 0; i < found.size(); i++) {
            if ("192.168.1.20".equals(found.get(i).deviceIp.get())) {
                index = i;
            }
        }
        assertTrue(index >= 0);

        model.mItemChildClickListener.onItemChildClick(null, null, index);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("192.168.1.20", started.getStringExtra("ip"));
        assertEquals("9000", started.getStringExtra("port"));
        assertTrue(started.getStringExtra("id").startsWith("RSV"));
        assertTrue(started.getBooleanExtra("isfromonline", false));
    }

    private final List<ImportDeviceEvent> events = Collections.synchronizedList(new ArrayList<ImportDeviceEvent>());

    @Subscribe
    public void onEvent(ImportDeviceEvent event) {
        events.add(event);
    }

    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void importAnnouncesTheClientAndSendsTheDevicesToTheHost() throws Exception {
        ImportHost host = new ImportHost("tok");
        EventBus.getDefault().register(this);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ImportDeviceModel model = new ImportDeviceModel(activity, host.getHost(), "tok", "client");
            awaitEvents(1);
            assertTrue(events.get(0).isSuccess());
            assertTrue(host.isClientReady());

            model.sendDeviceData(Collections.singletonList(new DeviceImportBean("version2", "Gate", "NVR", "", "10.0.0.9", 9000, "admin", "pw")));
            for (int i = 0; i < 100 && host.getDeviceData().isEmpty(); i++) {
                Thread.sleep(50);
            }
            String sent = new String(Base64.decode(host.getDeviceData().get(0), Base64.DEFAULT), "UTF-8");
            assertTrue(sent.contains("\"Address\":\"10.0.0.9\""));
        } finally {
            EventBus.getDefault().unregister(this);
            host.close();
        }
    }
}
