package com.amazon.whisperlink.services.transfer;

import java.io.IOException;

/**
 * Where a data requester puts the bytes it receives.
 */
public interface DataWriter {
    void write(byte[] buffer) throws IOException;

    void close() throws IOException;
}
