/*
 * Sends datagrams to one remote address. write() appends bytes to a 64 KiB buffer, and flush()
 * sends everything buffered as a single datagram, then empties the buffer. Reading is refused. The
 * buffer is touched only under lock, and both write() and flush() pass a TTransportException out
 * unwrapped even though neither declares it.
 */
package com.amazon.whisperlink.transport.udp;

import com.amazon.whisperlink.util.StringUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

import org.apache.thrift.transport.TTransportException;

/**
 * UDP client transport that buffers written bytes and sends them as one datagram on flush.
 */
public class UdpClientTransport extends UdpBaseTransport {

    private static final String TAG3 = "TUdpWriter";

    private static final int BUFFER_SIZE = 64 * 1024;

    private final Object lock = new Object();
    private ByteBuffer buffer;
    protected InetSocketAddress remoteAddress;

    public UdpClientTransport(final String remoteIp, final int remotePort) {
        this(remoteIp, remotePort, null);
    }

    /**
     * A null socket is allowed; open() then creates one, and a socket given here is kept by open().
     */
    UdpClientTransport(final String remoteIp, final int remotePort, DatagramSocket socket) {
        if (StringUtils.isEmpty(remoteIp)) {
            throw new IllegalArgumentException("Remote host cannot be null");
        }
        // InetSocketAddress resolves a host name here and rejects a port outside 0 to 65535 with
        // IllegalArgumentException.
        remoteAddress = new InetSocketAddress(remoteIp, remotePort);
        this.socket = socket;
        synchronized (lock) {
            this.buffer = ByteBuffer.wrap(new byte[BUFFER_SIZE]);
        }
    }

    @Override
    public int read(final byte[] data, final int offset, final int length) {
        throw new UnsupportedOperationException(
                "Read is not supported on an UDP Client");
    }

    @Override
    public void write(final byte[] data, final int offset, final int length) {
        try {
            synchronized (lock) {
                try {
                    // Writes pile up until flush(). A write that does not fit is refused whole, and
                    // earlier buffered bytes remain.
                    this.buffer.put(data, offset, length);
                } catch (BufferOverflowException e) {
                    // Example: with 60000 bytes buffered, 5536 bytes of space remain, so a
                    // 6000-byte write fails here and the 60000 bytes wait for the next flush.
                    throw new TTransportException("Messages more than " + BUFFER_SIZE +
                            " are not supported. Failed message size :" + length);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void flush() {
        try {
            synchronized (lock) {
                try {
                    ((Buffer) buffer).flip();
                    // After flip() the limit equals the number of bytes buffered, so the datagram
                    // holds exactly what was written since the last flush. With nothing buffered,
                    // the datagram is empty.
                    final byte[] requestDatagram = new byte[buffer.limit()];
                    buffer.get(requestDatagram, 0, buffer.limit());
                    DatagramPacket packet = new DatagramPacket(requestDatagram, 0, requestDatagram
                            .length, remoteAddress);
                    this.socket.send(packet);
                    ((Buffer) buffer).clear();
                } catch (IOException e) {
                    ((Buffer) buffer).clear();
                    // The buffer was cleared just before this throw, so the bytes of a failed send
                    // are dropped and not sent again.
                    throw new TTransportException("Exception when writing data from UDP " +
                            "Socket", e);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    ByteBuffer getReceiveBuffer() {
        synchronized (lock) {
            // The duplicate shares the bytes but has its own position and limit, so callers can
            // inspect it without moving the write position.
            return buffer.duplicate();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
