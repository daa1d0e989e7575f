/*
 * Tests file transfer between an exporter service and a requester service. The exporter maps a key
 * to a file path and reads it through a FileDataReader. The requester writes what arrives through
 * its DataWriter and reports the session's end to a listener. The first test runs both services in
 * one service context and checks that a 2500-byte file arrives byte for byte. The second feeds
 * data straight into a requester whose writer fails and checks that the failure is reported.
 */
package com.amazon.whisperlink.services.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.amazon.whisperlink.core.android.WhisperLinkCoreService;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.services.ServiceContext;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.transfer.Session;
import com.amazon.whisperlink.util.NetUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTransferTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void exporterSendsAFileToTheRequesterInChunks() throws Exception {
        Robolectric.buildService(WhisperLinkCoreService.class).create();
        byte[] data = new byte[2500];
        for (int i = 0; i < data.length; i++) {
            // The value wraps every 256 bytes (data[256] is 0 again), so the content is not
            // uniform and a chunk out of place would fail the final array comparison.
            data[i] = (byte) i;
        }
        final File source = dir.newFile("snapshot.jpg");
        Files.write(source.toPath(), data);
        File target = new File(dir.getRoot(), "copy.jpg");

        DataExporterService exporter = new DataExporterService(FileDataReader::new);
        Description photos = new Description();
        photos.setSid("photos");
        // Only the key "snap" resolves to the source file; any other key yields null.
        exporter.registerService(photos, key -> key.equals("snap") ? source.getPath() : null);
        DataRequesterService requester = new DataRequesterService(new FileDataWriter(target.getPath()));
        LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
        requester.setListener(listener(heard));
        ServiceContext context = NetUtils.createServiceContext(new WPProcessor[] {exporter, requester}, 8);
        context.start();

        // The session returned by the exporter is handed to the requester, and the test then waits
        // for the requester's listener.
        Session session = exporter.initiateTransfer(photos, "snap", requester.getCallback());
        requester.setSession(session);
        // poll waits up to 10 seconds; a null from a timeout fails the comparison.
        assertEquals("complete", heard.poll(10, TimeUnit.SECONDS));
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        context.stop();
    }

    @Test
    public void aWriteThatFailsEndsTheSessionAsFailed() throws Exception {
        DataRequesterService requester = new DataRequesterService(new DataWriter() {
            public void write(byte[] buffer) throws IOException { throw new IOException("disk full"); }
            public void close() {}
        });
        LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
        requester.setListener(listener(heard));
        // The session is built directly; this test starts no service context.
        Session session = new Session(1, "snap", 3, null);
        requester.setSession(session);
        // The writer throws on this 3-byte write, yet nothing escapes receiveData; the listener
        // hears "failed" instead.
        requester.receiveData(session, 0, new byte[3]);
        assertEquals("failed", heard.poll(10, TimeUnit.SECONDS));
    }

    /**
     * Maps the two session callbacks to "complete" and "failed" on the given queue.
     */
    private static DataRequesterService.SessionListener listener(final LinkedBlockingQueue<String> heard) {
        return new DataRequesterService.SessionListener() {
            public void onSessionComplete(Session session) { heard.add("complete"); }
            public void onSessionFailed(Session session) { heard.add("failed"); }
        };
    }
}
