/*
 * Checks the install flow against the FireTv device. Registering a listener starts discovery, and
 * the first device reported is queried for a package's version. The package is then installed and
 * the version queried again. Each wait is bounded by 10 seconds.
 */
package com.amazon.whisperplay.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.whisperlink.core.android.WhisperLinkCoreService;

import firetv.FireTv;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallManagerTest {
    @Test
    public void findsTheFireTvAndInstallsAnAppOnIt() throws Exception {
        Robolectric.buildService(WhisperLinkCoreService.class).create();
        FireTv.get().turnOn();
        final LinkedBlockingQueue<InstallClient> found = new LinkedBlockingQueue<>();
        InstallManager manager = new InstallManager(RuntimeEnvironment.getApplication());
        manager.register(new InstallManager.InstallListener() {
            public void onFailure() { }
            public void onInstallAdded(InstallClient device) { found.add(device); }
            public void onInstallRemoved(InstallClient device) { }
        });
        // poll returns null on timeout, and the next line would then throw.
        InstallClient tv = found.poll(10, TimeUnit.SECONDS);
        assertEquals(FireTv.NAME, tv.getDeviceName());
        // Before the install, the version query answers "PACKAGE_NOT_INSTALLED".
        assertEquals("PACKAGE_NOT_INSTALLED", tv.getInstalledVersion("B00CAMVIEW").get(10, TimeUnit.SECONDS));
        final CountDownLatch installed = new CountDownLatch(1);
        // The latch opens on any result of the install.
        tv.installPackage("B00CAMVIEW").addListener(result -> installed.countDown());
        assertTrue(installed.await(10, TimeUnit.SECONDS));
        // After the install, the same query reports "1.0".
        assertEquals("1.0", tv.getInstalledVersion("B00CAMVIEW").get(10, TimeUnit.SECONDS));
        manager.unregister();
    }
}
