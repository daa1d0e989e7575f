package com.dallatia.camviewplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import java.time.Duration;
import java.util.ArrayList;

import pushservers.PushServers;

/** Stored devices on the stand-in recorder, for the device-list tests. */
public final class TestDevices {
    private TestDevices() {
    }

    public static void reset() {
        acceptClicks();
        forgetOpenScreens();
        StandInRecorder.reset();
        DeviceRepostiory.INSTANCE.setList(new ArrayList<RSDevice>());
    }

    /** Stores a device (admin/123456 on port 9000) and waits until it is logged in. */
    public static RSDevice add(String address) {
        DeviceModel model = new DeviceModel();
        model.setAddress(address);
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("123456");
        RSDevice device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        settle();
        return device;
    }

    /**
     * Butterknife's click listeners take clicks again only once a posted runnable runs; a test that
     * ends before it runs leaves them shut for the tests after it in the same JVM.
     */
    public static void acceptClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A screen an earlier test left open stays subscribed to the static EventBus and would answer
     * this test's events (a Live screen opening its own talk panel, say); a new bus forgets it.
     */
    private static void forgetOpenScreens() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the io threads, the recorder's thread and the main looper run dry. */
    public static void settle() {
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            JniHandler.awaitIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The push servers on the manifest's PUSH_SERVER port, 18088; another run may hold it a while. */
    public static PushServers pushServers() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new PushServers(18088);
            } catch (java.net.BindException e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
