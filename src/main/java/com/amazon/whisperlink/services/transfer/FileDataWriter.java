package com.amazon.whisperlink.services.transfer;

import com.amazon.whisperlink.util.Log2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The default file writer implementation that is a wrapper over {@link FileOutputStream}
 *
 */
public class FileDataWriter implements DataWriter {
    private static final String TAG = "DefaultFileWriter";
    private OutputStream stream;
    
    /**
     * Constructs a file that can be used to write bytes to.
     * @param name The absolute path of the filename to write to.
     * @throws IOException Thrown if the call cannot write to the specified file.
     */
    public FileDataWriter(String name) throws IOException {
        Log2.debug(TAG, "Absolute file path is :" + name);
        File target = new File(name);
        // A name with no directory part has no parent File, so a path with a parent directory is
        // expected.
        if (!target.getParentFile().canWrite()) {
            throw new IOException("File :" + name + " does not have write permissions");
        }
        // FileOutputStream truncates an existing file at this path.
        this.stream = new FileOutputStream(target);
    }

    public void close() throws IOException {
        try {
            // Flushing first means buffered bytes reach the file. The finally closes the stream
            // even if flush throws.
            stream.flush();
        } finally {
            stream.close(); // make sure the stream is closed.
        }
    }

    public void write(byte[] buf) throws IOException {
        stream.write(buf);
    }
}
