/*
 * Stand-in for the app's content server (the template catalogue script, its thumbnails, preview
 * videos and template zips, and the more-apps app_service.php), which can't be had. It runs on
 * com.sun.net.httpserver, on a port chosen at start, bound to the loopback address only, and answers
 * from the small data files in stubs/contentserver/data:
 *   POST /pic_slide/list.php            no "category" parameter: categories.json
 *                                       "category" = app.encoding.Encoder's Base64 of the name:
 *                                       that category's themes, data/themes/NAME.json ({"data":[...]})
 *   GET  /pic_slide/thumb_images/NAME   category icons   (data/icons/NAME)
 *   GET  /pic_slide/thumbs/NAME         theme thumbnails (data/thumbs/NAME)
 *   GET  /pic_slide/videos/NAME         preview videos   (data/videos/NAME)
 *   GET  /pic_slide/zips/NAME.zip       template archive built from data/templates/NAME/ (top folder
 *                                       NAME/, with config.json, images/ and music.mp3, which lasts
 *                                       at least as long as the animation)
 *   POST /third_party_service/app_service.php   apps.json, "{base}" replaced by the base URL
 * Anything else is 404. The data folder is the system property contentserver.data
 * (default stubs/contentserver/data, relative to the project folder).
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ContentServer {
    private static HttpServer server;
    private static String baseUrl;
    /** Number of requests answered with 500 from now on (tests of the app's error paths). */
    public static volatile int failNext;

    private ContentServer() {
    }

    /** Starts the server once per process and returns its base URL, e.g. http://127.0.0.1:41234 */
    public static synchronized String start() throws IOException {
        if (server == null) {
            final File data = new File(System.getProperty("contentserver.data", "stubs/contentserver/data"));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                try {
                    handle(exchange, data);
                } catch (Exception e) {
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            });
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return baseUrl;
    }

    private static void handle(HttpExchange exchange, File data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (failNext > 0) {
            failNext--;
            send(exchange, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/pic_slide/list.php")) {
            Map<String, String> params = params(exchange);
            String category = params.get("category");
            if (category == null) {
                sendJson(exchange, read(new File(data, "categories.json")));
                return;
            }
            String name = new String(Base64.getDecoder().decode(category.trim()), StandardCharsets.UTF_8);
            File themes = new File(data, "themes/" + name + ".json");
            boolean known = !name.contains("/") && !name.startsWith(".") && themes.isFile();
            sendJson(exchange, known ? read(themes) : "{\"data\":[]}");
        } else if (path.equals("/third_party_service/app_service.php")) {
            params(exchange);
            sendJson(exchange, read(new File(data, "apps.json")).replace("{base}", baseUrl));
        } else if (path.startsWith("/pic_slide/zips/") && path.endsWith(".zip")) {
            String name = path.substring("/pic_slide/zips/".length(), path.length() - 4);
            File dir = new File(data, "templates/" + name);
            if (name.contains("/") || !dir.isDirectory()) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                addTree(zip, dir, name + "/");
            }
            send(exchange, 200, "application/zip", bytes.toByteArray());
        } else {
            String[][] folders = {{"/pic_slide/thumb_images/", "icons"}, {"/pic_slide/thumbs/", "thumbs"},
                    {"/pic_slide/videos/", "videos"}};
            for (String[] folder : folders) {
                if (path.startsWith(folder[0])) {
                    String name = path.substring(folder[0].length());
                    File file = new File(data, folder[1] + "/" + name);
                    if (!name.contains("/") && file.isFile()) {
                        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
                        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
                        return;
                    }
                }
            }
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void addTree(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        java.util.Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                zip.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
                zip.closeEntry();
                addTree(zip, file, prefix + file.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
    }

    /** Query string and form-encoded body parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> map = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
