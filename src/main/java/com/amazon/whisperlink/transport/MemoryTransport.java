package com.amazon.whisperlink.transport;

import java.io.UnsupportedEncodingException;

import org.apache.thrift.transport.TTransport;

/**
 * Reads consume from readPos while writes append to the same buffer, so data written earlier can
 * be read back.
 */
public class MemoryTransport extends TTransport {
    protected org.apache.thrift.TByteArrayOutputStream buffer;
    private int readPos;

    public MemoryTransport(int initialSize) {
        buffer = new org.apache.thrift.TByteArrayOutputStream(initialSize);
    }

    @Override
    public int read(byte[] buf, int off, int len) {
        byte[] bytes = buffer.get();
        // len is clamped to buffer.len() - readPos. For example, with buffer.len() at 10, readPos at 8 and
        // len 5, two bytes are copied and 2 is returned. When nothing is left, the result is 0,
        // not -1.
        if ( len > buffer.len() - readPos )
            len = buffer.len() - readPos;
        if ( len > 0 ) {
            System.arraycopy(bytes, readPos, buf, off, len);
            readPos += len;
        }
        return len;
    }
    
    public String decodeString(String charset) throws UnsupportedEncodingException {
        return buffer.toString(charset);
    }

    @Override
    public void open() {

    }

    @Override
    public void write(byte[] buf, int off, int len) {
        buffer.write(buf, off, len);
    }

    @Override
    public boolean isOpen() {
        // Always reports open; open() and close() do nothing, so the buffer stays usable.
        return true;
    }

    @Override
    public void close() {

    }

    public int getSize() {
        return buffer.size();
    }

    public String describeBuffer() {
        String out = "";
        byte[] bytes = buffer.toByteArray();
        for(int i=0; i<bytes.length; i++) {
            // "==>" marks the byte at readPos. Bytes print in hex without zero padding, so the
            // byte 10 prints as "a".
            out += ((readPos == i) ? "==>" : "") + Integer.toHexString(bytes[i] & 0xFF) + " ";
        }
        return out;
    }

    public byte[] getBytes() {
        return buffer.get();
    }
}
