// Stand-in for the random-number web service and the app's own web service (lotteries, countries,
// coin categories, coin images), which cannot be reached here. One small HTTP server does the
// work of both: it draws numbers with java.security.SecureRandom and serves the data files in
// stubs/data (read relative to the working directory, the project directory under Maven).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Protocol (JSON over HTTP on 127.0.0.1):
 * <pre>
 * POST /random/integers   {"n":5,"min":1,"max":69,"replacement":false}  -> [12,3,45,60,7]
 * POST /random/sequences  {"sets":[{"length":5,"min":1,"max":69,"replacement":false},
 *                                  {"length":1,"min":1,"max":26,"replacement":false}]}
 *                                                                        -> [[12,3,45,60,7],[19]]
 * GET  /app/lotteries     -> stubs/data/lotteries.json
 * GET  /app/countries     -> stubs/data/countries.json
 * GET  /app/coins         -> stubs/data/coins.json
 * GET  /coins/{path}.png  -> stubs/data/coins/{path}.png (plain files, no key)
 * </pre>
 * Requests under /random/ and /app/ need a non-empty X-Api-Key header (its value is never
 * checked), else 401. A draw that cannot be made (min &gt; max, n &lt; 1, more distinct values
 * than the range holds, bad JSON) gives 400; errors are {"error":"..."}.
 */
public final class RandomServer {
    public static final int DEFAULT_PORT = 8787;
    // Upper bound on one sequence, so a request cannot ask for an unbounded answer.
    static final int MAX_COUNT = 10000;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();
    private static final Path DATA = Paths.get("stubs", "data");

    private static HttpServer server;
    private static ExecutorService executor;

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/random/", RandomServer::handleRandom);
        server.createContext("/app/", RandomServer::handleApp);
        server.createContext("/coins/", RandomServer::handleImage);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    // Usage: RandomServer [port]   (default 8787; run from the project directory)
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("RandomServer on http://127.0.0.1:" + port + "/ serving " + DATA.toAbsolutePath());
    }

    private static void handleRandom(HttpExchange exchange) throws IOException {
        try {
            if (!hasKey(exchange)) {
                sendError(exchange, 401, "missing key");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                sendError(exchange, 405, "POST expected");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            JsonObject request;
            try (InputStream in = exchange.getRequestBody()) {
                request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            Object answer;
            if (path.equals("/random/integers")) {
                answer = draw(getInt(request, "n"), getInt(request, "min"), getInt(request, "max"), getBoolean(request, "replacement"));
            } else if (path.equals("/random/sequences")) {
                JsonArray sets = request.getAsJsonArray("sets");
                if (sets == null) {
                    throw new IllegalArgumentException("sets missing");
                }
                List<List<Integer>> sequences = new ArrayList<>();
                for (JsonElement element : sets) {
                    JsonObject set = element.getAsJsonObject();
                    sequences.add(draw(getInt(set, "length"), getInt(set, "min"), getInt(set, "max"), getBoolean(set, "replacement")));
                }
                answer = sequences;
            } else {
                sendError(exchange, 404, "no such method");
                return;
            }
            send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | IllegalStateException | ClassCastException | JsonParseException e) {
            // Gson's getAs... throw IllegalStateException / ClassCastException on wrong types.
            sendError(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    private static void handleApp(HttpExchange exchange) throws IOException {
        if (!hasKey(exchange)) {
            sendError(exchange, 401, "missing key");
            return;
        }
        String name = exchange.getRequestURI().getPath().substring("/app/".length());
        if (!name.equals("lotteries") && !name.equals("countries") && !name.equals("coins")) {
            sendError(exchange, 404, "no such list");
            return;
        }
        send(exchange, 200, "application/json", Files.readAllBytes(DATA.resolve(name + ".json")));
    }

    private static void handleImage(HttpExchange exchange) throws IOException {
        Path root = DATA.resolve("coins").toAbsolutePath().normalize();
        Path file = root.resolve(exchange.getRequestURI().getPath().substring("/coins/".length())).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            sendError(exchange, 404, "no such image");
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    /**
     * n uniform integers in min..max; all different unless replacement is true.
     */
    static List<Integer> draw(int n, int min, int max, boolean replacement) {
        if (min > max) {
            throw new IllegalArgumentException("min " + min + " is greater than max " + max);
        }
        if (n < 1 || n > MAX_COUNT) {
            throw new IllegalArgumentException("n must be in 1.." + MAX_COUNT + ", was " + n);
        }
        long range = (long) max - min + 1;
        if (!replacement && n > range) {
            throw new IllegalArgumentException(n + " distinct values asked for, but " + min + ".." + max + " holds only " + range);
        }
        if (replacement) {
            List<Integer> values = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                values.add(next(min, max));
            }
            return values;
        }
        if (n * 2L > range) {
            // Dense draw (here range < 2 * MAX_COUNT): shuffle the whole range, keep the first n.
            List<Integer> all = new ArrayList<>((int) range);
            for (long v = min; v <= max; v++) {
                all.add((int) v);
            }
            Collections.shuffle(all, RANDOM);
            return new ArrayList<>(all.subList(0, n));
        }
        // Sparse draw: redraw repeats; the set keeps the order of drawing.
        Set<Integer> values = new LinkedHashSet<>();
        while (values.size() < n) {
            values.add(next(min, max));
        }
        return new ArrayList<>(values);
    }

    private static int next(int min, int max) {
        return (int) RANDOM.nextLong(min, (long) max + 1);
    }

    private static boolean hasKey(HttpExchange exchange) {
        String key = exchange.getRequestHeaders().getFirst("X-Api-Key");
        return key != null && !key.isEmpty();
    }

    private static int getInt(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null) {
            throw new IllegalArgumentException(name + " missing");
        }
        return value.getAsInt();
    }

    private static boolean getBoolean(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null) {
            throw new IllegalArgumentException(name + " missing");
        }
        return value.getAsBoolean();
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        send(exchange, status, "application/json", GSON.toJson(Map.of("error", message)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
