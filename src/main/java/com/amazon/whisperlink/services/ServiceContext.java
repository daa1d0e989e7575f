package com.amazon.whisperlink.services;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.transport.ClientFactory;
import com.amazon.whisperlink.transport.LocalTransport;
import com.amazon.whisperlink.transport.NonAcceptingTransport;
import com.amazon.whisperlink.transport.ThreadPoolServer;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;

import org.apache.thrift.TException;
import org.apache.thrift.server.TServer;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves a set of services (WPProcessors) of this process: each is served on the platform's
 * default channel under its service id, on its own thread pool, and registered with the
 * registrar so that other devices can reach it.
 */
public class ServiceContext {
    private static final String TAG = "ServiceContext";
    private static final Hashtable<Thread, TTransport> CURRENT = new Hashtable<>();

    /** The transport of the call being served on this thread. */
    public static TTransport current() {
        return CURRENT.get(Thread.currentThread());
    }

    public static class Builder {
        private final List<WPProcessor> processors;
        private int maxThreads = 10;
        private String appId;

        public Builder(List<WPProcessor> processors) {
            this.processors = processors;
        }

        public Builder setMaxThreads(int maxThreads) {
            this.maxThreads = maxThreads;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }
    }

    private final List<WPProcessor> processors;
    private final int maxThreads;
    private final String appId;
    private final List<TServer> servers = new ArrayList<>();
    private ExecutorService workers;

    public ServiceContext(Builder builder) {
        processors = Collections.unmodifiableList(new ArrayList<>(builder.processors));
        maxThreads = builder.maxThreads;
        appId = builder.appId;
    }

    public String getAppId() {
        return appId;
    }

    /** The served processor of the given class, or null. */
    public WPProcessor getProcessor(Class<?> type) {
        for (WPProcessor p : processors) {
            if (type.isInstance(p)) {
                return p;
            }
        }
        return null;
    }

    public synchronized void start() throws TException {
        for (WPProcessor p : processors) {
            if (p instanceof BaseCallbackService) {
                registerCallback((BaseCallbackService) p);
            }
            Description desc = p.getDescription();
            ClientFactory factory = Platform.getInstance().getInternalFactory(desc, Platform.getInstance().getDefaultChannelId());
            String channel = factory.getId();
            List<String> channels = Collections.singletonList(channel);
            TServerTransport transport = TransportManager.getInstance().createTransport(desc, factory, 0);
            if (transport instanceof NonAcceptingTransport) {
                // A channel that takes no connections (the in-process cache) hands out the
                // service object itself.
                LocalTransport.putEntry(desc.getSid(), p.getImplementation());
            } else {
                final TServer server = new ThreadPoolServer(CURRENT, new ThreadPoolServer.Args(transport)
                        .setMaxWorkerThreads(maxThreads).processor(p.getProcessor()));
                servers.add(server);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        server.serve();
                    }
                }, "WP-" + desc.getSid());
                thread.setDaemon(true);
                thread.start();
                // serve() listens on that thread; until it serves, a call (a registrar's call
                // back above all) finds no server under the sid, so start returns only then.
                while (!server.isServing() && thread.isAlive()) {
                    try {
                        thread.join(1);
                    } catch (InterruptedException e) {
                        throw new TException(e);
                    }
                }
            }
            register(p, channels);
            if (p instanceof AbstractService) {
                ((AbstractService) p).onStart();
            }
            Log2.debug(TAG, "serving " + desc.getSid() + " on " + channel);
        }
    }

    /** A callback is served under the description the registrar makes for it. */
    private void registerCallback(BaseCallbackService callback) throws TException {
        Description d = callback.getDescription();
        ClientConnection<Registrar.Iface, Registrar.Client> registrar = NetUtils.getRegistrarConnection();
        try {
            callback.setDescription(registrar.getClient().registerCallback(appId, NetUtils.getLocalDeviceUuid(),
                    d.getAccessLevel(), d.getVersion(), d.getSecurity()).getCallbackService());
        } finally {
            registrar.close();
        }
    }

    /** Makes a served service known to the registrar (callbacks are registered as such). */
    protected void register(WPProcessor p, List<String> channels) throws TException {
        if (!NetUtils.isCallbackDescription(p.getDescription())) {
            ClientConnection<Registrar.Iface, Registrar.Client> registrar = NetUtils.getRegistrarConnection();
            try {
                registrar.getClient().registerService(p.getDescription(), channels);
            } finally {
                registrar.close();
            }
        }
    }

    /** Runs background work of the served services on this context's threads. */
    public synchronized void execute(Runnable task) {
        if (workers == null) {
            workers = Executors.newFixedThreadPool(maxThreads);
        }
        workers.execute(task);
    }

    public synchronized void stop() {
        if (workers != null) {
            workers.shutdown();
            workers = null;
        }
        for (TServer server : servers) {
            server.stop();
        }
        servers.clear();
        for (WPProcessor p : processors) {
            LocalTransport.removeEntry(p.getDescription().getSid());
            if (p instanceof AbstractService) {
                ((AbstractService) p).onStop();
            }
        }
    }
}
