// Stand-in for the push servers the app names (the pusher.relation server, the TUTK push mapping
// server "tpns", the access-token server of the maker's push), which can't be had. One small HTTP
// server on this machine answers all three and keeps what it is sent; the PUSH_SERVER setting
// points the app at it. A device learns from its servers (binds) whether a phone's push reaches it.
package pushservers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PushServers {
    /** Relation server: the devices bound to each phone token. */
    public final Map<String, Set<String>> relations = new LinkedHashMap<>();
    /** TUTK server: registered phones (udid to push token) and the device uids mapped to each. */
    public final Map<String, String> tpnsClients = new LinkedHashMap<>();
    public final Map<String, Set<String>> tpnsMappings = new LinkedHashMap<>();
    /** Token server: the devices deleted, by the device access token they were issued for. */
    public final List<String> deletedDevices = new ArrayList<>();

    private static final Set<PushServers> running = new LinkedHashSet<>();
    private final Map<String, String> serverTokens = new HashMap<>();
    private final HttpServer server;
    private final Gson gson = new Gson();

    public PushServers(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/pusher.relation.", this::relation);
        server.createContext("/tpns", this::tpns);
        server.createContext("/api/Mobile/", this::tokens);
        server.start();
        synchronized (PushServers.class) {
            running.add(this);
        }
    }

    public void stop() {
        synchronized (PushServers.class) {
            running.remove(this);
        }
        server.stop(0);
    }

    /** Whether a phone is bound to the device with this id, on the relation server or through a TUTK mapping. */
    public static synchronized boolean binds(String deviceId) {
        for (PushServers servers : running) {
            synchronized (servers) {
                for (Set<String> devices : servers.relations.values()) {
                    if (devices.contains(deviceId)) return true;
                }
                for (Set<String> devices : servers.tpnsMappings.values()) {
                    if (devices.contains(deviceId)) return true;
                }
            }
        }
        return false;
    }

    private synchronized void relation(HttpExchange exchange) throws IOException {
        String api = exchange.getRequestURI().getPath().substring("/api/pusher.relation.".length());
        JsonObject body = gson.fromJson(read(exchange.getRequestBody()), JsonObject.class);
        JsonObject reply = new JsonObject();
        reply.addProperty("api", "push.relation.do_" + api);
        reply.addProperty("code", 10000);
        reply.addProperty("msg", "ok");
        if (api.equals("add")) {
            Set<String> devices = devicesOf(body.get("token").getAsString());
            if (!devices.add(body.get("devId").getAsString())) reply.addProperty("code", 10001);
        } else if (api.equals("remove")) {
            if (!devicesOf(body.get("id").getAsString()).remove(body.get("content").getAsString())) reply.addProperty("code", 11104);
        } else if (api.equals("update")) {
            Set<String> devices = devicesOf(body.get("value").getAsString());
            devices.clear();
            if (body.has("items")) {
                body.getAsJsonArray("items").forEach(item -> devices.add(item.getAsJsonObject().get("dev_id").getAsString()));
            }
        } else if (api.equals("get_list")) {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (String device : devicesOf(body.get("value").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("dev_id", device);
                item.addProperty("chl_id", 0);
                item.addProperty("cam_name", device);
                list.add(item);
            }
            reply.add("cam_info", list);
        } else {
            send(exchange, 404, "");
            return;
        }
        send(exchange, 200, reply.toString());
    }

    private Set<String> devicesOf(String token) {
        return relations.computeIfAbsent(token, k -> new LinkedHashSet<>());
    }

    private synchronized void tpns(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI());
        String udid = query.get("udid");
        String cmd = String.valueOf(query.get("cmd"));
        if (udid == null) {
            send(exchange, 400, "udid missing");
            return;
        }
        Set<String> mapped = tpnsMappings.computeIfAbsent(udid, k -> new LinkedHashSet<>());
        switch (cmd) {
            case "client":
                tpnsClients.put(udid, query.get("token"));
                break;
            case "mapping":
                mapped.add(query.get("uid"));
                break;
            case "rm_mapping":
                mapped.remove(query.get("uid"));
                break;
            case "mapsync":
                mapped.clear();
                break;
            default:
                send(exchange, 400, "unknown cmd");
                return;
        }
        send(exchange, 200, "ok");
    }

    private synchronized void tokens(HttpExchange exchange) throws IOException {
        String api = exchange.getRequestURI().getPath().substring("/api/Mobile/".length());
        String bearer = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
        if (api.equals("GetAccessToken")) {
            String token = UUID.randomUUID().toString();
            serverTokens.put(token, bearer);
            JsonObject reply = new JsonObject();
            reply.addProperty("AccessToken", token);
            send(exchange, 200, reply.toString());
        } else if (api.equals("DeleteDevice") && serverTokens.containsKey(bearer)) {
            deletedDevices.add(serverTokens.remove(bearer));
            send(exchange, 200, "ok");
        } else {
            send(exchange, 401, "refused");
        }
    }

    private static Map<String, String> query(URI uri) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
