package com.amazon.whisperlink.services;

/**
 * A service whose data can be exported: maps a data key to the file that holds it.
 */
public interface DataProvider {
    /** The file of the key, or null when the service has none. */
    String getFilePath(String key);
}
