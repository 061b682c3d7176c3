/*
 * Runs a JDK HttpServer on the loopback address that maps each request path onto a file under
 * stubs/house-ads, resolved from the working directory. It answers 200 with the file's bytes, or
 * 404 with no body when there is no such file. listReply is volatile because the test thread sets
 * it while the handler reads it on the server's thread.
 */
package solritro.encode.ads;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves stubs/house-ads on localhost:8089, where arr_link_exit_en_custom_ads points; listReply,
 * when set, replaces the list.
 */
public class HouseAdsServer {
    private final HttpServer server;
    public volatile String listReply;

    public HouseAdsServer() throws IOException {
        // The port is fixed, so building a second server while one is still bound throws an
        // IOException. Each user therefore stops it when done.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
        server.createContext("/", exchange -> {
            Path file = Paths.get("stubs/house-ads", exchange.getRequestURI().getPath());
            byte[] body = null;
            // Path.endsWith compares whole name elements, so only a request whose last element is
            // exactly house_ads.json gets listReply.
            if (listReply != null && file.endsWith("house_ads.json")) {
                body = listReply.getBytes(StandardCharsets.UTF_8);
            } else if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
            // A length of -1 tells HttpServer the 404 carries no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
