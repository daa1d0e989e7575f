package com.amazon.whisperlink.services.transfer;

import java.io.IOException;

/**
 * The source of the bytes a data exporter sends.
 */
public interface DataReader {
    /** Fills the buffer; the count read, or -1 at the end. */
    int read(byte[] buffer) throws IOException;

    long getSize();

    void close() throws IOException;
}
