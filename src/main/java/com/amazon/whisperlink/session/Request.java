package com.amazon.whisperlink.session;

/**
 * A request a session connection carries; a failed one reports its Error.
 */
public interface Request {
    enum Error {
        FAILED
    }
}
