/*
 * Base for network-backed activity tests: @Before starts two fresh mock servers and points the
 * proxy properties at them, @After stops them. Subclasses register bodies by path with serve, wait
 * for a sent request with take, and pump the main looper with await until the screen reacts. The
 * trust store is written once per class in @BeforeClass.
 */
package com.raldenix.activities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points the JVM's HTTP proxy at a MockWebServer, and its HTTPS proxy at one that tunnels to TLS
 * with a certificate for api.example that the JVM trusts; both answer api.example's paths from
 * responses, and each request they take is put in requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTest {
    /**
     * Static, so every test serves the same certificate that the trust store holds.
     */
    static final HeldCertificate API_CERTIFICATE = new HeldCertificate.Builder().addSubjectAlternativeName("api.example").build();
    final MockWebServer server = new MockWebServer();
    final MockWebServer secureServer = new MockWebServer();
    /**
     * Keyed by path; a path with no entry gets 404.
     */
    final Map<String, MockResponse> responses = new HashMap<>();
    /**
     * Filled on the servers' threads and read on the test thread, so it must be a blocking queue.
     */
    final BlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void trustApiCertificate() throws Exception {
        // load(null, null) makes an empty store in memory; once written to a file, the
        // javax.net.ssl properties point the JVM's default trust at it.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("api.example", API_CERTIFICATE.certificate());
        try (FileOutputStream out = new FileOutputStream("target/test-trust.p12")) {
            trusted.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", "target/test-trust.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    @Before
    public void startServer() throws IOException {
        // Both servers share this dispatcher, so one serve call answers plain and TLS requests
        // alike.
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is queued, CONNECT included, so take must skip what it doesn't
                // want.
                requests.add(request);
                // HTTPS through a proxy starts with CONNECT; this reply makes the server switch
                // that socket to TLS, and the tunnelled request then arrives on it.
                if (request.getMethod().equals("CONNECT")) {
                    return peek();
                }
                // A request sent through the proxy carries the absolute URL as its second token;
                // removing the host prefix leaves a path such as "/cityapi.php", while a tunnelled
                // request already has the bare path.
                MockResponse response = responses.get(request.getRequestLine().split(" ")[1].replace("http://api.example", ""));
                return response != null ? response : new MockResponse().setResponseCode(404);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        };
        server.setDispatcher(dispatcher);
        server.start();
        // Java's default proxy selector reads these properties; they are set anew each test
        // because the ports change.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        secureServer.setDispatcher(dispatcher);
        // The second argument tells the server to expect a proxy CONNECT before the TLS handshake.
        secureServer.useHttps(new HandshakeCertificates.Builder().heldCertificate(API_CERTIFICATE).build().sslSocketFactory(), true);
        secureServer.start();
        System.setProperty("https.proxyHost", secureServer.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(secureServer.getPort()));
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
        secureServer.shutdown();
    }

    void serve(String path, String body) {
        responses.put(path, new MockResponse().setBody(body));
    }

    RecordedRequest take(String path) throws InterruptedException {
        // Waits up to five seconds for each next request and drops those that don't match, such as
        // CONNECT; a five-second gap ends the loop.
        for (RecordedRequest request; (request = requests.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (request.getRequestLine().contains(path)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /** Runs the main thread until done holds, for five seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make the five seconds; sleeping lets worker threads run, and idleFor
        // delivers what they post.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
