package com.amazon.whisperlink.services;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.util.AsyncExecutor;

import org.apache.thrift.TProcessor;
import org.apache.thrift.transport.TTransportException;

/**
 * A service of this device served by a ServiceContext under its service id. It keeps the remote
 * callbacks it notifies; notifications run on the ServiceListener's threads.
 */
public abstract class BaseService implements WPProcessor {

    /** Runs the service's background work and is told when the service stopped. */
    public interface ServiceListener {
        void onStopped();

        void execute(Runnable task) throws TTransportException;
    }

    protected final CallbackRegistry deviceCallbackRegistry = new CallbackRegistry();
    protected ServiceListener serviceListener;
    private final Description description = new Description();

    protected BaseService(String sid) {
        description.setSid(sid);
    }

    public abstract TProcessor createProcessor();

    @Override
    public TProcessor getProcessor() {
        return createProcessor();
    }

    @Override
    public Object getImplementation() {
        return this;
    }

    @Override
    public Description getDescription() {
        return description;
    }

    @Override
    public boolean isDataProvider() {
        return false;
    }

    public void setServiceListener(ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    /** Without a listener given, background work runs on the shared AsyncExecutor. */
    protected void initServiceListener() {
        serviceListener = new ServiceListener() {
            @Override
            public void onStopped() {
            }

            @Override
            public void execute(Runnable task) {
                AsyncExecutor.executeUnnamed(task);
            }
        };
    }

    protected void addCallback(Class<?> iface, DeviceCallback callback) {
        deviceCallbackRegistry.addCallback(iface, callback);
    }

    protected void removeCallback(Class<?> iface, DeviceCallback callback) {
        deviceCallbackRegistry.removeCallback(iface, callback);
    }

    /** The listener interfaces whose callbacks this service notifies. */
    protected Class<?>[] getListenerClasses() {
        return new Class<?>[0];
    }
}
