package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.error.WhisperLinkException2;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Only strings pass through this protocol: a(String) writes one and z() reads a whole start line
 * plus header block. Every numeric or binary read or write throws with code 5, and the remaining
 * overrides do nothing or return null.
 */
public abstract class HttpHeaderProtocol extends org.apache.b.b.j {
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
    protected static final int HTTP_VERSION_LENGTH = "HTTP/1.0".length();
    /**
     * Scratch space sized to the largest single transfer, the 8-byte version field "HTTP/1.0".
     * Single bytes use index 0 only.
     */
    protected final byte[] buffer;

    public HttpHeaderProtocol(org.apache.b.d.g transport) {
        super(transport);
        this.buffer = new byte[HTTP_VERSION_LENGTH];
    }

    protected abstract int readStartLine(ByteArrayOutputStream byteArrayOutputStream) throws WhisperLinkException2, org.apache.b.b.k;

    // Reads header bytes until an empty line (CRLF CRLF) ends the header block.
    private void readHeaderBlock(ByteArrayOutputStream buffer, int state) throws org.apache.b.k {
        // state lets the caller resume the CR LF CR LF match where its start line stopped: 0 when
        // nothing is matched yet, 2 when a CRLF was just consumed. The parameter buffer shadows
        // the field, and every byte is copied into it, so the terminating CRLF CRLF stays in the
        // output. The cap is 8192 bytes (MAX_BUFFER_SIZE), and exceeding it throws code 1.
        for (int i = 0; i < 8192; i++) {
            this.o_3.c(this.buffer, 0, 1);
            buffer.write(this.buffer, 0, 1);
            // A byte that breaks the sequence, including a stray CR in state 1 or 3, resets the
            // match to 0.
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
                    throw new org.apache.b.k("Unknown state reading header");
            }
        }
        throw new org.apache.b.b.k(1, "Header data too long.");
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }

    @Override
    public void i() {
    }

    @Override
    public org.apache.b.b.h h() {
        return null;
    }

    @Override
    public org.apache.b.b.p j() {
        return new org.apache.b.b.p();
    }

    @Override
    public void k() {
    }

    @Override
    public org.apache.b.b.d l() {
        return null;
    }

    @Override
    public void m() {
    }

    @Override
    public org.apache.b.b.g n() {
        return null;
    }

    @Override
    public void o() {
    }

    @Override
    public org.apache.b.b.f p() {
        return null;
    }

    @Override
    public void q() {
    }

    @Override
    public org.apache.b.b.n r() {
        return null;
    }

    @Override
    public void s() {
    }

    @Override
    public void a(boolean b) throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot write boolean to headers");
    }

    @Override
    public void a(byte b) throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot write byte to headers");
    }

    @Override
    public void a(short i16) throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot write i16 to headers");
    }

    @Override
    public void a(int i32) throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot write i32 to headers");
    }

    @Override
    public void a(long i64) throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot write i64 to headers");
    }

    @Override
    public void a(double dub) throws org.apache.b.b.k {
        // Doubles are refused through the i64 path, so the error message names i64.
        a(Double.doubleToLongBits(dub));
    }

    @Override
    public void a(String str) throws org.apache.b.k {
        try {
            // The cap counts chars, not encoded bytes. For example, 8192 chars of 'é' become 16384
            // UTF-8 bytes.
            if (str.length() <= MAX_BUFFER_SIZE) {
                byte[] data = str.getBytes("UTF-8");
                this.o_3.b(data, 0, data.length);
                return;
            }
            throw new org.apache.b.k("String write contains more than max chars. Size:" + str.length() + ". Max:" + MAX_BUFFER_SIZE);
        } catch (UnsupportedEncodingException e) {
            throw new org.apache.b.k("JVM does not support UTF-8");
        }
    }

    @Override
    public void a(byte[] buf) throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot write binary data to headers");
    }

    @Override
    public void a(org.apache.b.b.d value) {
    }

    @Override
    public void a(org.apache.b.b.f value) {
    }

    @Override
    public void a(org.apache.b.b.g value) {
    }

    @Override
    public void a(org.apache.b.b.h value) {
    }

    @Override
    public void a(org.apache.b.b.n value) {
    }

    @Override
    public void a(org.apache.b.b.p value) {
    }

    @Override
    public boolean t() throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot read boolean from headers");
    }

    @Override
    public byte u() throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot read byte from headers");
    }

    @Override
    public short v() throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot read i16 from headers");
    }

    @Override
    public int w() throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot read i32 from headers");
    }

    @Override
    public long x() throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot read i64 from headers");
    }

    @Override
    public double y() throws org.apache.b.b.k {
        // Refused through the i64 read, with the i64 message.
        return Double.longBitsToDouble(x());
    }

    @Override
    public String z() throws org.apache.b.k {
        try {
            // Start line and headers share one stream, so the result is the raw text from the
            // first byte through the blank line. 200 is only the initial capacity.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(200);
            // readStartLine must run first, because its return value is the match state
            // readHeaderBlock starts in.
            readHeaderBlock(buffer, readStartLine(buffer));
            return buffer.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new org.apache.b.k("JVM does not support UTF-8");
        }
    }

    @Override
    public byte[] A() throws org.apache.b.b.k {
        throw new org.apache.b.b.k(5, "Cannot read binary data from headers");
    }
}
