/*
 * Server context for system services that binds every connection to the single registrar handler
 * given at construction. It has each service register itself through
 * SystemServiceBase.onServiceListChanged.
 */
package com.amazon.whisperlink.core.system;

import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.services.ServiceContext;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.util.ClientConnection;

import java.util.List;

public class ServiceProcessorAdapter extends ServiceContext {

    private Registrar.Iface handler;

    public ServiceProcessorAdapter(Builder builder, Registrar.Iface registrar) {
        super(builder);
        this.handler = registrar;
    }

    protected ClientConnection<Registrar.Iface, Registrar.Client> getProcessor() {
        // No per-connection processor is used; getHandler ignores its argument and always returns
        // the registrar.
        return null;
    }

    protected void attachProcessor(ClientConnection<Registrar.Iface, Registrar.Client> processor) {
    }

    protected Registrar.Iface getHandler(ClientConnection<Registrar.Iface, Registrar.Client> processor) {
        return handler;
    }

    /** System services are registered with the registrar directly, as system services. */
    @Override
    protected void register(WPProcessor p, List<String> channels) {
        ((SystemServiceBase) p).onServiceListChanged(handler, channels);
    }

    protected boolean isEnabled() {
        // The system services server is always enabled.
        return true;
    }
}
