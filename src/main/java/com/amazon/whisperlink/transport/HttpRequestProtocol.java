/*
 * Reads an HTTP request start line for HttpHeaderProtocol.readString, and the nested factory gives
 * Thrift a new instance per transport.
 */
package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.error.WhisperLinkException2;
import java.io.ByteArrayOutputStream;

public class HttpRequestProtocol extends HttpHeaderProtocol {
    protected static final int POST_FIRST_BYTE = 80;
    protected static final int GET_FIRST_BYTE = 71;

    public static class HttpRequestProtocolFactory implements org.apache.thrift.protocol.TProtocolFactory {
        @Override // org.apache.thrift.protocol.TProtocolFactory
        public org.apache.thrift.protocol.TProtocol getProtocol(org.apache.thrift.transport.TTransport trans) {
            return new HttpRequestProtocol(trans);
        }
    }

    public HttpRequestProtocol(org.apache.thrift.transport.TTransport transport) {
        super(transport);
    }

    @Override // com.amazon.whisperlink.transport.HttpHeaderProtocol
    protected int readStartLine(ByteArrayOutputStream buffer) throws org.apache.thrift.transport.TTransportException, TransportException2 {
        this.trans_.readAll(this.buffer, 0, 1);
        // Only the first byte is checked, against 'P' and 'G'; any other byte throws a
        // TransportException2 carrying that byte.
        if (this.buffer[0] == POST_FIRST_BYTE || this.buffer[0] == GET_FIRST_BYTE) {
            buffer.write(this.buffer, 0, 1);
            int spaces = 0;
            int length = 0;
            // Reads the rest of the method, the URI and both spaces. For "GET /a HTTP/1.0" the
            // loop reads "ET /a " (6 bytes, all counted in length) and stops at the second space.
            // More than 264 counted bytes throws a WhisperLinkException2 with 414.
            while (spaces != 2) {
                this.trans_.readAll(this.buffer, 0, 1);
                if (this.buffer[0] == 32) {
                    spaces++;
                }
                buffer.write(this.buffer, 0, 1);
                length++;
                if (length > MAX_URI_LENGTH) {
                    throw new WhisperLinkException2(414, "URI too long when reading HTTP header");
                }
            }
            this.trans_.readAll(this.buffer, 0, HTTP_VERSION_LENGTH);
            buffer.write(this.buffer, 0, HTTP_VERSION_LENGTH);
            // State 0 is returned because the CR LF after the version has not been read yet;
            // readHeaderBlock consumes it and moves from 0 through 1 to 2.
            return 0;
        }
        throw new TransportException2(this.buffer[0], 1, "HTTP request must start with POST or GET");
    }
}
