/*
 * Base for services hosted by ServiceHost: subclasses supply their description through
 * getDescriptor, connections on the cache channel get full access, and registration goes through
 * the platform registrar.
 */
package com.amazon.whisperlink.core.system;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.services.AbstractService;
import com.amazon.whisperlink.services.ServiceAccess;
import com.amazon.whisperlink.transport.ClientFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class SystemServiceBase extends AbstractService {

    /**
     * Ten seconds, 10000 ms, returned by getTimeout.
     */
    private static final int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(10);

    protected SystemServiceBase() {
        super((Description) null);
        // getDescriptor runs here before any subclass field initializers, so a result that depends
        // on those fields sees their defaults.
        descriptor = getDescriptor();
    }

    public abstract Description getDescriptor();

    public ServiceAccess.AccessLevel getAccessLevel(ClientFactory factory) {
        // Matches the channel PlatformCoreManager.openConnection forces for system services; every
        // other factory gets DEFAULT.
        if (factory.getId().equals("cache")) {
            return ServiceAccess.AccessLevel.ALLOW;
        }
        return ServiceAccess.AccessLevel.DEFAULT;
    }

    public void handle(Object obj) {
    }

    public void onServiceListChanged(Registrar.Iface registrar, List<String> updatedServiceList) {
        // The registrar argument is not used; the platform singleton's registrar is used instead,
        // so the platform must be initialized first.
        PlatformCoreManager.getInstance().getRegistrar().registerSystemService(descriptor, updatedServiceList);
    }

    public int getTimeout() {
        return timeoutMillis;
    }
}
