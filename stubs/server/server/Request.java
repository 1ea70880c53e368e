package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A call as the handlers see it: its path, headers, and its parameters from the query string and
 * the body (form-urlencoded, which is what @FieldMap sends, or a JSON object).
 */
public class Request {
    /** Where the app may put the sign-in token: these headers, then these parameters. */
    private static final List<String> TOKEN_HEADERS = Arrays.asList("logintoken", "token", "authorization");
    private static final List<String> TOKEN_PARAMS = Arrays.asList("logintoken", "loginToken", "token");

    public final String path;
    private final Map<String, String> headers;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Store store;

    Request(String path, String query, Map<String, String> headers, String contentType,
            byte[] body, Store store) {
        this.path = Routes.normalize(path);
        this.headers = headers;
        this.store = store;
        parseForm(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("application/x-www-form-urlencoded")) {
            parseForm(text);
        } else if (type.contains("json") && text.trim().startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** The parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter, or the fallback when absent or empty. */
    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** A parameter that must be there and not empty. */
    public String required(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) throw ApiError.badParam("缺少参数 " + name);
        return v.trim();
    }

    public int intParam(String name, int fallback) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badParam("参数 " + name + " 不是数字: " + v);
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /**
     * The sign-in token sent with the call: a header (logintoken, token, Authorization with or
     * without "Bearer ") or a parameter (logintoken, loginToken, token). Where several are sent,
     * one that names a live session wins (a device-info call also sends its push token under
     * "token"); otherwise the first one found, or null when none is sent.
     */
    public String token() {
        String first = null;
        for (String h : TOKEN_HEADERS) {
            String v = header(h);
            if (v == null || v.isEmpty()) continue;
            if (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7).trim();
            if (store.session(v) != null) return v;
            if (first == null) first = v;
        }
        for (String p : TOKEN_PARAMS) {
            String v = params.get(p);
            if (v == null || v.isEmpty()) continue;
            if (store.session(v) != null) return v;
            if (first == null) first = v;
        }
        return first;
    }

    /** The signed-in user's row, or ApiError 20018 when no token or a token the server doesn't know. */
    public JsonObject user() {
        String token = token();
        if (token == null) throw new ApiError(ApiError.NOT_SIGNED_IN, "请先登录");
        JsonObject user = store.session(token);
        if (user == null) throw new ApiError(ApiError.NOT_SIGNED_IN, "登录已失效，请重新登录");
        return user;
    }

    public Store store() {
        return store;
    }
}
