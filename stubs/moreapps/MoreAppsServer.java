// Stand-in for the app's more-apps service, which can't be had here: a small HTTP server on
// loopback that answers Api.adv (with an app_id parameter) with the apps in apps.json beside
// this file, and serves icon.png as each app's placeholder icon. Run from the project's root.
package moreapps;

import com.as.boysphotoeditor.Utils.Api;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MoreAppsServer {
    private final HttpServer server;

    /**
     * Starts on a free loopback port.
     */
    public MoreAppsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/" + Api.adv, exchange -> {
            String query = exchange.getRequestURI().getQuery();
            if (query == null || !query.matches("app_id=\\w+")) {
                send(exchange, 400, "text/plain", "app_id is required".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String apps = new String(Files.readAllBytes(Paths.get("stubs/moreapps/apps.json")), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", apps.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icon.png", exchange ->
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs/moreapps/icon.png"))));
        server.start();
    }

    /**
     * The address for Api.baseurl.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
