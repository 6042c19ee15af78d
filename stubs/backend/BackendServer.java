/*
 * Stands in for the Vicloth API server (the JSON API, the file hosts and the old face server):
 * a small HTTP server on this machine, see README.md "Backend stand-in".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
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
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * The HTTP side: JSON API under /api/, uploads, and every other GET path served as a plain file
 * from the files folder (zips, hair and body images, product pictures, videos, asset bundles).
 * Tests: {@link #start()} once per JVM on {@link #PORT}, then {@link #reset()} and the put methods.
 */
public class BackendServer {
    public static final int PORT = 18080;
    // 本JVM里正在监听的HttpServer和处理它的实例 (放在系统属性里, 各个类加载器都看得到)
    private static final String SERVER_KEY = "vicloth.backend.server";
    private static final String OWNER_KEY = "vicloth.backend.owner";
    private static BackendServer sInstance;

    private final HttpServer mServer;
    private final File mFiles;
    private final File mDefaultCatalogue;
    final Accounts accounts;
    final Catalogue catalogue = new Catalogue();

    private BackendServer(HttpServer server, File files, File catalogueFile) throws IOException {
        mServer = server;
        mFiles = files;
        mDefaultCatalogue = catalogueFile;
        accounts = new Accounts(this);
        loadCatalogue(new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8));
        mServer.createContext("/", this::handle);
    }

    /**
     * Starts the server on {@link #PORT} once per JVM; later calls return it. A call from another class
     * loader (another Robolectric sandbox) takes the listening server over with fresh state. Files go to a
     * temporary folder; the catalogue is the shipped one.
     */
    public static synchronized BackendServer start() {
        Map<Object, Object> shared = System.getProperties();
        if (sInstance != null && shared.get(OWNER_KEY) == sInstance) {
            return sInstance;
        }
        try {
            HttpServer server = (HttpServer) shared.get(SERVER_KEY);
            if (server != null) {
                server.removeContext("/");
            } else {
                server = bind(PORT);
            }
            File files = sInstance != null ? sInstance.mFiles : Files.createTempDirectory("vicloth-backend").toFile();
            sInstance = new BackendServer(server, files, new File(System.getProperty("vicloth.catalogue", "stubs/backend/catalogue.json")));
            shared.put(OWNER_KEY, sInstance);
            return sInstance;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static HttpServer bind(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "vicloth-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.getProperties().put(SERVER_KEY, server);
        return server;
    }

    /** Forgets accounts, collections and every file, and reloads the shipped catalogue. */
    public synchronized void reset() {
        accounts.clear();
        try {
            if (mFiles.exists()) {
                try (Stream<Path> walk = Files.walk(mFiles.toPath())) {
                    walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
            mFiles.mkdirs();
            loadCatalogue(new String(Files.readAllBytes(mDefaultCatalogue.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Replaces the catalogue with this JSON (same format as catalogue.json; "{base}" becomes this server's address). */
    public synchronized void loadCatalogue(String json) {
        catalogue.load(json.replace("{base}", baseUrl()));
    }

    /** Adds one entry (a JSON object) to a catalogue list, e.g. putCatalogue("cloth", "{...}"). */
    public synchronized void putCatalogue(String list, String entryJson) {
        catalogue.put(list, parse(entryJson.replace("{base}", baseUrl())).getAsJsonObject());
    }

    /** Puts a file where GET path (e.g. "/Hair/x.png") serves it. */
    public File putFile(String path, byte[] data) {
        File file = fileOf(path);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Registers an account directly; returns its uuid. */
    public synchronized String registerUser(String phone, String password) {
        return accounts.register(phone, password, null).get("id").getAsString();
    }

    /** Sets a stored field of a user (gender, height, weight, waist, bust, hairId, email, nickname ...). */
    public synchronized void setUserField(String uuid, String key, String value) {
        accounts.user(uuid).put(key, value);
    }

    /** A stored field of a user, or null (the face upload keeps the colour it was sent as "color"). */
    public synchronized String userField(String uuid, String key) {
        return accounts.user(uuid).get(key);
    }

    public File filesDir() {
        return mFiles;
    }

    /** The base the face URLs carry (the old server, this one). */
    String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    File fileOf(String path) {
        return new File(mFiles, path).getAbsoluteFile();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Request request = new Request(exchange);
                JsonElement result;
                synchronized (this) {
                    result = path.startsWith("/api/face/upload") ? accounts.upload(request)
                            : accounts.handles(request.path) ? accounts.answer(request)
                            : catalogue.answer(request, accounts);
                }
                if (result == null) {
                    send(exchange, 404, "text/plain", ("no such " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(result).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                File file = fileOf(URLDecoder.decode(path, "UTF-8"));
                if ("GET".equals(exchange.getRequestMethod()) && file.isFile()) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One API call: its path after /api/, query and form parameters, JSON body or multipart file. */
    static class Request {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        String fileName;
        byte[] file;

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath().substring("/api/".length());
            parseQuery(exchange.getRequestURI().getRawQuery());
            body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + "boundary=".length()));
            }
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        JsonObject json() {
            return parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        private void parseQuery(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        // 只取名为file的一部分: 头部到空行为止, 内容到下一个分隔线之前
        private void parseMultipart(String boundary) {
            byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int start = text.indexOf("--" + boundary);
            while (start >= 0) {
                int headerEnd = text.indexOf("\r\n\r\n", start);
                if (headerEnd < 0) {
                    return;
                }
                String headers = text.substring(start, headerEnd);
                int end = text.indexOf(new String(delimiter, StandardCharsets.ISO_8859_1), headerEnd);
                if (end < 0) {
                    return;
                }
                if (headers.contains("name=\"file\"")) {
                    int f = headers.indexOf("filename=\"");
                    fileName = f < 0 ? "file" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                    fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    file = java.util.Arrays.copyOfRange(body, headerEnd + 4, end);
                }
                start = end + 2;
            }
        }
    }

    static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Runs the stand-in: [--port N] [--catalogue FILE] [--files DIR]
     * (defaults 18080, stubs/backend/catalogue.json, target/backend-files).
     */
    public static void main(String[] args) throws IOException {
        int port = PORT;
        File catalogueFile = new File("stubs/backend/catalogue.json");
        File files = new File("target/backend-files");
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--catalogue": catalogueFile = new File(args[i + 1]); break;
                case "--files": files = new File(args[i + 1]); break;
                default: throw new IllegalArgumentException(args[i]);
            }
        }
        files.mkdirs();
        BackendServer backend = new BackendServer(bind(port), files.getAbsoluteFile(), catalogueFile);
        System.out.println("Vicloth backend stand-in on " + backend.baseUrl() + ", files in " + files + ", catalogue " + catalogueFile);
    }
}
