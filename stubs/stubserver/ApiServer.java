// Stand-in for the app's server (which can't be had): a plain HTTP server on loopback that answers
// the calls the app makes, computed from the catalogue it ships (stubserver/catalog.json) and the
// records it is sent, which it keeps in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class ApiServer {
    private final HttpServer server;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    final JsonObject catalog;
    private final Gson gson = new Gson();

    public ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalog.json")) {
            catalog = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        routes.put("/oss.json", p -> oss());
        routes.put("/api.php/settings/location", p -> ok(new JsonObject()));
        routes.put("/api.php/settings/grayscale", p -> ok(grayscale()));
        routes.put("/api.php/settings/config", p -> ok(catalog.get("config")));
    }

    /** Starts serving; returns the base URL (ending with "/"). */
    public String start() {
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The server list the app fetches first: every server, and the IP lookups, are this one. */
    private JsonObject oss() {
        JsonObject oss = new JsonObject();
        JsonArray servers = new JsonArray();
        servers.add(baseUrl());
        oss.add("servers", servers);
        oss.addProperty("ip_url1", baseUrl() + "api.php/settings/location");
        oss.addProperty("ip_url2", baseUrl() + "api.php/settings/location");
        oss.add("packages", new JsonArray());
        return oss;
    }

    private JsonObject grayscale() {
        JsonObject grayscale = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(baseUrl());
        grayscale.add("server_url", urls);
        JsonObject data = new JsonObject();
        data.add("grayscale", grayscale);
        return data;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.addProperty("msg", "ok");
        result.add("data", data);
        return result;
    }

    static JsonObject fail(String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", msg);
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Function<Map<String, String>, Object> route = routes.get(exchange.getRequestURI().getPath());
        Object answer = route == null ? null : route.apply(params);
        byte[] body = (answer == null ? fail("not found").toString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
