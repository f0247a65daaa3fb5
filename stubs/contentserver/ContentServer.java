/*
 * Stand-in for the app's content servers (the storage and CDN hosts that RequestClient and the
 * gallery name): a small HTTP server on this machine that serves the sample set in
 * stubs/contentserver/site/, whose folders are the URL paths of both hosts (/op_dev/...).
 * Runs and tests point the app's content host setting at the base URL it returns.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentServer {

    /** System property naming the data folder; without it, stubs/contentserver/site is looked up. */
    public static final String SITE_PROPERTY = "contentserver.site";

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;
    private static volatile boolean offline;
    private static String baseUrl;

    private ContentServer() {
    }

    /**
     * Starts serving on localhost at the port (0: a free one) and returns the base URL, for
     * example "http://localhost:41234". While it runs, a second call returns the same URL.
     */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        Path root = siteRoot();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", exchange -> serve(exchange, root));
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        baseUrl = "http://localhost:" + s.getAddress().getPort();
        return baseUrl;
    }

    /** Stops the server, if it runs; the request log is kept. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    /** While offline every request gets 503, as from a server that is down. */
    public static void setOffline(boolean down) {
        offline = down;
    }

    /** The base URL while running, else null. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The paths requested so far (found or not), in order, for example "/op_dev/117/cfg/config.json". */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** How many times the path was requested. */
    public static int count(String path) {
        return Collections.frequency(requests(), path);
    }

    /** Empties the request log. */
    public static void clearRequests() {
        requests.clear();
    }

    /** The data folder: the system property, else stubs/contentserver/site under the working directory or a parent of it. */
    static Path siteRoot() throws IOException {
        String prop = System.getProperty(SITE_PROPERTY);
        if (prop != null && !prop.isEmpty()) {
            return new File(prop).getCanonicalFile().toPath();
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File site = new File(dir, "stubs" + File.separator + "contentserver" + File.separator + "site");
            if (site.isDirectory()) {
                return site.getCanonicalFile().toPath();
            }
        }
        throw new IOException("no stubs/contentserver/site found from " + new File("").getAbsolutePath()
                + "; set -D" + SITE_PROPERTY);
    }

    private static void serve(HttpExchange exchange, Path root) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            if (offline) {
                exchange.sendResponseHeaders(503, -1);
                return;
            }
            String method = exchange.getRequestMethod();
            boolean head = "HEAD".equals(method);
            if (!head && !"GET".equals(method)) {
                exchange.getResponseHeaders().set("Allow", "GET, HEAD");
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            Path file = root.resolve(path.substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                byte[] body = ("not found: " + path + "\n").getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                if (head) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.sendResponseHeaders(404, body.length);
                    exchange.getResponseBody().write(body);
                }
                return;
            }
            long size = Files.size(file);
            long from = 0;
            long to = size - 1;
            int code = 200;
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            // A single byte range, as downloaders send to resume: "bytes=100-", "bytes=100-199", "bytes=-50".
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : RANGE.matcher(range.trim());
            if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) {
                    from = Math.max(0, size - Long.parseLong(m.group(2)));
                } else {
                    from = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) {
                        to = Math.min(to, Long.parseLong(m.group(2)));
                    }
                }
                if (from > to) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + size);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                code = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
            }
            long length = to - from + 1;
            if (head) {
                exchange.getResponseHeaders().set("Content-Length", Long.toString(length));
                exchange.sendResponseHeaders(code, -1);
                return;
            }
            // A length of 0 means chunked to HttpServer, so an empty file is sent with no body.
            exchange.sendResponseHeaders(code, length == 0 ? -1 : length);
            try (InputStream in = Files.newInputStream(file); OutputStream out = exchange.getResponseBody()) {
                in.skip(from);
                byte[] buf = new byte[8192];
                long left = length;
                while (left > 0) {
                    int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                    if (n < 0) {
                        break;
                    }
                    out.write(buf, 0, n);
                    left -= n;
                }
            }
        } finally {
            exchange.close();
        }
    }

    static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".zip")) {
            return "application/zip";
        }
        return "application/octet-stream";
    }

    /** From a shell: java ContentServer.java [port]; prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(url);
        System.out.println("serving " + siteRoot());
        // The server's threads are daemons, so the main thread waits until the process is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stop();
        }
    }
}
