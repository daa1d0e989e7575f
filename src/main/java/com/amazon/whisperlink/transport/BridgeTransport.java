package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.util.Log2;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.apache.thrift.TException;

/**
 * Client and server exchange the same preamble. The client passes features != null to protocol.a
 * and then writes features if present; the server reads a DeviceInfo only when protocol.readBool() is
 * true. Both sides must keep this order.
 */
public class BridgeTransport extends DelegatingTransport {
    private static final String TAG = "TBridgeTransport";
    private DeviceInfo features;
    private boolean serverOpened;
    private boolean clientOpened;
    private boolean server;

    public BridgeTransport(TTransport t) {
        this(t, null, true);
    }

    public BridgeTransport(TTransport t, DeviceInfo features) {
        // for clients
        this(t, features, false);
    }

    public BridgeTransport(TTransport t, DeviceInfo features, boolean isServer) {
        super(t);
        this.features = features;
        server = isServer;
    }

    private void openServer() throws TTransportException {
        // The preamble runs at most once, so repeated open() calls do not read it again.
        if (!serverOpened) {
            try {
                TProtocol protocol = new TBinaryProtocol(delegate);
                // When readBool() is false, features keeps its constructor value, which is null for
                // server-side bridges.
                if (protocol.readBool()) {
                    features = new DeviceInfo();
                    features.read(protocol);
                }

                // Set only after a successful read, so a failed read is attempted again on the
                // next open().
                serverOpened = true;
            } catch (TException e) {
                Log2.error(TAG, "Open Server Error:", e);
                // TException is converted to TTransportException so that open() only ever throws TTransportException.
                throw new TTransportException("Bad read of Device", e);
            }
        }
    }

    private void openClient() throws TTransportException {
        if (!clientOpened) {
            try {
                TProtocol protocol = new TBinaryProtocol(delegate);
                protocol.writeBool(features != null);
                if(features != null){
                    features.write(protocol);
                }
                clientOpened = true;
            } catch (TException e) {
                Log2.error(TAG, "Open Client Error:", e);
                throw new TTransportException("Bad write of Device", e);
            }
        }
    }

    @Override
    public void open() throws TTransportException {
        // Only the client side opens the delegate; the server side expects it to be open already.
        if (!delegate.isOpen() && !server) {
            delegate.open();
        }

        if (server) {
            openServer();
        } else {
            openClient();
        }
    }

    public DeviceInfo getFeatures() {
        return features;
    }
}
