/*
 * Stand-in for the game's ranking server, which is not rebuilt here. It answers
 * GET /addAhorcadoResult.php with 200 and records each result from the request's query: it
 * prints one line per result and keeps them for its caller. It listens on loopback only.
 * Start: java -cp target/classes ranking.RankingServer PORT
 */
package ranking;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RankingServer {

    private final HttpServer server;
    private final List<Map<String, String>> results = new CopyOnWriteArrayList<>();

    public RankingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/addAhorcadoResult.php", exchange -> {
            if (!exchange.getRequestMethod().equals("GET")) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            Map<String, String> result = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] field = pair.split("=", 2);
                result.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                        field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
            }
            results.add(result);
            System.out.println("ranking result " + result);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public List<Map<String, String>> getResults() {
        return results;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RankingServer server = new RankingServer(Integer.parseInt(args[0]));
        System.out.println("ranking stand-in listening on 127.0.0.1:" + server.getPort());
    }
}
