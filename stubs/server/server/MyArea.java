package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The "my" tab (issue 13): the teacher's profile and its changes, STS credentials for OSS uploads,
 * parents' likes, feedback. Also the OSS object store itself: the app's OSS endpoint setting points
 * here, so a PUT of an object key stores the object (table "ossObjects") and a GET serves it back.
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

    static String str(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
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
        row.addProperty("time", NoticeArea.now());
        r.store().insert("feedback", row);
        return null;
    }

    // ---- the OSS object store ----

    /**
     * Answers OSS object calls: PUT of any path (the object key; to an IP endpoint the SDK sends
     * "//key", without the bucket) stores the body; GET of a stored path serves it. Returns false for
     * anything else.
     */
    static boolean serveObject(HttpExchange exchange, Store store) throws IOException {
        String method = exchange.getRequestMethod();
        java.net.URI uri = exchange.getRequestURI();
        // The SDK sends an IP endpoint "//key" (no bucket; the Host header names the endpoint),
        // which parses as an authority: its first segment is put back in front of the path.
        String path = Routes.normalize((uri.getScheme() == null && uri.getRawAuthority() != null
                ? uri.getRawAuthority() : "") + uri.getPath());
        if ("PUT".equals(method)) {
            byte[] body = readAll(exchange.getRequestBody());
            JsonObject row;
            synchronized (store) {
                row = store.find("ossObjects", "path", path);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("path", path);
                    store.insert("ossObjects", row);
                }
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                row.addProperty("contentType", type == null ? "application/octet-stream" : type);
                row.addProperty("size", body.length);
                row.addProperty("data", Base64.getEncoder().encodeToString(body));
            }
            BackendServer.log("PUT /" + path + " (" + body.length + " bytes stored)");
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", token(8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return true;
        }
        if ("GET".equals(method)) {
            JsonObject row;
            synchronized (store) {
                row = store.find("ossObjects", "path", path);
            }
            if (row == null) return false;
            byte[] data = Base64.getDecoder().decode(str(row, "data"));
            exchange.getResponseHeaders().set("Content-Type", str(row, "contentType"));
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
            return true;
        }
        return false;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
