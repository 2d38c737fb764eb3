/*
 * Stand-in for SplashActivity's servers, out of reach here: the geo-IP service (/json: countryCode and
 * isp of the caller's address, from a data file) and the origin server (other paths: the config file).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class GeoConfigServer {
    private final HttpServer server;

    public GeoConfigServer(Path geoIpFile, Path configFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/json", exchange -> {
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            JsonElement entry = JsonParser.parseString(Files.readString(geoIpFile)).getAsJsonObject().get(address);
            reply(exchange, entry == null ? null : entry.toString());
        });
        server.createContext("/", exchange -> reply(exchange, Files.isRegularFile(configFile) ? Files.readString(configFile) : null));
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
