/*
 * Receives datagrams on a background task and holds their bytes until read() takes them. open()
 * creates the socket and starts the receive task, which appends each datagram at the buffer's
 * position. read() consumes from readOffset, so the unread bytes are those between readOffset and
 * position. Both sides touch buffer and readOffset only while holding lock, and the receiver calls
 * notifyAll() whenever it stores bytes so that a waiting read() wakes. close() closes the socket,
 * which ends the receive loop, then shuts the monitor down.
 */
package com.amazon.whisperlink.transport.udp;

import com.amazon.whisperlink.util.ConnectionMonitor;
import com.amazon.whisperlink.util.Log2;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

import org.apache.thrift.transport.TTransportException;

/**
 * Receives datagrams on a UDP socket into a buffer from which they are read. Writing is not
 * supported.
 */
public class UdpServerTransport extends UdpBaseTransport {

    private static final String TAG2 = "TUdpReader";

    private static final int THREAD_PRIORITY = 1;
    private static final long SHUTDOWN_WAIT_MS = 2000L;
    private static final long SHUTDOWN_TIMEOUT_MS = 5000L;
    private static final int BUFFER_SIZE = 64 * 1024;

    private final Object lock = new Object();
    private ByteBuffer buffer;
    /**
     * readOffset never passes buffer.position(). getAvailable() returns their difference.
     */
    private int readOffset;
    private ConnectionMonitor receiver = new ConnectionMonitor(TAG2);

    private class ReceiveThread extends ConnectionMonitor.Task {

        private volatile boolean stopped = false;

        public ReceiveThread() {
            super(TAG2 + "-Receive");
        }

        public void stop() {
            stopped = true;
            // Closing the socket makes a receive() blocked in doRun() fail at once, so the loop
            // sees stopped without waiting for another datagram.
            socket.close();
        }

        protected void doRun() {
            byte[] buffer = new byte[BUFFER_SIZE];
            while (!stopped) {
                // A new packet on each pass resets the length to the full 64 KiB array, since
                // receive() shrinks it to the size of the last datagram. A larger datagram is cut
                // to the array size.
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                    if (packet.getLength() > 0) {
                        synchronized (lock) {
                            int position = UdpServerTransport.this.buffer.position();
                            if (packet.getLength() > UdpServerTransport.this.buffer.remaining()) {
                                ((Buffer) UdpServerTransport.this.buffer).limit(UdpServerTransport.this
                                        .buffer.position());
                                ((Buffer) UdpServerTransport.this.buffer).position(UdpServerTransport.this
                                        .readOffset);
                                // Example: with capacity 65536, readOffset 60000, position 65000
                                // and a 2000-byte packet, only 536 bytes are free. The 5000 unread
                                // bytes move to the start, position becomes 5000 and readOffset 0,
                                // which leaves 60536 bytes for the packet.
                                UdpServerTransport.this.buffer.compact();
                                UdpServerTransport.this.readOffset = 0;
                            }
                            if (packet.getLength() > UdpServerTransport.this.buffer.remaining()) {
                                Log2.error(TAG2, "Discarding UDP packet as the size is larger than buffer" +
                                        ". Buffer Size :" + BUFFER_SIZE + ". Received Packet Size :" +
                                        packet.getLength());
                            }
                            // When even a compacted buffer lacks room, put() throws without
                            // writing anything. The datagram is dropped and the unread bytes stay
                            // intact.
                            try {
                                UdpServerTransport.this.buffer.put(packet.getData(), 0, packet
                                        .getLength());
                            } catch (BufferOverflowException e) {
                                Log2.error(TAG2, "BufferOverflow: Discarding UDP packet as the size " +
                                        "is larger than buffer" +
                                        ". Buffer Size :" + BUFFER_SIZE + ". Received Packet Size " +
                                        ":" + packet.getLength());
                            }
                            // Readers are woken only when bytes were actually stored, not for a
                            // dropped datagram.
                            if (position != UdpServerTransport.this.buffer.position()) {
                                lock.notifyAll();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Once close() has closed the socket, the loop ends. Errors on an open socket are
                    // logged and receiving continues.
                    if (!UdpServerTransport.this.isOpen()) {
                        stopped = true;
                        Log2.debug(TAG2, "Socket closed already. Stopping continuous receive" +
                                " " + "thread");
                    } else {
                        Log2.error(TAG2, "Exception when reading data from UDP Socket", e);
                    }
                }
            }
            // A final wake so a reader blocked in read() returns 0 after shutdown instead of waiting
            // forever.
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * Constructs a new UdpServerTransport.
     */
    public UdpServerTransport() {
        synchronized (lock) {
            buffer = ByteBuffer.wrap(new byte[BUFFER_SIZE]);
            readOffset = buffer.position();
        }
    }

    @Override
    public int read(final byte[] data, final int offset, final int length) {
        int filled = 0;
        synchronized (lock) {
            // read() waits only once. If the wake brings no data, for instance after an interrupt,
            // it returns 0 instead of waiting again.
            if (getAvailable() <= 0) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Log2.debug(TAG2, "Exception when waiting for the data to become " +
                            "available");
                }
                if (getAvailable() <= 0) {
                    return 0;
                }
            }

            filled = getAvailable();

            // Set the position to readOffset
            int position = buffer.position();
            ((Buffer) buffer).position(readOffset);
            // Example: readOffset 100, position 400 and length 250 give 300 bytes available and a
            // 250-byte read, leaving readOffset at 350 with 50 bytes unread.
            int readLength = (length > filled) ? filled : length;

            // Read data
            buffer.get(data, offset, readLength);
            // readOffset moves past the bytes just read. The saved position is then put back
            // because it is the receiver's append point.
            readOffset = buffer.position();
            // Restore position
            ((Buffer) buffer).position(position);

            return readLength;
        }
    }

    @Override
    public void open() throws TTransportException {
        super.open();
        // The receive thread starts only after super.open() has created the socket it reads from.
        receiver.initialize(THREAD_PRIORITY);
        receiver.execute(new ReceiveThread());
    }

    ByteBuffer getReceiveBuffer() {
        synchronized (this.lock) {
            return buffer.duplicate();
        }
    }

    int getReadOffset() {
        return readOffset;
    }

    @Override
    public void write(final byte[] data, final int offset, final int length) {
        throw new UnsupportedOperationException(
                "Write operation is not supported on an UDP Server Socket");
    }

    @Override
    public void flush() {
        // Nothing to flush here.
    }

    /**
     * Both fields are read under lock so they come from the same moment. The lock is reentrant, so
     * read() can call this while already holding it.
     */
    int getAvailable() {
        synchronized (lock) {
            return buffer.position() - readOffset;
        }
    }

    @Override
    public void close() {
        super.close();
        // The socket is closed first so the receive loop fails out of receive() and ends. shutdown
        // is then given bounds of 2000 ms and 5000 ms.
        receiver.shutdown(SHUTDOWN_WAIT_MS, SHUTDOWN_TIMEOUT_MS);
    }

    DatagramSocket getSocket() {
        return socket;
    }

    /**
     * Returns the local port to which this transport is bound.
     *
     * @return the local port number of the socket.
     */
    int getLocalPort() {
        // Per DatagramSocket.getLocalPort(), a closed socket reports -1 and an unbound one reports
        // 0.
        return socket.getLocalPort();
    }
}
