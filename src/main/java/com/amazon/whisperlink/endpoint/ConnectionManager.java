package com.amazon.whisperlink.endpoint;

import android.support.annotation.NonNull;
import com.amazon.whisperlink.annotation.Concurrency.GuardedBy;
import com.amazon.whisperlink.client.ManagedConnection;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.platform.listener.PlatformListener;
import com.amazon.whisperlink.platform.listener.SystemChangeListener;
import com.amazon.whisperlink.util.Log2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class manages the set of open connections to the available endpoints on
 * the framework. It periodically closes idle connections, keeps connections
 * alive on system time changes and closes authenticated connections when the
 * account changes.
 */
public class ConnectionManager implements SystemChangeListener, PlatformListener {
    private static final String TAG = "ConnectionManager";
    /**
     * The idle sweep runs every two minutes, and the first run waits the same delay.
     */
    private static final int TIMER_PERIOD_MS = 2 * 60 * 1000; // 2 minutes

    /**
     * <p>
     * CloseConnectionTask goes through all the connections and closes the idle
     * ones.
     */
    private class CloseConnectionTask extends TimerTask {

        /**
         * Iterates through the connections and closes idle ones
         */
        @Override
        public void run() {
            Set<ManagedConnection> copy;

            // Copies under the set's lock so closeIfIdle runs without holding it, and so
            // connections added or removed meanwhile do not disturb the loop.
            synchronized (connections) {
                copy = new HashSet<ManagedConnection>(connections);
            }

            for (ManagedConnection conn : copy) {
                conn.closeIfIdle();
            }

            Log2.debug(TAG, "CloseConnectionTask completed: new set =" + connections);
        }
    }

    /**
     * Set of all existing connections to the Endpoints. These connections are
     * managed.
     * 
     */
    private final Set<ManagedConnection> connections = Collections.synchronizedSet(new HashSet<ManagedConnection>());
    /**
     * Lock for timer object.
     */
    private final Object timerLock = new Object();

    /**
     * Closes connections when idle
     */
    @GuardedBy("timerLock")
    private Timer timer;

    private int timerPeriod = TIMER_PERIOD_MS;

    private ConnectionManager() {
    }

    /**
     * @return instance of the ConnectionManager.
     */
    public static ConnectionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * <p>
     * Closes all the connections provided
     * 
     * @param connections
     *            - Connections
     */
    private void closeAll(Set<ManagedConnection> connections) {
        // Iterates while holding the lock of the given set; unregister passes in a copy. An
        // exception from close is logged and the loop continues with the next connection.
        synchronized (connections) {
            for (ManagedConnection client : connections) {
                try {
                    client.close();
                } catch (Exception e) {
                    Log2.warning(TAG, "Error closing all connections", e);
                }
            }
        }
    }

    private void closeAuthenticated() {
        Set<ManagedConnection> copy;
        // Copies for the same reason as the sweep, then sends AUTHENTICATION_LOST to each
        // connection.
        synchronized (connections) {
            copy = new HashSet<ManagedConnection>(connections);
        }

        try {
            for (ManagedConnection c : copy) {
                c.onEvent(ManagedConnection.ConnectionEvent.AUTHENTICATION_LOST);
            }
        } catch (Exception e) {
            Log2.error(TAG, "Error closing all authenticated connections.", e);
        }

    }

    private void startTimer() {
        // timerLock ensures concurrent add and remove calls never create a second timer.
        synchronized (timerLock) {
            if (timer == null) {
                timer = new Timer();
                timer.scheduleAtFixedRate(new CloseConnectionTask(), timerPeriod, timerPeriod);
                Log2.debug(TAG, "scheduled timer to run every " + timerPeriod);
            }
        }
    }

    private void stopTimer() {
        synchronized (timerLock) {
            if (timer != null) {
                timer.cancel();
                timer = null;
                Log2.debug(TAG, "canceled timer");
            }
        }
    }

    /**
     * Add a managed connection to the cache
     * 
     * @param connection
     *            - ManagedConnection
     */
    public void addConnection(@NonNull ManagedConnection connection) {
        // The sweep starts only when a usable connection is added; unusable ones are tracked but
        // do not start it.
        connections.add(connection);
        if (connection.isUsable()) {
            startTimer();
        }
    }

    /**
     * Register for system changes.
     */
    public void register() {
        Platform.getInstance().addListener(this);
    }

    /**
     * Removes the connection from manager. Stops the timer when no
     * connections are left.
     * 
     * @param connection
     *            - ManagedConnection
     */
    public void removeConnection(@NonNull ManagedConnection connection) {
        // Stops the timer once the set is empty; the next addConnection of a usable connection
        // restarts it.
        connections.remove(connection);
        synchronized (timerLock) {
            if (connections.isEmpty()) {
                stopTimer();
            }
        }
    }

    /**
     * unregister for system changes, and close all the connections
     */
    public void unregister() {
        Platform.getInstance().removeListener(this);
        // Cancels the timer first, so no further sweep is scheduled while connections are closed
        // and cleared.
        stopTimer();
        // Iterate over a copy of the connections
        closeAll(new HashSet<ManagedConnection>(connections));
        connections.clear();
    }

    /**
     * Marks all connections as used when the system time changes
     * 
     */
    public void onTimeChanged() {
        Log2.debug(TAG, "Sytem time changed");
        // Marks each connection as used, so a jump in system time does not make it look idle to
        // the sweep.
        synchronized (connections) {
            for (ManagedConnection c : connections) {
                c.markUsed();
            }
        }
    }

    /**
     * @exclude
     */
    public void onAccountChanged() {
        Log2.debug(TAG, "accountChanged() closeAuthenticatedConnections");
        closeAuthenticated();

    }

    /**
     * INSTANCE is created on the first getInstance call, and class initialization makes that
     * thread-safe.
     */
    private static class SingletonHolder {
        static final ConnectionManager INSTANCE = new ConnectionManager();
    }
}
