package com.amazon.whisperplay.fling.media.proxy;

import android.content.Context;
import android.util.Log;

import com.amazon.whisperlink.services.BaseService;
import com.amazon.whisperlink.services.ServiceContext;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.services.android.ConnectionListener;
import com.amazon.whisperlink.services.android.PlatformConnection;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperplay.fling.media.service.MediaPlayer;

import org.apache.thrift.transport.TTransportException;

/**
 * Runs the proxy player service for a custom media player.
 *
 * Only one instance of the service can be active.
 */
public class WPReceiverAdaptor {
    private static final String LOG_TAG = "WPReceiverAdaptor";

    private static final int THREAD_POOL_SIZE = 8;

    /**
     * State is static, so only one service exists per process. configure must run before the
     * connection completes, because startService reads serviceName and player then.
     */
    private static ConnectionListener listener;
    private static MediaPlayer player;
    private static Context appContext;
    private static String serviceName;
    private static volatile ServiceContext executor;

    private static final ConnectionListener ANDROID_LISTENER = new ConnectionListener() {
        public void onDisconnected() {
            if(listener!=null)
                listener.onDisconnected();
        }
        public void onDisconnectFailed(int errorCode) {
            if(listener!=null)
                listener.onDisconnectFailed(errorCode);
        }

        public void onConnected() {
            if(listener!=null)
                listener.onConnected();

            // The service starts only on a connect with no live executor, so a repeated
            // onConnected does not create a second service.
            if ( executor  == null)
                WPReceiverAdaptor.startService();
        }

        public void onConnectFailed(int errorCode) {
            if(listener!=null)
                listener.onConnectFailed(errorCode);
        }

    };
    private static BaseService.ServiceListener SERVICE_LISTENER = new BaseService.ServiceListener() {

        public void onStopped() {
            // Clearing the executor lets the next onConnected start a new service.
            if (executor  != null)
                executor = null;
        }

        public void execute(Runnable t) throws TTransportException {
            // Tasks submitted before startService or after a stop are rejected with h.
            ServiceContext current = executor;
            if (current  == null) {
                throw new TTransportException("Service not started!");
            }
            current.execute(t);
        }
    };



    /**
     * On the device where the service should run, call this
     * start method to bind the service using the provided listener.
     * @param appContext application context.
     * @param listener listener notified of the service connection state
     */
    public final static void start(Context appContext, ConnectionListener listener) {
        WPReceiverAdaptor.listener = listener;
        WPReceiverAdaptor.appContext = appContext;
        PlatformConnection.connect(appContext, ANDROID_LISTENER);
    }

    /**
     * Configure the service with player name and implementation before the service is started.
     * @param name unique name for player type.
     * @param player media player implementation.
     */
    public final static void configure(String name, MediaPlayer player) {
        WPReceiverAdaptor.serviceName = name;
        WPReceiverAdaptor.player = player;
    }

    /**
     * Starts the proxy player service.
     */
    private final static void startService() {
        WPProcessor[] services =
        {
                new ProxyPlayerService(
                        WPReceiverAdaptor.appContext,
                        WPReceiverAdaptor.serviceName,
                        WPReceiverAdaptor.player)
        };

        for (WPProcessor service : services) {
            if (service instanceof BaseService)
                ((BaseService)service).setServiceListener(SERVICE_LISTENER);
        }


        // The executor is assigned before the asynchronous start, so tasks can arrive while start
        // is still running.
        final ServiceContext context = NetUtils.createServiceContext(services, THREAD_POOL_SIZE);
        executor = context;

        AsyncExecutor.executeUnnamed(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(LOG_TAG, "Starting callback handlers");
                    context.start();
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Exception: ", e);
                    if (executor == context)
                        executor = null;
                }
            }
        });
    }

    /**
     * Stops the service.
     */
    private final static void stopService() {
        // The stop runs later on another thread; the executor is cleared now so that a new
        // connection starts a new service.
        final ServiceContext context = executor;
        executor = null;
        AsyncExecutor.executeUnnamed(new Runnable() {
            @Override
            public void run() {
                // The service may never have been started.
                if (context != null) {
                    context.stop();
                }
            }
        });
    }

    /**
     * Stops the service and disconnects the listener.
     */
    public final static void stop() {
        stopService();
        // The disconnect is issued without waiting for the submitted stop to finish.
        PlatformConnection.disconnect(ANDROID_LISTENER);
    }
}
