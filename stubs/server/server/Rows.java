package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Reading a field of a store row, as every area does. */
final class Rows {
    private Rows() {
    }

    /** The field as text; "" when absent or null. */
    static String str(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The field as a number; 0 when absent, null or empty. */
    static int intOf(JsonObject row, String key) {
        return intOf(row, key, 0);
    }

    /** The field as a number; the fallback when absent, null or empty. */
    static int intOf(JsonObject row, String key, int fallback) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? fallback : v.getAsInt();
    }
}
