/*
 * Tests property publishing and subscription within one process. A camera description registers
 * properties, and a listener service hosted in a service context subscribes to them. Each later
 * update or deregistration must then reach the listener. Listener turns every notification into a
 * string in a blocking queue, which the tests poll with a 10-second timeout. Each test creates the
 * core service first and stops its context at the end.
 */
package com.amazon.whisperlink.services.property;

import static org.junit.Assert.assertEquals;

import com.amazon.whisperlink.core.android.WhisperLinkCoreService;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.services.BaseCallbackService;
import com.amazon.whisperlink.services.ServiceContext;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.subscription.Property;
import com.amazon.whisperlink.subscription.PropertyNotifications;
import com.amazon.whisperlink.subscription.PropertySubscriptionInfo;
import com.amazon.whisperlink.subscription.SubscriptionResult;
import com.amazon.whisperlink.util.NetUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TProcessor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyBrokerTest {
    /**
     * Callback service and handler in one object, so the processor it returns dispatches
     * notifications back to itself.
     */
    static class Listener extends BaseCallbackService implements PropertyNotifications.PropertyListener {
        /**
         * Changes appear here as "key=value" and a deregistration as "gone"; the tests poll it
         * with a timeout.
         */
        final LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();

        public TProcessor getProcessor() { return new PropertyNotifications.PropertyProcessor<>(this); }
        public Object getImplementation() { return this; }
        public void publisherDeregistered(DeviceInfo device, Description publisher) { heard.add("gone"); }
        public void onPropertyChanged(DeviceInfo device, Description publisher, Property p) { heard.add(p.key + "=" + p.value); }
        /**
         * A batch adds one entry per property, in list order, so a batched update and separate
         * updates yield the same strings.
         */
        public void onPropertiesChanged(DeviceInfo device, Description publisher, List<Property> list) {
            for (Property p : list) {
                heard.add(p.key + "=" + p.value);
            }
        }
    }

    @Test
    public void subscribersHearThePropertiesTheyFollowChange() throws Exception {
        Robolectric.buildService(WhisperLinkCoreService.class).create();
        Description camera = new Description();
        camera.setSid("cam.status");
        // Registered before anyone subscribes, so the subscription can report the property's
        // current value.
        PropertyPublisherUtil.registerProperty(camera, new Property("recording", "off"));
        Listener listener = new Listener();
        ServiceContext context = NetUtils.createServiceContext(new WPProcessor[] {listener}, 8);
        context.start();

        Subscription subscription = PropertySubscriberUtil.subscribe(listener.getCallback(),
                NetUtils.getLocalDevice(false), camera, new PropertySubscriptionInfo("recording"), false);
        // The one requested key exists, so the result is ALL_PROPERTIES_SUBSCRIBED and the current
        // value "off" comes back with it.
        assertEquals(SubscriptionResult.ALL_PROPERTIES_SUBSCRIBED, subscription.getResult());
        assertEquals("off", subscription.getProperties().get("recording").value);

        PropertyPublisherUtil.updateProperty(camera, new Property("recording", "on"));
        // The change from "off" to "on" arrives as "recording=on".
        assertEquals("recording=on", listener.heard.poll(10, TimeUnit.SECONDS));
        PropertyPublisherUtil.deregisterService(camera);
        assertEquals("gone", listener.heard.poll(10, TimeUnit.SECONDS));
        context.stop();
    }

    @Test
    public void oneListenerWithTwoSubscriptionsHearsBothChangedProperties() throws Exception {
        Robolectric.buildService(WhisperLinkCoreService.class).create();
        Description camera = new Description();
        camera.setSid("cam.alarms");
        // Two properties under one publisher; each subscription below follows one of them with the
        // same callback.
        PropertyPublisherUtil.registerProperties(camera,
                Arrays.asList(new Property("recording", "off"), new Property("motion", "no")));
        Listener listener = new Listener();
        ServiceContext context = NetUtils.createServiceContext(new WPProcessor[] {listener}, 8);
        context.start();
        DeviceInfo device = NetUtils.getLocalDevice(false);
        PropertySubscriberUtil.subscribe(listener.getCallback(), device, camera, new PropertySubscriptionInfo("recording"), false);
        PropertySubscriberUtil.subscribe(listener.getCallback(), device, camera, new PropertySubscriptionInfo("motion"), false);

        PropertyPublisherUtil.updateProperties(camera,
                Arrays.asList(new Property("recording", "on"), new Property("motion", "yes")));
        // Compared as sets because the two changes may arrive in either order, as one batch or as
        // two single updates.
        assertEquals(new HashSet<>(Arrays.asList("recording=on", "motion=yes")),
                new HashSet<>(Arrays.asList(listener.heard.poll(10, TimeUnit.SECONDS), listener.heard.poll(10, TimeUnit.SECONDS))));
        context.stop();
    }
}
