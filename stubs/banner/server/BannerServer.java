/*
 * Stand-in for the banner server that BannerManager reads (www.banners.example), which can't be
 * had here: a small HTTP server on this machine that serves the files of a folder by the request's
 * path. The app's URLs stay as they are; the JVM settings http.proxyHost=127.0.0.1 and
 * http.proxyPort=<its port> send them here. stubs/banners holds sample data.
 */
package banner.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class BannerServer {
    private final Path root;
    private final HttpServer server;

    /** Starts serving root on a free port of 127.0.0.1. */
    public BannerServer(Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        // A proxy request names the whole URL; only its path picks the file.
        Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
        if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
