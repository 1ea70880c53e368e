package server;

import static server.Rows.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * The "my" tab: the teacher's profile and its changes, STS credentials for OSS uploads,
 * parents' likes, feedback. Also the OSS object store itself: the app's OSS endpoint setting (oss.endpoint)
 * names a socket of its own ({@link #startObjectStore}), where a PUT stores the object under
 * bucket/key (table "ossObjects"); the main server serves stored objects back on GET /bucket/key.
 * Tables: "praises" (parentIds, teacherUserId, time "yyyy-MM-dd HH:mm", photos), "feedback".
 */
public final class MyArea {
    private static final SecureRandom RANDOM = new SecureRandom();

    private MyArea() {
    }

    public static void register(Routes routes, Store store) {
        routes.base("tuser/getRelationInfo", MyArea::profile);
        routes.base("tuser/updateUserInfo", MyArea::update);
        routes.base("oss/getsts", MyArea::sts);
        routes.base("parent/getPraise", MyArea::praise);
        routes.base("user/feedback/add", MyArea::feedback);
    }

    private static Object profile(Request r) {
        JsonObject user = r.user();
        JsonObject campus = r.store().byId("campuses", str(user, "campusId"));
        JsonObject o = new JsonObject();
        o.addProperty("realName", str(user, "realName"));
        o.addProperty("nickName", str(user, "nickName"));
        o.addProperty("birthday", str(user, "birthday"));
        o.addProperty("headPortrait", str(user, "headPortrait"));
        o.addProperty("campusName", campus == null ? "" : str(campus, "name"));
        return o;
    }

    /** type 1 avatar URL, 2 nickname, 3 birthday (yyyy-MM-dd or a time in milliseconds). */
    private static Object update(Request r) {
        JsonObject user = r.user();
        String type = r.required("type");
        String content = r.required("content");
        switch (type) {
            case "1":
                user.addProperty("headPortrait", content);
                break;
            case "2":
                if (content.length() > 30) throw ApiError.badParam("昵称过长");
                user.addProperty("nickName", content);
                break;
            case "3":
                if (content.matches("\\d{9,}")) {
                    content = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(content)));
                } else if (!content.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw ApiError.badParam("生日格式不对: " + content);
                }
                user.addProperty("birthday", content);
                break;
            default:
                throw ApiError.badParam("未知的修改类型 " + type);
        }
        return null;
    }

    /** Short-lived credentials, new each call, kept so an upload can be checked against them. */
    private static Object sts(Request r) {
        JsonObject user = r.user();
        JsonObject c = new JsonObject();
        c.addProperty("accessKeyId", "STS." + token(8));
        c.addProperty("accessKeySecret", token(16));
        c.addProperty("securityToken", token(24));
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.addProperty("expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        JsonObject kept = c.deepCopy();
        kept.addProperty("userId", user.get("id").getAsInt());
        r.store().insert("ossCredentials", kept);
        JsonObject o = new JsonObject();
        o.add("credentials", c);
        return o;
    }

    private static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** One item per like: its date split as the list shows it, the parents' names, the photos. */
    private static Object praise(Request r) {
        JsonObject user = r.user();
        Store s = r.store();
        int pageIndex = Math.max(1, r.intParam("pageIndex", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        List<JsonObject> mine = new ArrayList<>(s.where("praises", "teacherUserId", user.get("id").getAsInt()));
        mine.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        JsonArray datas = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(mine.size(), pageIndex * pageSize); i++) {
            JsonObject p = mine.get(i);
            String time = str(p, "time");
            List<String> names = new ArrayList<>();
            for (JsonElement id : p.getAsJsonArray("parentIds")) {
                JsonObject parent = s.byId("parents", id.getAsInt());
                if (parent == null) continue;
                JsonObject stu = s.byId("students", str(parent, "studentId"));
                names.add((stu == null ? "" : str(stu, "name")) + str(parent, "relation"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("year", time.substring(0, 4));
            o.addProperty("mD", time.substring(5, 10));
            o.addProperty("hM", time.substring(11, 16));
            o.addProperty("strName", String.join("、", names));
            o.add("photo", p.getAsJsonArray("photos"));
            datas.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("datas", datas);
        out.addProperty("total", mine.size());
        return out;
    }

    private static Object feedback(Request r) {
        JsonObject user = r.user();
        String content = r.required("content");
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("id").getAsInt());
        row.addProperty("content", content);
        row.addProperty("time", Dates.now());
        r.store().insert("feedback", row);
        return null;
    }

    // ---- the OSS object store ----

    /**
     * Serves a stored object on the main server (GET /bucket/key: the evaluation guide pages and
     * what uploads stored), or for a picture (.jpg, .jpeg, .png) it holds none of, as the seed's,
     * a placeholder. Returns false for anything else, which then goes to the routes.
     */
    static boolean serveObject(HttpExchange exchange, Store store) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) return false;
        String path = Routes.normalize(exchange.getRequestURI().getPath());
        JsonObject row;
        synchronized (store) {
            row = store.find("ossObjects", "path", path);
        }
        if (row == null && !path.matches(".*\\.(jpe?g|png)")) return false;
        byte[] data = row == null ? placeholder(path) : Base64.getDecoder().decode(str(row, "data"));
        exchange.getResponseHeaders().set("Content-Type", row == null ? (path.endsWith(".png") ? "image/png" : "image/jpeg") : str(row, "contentType"));
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
        return true;
    }

    /** A plain placeholder picture, 320x240 in one solid colour that the path picks. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[320 * 240];
        java.util.Arrays.fill(pixels, java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 256f, 0.4f, 0.85f));
        image.setRGB(0, 0, 320, 240, pixels, 0, 320);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, path.endsWith(".png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    /** Stores (or replaces) the object at bucket/key in the table "ossObjects". */
    static void putObject(Store store, String path, String type, byte[] body) {
        synchronized (store) {
            JsonObject row = store.find("ossObjects", "path", path);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("path", path);
                store.insert("ossObjects", row);
            }
            row.addProperty("contentType", type == null ? "application/octet-stream" : type);
            row.addProperty("size", body.length);
            row.addProperty("data", Base64.getEncoder().encodeToString(body));
        }
    }

    private static String etag(byte[] body) {
        return "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"";
    }

    /**
     * The OSS endpoint as the SDK meets it on a device: to an endpoint given as an IP address it
     * sends "PUT //key" with the bucket's virtual host ("bucket.ip:port") as Host, a request line
     * the JDK's HttpServer cannot route, so uploads get a plain socket of their own. Stores PUT
     * bodies under bucket/key (anything else answers 404). Returns its base URL.
     */
    static String startObjectStore(Store store) throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket s = socket.accept()) {
                    objectCall(s, store);
                } catch (IOException | RuntimeException e) {
                    BackendServer.log("object store: " + e);
                }
            }
        }, "oss-object-store");
        accept.setDaemon(true);
        accept.start();
        String host = socket.getInetAddress().getHostAddress();
        if (host.contains(":")) host = "[" + host + "]";
        return "http://" + host + ":" + socket.getLocalPort() + "/";
    }

    private static void objectCall(Socket s, Store store) throws IOException {
        InputStream in = new BufferedInputStream(s.getInputStream());
        String[] line = readLine(in).split(" ");
        Map<String, String> headers = new HashMap<>();
        for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
            int colon = h.indexOf(':');
            if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
        }
        OutputStream out = s.getOutputStream();
        if (!"PUT".equals(line[0])) {
            reply(out, "404 Not Found", "", new byte[0]);
            return;
        }
        String path = Routes.normalize(line.length > 1 ? line[1] : "");
        String host = headers.getOrDefault("host", "");
        int dot = host.indexOf('.');
        if (dot > 0 && !host.substring(0, dot).matches("\\d+")) path = host.substring(0, dot) + "/" + path;
        byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
        for (int n = 0; n < body.length; ) {
            int r = in.read(body, n, body.length - n);
            if (r < 0) throw new IOException("body cut short");
            n += r;
        }
        putObject(store, path, headers.get("content-type"), body);
        BackendServer.log("PUT /" + path + " (" + body.length + " bytes stored)");
        reply(out, "200 OK", "ETag: " + etag(body) + "\r\nx-oss-request-id: " + token(8) + "\r\n", new byte[0]);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') b.write(c);
        }
        return b.toString("UTF-8");
    }

    private static void reply(OutputStream out, String status, String headers, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\n" + headers + "Content-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
