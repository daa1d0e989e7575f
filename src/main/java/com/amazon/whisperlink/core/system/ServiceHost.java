/*
 * Holds system services keyed by service id and runs them in one ServiceContext server, which the
 * constructors build immediately through initServer. start and stop only forward to that server,
 * while hasService and getService answer from the map.
 */
package com.amazon.whisperlink.core.system;

import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.services.ServiceContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Hosts a set of system services in a single server. Call start to start
 * the server.
 */
public class ServiceHost {

    private ServiceContext server;
    private Map<String, SystemServiceBase> services;

    public ServiceHost(Map<String, SystemServiceBase> services, int timeout, Registrar.Iface registrar) {
        this.services = services;
        initServer(timeout, registrar);
    }

    public ServiceHost(SystemServiceBase[] services, int timeout, Registrar.Iface registrar) {
        this.services = new HashMap<String, SystemServiceBase>();
        for (SystemServiceBase service : services) {
            // Keyed by each service's descriptor id; a duplicate id keeps the last service.
            this.services.put(service.getDescriptor().getSid(), service);
        }
        initServer(timeout, registrar);
    }

    public void start() throws org.apache.thrift.TException {
        server.start();
    }

    protected void initServer(int timeout, Registrar.Iface registrar) {
        ArrayList list = new ArrayList<>(services.values());
        // The timeout argument becomes the maximum thread count; PlatformCoreManager passes
        // SYSTEM_POOL_SIZE, which is 30.
        ServiceContext.Builder serverBuilder = new ServiceContext.Builder(list).setMaxThreads(timeout).setAppId("SystemServices");
        server = new ServiceProcessorAdapter(serverBuilder, registrar);
    }

    public boolean hasService(String sid) {
        return services.containsKey(sid);
    }

    public SystemServiceBase getService(String sid) {
        return services.get(sid);
    }

    public void stop() {
        server.stop();
    }
}
