/*
 * Exercises the activity registrar end to end on one device. A callback service, whose proxy
 * handler records notification names, subscribes. Adding, searching for and removing an activity
 * must then each produce the matching callback, in that order. The core service is created first,
 * and a service context hosts the listener. At the end the test cancels the subscription and stops
 * the context.
 */
package com.amazon.whisperlink.services.activity;

import static org.junit.Assert.assertEquals;

import com.amazon.whisperlink.activity.ActivityNotifier;
import com.amazon.whisperlink.activity.BasicActivityKey;
import com.amazon.whisperlink.core.android.WhisperLinkCoreService;
import com.amazon.whisperlink.services.BaseCallbackService;
import com.amazon.whisperlink.services.ServiceContext;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.util.NetUtils;

import java.lang.reflect.Proxy;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TProcessor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityRegistrarTest {
    @Test
    public void subscribersHearActivitiesComeAndGoAndASearchFindsTheirDevice() throws Exception {
        Robolectric.buildService(WhisperLinkCoreService.class).create();
        final LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
        final ActivityNotifier.ActivityNotifierHandler handler = (ActivityNotifier.ActivityNotifierHandler) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ActivityNotifier.ActivityNotifierHandler.class},
                (proxy, method, args) -> {
                    // Only the method name is recorded, so the assertions check which callbacks
                    // came and in what order, not their arguments.
                    heard.add(method.getName());
                    return null;
                });
        BaseCallbackService listener = new BaseCallbackService() {
            public TProcessor getProcessor() { return new ActivityNotifier.ActivityNotifierProcessor<>(handler); }
            public Object getImplementation() { return handler; }
        };
        ServiceContext context = NetUtils.createServiceContext(new WPProcessor[] {listener}, 8);
        context.start();
        ActivityRegistrarUtil activities = ActivityRegistrarUtil.getInstance();
        activities.subscribe(listener.getCallback(), false);

        BasicActivityKey live = new BasicActivityKey("cam.live");
        live.activityId = "CH1";
        activities.addActivity(live);
        // poll waits up to 10 seconds and returns null on timeout, which fails the comparison.
        assertEquals("activityAdded", heard.poll(10, TimeUnit.SECONDS));
        // The search returns the device hosting the activity, expected to be this local device,
        // and it also triggers an activitiesFound callback.
        assertEquals(NetUtils.getLocalDeviceUuid(), activities.searchActivities(listener.getCallback()).get(0).getUuid());
        assertEquals("activitiesFound", heard.poll(10, TimeUnit.SECONDS));
        activities.removeActivity(live);
        assertEquals("activityRemoved", heard.poll(10, TimeUnit.SECONDS));
        activities.cancelSubscription(listener.getCallback());
        context.stop();
    }

    @Test
    public void thePublisherIdOfAnActivityKeyIsThePartBeforeTheActivityId() {
        // Joining "cam.live" with "CH1" and taking the publisher id back gives "cam.live".
        assertEquals("cam.live", NetUtils.getPublisherId(NetUtils.joinActivityKey("cam.live", "CH1")));
    }
}
