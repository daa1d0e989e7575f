/*
 * Runs the player service's Thrift client and processor against each other over an in-memory
 * transport and checks that calls and a struct result cross it intact. The handler is a dynamic
 * proxy that records each call. A server thread accepts one connection and processes exactly two
 * requests, matching the two calls the client makes. The test then compares the recorded calls and
 * the returned media info.
 */
package com.amazon.whisperlink.player.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.amazon.whisperlink.transport.memory.MemoryTransportFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerServiceMemoryTransportTest {

    @Test
    public void clientCallsReachTheHandlerAndStructResultsComeBack() throws Exception {
        final List<String> calls = new ArrayList<>();
        PlayerService.PlayerInterface handler = (PlayerService.PlayerInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {PlayerService.PlayerInterface.class},
                (proxy, method, args) -> {
                    // Each call is recorded as its name followed by Arrays.toString of its
                    // arguments. getMediaInfo takes no arguments, so args is null and it is
                    // recorded as its bare name.
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    // Only getMediaInfo returns a value; for setMediaSource the proxy returns
                    // null.
                    return method.getName().equals("getMediaInfo")
                            ? new PlayerMediaInfo("http://cam/hls/live/CH1/1/livetop.m3u8", "{\"title\":\"Cam 1\"}", null)
                            : null;
                });
        MemoryTransportFactory factory = new MemoryTransportFactory();
        // Client and server meet by the name "test.player", which the client transport below must
        // repeat.
        final TServerTransport server = factory.createServerTransport("test.player", 0);
        // listen is called before the serving thread accepts and before the client opens.
        server.listen();
        final PlayerService.PlayerProcessor<PlayerService.PlayerInterface> processor =
                new PlayerService.PlayerProcessor<>(handler);
        Thread serving = new Thread(() -> {
            try {
                TTransport accepted = server.accept();
                TProtocol prot = new TBinaryProtocol(accepted);
                // Two process calls serve the two client requests; a third client call would find
                // no one reading.
                processor.process(prot, prot);
                processor.process(prot, prot);
            } catch (Exception e) {
                // A server failure is added to calls rather than thrown. It then shows up as an
                // extra entry and fails the size check.
                calls.add("server failed: " + e);
            }
        });
        serving.start();

        TTransport transport = factory.createClientTransport("test.player", 0);
        transport.open();
        TProtocol prot = new TBinaryProtocol(transport);
        PlayerService.PlayerClient client = new PlayerService.PlayerClient(prot, prot);
        client.setMediaSource("http://cam/hls/live/CH1/1/livetop.m3u8", "{\"title\":\"Cam 1\"}", true, true, "{}");
        PlayerMediaInfo info = client.getMediaInfo();
        // Waits at most 5 seconds for the server thread before closing the server.
        serving.join(5000);
        server.close();

        assertEquals("setMediaSource[http://cam/hls/live/CH1/1/livetop.m3u8, {\"title\":\"Cam 1\"}, true, true, {}]", calls.get(0));
        assertEquals("getMediaInfo", calls.get(1));
        assertEquals(2, calls.size());
        assertEquals("http://cam/hls/live/CH1/1/livetop.m3u8", info.getSource());
        assertEquals("{\"title\":\"Cam 1\"}", info.getMetadata());
    }
}
