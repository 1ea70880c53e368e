package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The path -> handler map. Each area class registers its endpoints here, by the relative paths of
 * network.Api (without leading slash; doubled slashes are folded by {@link #normalize}).
 */
public class Routes {
    /** Which envelope a path answers in. */
    enum Envelope { BASE, TRAIN }

    static final class Route {
        final Handler handler;
        final Envelope envelope;

        Route(Handler handler, Envelope envelope) {
            this.handler = handler;
            this.envelope = envelope;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();

    /** An endpoint of the school hosts: answers {"returncode":0,"message":"...","result":...}. */
    public Routes base(String path, Handler handler) {
        routes.put(normalize(path), new Route(handler, Envelope.BASE));
        return this;
    }

    /** An endpoint of the training host: answers {"status":0,"errDesc":"","data":...}. */
    public Routes train(String path, Handler handler) {
        routes.put(normalize(path), new Route(handler, Envelope.TRAIN));
        return this;
    }

    Route find(String path) {
        return routes.get(normalize(path));
    }

    /** "/leaveattendance//listStudentAttendance/" -> "leaveattendance/listStudentAttendance". */
    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    static JsonObject envelope(Envelope envelope, JsonElement payload) {
        JsonObject o = new JsonObject();
        if (envelope == Envelope.TRAIN) {
            o.addProperty("status", 0);
            o.addProperty("errDesc", "");
            if (payload != null) o.add("data", payload);
        } else {
            o.addProperty("returncode", 0);
            o.addProperty("message", "success");
            if (payload != null) o.add("result", payload);
        }
        return o;
    }

    static JsonObject failure(Envelope envelope, ApiError error) {
        JsonObject o = new JsonObject();
        if (envelope == Envelope.TRAIN) {
            o.addProperty("status", 1);
            o.addProperty("errDesc", error.getMessage());
        } else {
            o.addProperty("returncode", error.code);
            o.addProperty("message", error.getMessage());
        }
        return o;
    }
}
