/*
 * Stand-in for the app's API server api.example, for trying the app on this machine.
 * Run from the project's root: java stubs/server/ApiServer.java PORT, and point the app's
 * http.proxyHost/http.proxyPort at it. It serves GET /cityapi.php and /modelapi.php from
 * cities.json and artists.json beside it, GET /images/NAME from images/, and takes the forms of
 * POST /contactapi.php and /enquireapi.php: it prints each entry and answers status 200, or
 * status 400 naming the first empty field.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiServer {
    private static final Path DIR = Path.of("stubs", "server");
    private static final String[] FIELDS = {"name", "email", "mobile", "message"};

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("API stand-in on port " + args[0]);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST") && (path.equals("/contactapi.php") || path.equals("/enquireapi.php"))) {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            System.out.println(path + " received " + form);
            String answer = "{\"status\":200,\"success\":\"Thank you, we will get back to you soon\"}";
            for (String field : FIELDS) {
                if (form.getOrDefault(field, "").isEmpty()) {
                    answer = "{\"status\":400,\"success\":\"The field " + field + " is empty\"}";
                    break;
                }
            }
            send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean image = path.startsWith("/images/");
        Path file = path.equals("/cityapi.php") ? DIR.resolve("cities.json")
                : path.equals("/modelapi.php") ? DIR.resolve("artists.json")
                : image ? DIR.resolve("images").resolve(Path.of(path).getFileName()) : null;
        if (file != null && Files.isRegularFile(file)) {
            send(exchange, 200, image ? "image/png" : "application/json", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
