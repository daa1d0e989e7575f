package com.amazon.whisperlink.services.transfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Default file reader implementation that is a wrapper over {@link FileInputStream}
 * 
 */
public class FileDataReader implements DataReader {
    private InputStream stream;
    private long size;
    
    /**
     * Constructs a {@link DataReader} instance that reads the specified file path
     * @param fileName The path of the file to read data from
     * @throws IOException Thrown if the file cannot be read
     */
    public FileDataReader(String fileName) throws IOException {
        File file = new File(fileName);
        if (!file.exists()) {
            throw new IOException("File " + fileName + " to read does not exist");
        }
        if (!file.canRead()) {
            throw new IOException("File " + fileName
                    + " does not have read permissions");
        }
        // The stream is opened before the size is taken. The size is never refreshed if the file
        // changes afterwards.
        this.stream = new FileInputStream(fileName);
        this.size = file.length();
    }
    
    
    public int read(byte[] buffer) throws IOException {
        // Returns -1 at end of file, as InputStream.read does. The exporter treats that as the end
        // of data.
        return stream.read(buffer);
    }
    
    public long getSize() {
        return this.size;
    }
    
    public void close() throws IOException {
        stream.close();
    }
}
