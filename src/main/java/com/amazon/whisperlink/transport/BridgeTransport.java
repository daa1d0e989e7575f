package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.util.Log2;

import org.apache.b.b.b_2;
import org.apache.b.b.j;
import org.apache.b.d.g;
import org.apache.b.d.h;
import org.apache.b.k;

/**
 * Client and server exchange the same preamble. The client passes features != null to protocol.a
 * and then writes features if present; the server reads a DeviceInfo only when protocol.t() is
 * true. Both sides must keep this order.
 */
public class BridgeTransport extends DelegatingTransport {
    private static final String TAG = "TBridgeTransport";
    private DeviceInfo features;
    private boolean serverOpened;
    private boolean clientOpened;
    private boolean server;

    public BridgeTransport(g t) {
        this(t, null, true);
    }

    public BridgeTransport(g t, DeviceInfo features) {
        // for clients
        this(t, features, false);
    }

    public BridgeTransport(g t, DeviceInfo features, boolean isServer) {
        super(t);
        this.features = features;
        server = isServer;
    }

    private void openServer() throws h {
        // The preamble runs at most once, so repeated a() calls do not read it again.
        if (!serverOpened) {
            try {
                j protocol = new b_2(delegate);
                // When t() is false, features keeps its constructor value, which is null for
                // server-side bridges.
                if (protocol.t()) {
                    features = new DeviceInfo();
                    features.read(protocol);
                }

                // Set only after a successful read, so a failed read is attempted again on the
                // next a().
                serverOpened = true;
            } catch (k e) {
                Log2.error(TAG, "Open Server Error:", e);
                // k is converted to h so that a() only ever throws h.
                throw new h("Bad read of Device", e);
            }
        }
    }

    private void openClient() throws h {
        if (!clientOpened) {
            try {
                j protocol = new b_2(delegate);
                protocol.a(features != null);
                if(features != null){
                    features.write(protocol);
                }
                clientOpened = true;
            } catch (k e) {
                Log2.error(TAG, "Open Client Error:", e);
                throw new h("Bad write of Device", e);
            }
        }
    }

    @Override
    public void a() throws h {
        // Only the client side opens the delegate; the server side expects it to be open already.
        if (!delegate.c() && !server) {
            delegate.a();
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
