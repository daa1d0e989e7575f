/*
 * Reads an HTTP status line for HttpHeaderProtocol.readString: the leading 'H', eight more bytes
 * taken as a block, then single bytes up to the first CR LF. The nested factory gives Thrift a new
 * instance per transport.
 */
package com.amazon.whisperlink.transport;

import java.io.ByteArrayOutputStream;

public class HttpResponseProtocol extends HttpHeaderProtocol {
    protected static final int HTTP_FIRST_BYTE = 72;

    public static class HttpResponseProtocolFactory implements org.apache.thrift.protocol.TProtocolFactory {
        @Override // org.apache.thrift.protocol.TProtocolFactory
        public org.apache.thrift.protocol.TProtocol getProtocol(org.apache.thrift.transport.TTransport trans) {
            return new HttpResponseProtocol(trans);
        }
    }

    public HttpResponseProtocol(org.apache.thrift.transport.TTransport transport) {
        super(transport);
    }

    @Override // com.amazon.whisperlink.transport.HttpHeaderProtocol
    protected int readStartLine(ByteArrayOutputStream buffer) throws org.apache.thrift.transport.TTransportException, org.apache.thrift.protocol.TProtocolException {
        this.trans_.readAll(this.buffer, 0, 1);
        if (this.buffer[0] == HTTP_FIRST_BYTE) {
            buffer.write(this.buffer, 0, 1);
            // These eight bytes are copied without any check of their content.
            this.trans_.readAll(this.buffer, 0, HTTP_VERSION_LENGTH);
            buffer.write(this.buffer, 0, HTTP_VERSION_LENGTH);
            int state = 0;
            int readChars = 0;
            // Each pass reads one more byte, and readChars2 reaching 8192 throws before the read,
            // so this loop reads at most 8191 bytes.
            while (true) {
                int readChars2 = readChars + 1;
                if (readChars2 >= 8192) {
                    throw new org.apache.thrift.protocol.TProtocolException(1, "Response header text too long");
                }
                this.trans_.readAll(this.buffer, 0, 1);
                buffer.write(this.buffer, 0, 1);
                switch (state) {
                    case 0:
                        if (this.buffer[0] != 13) {
                            state = 0;
                            break;
                        } else {
                            state = 1;
                            break;
                        }
                    case 1:
                        if (this.buffer[0] == 10) {
                            // Returning 2 tells readHeaderBlock that a CR LF was just seen, so a
                            // CR LF that follows at once ends the headers. For "HTTP/1.0 200 OK"
                            // plus CR LF, the block read ends at the space after the version, and
                            // this loop reads the 8 bytes "200 OK" CR LF before returning.
                            return 2;
                        }
                        state = 0;
                        break;
                    default:
                        throw new org.apache.thrift.protocol.TProtocolException(1, "Unknown state reading header.");
                }
                readChars = readChars2;
            }
        } else {
            throw new TransportException2(this.buffer[0], 1, "Response header must start with HTTP");
        }
    }
}
