package com.amazon.whisperlink.services.transfer;

/**
 * Makes the readers a data transfer reads from.
 */
public interface ReaderFactory {
    DataReader createReader(String filePath) throws java.io.IOException;
}
