package com.amazon.whisperlink.core.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amazon.whisperlink.core.system.PlatformCoreManager;
import com.amazon.whisperlink.util.Log2;

/**
 * Hosts the WhisperLink platform of this process: creating the service initializes and starts
 * the platform (registrar, discovery, explorers, channels), destroying it stops the platform; a
 * new creation starts it again.
 * Apps reach it through PlatformConnection.
 */
public class WhisperLinkCoreService extends Service {
    private static final String TAG = "WhisperLinkCoreService";
    private final IBinder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (WhisperLinkCoreService.class) {
            try {
                // A platform stopped when the service was last destroyed starts again.
                PlatformCoreManager platform = PlatformCoreManager.currentInstance();
                if (platform == null) {
                    platform = PlatformCoreManager.initialize(new CoreInitializer(this));
                }
                platform.start();
            } catch (org.apache.thrift.TException e) {
                Log2.error(TAG, "Platform failed to start", e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        PlatformCoreManager platform = PlatformCoreManager.currentInstance();
        if (platform != null) {
            platform.stopPlatform();
        }
        super.onDestroy();
    }
}
