package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The replacement's data, in memory. The seed file (with the modules' seed-&lt;area&gt;.json beside it) is a JSON object of tables: each key names a
 * table, each value is an array of row objects with an "id" (campuses, grades, classes, users,
 * students, parents, ...). A module that needs new rows adds a table to the seed and reads it with
 * {@link #table}; writes change the rows in place (nothing is written back to the file).
 * Beside the tables: the sessions (sign-in token -> user id) and the SMS codes sent.
 */
public class Store {
    /** A sent SMS code, kept until used or stale. */
    static final class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Map<String, List<Long>> sends = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The seed: system property server.seed, else stubs/server/seed.json under the working directory. */
    public static Path seedPath() {
        return Paths.get(System.getProperty("server.seed", "stubs/server/seed.json"));
    }

    /**
     * The seed, plus the tables of each module's own seed file beside it (seed-&lt;area&gt;.json,
     * read in name order; a table there adds its rows to the same table of the seed). Its pictures
     * (img.example, the upload hosts) are put at url, the server's, which serves them.
     */
    public static Store load(Path seed, String url) {
        try {
            String text = local(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), url);
            JsonObject all = JsonParser.parseString(text).getAsJsonObject();
            Path dir = seed.toAbsolutePath().getParent();
            List<Path> extra = new ArrayList<>();
            try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "seed-*.json")) {
                for (Path p : files) extra.add(p);
            }
            extra.sort(null);
            for (Path p : extra) {
                JsonObject more = JsonParser.parseString(local(new String(Files.readAllBytes(p), StandardCharsets.UTF_8), url)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : more.entrySet()) {
                    if (!e.getValue().isJsonArray()) continue;
                    if (all.has(e.getKey()) && all.get(e.getKey()).isJsonArray()) {
                        all.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    } else {
                        all.add(e.getKey(), e.getValue());
                    }
                }
            }
            return new Store(all);
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the seed " + seed.toAbsolutePath(), e);
        }
    }

    private static String local(String text, String url) {
        return text.replaceAll("https://(img|pic\\.upload-cdn|file\\.upload-cdn)\\.example/", url);
    }

    public Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    /** The rows of a table (created empty if the seed has none); the list itself is live. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals the value (compared as strings), or null. */
    public JsonObject find(String table, String field, Object value) {
        if (value == null) return null;
        String want = String.valueOf(value);
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(want)) return row;
        }
        return null;
    }

    /** Every row whose field equals the value (compared as strings). */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        String want = String.valueOf(value);
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(want)) out.add(row);
        }
        return out;
    }

    public JsonObject byId(String table, Object id) {
        return find(table, "id", id);
    }

    /** The next free "id" of a table (one more than the largest). */
    public int nextId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) {
            if (row.has("id")) max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    /** Adds the row, giving it the next id when it has none; returns it. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table));
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, Object id) {
        return table(table).remove(byId(table, id));
    }

    // ---- sessions ----

    /** Opens a session for the user and returns its new token. */
    public String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    /** The user of a live session, or null. */
    public JsonObject session(String token) {
        Integer userId = token == null ? null : sessions.get(token);
        return userId == null ? null : byId("users", userId);
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    // ---- SMS codes ----

    /** Makes and keeps a new code of the given length for the phone. */
    public String newCode(String mobile, int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        codes.put(mobile, new SmsCode(sb.toString(), System.currentTimeMillis()));
        return sb.toString();
    }

    SmsCode code(String mobile) {
        return codes.get(mobile);
    }

    void forgetCode(String mobile) {
        codes.remove(mobile);
    }

    /** Counts a send for the phone and returns how many there were in the last 24 hours. */
    int countSend(String mobile) {
        long now = System.currentTimeMillis();
        List<Long> list = sends.computeIfAbsent(mobile, k -> new ArrayList<>());
        list.removeIf(t -> now - t > 24L * 3600 * 1000);
        list.add(now);
        return list.size();
    }

    /** The whole data, for a look from outside (e.g. GET /_store). */
    public JsonObject dump() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : tables.entrySet()) {
            JsonArray a = new JsonArray();
            for (JsonObject row : e.getValue()) a.add(row);
            o.add(e.getKey(), a);
        }
        return o;
    }
}
