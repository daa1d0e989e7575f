package com.amazon.whisperlink.error;

import com.amazon.whisperlink.annotation.Concurrency.ThreadSafe;

@ThreadSafe
public class WhisperLinkException extends Exception {
    private static final long serialVersionUID = -8157193447924764523L;
    /**
     * Kept apart from the Throwable cause chain; null when the message-only constructor is used.
     */
    private final Exception cause;

    public WhisperLinkException(String s) {
        super(s);
        cause = null;
    }

    public WhisperLinkException(String s, Exception e) {
        super(s);
        cause = e;
    }

    /**
     * Returns the wrapped exception; it is not set as the Throwable cause.
     */
    public Exception getException() {
        return cause;
    }
}
