package collectserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the analytics collection server, which is not part of this project: a small HTTP
 * server on this machine that the app's upload settings (res/values/analytics.xml) point at.
 *
 * POST /stats/collect stores each uploaded batch (the body, un-gzipped when Content-Encoding says
 * gzip) with its query string, in memory and, when a file is given, one line per batch in it.
 * POST /abtest/config stores the A/B test configs (one JSON object of id to config) and GET
 * /abtest/config answers with them ("{}" until some are posted).
 *
 * Run: java collectserver.CollectServer [port] [file]; or new CollectServer(port, file).start().
 */
public class CollectServer {

    public static class Batch {
        public final String query;
        public final boolean gzipped;
        public final String body;

        Batch(String query, boolean gzipped, String body) {
            this.query = query;
            this.gzipped = gzipped;
            this.body = body;
        }
    }

    private final int port;
    private final File file;
    private final List<Batch> batches = new ArrayList<>();
    private String configs = "{}";
    private HttpServer server;

    public CollectServer(int port, File file) {
        this.port = port;
        this.file = file;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new CollectServer(port, args.length > 1 ? new File(args[1]) : null).start();
        System.out.println("collect server on port " + port);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/stats/collect", this::collect);
        server.createContext("/abtest/config", this::config);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public synchronized List<Batch> getBatches() {
        return new ArrayList<>(batches);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static boolean isGzipped(HttpExchange exchange) {
        return "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        return new String(readAll(isGzipped(exchange) ? new GZIPInputStream(in) : in), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void collect(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"code\":405}");
            return;
        }
        boolean gzipped = isGzipped(exchange);
        String body = readBody(exchange);
        Batch batch = new Batch(exchange.getRequestURI().getRawQuery(), gzipped, body);
        synchronized (this) {
            batches.add(batch);
            if (file != null) {
                try (FileOutputStream out = new FileOutputStream(file, true)) {
                    out.write((batch.query + "\t" + body.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        answer(exchange, 200, "{\"code\":0}");
    }

    private void config(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = readBody(exchange).trim();
            synchronized (this) {
                configs = body;
            }
            answer(exchange, 200, "{\"code\":0}");
            return;
        }
        String answer;
        synchronized (this) {
            answer = configs;
        }
        answer(exchange, 200, answer);
    }
}
