/*
 * Tests the RemoteConfigManager singleton in two ways. A configuration published for the app must
 * reach listeners once a sync listener is set. A listener that removes itself while being notified
 * must not stop the others from being notified.
 */
package com.amazon.whisperlink.config;

import static org.junit.Assert.assertEquals;

import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Test
    public void syncHandsListenersTheConfigurationPublishedForTheApp() throws Exception {
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        manager.initialize(RuntimeEnvironment.getApplication(), Collections.singletonMap("wp_version", "1.3.5"), false);
        final List<String> heard = new ArrayList<>();
        // Before anything is published, the configuration reads as the empty JSON object;
        // heard::add is passed as the listener.
        assertEquals("{}", manager.getConfiguration2(heard::add));

        RemoteConfigurationManager.publish("arn:aws:remote-config:us-west-2:ACCOUNT_ID:appConfig:APP_CONFIG_ID",
                new JSONObject("{\"fling\":{\"enabled\":\"true\"}}"));
        // Setting a sync listener delivers the published configuration. Only the last entry is
        // checked, because earlier calls may already have added to the list.
        manager.setSyncListener(heard::add);
        assertEquals("{\"fling\":{\"enabled\":\"true\"}}", heard.get(heard.size() - 1));
        // A null listener still returns the current configuration.
        assertEquals("{\"fling\":{\"enabled\":\"true\"}}", manager.getConfiguration2(null));
    }

    @Test
    public void aListenerThatRemovesItselfLeavesTheOthersNotified() {
        final RemoteConfigManager manager = RemoteConfigManager.getInstance();
        final List<String> heard = new ArrayList<>();
        // This listener calls removeListener on itself from inside its own callback, so the
        // listener set changes during notification.
        manager.getConfiguration2(new RemoteConfigManager.ConfigListener() {
            public void onConfigurationChanged(String config) {
                manager.removeListener(this);
            }
        });
        RemoteConfigManager.ConfigListener other = heard::add;
        manager.getConfiguration2(other);
        manager.notifyListeners("{\"fling\":{}}");
        manager.removeListener(other);
        // Exactly one entry shows that the other listener was notified once, even though the first
        // one removed itself during the same notification.
        assertEquals(Collections.singletonList("{\"fling\":{}}"), heard);
    }
}
