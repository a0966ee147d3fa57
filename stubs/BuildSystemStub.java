import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a KOJI or PNC build system: answers GET /builds?sha256=<checksum> with
 * {"id": "<build id>"} or 404.
 * Run: java stubs/BuildSystemStub.java <port> <data file>; it listens on localhost:<port>.
 * The data file has one line per build: <build id> <sha256> [<sha256> ...], the checksums of the
 * files that the build produced, in lower-case hex.
 */
public class BuildSystemStub {
    public static void main(String[] args) throws Exception {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            String[] words = line.trim().split("\\s+");
            for (int i = 1; i < words.length; i++) {
                ids.put("sha256=" + words[i], words[0]);
            }
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/builds", exchange -> {
            String id = ids.get(exchange.getRequestURI().getQuery());
            if (id == null) {
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            } else {
                byte[] body = ("{\"id\": \"" + id + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }
}
