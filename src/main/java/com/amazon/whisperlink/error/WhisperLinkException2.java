package com.amazon.whisperlink.error;

import org.apache.thrift.transport.TTransportException;

/**
 * A transport failure carrying the WhisperLink error code of the connection attempt (the codes of
 * WhisperLinkTransport.errorForStatus; 1 = no route, -1 = unknown).
 */
public class WhisperLinkException2 extends TTransportException {
    private static final long serialVersionUID = 1L;
    private final int errorCode;

    public WhisperLinkException2(int errorCode) {
        super(errorCode, "WhisperLink error " + errorCode);
        this.errorCode = errorCode;
    }

    public WhisperLinkException2(int errorCode, String message) {
        super(errorCode, message);
        this.errorCode = errorCode;
    }

    public WhisperLinkException2(int errorCode, Throwable cause) {
        super(errorCode, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
