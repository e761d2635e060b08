/*
 * Stand-in for the app's API server api.example, for trying the app on this machine.
 * Run from the project's root: java stubs/server/ApiServer.java PORT TLS_PORT, and point the app's
 * http.proxyHost/http.proxyPort at PORT and its https.proxyHost/https.proxyPort at TLS_PORT, which
 * tunnels each CONNECT to HTTPS with a key for api.example that it makes in
 * target/api-stand-in.p12 (password changeit): the app's javax.net.ssl.trustStore. It serves
 * GET /cityapi.php and /modelapi.php from cities.json and artists.json beside it, GET /images/NAME
 * from images/, and takes the forms of POST /contactapi.php and /enquireapi.php: it prints each
 * entry and answers status 200, or status 400 naming the first empty field.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {
    private static final Path DIR = Path.of("stubs", "server");
    private static final String[] FIELDS = {"name", "email", "mobile", "message"};
    private static final Path KEYS = Path.of("target", "api-stand-in.p12");
    private static final char[] PASSWORD = "changeit".toCharArray();

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        Files.createDirectories(KEYS.getParent());
        Files.deleteIfExists(KEYS);
        new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", KEYS.toString(), "-storepass", new String(PASSWORD), "-alias", "api.example",
                "-keyalg", "RSA", "-dname", "CN=api.example", "-ext", "san=dns:api.example").inheritIO().start().waitFor();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(KEYS.toFile(), PASSWORD), PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls));
        secure.createContext("/", ApiServer::handle);
        secure.start();
        ServerSocket tunnels = new ServerSocket(Integer.parseInt(args[1]), 50, secure.getAddress().getAddress());
        System.out.println("API stand-in on port " + args[0] + ", HTTPS tunnel on port " + args[1]);
        while (true) {
            Socket client = tunnels.accept();
            new Thread(() -> tunnel(client, secure.getAddress())).start();
        }
    }

    /** Answers the client's CONNECT, then carries its bytes to the HTTPS server and back. */
    private static void tunnel(Socket client, InetSocketAddress secure) {
        try (client; Socket target = new Socket(secure.getAddress(), secure.getPort())) {
            InputStream in = client.getInputStream();
            for (int c, last = 0; (c = in.read()) != -1 && !(c == '\n' && last == '\n'); ) {
                last = c == '\r' ? last : c;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            new Thread(() -> {
                try {
                    in.transferTo(target.getOutputStream());
                    target.shutdownOutput();
                } catch (IOException ignored) {
                    // the other direction closes both sockets
                }
            }).start();
            target.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the client or the HTTPS server closed the connection
        }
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
