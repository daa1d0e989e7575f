package com.amazon.whisperlink.transport;

import org.apache.b.d.e;
import org.apache.b.d.h;

public class ClientTransport extends DelegatingServerTransport {
    public ClientTransport(e serverTransport) {
        super(serverTransport);
    }

    @Override
    protected org.apache.b.d.g c() throws h {
        BridgeTransport trans = null;
        // Add bridge protocol
        trans = new BridgeTransport(delegate.g());
        // The one-argument BridgeTransport constructor marks the bridge as the server side. a()
        // therefore runs openServer before the transport is handed out, and a read failure
        // surfaces as h.
        trans.a();

        return trans;
    }
}
