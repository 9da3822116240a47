package com.torrotec.ongoingdrakor.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.apache.commons.net.ntp.NTPUDPClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Replacement for the app's servers, which can't be had here: serves the files of one folder
 * (setting "replacement.www", by default the sample data in stubs/host/www) over HTTPS on port 443
 * (config.example) and HTTP on port 80 (video-feed.example), and runs Debian's chronyd as the NTP
 * server on 127.0.0.1. The test JVM's hosts file sends those names to 127.0.0.1.
 */
public final class ReplacementServers {
    private static final String LOOPBACK = "127.0.0.1";
    private static boolean started;
    private static Process chronyd;

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(ReplacementServers::stopNtp));
    }

    public static synchronized void start() throws Exception {
        if (started)
            return;
        Path root = Paths.get(System.getProperty("replacement.www", "stubs/host/www")).toAbsolutePath().normalize();
        HttpServer http = HttpServer.create(new InetSocketAddress(LOOPBACK, 80), 0);
        http.createContext("/", exchange -> serve(root, exchange));
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(LOOPBACK, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverTls()));
        https.createContext("/", exchange -> serve(root, exchange));
        https.start();
        started = true;
        startNtp();
    }

    private static void serve(Path root, HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type",
                    file.toString().endsWith(".json") ? "application/json; charset=utf-8" : "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * The JDK's own TLS, with the key made at build time. Robolectric puts Conscrypt first among
     * the providers, and the JDK's TLS server then breaks its handshakes; so Conscrypt stands aside
     * while the first engine is made.
     */
    private static SSLContext serverTls() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null)
            Security.removeProvider("Conscrypt");
        try {
            KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            factory.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(factory.getKeyManagers(), null, null);
            tls.createSSLEngine();
            return tls;
        } finally {
            if (conscrypt != null)
                Security.insertProviderAt(conscrypt, 1);
        }
    }

    /** Starts chronyd, serving its own clock without touching it, and waits until it answers. */
    public static synchronized void startNtp() throws Exception {
        if (chronyd != null)
            return;
        File target = new File("target").getAbsoluteFile();
        File conf = new File(target, "chrony.conf");
        try (PrintWriter out = new PrintWriter(conf)) {
            out.println("local stratum 8");
            out.println("allow " + LOOPBACK);
            out.println("bindaddress " + LOOPBACK);
            out.println("port 123");
            out.println("cmdport 0");
            out.println("pidfile " + new File(target, "chronyd.pid"));
            out.println("driftfile " + new File(target, "chrony.drift"));
        }
        chronyd = new ProcessBuilder("chronyd", "-d", "-x", "-u", "root", "-f", conf.getPath())
                .redirectErrorStream(true).redirectOutput(new File(target, "chronyd.log")).start();
        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(200);
        try {
            for (int i = 0; i < 50; i++) {
                try {
                    client.getTime(InetAddress.getByName(LOOPBACK));
                    return;
                } catch (IOException notYet) {
                    Thread.sleep(100);
                }
            }
        } finally {
            client.close();
        }
        throw new IOException("chronyd does not answer; see target/chronyd.log");
    }

    public static synchronized void stopNtp() {
        if (chronyd != null) {
            chronyd.destroy();
            try {
                chronyd.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            chronyd = null;
        }
    }

    /**
     * Runs the app's main looper while the servers answer, until the app has done what the
     * answer brings (at most 10 s).
     */
    public static void awaitAnswer(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
