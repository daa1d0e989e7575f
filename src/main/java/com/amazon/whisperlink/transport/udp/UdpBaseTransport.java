package com.amazon.whisperlink.transport.udp;

import com.amazon.whisperlink.util.Log2;

import java.net.DatagramSocket;
import java.net.SocketException;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * This is the base transport class in the Udp transport layer.
 */
public abstract class UdpBaseTransport extends TTransport {

    private static final String TAG = "TUdpBase";

    /*
        IP type-of-service values.
    */
    private static final int TOS_MIN_COST = 0x02;
    private static final int TOS_MAX_RELIABILITY = 0x04;
    private static final int TOS_MAX_THROUGHPUT = 0x08;
    /**
     * Applied as the socket's traffic class when open() creates the socket.
     */
    private static final int TOS_LOW_DELAY = 0x10;

    /**
     * Volatile because UdpServerTransport's receive thread reads it while other threads open or
     * close it.
     */
    protected volatile DatagramSocket socket = null;

    /**
     * Initializes the underlying datagram socket
     *
     * @throws h if there is an error
     */
    @Override
    public void open() throws TTransportException {
        // A socket is only created when none exists, so open() keeps a socket passed to
        // UdpClientTransport's constructor.
        if (socket == null) {
            try {
                // The no-argument DatagramSocket binds to any free local port.
                socket = new DatagramSocket();
                socket.setTrafficClass(TOS_LOW_DELAY);
            } catch (SocketException e) {
                throw new TTransportException("Could not open a datagram socket");
            }
        }
    }

    /**
     * Indicates whether the transport is open.
     *
     * @return true if the socket is open.
     */
    @Override
    public boolean isOpen() {
        return socket != null && !socket.isClosed();
    }

    /**
     * Closes the socket/transport
     */
    @Override
    public void close() {
        if (socket != null) {
            socket.close();
            // Cleared after closing so that isOpen() reports closed and a later open() opens a fresh
            // socket.
            this.socket = null;
            Log2.debug(TAG, "Closing the Datagram socket");
        }
    }
}
