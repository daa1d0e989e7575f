package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.annotation.Concurrency;
import android.support.annotation.NonNull;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.error.WhisperLinkException2;
import com.amazon.whisperlink.services.CallbackRegistry;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds one client connection and one executor per registered callback, keyed by the sid of its
 * callback service. The registry tracks the same callbacks by interface so they can be listed per
 * interface.
 */
public class CallbackConnectionCache {
    private static final String TAG = "CallbackConnectionCache";

    /**
     * 2 * 1000 = 2000 ms, passed to connectWithAttempts for each callback connection.
     */
    private static final int CALLBACK_TIMEOUT_MS = 2 * 1000;

    /**
     * Guards both callbacks and registry. clearCallbacks and removeDeviceCallbacks collect sids
     * under the lock and call removeCallback after releasing it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    //*====================================================================================================================================
    //* Registered callbacks
    //*====================================================================================================================================

    // Stores callback connections by callback service id
    @Concurrency.GuardedBy("rwLock")
    private final HashMap<String, CallbackData> callbacks = new HashMap<String, CallbackData>();

    // Keeps track of registered callbacks
    @Concurrency.GuardedBy("rwLock")
    private final CallbackRegistry registry;

    /**
     * SUCCESS only means the invocation was queued on the entry's executor, not that the handler
     * ran.
     */
    public enum InvokeResult {SUCCESS, REJECTED_EXCEPTION, NO_CALLBACK_DATA}

    /**
     * The given classes are the interfaces callbacks can be registered for.
     */
    CallbackConnectionCache(@NonNull Class<?>[] callbacks) {
        registry = new CallbackRegistry(callbacks);
    }

    /**
     * The duplicate check and the insert run under one write lock, so racing registrations create
     * only one entry. A duplicate only logs a warning. getCallbackId throws
     * IllegalArgumentException on an invalid callback, and the finally still releases the lock.
     */
    private <N, T extends org.apache.thrift.TServiceClient> void addCallback(DeviceCallback callback, org.apache.thrift.TServiceClientFactory<T> cpf, Class<N> iface) {
        lock.writeLock().lock();
        try {
            if (callbacks.containsKey(getCallbackId(callback))) {
                Log2.warn(TAG, "Redundant call for addCallbackConnection for callback: " + NetUtils.describeUserListener(callback));
            } else {
                callbacks.put(getCallbackId(callback), new CallbackData<N, T>(callback, cpf));
                registry.addCallback(iface, callback);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Removes the entry first so new invocations find nothing. It then marks the entry
     * disconnected so queued invokers skip connecting, closes the connection, and shuts the
     * executor down. An unknown sid does nothing. disconnect waits on the entry's monitor, so this
     * can block while a connect attempt is in progress.
     */
    private void removeCallback(String sid) {
        CallbackData data = removeEntry(sid);
        if (data != null) {
            data.disconnect();
            data.connection.close();
            data.executor.shutdown();
        }
    }

    /**
     * registry.remove runs even when no map entry exists for the sid.
     */
    private <N, T extends org.apache.thrift.TServiceClient> CallbackData<N, T> removeEntry(String sid) {
        lock.writeLock().lock();
        try {
            //noinspection unchecked
            CallbackData<N, T> data = callbacks.remove(sid);
            Log2.debug(TAG, (data == null) ? "No callback entry found for: " + sid : "Removing callback connection for: " + sid);
            registry.remove(sid);
            return data;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Throws IllegalArgumentException for a null callback, a null callback service or an empty
     * sid.
     */
    private static String getCallbackId(DeviceCallback rhsCallback) {
        if (rhsCallback == null || rhsCallback.getCallbackService() == null || StringUtils.isEmpty(rhsCallback.getCallbackService().getSid())) {
            throw new IllegalArgumentException("Invalid DeviceCallback -- must contain a callback service with a valid service ID");
        }
        return rhsCallback.getCallbackService().getSid();
    }

    private boolean hasCallback(DeviceCallback c) {
        return getEntry(c) != null;
    }

    /**
     * Returns null when the callback is not registered. Throws IllegalArgumentException for an
     * invalid callback.
     */
    private CallbackData getEntry(DeviceCallback c) {
        lock.readLock().lock();
        try {
            return callbacks.get(getCallbackId(c));
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * connected starts true and only ever goes to false; an entry is never reconnected.
     */
    private class CallbackData<N, T extends org.apache.thrift.TServiceClient> {
        public final ClientConnection<N, T> connection;
        public final ExecutorService executor;

        @Concurrency.GuardedBy("this")
        private boolean connected;

        public CallbackData(DeviceCallback callback, org.apache.thrift.TServiceClientFactory<T> cpf) {
            connection = new ClientConnection<N, T>(callback, cpf);
            executor = AsyncExecutor.newSingleThreadExecutor("CallbackConnectionCache_Data");
            this.connected = true;
        }

        public synchronized boolean isConnected() {
            return connected;
        }

        public synchronized void disconnect() {
            connected = false;
        }
    }

    /**
     * Runs on the entry's own executor, so invocations for one callback run in submission order.
     */
    private class CallbackInvoker<N, T extends org.apache.thrift.TServiceClient> implements Runnable {

        private final DeviceCallback callback;
        private final ClientConnection.ConnectionHandler<N> handler;
        private final CallbackData<N, T> data;

        /**
         *
         * @param callback DeviceCallback to invoke connection handler on.
         * @param handler Handler that receives the connected client or the error.
         * @param data CallbackData holding the connection and executor.
         */
        public CallbackInvoker(@NonNull DeviceCallback callback, @NonNull ClientConnection.ConnectionHandler<N> handler, @NonNull CallbackData<N, T> data) {
            this.callback = callback;
            this.handler = handler;
            this.data = data;
        }

        /**
         * Connects to the callback if its entry is still connected.
         *
         * @return N the connected client, or null if the entry was disconnected or the connection failed.
         */
        private N fetchData() {
            // Holding the entry's monitor makes the connected check and the connect attempt atomic
            // with respect to disconnect.
            synchronized (data) {
                return (data.isConnected()) ? invokeHandler(data.connection) : null;
            }
        }

        /**
         *
         * @param connection ClientConnection to connect with.
         * @return N the connected client, or null if the connection failed.
         */
        private N invokeHandler(@NonNull ClientConnection<N, T> connection) {
            // Serializes connect attempts on the same connection.
            synchronized (connection) {
                N data = null;
                try {
                    // On failure the handler is notified and the connection closed, and null is
                    // returned, so run delivers nothing.
                    data = connection.connectWithAttempts(CALLBACK_TIMEOUT_MS);
                } catch (org.apache.thrift.TException e) {
                    logConnectFailure(e, callback);
                    handleConnectFail(e);
                    connection.close();
                }
                return data;
            }
        }

        /**
         * Notifies handler that the connection was attempted, but the connection failed. The callback
         * is unregistered on error code 1006 or transport error type 1.
         *
         * @param e Exception causing the connection failure.
         */
        private void handleConnectFail(Exception e) {
            // This can run on the invoker thread while fetchData still holds the entry's monitor.
            // The monitor is reentrant, so unregisterCallback's disconnect does not deadlock here.
            try {
                // The callback is unregistered before onError, so the handler already sees it
                // removed. Exceptions of other types are only logged, and the handler is not
                // notified.
                if (e instanceof WhisperLinkException2) {
                    WhisperLinkException2 we = (WhisperLinkException2) e;
                    if ( we.getErrorCode() == 1006) {
                        unregisterCallback(callback);
                    }
                    handler.onError(we.getErrorCode());
                } else if (e instanceof org.apache.thrift.transport.TTransportException) {
                    org.apache.thrift.transport.TTransportException te = (org.apache.thrift.transport.TTransportException) e;
                    if (te.getType() == 1) {
                        unregisterCallback(callback);
                    }
                    handler.onError(te.getType());
                }
            } catch (RuntimeException ex) {
                Log2.error(TAG, "handler.connectFail() throw exception", ex);
            }
        }

        /**
         * Logs an exception raised during a connection attempt.
         *
         * @param e Exception
         * @param callback Callback which caused the e.
         */
        private void logConnectFailure(Exception e, DeviceCallback callback) {
            if (e instanceof WhisperLinkException2) {
                WhisperLinkException2 we = (WhisperLinkException2) e;
                Log2.error(TAG, "Exception (WPTException), when attempting to connect to callback:" + NetUtils.describeUserListener(callback) + ", reason=" + we.getErrorCode() + ", message=" + e.getMessage());
            } else if (e instanceof org.apache.thrift.transport.TTransportException) {
                org.apache.thrift.transport.TTransportException te = (org.apache.thrift.transport.TTransportException) e;
                Log2.error(TAG, "Exception (TTransportException), when attempting to connect to callback:" + NetUtils.describeUserListener(callback) + ", reason=" + te.getType() + ", message=" + e.getMessage());
            } else {
                Log2.error(TAG, "Failed to connect to callback: " + NetUtils.describeUserListener(callback), e);
            }
        }

        /**
         * Delivers the connected client to the handler.
         *
         * @param data N
         */
        private void deliver(@NonNull N data) {
            // Exceptions from onSuccess go through the same failure path, so one of the two
            // handled types can unregister the callback.
            try {
                synchronized (data) {
                    handler.onSuccess(data);
                }
            } catch (Exception e) {
                logConnectFailure(e, callback);
                handleConnectFail(e);
            }
        }

        @Override
        public void run() {
            N data = fetchData();
            if (data != null) {
                deliver(data);
            }
        }
    }

    /**
     * Runs asynchronously. Returns REJECTED_EXCEPTION when the executor was shut down after the
     * entry was looked up. Throws IllegalArgumentException for an invalid callback.
     */
    public <N, T extends org.apache.thrift.TServiceClient> InvokeResult invokeCallback(@NonNull DeviceCallback callback, @NonNull ClientConnection.ConnectionHandler<N> handler) {
        InvokeResult result;
        CallbackData data;
        data = getEntry(callback);
        if (data != null) {
            try {
                //noinspection unchecked
                data.executor.execute(new CallbackInvoker<N, T>(callback, handler, data));
                result = InvokeResult.SUCCESS;
            } catch (RejectedExecutionException e) {
                Log2.debug(TAG, "couldn't invoke callback on executor. reason: " + e.getMessage());
                result = InvokeResult.REJECTED_EXCEPTION;
            }
        } else {
            Log2.debug(TAG, "No callback data found when trying to invoke callback: " + NetUtils.describeUserListener(callback));
            result = InvokeResult.NO_CALLBACK_DATA;
        }
        return result;
    }

    /**
     * The read lock only covers the registry call itself.
     */
    public Set<DeviceCallback> getCallbackDevices(@NonNull Class<?> iface) {
        lock.readLock().lock();
        try {
            return registry.getCallbacks(iface);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Clears registered callbacks
     */
    public void clearCallbacks() {
        ArrayList<String> keys;
        lock.readLock().lock();
        try {
            // Iterates over a copy of the keys because removeCallback removes from the map, which
            // would break iteration over keySet directly.
            keys = new ArrayList<String>(callbacks.keySet());
        } finally {
            lock.readLock().unlock();
        }
        for (String key : keys) {
            removeCallback(key);
        }
    }

    /**
     * Registers a callback. If the callback is already registered
     * the callback will not be added again.
     *
     * @param callback DeviceCallback containing the callback service to connect to for callback invocation.
     * @param pf Factory used to create the client for the callback service.
     * @param iface Interface the callback is registered for.
     */
    public <N, T extends org.apache.thrift.TServiceClient> void registerCallback(DeviceCallback callback, org.apache.thrift.TServiceClientFactory<T> pf, Class<N> iface) {
        // Only callbacks hosted on the local device are accepted.
        if (!isValidCallback(callback)) {
            throw new IllegalArgumentException("Invalid DeviceCallback -- callback must be hosted on local device");
        }
        // The check and the insert take the lock separately. addCallback checks again under the
        // write lock, so a race only logs a warning. A copy of the callback is stored.
        if (!hasCallback(callback)) {
            addCallback(callback.copy(), pf, iface);
        }
    }

    /**
     * Removes registered callbacks from a given device.
     *
     * @param deviceId String Device Id to remove from the callbacks.
     */
    public void removeDeviceCallbacks(String deviceId) {
        Log2.info(TAG, "removing device callbacks for: " + deviceId);
        // A null or empty id returns early. Otherwise every sid that contains deviceId as a
        // substring is removed.
        if (StringUtils.isEmpty(deviceId)) {
            return;
        }
        ArrayList<String> sids = new ArrayList<String>();
        lock.readLock().lock();
        try {
            for (String sid : callbacks.keySet()) {
                if (sid.contains(deviceId)) {
                    sids.add(sid);

                }
            }
        } finally {
            lock.readLock().unlock();
        }
        for (String sid : sids) {
            removeCallback(sid);
        }
    }

    /**
     * Checks if a given DeviceCallback is valid.
     * <p>
     * This means that it is non-null, is a locally hosted callback and contains a valid service.
     *
     * @param callback DeviceCallback
     * @return boolean true if it is valid.
     */
    public boolean isValidCallback(DeviceCallback callback) {
        return callback != null
                && callback.getDevice() != null
                && callback.getCallbackService() != null
                && !StringUtils.isEmpty(callback.getCallbackService().getSid())
                && NetUtils.isLocalDevice(callback.getDevice());
    }

    /**
     * Un-registers a previously registered callback, closing its connection and shutting down its executor.
     *
     * @param callback DeviceCallback to unregister.
     */
    public void unregisterCallback(DeviceCallback callback) {
        // Invalid or non-local callbacks are ignored without an error.
        if (isValidCallback(callback)) {
            removeCallback(getCallbackId(callback));
        }
    }
}
