package com.amazon.whisperlink.services.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.NetUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Connects an app to the WhisperLink platform. A platform running in this process is used as
 * it is; otherwise the app's WhisperLink core service is bound (creating it starts the
 * platform), and where the app declares none the listener is told the connection failed.
 */
public final class PlatformConnection {
    /** onConnectFailed state: no platform and no core service on this device. */
    public static final int PLATFORM_NOT_AVAILABLE = 1;

    private static final Map<ConnectionListener, ServiceConnection> BOUND = new HashMap<>();
    private static Context appContext;

    private PlatformConnection() {
    }

    public static synchronized void connect(Context context, final ConnectionListener listener) {
        if (Platform.getInstance() != null && Platform.getInstance().isRunning()) {
            AsyncExecutor.executeUnnamed(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected();
                }
            });
            return;
        }
        appContext = context.getApplicationContext();
        Intent intent = new Intent().setComponent(new ComponentName(appContext.getPackageName(), NetUtils.CORE_SERVICE_CLASS));
        if (appContext.getPackageManager().resolveService(intent, 0) == null) {
            listener.onConnectFailed(PLATFORM_NOT_AVAILABLE);
            return;
        }
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The core service started the platform when it was created.
                if (Platform.getInstance() != null && Platform.getInstance().isRunning()) {
                    listener.onConnected();
                } else {
                    listener.onConnectFailed(PLATFORM_NOT_AVAILABLE);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                listener.onDisconnected();
            }
        };
        if (appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            BOUND.put(listener, connection);
        } else {
            listener.onConnectFailed(PLATFORM_NOT_AVAILABLE);
        }
    }

    public static synchronized void disconnect(ConnectionListener listener) {
        ServiceConnection connection = BOUND.remove(listener);
        if (connection != null) {
            appContext.unbindService(connection);
        }
        listener.onDisconnected();
    }
}
