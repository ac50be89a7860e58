package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stands in for the app's remote calculation, update and share-address service. It listens on a
 * free loopback port and is set as the JVM's HTTP proxy, so the app's URLs stay as written and
 * arrive here with their absolute URI; it answers by the URI's cmd query parameter
 * (cacl-backloan, get-lastver, get-downpage) or, without one, serves the update download.
 * Settings come from stubs/stubserver/server.properties or the file named by the system property
 * stubserver.settings.
 */
public class StubServer {
    public final Properties settings = new Properties();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;

    public static StubServer start() {
        StubServer stub = new StubServer();
        String file = System.getProperty("stubserver.settings", "stubs/stubserver/server.properties");
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            stub.settings.load(in);
            stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            Map<String, String> form = parse(uri.getRawQuery());
            try (InputStream body = exchange.getRequestBody()) {
                form.putAll(parse(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
            }
            String cmd = form.getOrDefault("cmd", "");
            if (cmd.equals("cacl-backloan")) {
                Map<String, Object> result;
                try {
                    result = BackLoanCalculator.calculate(form);
                } catch (RuntimeException e) {
                    // a missing or malformed field
                    result = reply(1, "参数错误: " + e.getMessage(), null);
                }
                json(exchange, result);
            } else if (cmd.equals("get-lastver")) {
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("Code", Integer.parseInt(settings.getProperty("version.code")));
                version.put("Version", settings.getProperty("version.name"));
                version.put("FilePath", settings.getProperty("version.filePath"));
                version.put("Size", Double.parseDouble(settings.getProperty("version.size")));
                version.put("UpdateFeature", settings.getProperty("version.updateFeature"));
                version.put("UpLineDate", settings.getProperty("version.upLineDate"));
                version.put("IsForceUpdate", Integer.parseInt(settings.getProperty("version.isForceUpdate")));
                json(exchange, reply(0, "", version));
            } else if (cmd.equals("get-downpage")) {
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("Url", settings.getProperty("share.url"));
                json(exchange, reply(0, "", page));
            } else if (uri.getPath().equals(URI.create(settings.getProperty("version.filePath")).getPath())) {
                byte[] bytes = Files.readAllBytes(new File(settings.getProperty("download.file")).toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                send(exchange, 200, bytes);
            } else {
                send(exchange, 404, "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Code", code);
        reply.put("Message", message);
        reply.put("Data", data);
        return reply;
    }

    private static Map<String, String> parse(String pairs) {
        Map<String, String> values = new LinkedHashMap<>();
        if (pairs == null || pairs.isEmpty()) {
            return values;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private void json(HttpExchange exchange, Object reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        // a positive length makes the JDK server send Content-Length
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
