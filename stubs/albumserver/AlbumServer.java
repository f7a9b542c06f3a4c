// A stand-in replacement for the album server the app talks to: it serves the documents and files
// of a data folder. The app's URLs stay as they are; its JVM sets http.proxyHost/http.proxyPort to
// this server, so requests arrive as proxy requests with absolute URIs and only the path counts.
package albumserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AlbumServer {
    private AlbumServer() {
    }

    /** Serves dataDir on 127.0.0.1:port (0 = any free port), already started. */
    public static HttpServer start(File dataDir, int port) throws IOException {
        File root = dataDir.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, root));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, File root) throws IOException {
        try (exchange) {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if ("/app/ownalbum.php".equals(path)) {
                String key = ownKey(exchange.getRequestURI().getRawQuery());
                File doc = key.matches("[^/\\\\]+") ? inside(new File(root, "app/ownalbum"), key + ".json") : null;
                // An unknown key gets a document without the album list.
                byte[] body = doc != null ? Files.readAllBytes(doc.toPath()) : "{\"samplealbum\":null}".getBytes(StandardCharsets.UTF_8);
                send(exchange, body, "own.json");
                return;
            }
            File file = inside(root, path);
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                send(exchange, Files.readAllBytes(file.toPath()), file.getName());
            }
        }
    }

    /** The value of "own" in the raw query, URL-decoded; "" if absent. */
    private static String ownKey(String rawQuery) {
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("own=")) {
                return URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** The existing file dir/name if its canonical form lies inside dir, else null. */
    private static File inside(File dir, String name) {
        try {
            File base = dir.getCanonicalFile();
            File file = new File(base, name).getCanonicalFile();
            return file.isFile() && file.getPath().startsWith(base.getPath() + File.separator) ? file : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, byte[] body, String name) throws IOException {
        String type = name.endsWith(".php") || name.endsWith(".json") ? "application/json; charset=utf-8"
                : URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: dataDir port. Prints the port and runs until killed. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println(server.getAddress().getPort());
    }
}
