package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A working replacement of the app's backend (every host of network.Api and the training host),
 * on loopback. The app reaches it when the system property server.url names its address
 * ({@link #url()}); HttpFactory then sends every Api host here, so calls are told apart by path.
 * Data: a {@link Store} loaded from the seed file; endpoints: one area class per module, each
 * registering its paths in {@link Routes}.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Routes routes = new Routes();

    private BackendServer(HttpServer http, Path seed) {
        this.http = http;
        this.store = Store.load(seed, url());
        LoginArea.register(routes, store);
        HomeArea.register(routes, store);
        TrainArea.register(routes, store);
        StudentArea.register(routes, store);
        AttendanceArea.register(routes, store);
        PhotoArea.register(routes, store);
        ContactsArea.register(routes, store);
        EvaluationArea.register(routes, store);
        AssistantArea.register(routes, store);
        NoticeArea.register(routes, store);
        MyArea.register(routes, store);
        QaArea.register(routes, store);
        TeachArea.register(routes, store);
        EnrollArea.register(routes, store);
        EnrollActivityArea.register(routes, store);
        http.createContext("/", this::serve);
        http.createContext("/files/", TeachArea.fileHandler(store));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /** Starts on 127.0.0.1 at the port (0 = any free one), with the seed from {@link Store#seedPath()}. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http, Store.seedPath());
            http.start();
            log("listening on " + server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Can't listen on port " + port, e);
        }
    }

    private static BackendServer shared;

    /**
     * One replacement for the whole JVM, started on a free port at the first call, with server.url
     * set to it (HttpFactory reads that setting once, so every test in a run shares this one).
     */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("server.url", shared.url());
            // OSS uploads (OssManager's oss.endpoint setting) go to the replacement's object store.
            if (System.getProperty("oss.endpoint") == null) {
                System.setProperty("oss.endpoint", shared.startObjectStore());
            }
            // Uploaded objects' addresses (the oss.host setting) are read here, as the seed's pictures.
            if (System.getProperty("oss.host") == null) System.setProperty("oss.host", shared.url());
        }
        return shared;
    }

    /** Starts the OSS object store on a free loopback port, over this server's data; returns its base URL. */
    public String startObjectStore() {
        try {
            return MyArea.startObjectStore(store);
        } catch (IOException e) {
            throw new IllegalStateException("Can't start the object store", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app as server.url, e.g. http://127.0.0.1:8080/. */
    public String url() {
        String host = http.getAddress().getAddress().getHostAddress();
        if (host.contains(":")) host = "[" + host + "]";
        return "http://" + host + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to the phone and not yet used, as a person reads it; null if none. */
    public String lastCode(String phone) {
        synchronized (store) {
            Store.SmsCode code = store.code(phone);
            return code == null ? null : code.code;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            if (MyArea.serveObject(exchange, store)) return;
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            byte[] body = readAll(exchange.getRequestBody());
            JsonElement answer;
            int status = 200;
            synchronized (store) {
                Request request = new Request(path, query, headers,
                        exchange.getRequestHeaders().getFirst("Content-Type"), body, store);
                if (request.path.equals("_store")) {
                    answer = store.dump();
                } else {
                    Routes.Route route = routes.find(request.path);
                    if (route == null) {
                        status = 404;
                        ApiError e = new ApiError(ApiError.SERVICE_ERROR, "no endpoint " + request.path);
                        answer = Routes.failure(Routes.Envelope.BASE, e);
                    } else {
                        answer = call(route, request);
                    }
                }
                log(exchange.getRequestMethod() + " /" + request.path + " " + shown(request.params()) + " -> " + status + " " + abbreviate(answer.toString()));
            }
            send(exchange, status, GSON.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            JsonObject o = Routes.failure(Routes.Envelope.BASE, new ApiError(ApiError.SERVICE_ERROR, String.valueOf(e)));
            send(exchange, 500, GSON.toJson(o));
        }
    }

    private static JsonElement call(Routes.Route route, Request request) {
        try {
            Object result = route.handler.handle(request);
            JsonElement payload = result == null ? null
                    : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
            if (payload instanceof JsonNull) payload = null;
            return Routes.envelope(route.envelope, payload);
        } catch (ApiError e) {
            return Routes.failure(route.envelope, e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parameters for the log, passwords masked. */
    private static Map<String, String> shown(Map<String, String> params) {
        Map<String, String> out = new java.util.LinkedHashMap<>(params);
        for (String key : new String[]{"password", "pwd"}) {
            if (out.containsKey(key)) out.put(key, "***");
        }
        return out;
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    /**
     * Runs the replacement alone until killed: port from the first argument, else the system
     * property server.port (handy under mvn exec:java, where -Dexec.args would also reach the
     * build's own exec step), else 8080.
     */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080);
        BackendServer server = start(port);
        System.out.println("Backend replacement at " + server.url() + " (seed " + Store.seedPath().toAbsolutePath() + ")");
        String objects = server.startObjectStore();
        System.out.println("Point the app at it with -Dserver.url=" + server.url() + " -Doss.endpoint=" + objects
                + " -Doss.host=" + server.url());
        Thread.currentThread().join();
    }
}
