package com.amazon.whisperlink.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransportException;

public class ClientTransport extends DelegatingServerTransport {
    public ClientTransport(TServerTransport serverTransport) {
        super(serverTransport);
    }

    @Override
    protected org.apache.thrift.transport.TTransport acceptImpl() throws TTransportException {
        BridgeTransport trans = null;
        // Add bridge protocol
        trans = new BridgeTransport(delegate.accept());
        // The one-argument BridgeTransport constructor marks the bridge as the server side. open()
        // therefore runs openServer before the transport is handed out, and a read failure
        // surfaces as TTransportException.
        try {
            trans.open();
        } catch (TTransportException e) {
            trans.close();
            throw e;
        }

        return trans;
    }
}
