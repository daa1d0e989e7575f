/*
 * Wraps another server transport so that each accepted connection comes back as an opened
 * WhisperLinkTransport for this channel. acceptImpl takes a raw connection from the delegate,
 * wraps it with the context, channel name and secure flag, and opens it with the keepAlive flag.
 * When keepAlive is set it also flushes the new transport at once. Open failures close the new
 * transport and are rethrown as the same exception type, while any other failure interrupts the
 * delegate and becomes a TTransportException.
 */
package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.error.WhisperLinkException2;
import com.amazon.whisperlink.util.Log2;
import lombok.SneakyThrows;

public class ServerTransport extends DelegatingServerTransport {
    private static final String LOG_TAG = "TWhisperLinkServerTransport";
    protected ServerContext context;
    protected String channelName;
    protected boolean secure;
    protected boolean keepAlive;

    public ServerTransport(org.apache.thrift.transport.TServerTransport serverTransport, ServerContext context, String channelName, boolean secure) {
        super(serverTransport);
        this.context = context;
        this.channelName = channelName;
        this.secure = secure;
    }

    public ServerTransport(org.apache.thrift.transport.TServerTransport serverTransport, String channelName) {
        // Leaves context null, secure false and keepAlive false.
        this(serverTransport, null, channelName, false);
    }

    public ServerTransport(org.apache.thrift.transport.TServerTransport serverTransport, String channelName, boolean isKeepAlive, boolean secure) {
        // The only constructor that sets keepAlive; context stays null.
        this(serverTransport, null, channelName, secure);
        this.keepAlive = isKeepAlive;
    }

    @Override // com.amazon.whisperlink.transport.DelegatingServerTransport
    @SneakyThrows
    protected org.apache.thrift.transport.TTransport acceptImpl() {
        Log2.debug(LOG_TAG,"WL Transport AcceptImpl chan=" + this.channelName);
        try {
            // Exceptions from delegate.accept() or from the constructor skip the inner handlers
            // and reach the outer ones, so no transport is closed for them.
            WhisperLinkTransport transport = new WhisperLinkTransport(this.delegate.accept(), this.context, this.channelName, this.secure);
            try {
                transport.openTransport(this.keepAlive);
                if (this.keepAlive) {
                    // A service's own server has nothing left to check, so the client is told at
                    // once that it was accepted; a router answers once it reached the service.
                    transport.flush();
                }
                return transport;
            } catch (WhisperLinkException2 e) {
                Log2.error(LOG_TAG,"Fail to open TWhisperLinkTransport during TWhisperLinkServerTransport accept", e);
                // The new transport gets close() before the error is rethrown with its original error
                // code.
                transport.close();
                throw new WhisperLinkException2(e.getErrorCode(), e);
            } catch (org.apache.thrift.transport.TTransportException e2) {
                Log2.error(LOG_TAG,"Fail to open TWhisperLinkTransport during TWhisperLinkServerTransport accept", e2);
                transport.close();
                // Wraps rather than rethrows, so the original becomes the cause of a new
                // TTransportException.
                throw new org.apache.thrift.transport.TTransportException(e2);
            }
        } catch (WhisperLinkException2 e3) {
            // Exceptions rethrown by the inner handlers and those from accept() pass through
            // unchanged here, so the later Exception handler does not wrap them again.
            throw e3;
        } catch (org.apache.thrift.transport.TTransportException e4) {
            throw e4;
        } catch (Exception e5) {
            Log2.debug(LOG_TAG,"Problem accepting connection", e5);
            try {
                // Failures from delegate.interrupt() are ignored so that the original cause is the one
                // thrown.
                this.delegate.interrupt();
            } catch (Exception e6) {
            }
            // Any other exception ends here as a TTransportException with the original as its
            // cause.
            throw new org.apache.thrift.transport.TTransportException(e5);
        }
    }

    public String getChannel() {
        return this.channelName;
    }
}
