/*
 * Reads and writes HTTP start lines and header blocks as whole strings over a Thrift transport.
 * readString has the subclass's readStartLine consume the start line into a growable stream and
 * report how far into a CR LF CR LF terminator it got. readHeaderBlock then carries on byte by
 * byte from that state until the blank line, and the collected bytes are decoded as UTF-8.
 * writeString sends a string's UTF-8 bytes as they are, so the caller must supply the CR LFs.
 */
package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.error.WhisperLinkException2;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Only strings pass through this protocol: writeString(String) writes one and readString() reads a whole start line
 * plus header block. Every numeric or binary read or write throws with code 5, and the remaining
 * overrides do nothing or return null.
 */
public abstract class HttpHeaderProtocol extends org.apache.thrift.protocol.TProtocol {
    protected static final int MAX_BUFFER_SIZE = 8192;
    protected static final int INITIAL_BUFFER_SIZE = 200;
    protected static final int MAX_URI_LENGTH = 264;
    protected static final int SPACE = 32;
    protected static final int CARRIAGE_RETURN = 13;
    protected static final int LINE_FEED = 10;
    protected static final int STATE_START = 0;
    protected static final int STATE_CR = 1;
    protected static final int STATE_CRLF = 2;
    protected static final int STATE_CRLF_CR = 3;
    /**
     * Eight bytes, the length of a version token such as HTTP/1.0; subclasses read exactly this
     * many bytes for the version.
     */
    protected static final int HTTP_VERSION_LENGTH = "HTTP/1.0".length();
    protected final byte[] buffer;

    public HttpHeaderProtocol(org.apache.thrift.transport.TTransport transport) {
        super(transport);
        // The scratch array is only eight bytes: single-byte reads use index 0 and the version
        // read fills it whole, so no read may put more than eight bytes into it at once.
        this.buffer = new byte[HTTP_VERSION_LENGTH];
    }

    /**
     * Must read the start line from trans_, append every byte it consumes to the given stream, and
     * return the header state (0 to 3) it reached, so readHeaderBlock resumes exactly where it
     * stopped; any other value makes readHeaderBlock throw after its first byte.
     */
    protected abstract int readStartLine(ByteArrayOutputStream byteArrayOutputStream) throws org.apache.thrift.transport.TTransportException, org.apache.thrift.protocol.TProtocolException;

    // Reads header bytes until an empty line (CRLF CRLF) ends the header block.
    private void readHeaderBlock(ByteArrayOutputStream buffer, int state) throws org.apache.thrift.TException {
        // The 8192 limit counts only bytes read here, not the start line; reaching it without the
        // blank line throws a TProtocolException of type 1.
        for (int i = 0; i < 8192; i++) {
            this.trans_.readAll(this.buffer, 0, 1);
            buffer.write(this.buffer, 0, 1);
            // State counts how much of CR LF CR LF has been seen in a row, and any byte that does
            // not continue the sequence drops back to state 0. Trace after a status line (state
            // 2): 'A' goes to 0, then CR and LF move to 2, then CR and LF move to 3 and return.
            switch (state) {
                case 0:
                    if (this.buffer[0] == 13) {
                        state = 1;
                        break;
                    }
                    state = 0;
                    break;
                case 1:
                    if (this.buffer[0] == 10) {
                        state = 2;
                        break;
                    }
                    state = 0;
                    break;
                case 2:
                    if (this.buffer[0] == 13) {
                        state = 3;
                        break;
                    }
                    state = 0;
                    break;
                case 3:
                    if (this.buffer[0] != 10) {
                        state = 0;
                        break;
                    } else {
                        return;
                    }
                default:
                    throw new org.apache.thrift.TException("Unknown state reading header");
            }
        }
        throw new org.apache.thrift.protocol.TProtocolException(1, "Header data too long.");
    }

    @Override
    public void writeMessageEnd() {
    }

    @Override
    public void writeStructEnd() {
    }

    @Override
    public void writeFieldEnd() {
    }

    @Override
    public void writeFieldStop() {
    }

    @Override
    public void writeMapEnd() {
    }

    @Override
    public void writeListEnd() {
    }

    @Override
    public void writeSetEnd() {
    }

    @Override
    public void readMessageEnd() {
    }

    @Override
    public org.apache.thrift.protocol.TMessage readMessageBegin() {
        return null;
    }

    @Override
    public org.apache.thrift.protocol.TStruct readStructBegin() {
        // The one read-begin override that returns an object, an empty TStruct, while the message,
        // field, map, list and set begins return null.
        return new org.apache.thrift.protocol.TStruct();
    }

    @Override
    public void readStructEnd() {
    }

    @Override
    public org.apache.thrift.protocol.TField readFieldBegin() {
        return null;
    }

    @Override
    public void readFieldEnd() {
    }

    @Override
    public org.apache.thrift.protocol.TMap readMapBegin() {
        return null;
    }

    @Override
    public void readMapEnd() {
    }

    @Override
    public org.apache.thrift.protocol.TList readListBegin() {
        return null;
    }

    @Override
    public void readListEnd() {
    }

    @Override
    public org.apache.thrift.protocol.TSet readSetBegin() {
        return null;
    }

    @Override
    public void readSetEnd() {
    }

    @Override
    public void writeBool(boolean b) throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot write boolean to headers");
    }

    @Override
    public void writeByte(byte b) throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot write byte to headers");
    }

    @Override
    public void writeI16(short i16) throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot write i16 to headers");
    }

    @Override
    public void writeI32(int i32) throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot write i32 to headers");
    }

    @Override
    public void writeI64(long i64) throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot write i64 to headers");
    }

    @Override
    public void writeDouble(double dub) throws org.apache.thrift.protocol.TProtocolException {
        // Doubles go through writeI64 and so fail with the same type 5 error as the integer
        // writes.
        writeI64(Double.doubleToLongBits(dub));
    }

    @Override
    public void writeString(String str) throws org.apache.thrift.TException {
        try {
            // The limit counts chars, not bytes, so a string of up to 8192 chars can still write
            // more than 8192 bytes once multi-byte characters are UTF-8 encoded.
            if (str.length() <= MAX_BUFFER_SIZE) {
                byte[] data = str.getBytes("UTF-8");
                // Bytes are written raw, without a length prefix, so the reader relies on the HTTP
                // line structure to find where the text ends.
                this.trans_.write(data, 0, data.length);
                return;
            }
            throw new org.apache.thrift.TException("String write contains more than max chars. Size:" + str.length() + ". Max:" + MAX_BUFFER_SIZE);
        } catch (UnsupportedEncodingException e) {
            throw new org.apache.thrift.TException("JVM does not support UTF-8");
        }
    }

    public void writeBinary(java.nio.ByteBuffer buf) throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot write binary data to headers");
    }

    @Override
    public void writeFieldBegin(org.apache.thrift.protocol.TField value) {
    }

    @Override
    public void writeListBegin(org.apache.thrift.protocol.TList value) {
    }

    @Override
    public void writeMapBegin(org.apache.thrift.protocol.TMap value) {
    }

    @Override
    public void writeMessageBegin(org.apache.thrift.protocol.TMessage value) {
    }

    @Override
    public void writeSetBegin(org.apache.thrift.protocol.TSet value) {
    }

    @Override
    public void writeStructBegin(org.apache.thrift.protocol.TStruct value) {
    }

    @Override
    public boolean readBool() throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot read boolean from headers");
    }

    @Override
    public byte readByte() throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot read byte from headers");
    }

    @Override
    public short readI16() throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot read i16 from headers");
    }

    @Override
    public int readI32() throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot read i32 from headers");
    }

    @Override
    public long readI64() throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot read i64 from headers");
    }

    @Override
    public double readDouble() throws org.apache.thrift.protocol.TProtocolException {
        // readI64 always throws, so this never converts anything and fails with the same type 5
        // error.
        return Double.longBitsToDouble(readI64());
    }

    @Override
    public String readString() throws org.apache.thrift.TException {
        try {
            // Starts at 200 bytes and grows as needed; the start line and the headers all land in
            // this one stream.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(200);
            // The start line must be read first because its return value is the state
            // readHeaderBlock starts from.
            readHeaderBlock(buffer, readStartLine(buffer));
            return buffer.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new org.apache.thrift.TException("JVM does not support UTF-8");
        }
    }

    public java.nio.ByteBuffer readBinary() throws org.apache.thrift.protocol.TProtocolException {
        throw new org.apache.thrift.protocol.TProtocolException(5, "Cannot read binary data from headers");
    }
}
