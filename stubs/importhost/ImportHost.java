/* Stand-in for the web host that devices are imported to (reached through a scanned
 * "RSDev://devices/import?redirect_host=...&token=..." link): a small HTTP server on this machine
 * that answers ServerApi's two calls, client_ready and device_data, for one token. */
package importhost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportHost {
    private final String token;
    private final ServerSocket server;
    private final Thread thread;
    private volatile boolean clientReady;
    private final List<String> deviceData = Collections.synchronizedList(new ArrayList<String>());

    /** Starts listening on a free loopback port; calls must carry this token. */
    public ImportHost(String token) throws IOException {
        this.token = token;
        server = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, "import-host");
        thread.setDaemon(true);
        thread.start();
    }

    /** The address to put in the import link's redirect_host. */
    public String getHost() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    public boolean isClientReady() {
        return clientReady;
    }

    /** The device lists received so far, as sent (Base64 JSON). */
    public List<String> getDeviceData() {
        return new ArrayList<>(deviceData);
    }

    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                handle(socket);
            } catch (IOException e) {
                // closed or a broken request: go on with the next one
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String requestLine = readLine(in);
        int length = 0;
        String header;
        while ((header = readLine(in)) != null && !header.isEmpty()) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        Map<String, String> form = parseForm(new String(body, 0, read, StandardCharsets.UTF_8));
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "";
        int status;
        if (!"POST".equals(parts.length > 0 ? parts[0] : "")) {
            status = 400;
        } else if (!token.equals(form.get("token"))) {
            status = 401;
        } else if (path.endsWith("/client_ready")) {
            clientReady = true;
            status = 200;
        } else if (path.endsWith("/device_data") && clientReady && form.get("data") != null) {
            deviceData.add(form.get("data"));
            status = 200;
        } else if (path.endsWith("/device_data")) {
            status = 400;
        } else {
            status = 404;
        }
        byte[] answer = ("{\"result\":" + (status == 200 ? "\"ok\"" : "\"failed\"") + "}").getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + " " + (status == 200 ? "OK" : "Error") + "\r\n"
                + "Content-Type: application/json\r\nContent-Length: " + answer.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(answer);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
