package server;

import static server.Rows.str;
import static server.Rows.intOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Enrollment (module.enroll): the teacher's activities list with shelf, delete and
 * forward counts, the activity templates, posters and poster templates.
 * Tables:
 * - "enrollActivities": one row per activity, fields of HomePageBean.ListEntity (type 1 group
 *   buy, 2 bargain; activityStatus 0 running, 1 on the shelf and not started, 2 off the shelf,
 *   3 ended), plus teacherId (the owner) and detail (the activity's detail bean, read by
 *   EnrollActivityArea). An activity that is not off the shelf takes its status from its times.
 * - "enrollTemplates": activity templates, fields of TemplateListBean (demoId = id) plus detail.
 * - "posterTemplates": id (the demoId), title, picUrl (the background), code2DUrl (a sample QR
 *   code), description, createNum.
 * - "posters": id (the posterId), teacherId, demoId, title, picUrl, posterUrl (the made picture),
 *   code2DUrl, campusName, description, createTime.
 */
public final class EnrollArea {
    static final int TYPE_GROUP_BUY = 1;
    static final int TYPE_BARGAIN = 2;
    static final int STATUS_RUNNING = 0;
    static final int STATUS_NOT_STARTED = 1;
    static final int STATUS_OFF_SHELF = 2;
    static final int STATUS_ENDED = 3;

    private EnrollArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("enrol/getActivityList", EnrollArea::activityList)
                .base("enrol/bargain/onlineActivity", EnrollArea::bargainOnline)
                .base("enrol/bargain/offlineActivity", EnrollArea::bargainOffline)
                .base("enrol/bargain/deleteActivity", EnrollArea::bargainDelete)
                .base("enrol/bargain/forward", EnrollArea::bargainForward)
                .base("enrolgroupactivity/updateActivityStatusById", EnrollArea::groupShelf)
                .base("enrolgroupactivity/delActivityById", EnrollArea::groupDelete)
                .base("enrolgroupactivity/updateGroupActivityForwardNum", EnrollArea::groupForward)
                .base("enrolactivitydemo/list", EnrollArea::templateList)
                .base("enrol/poster/getPosterList", EnrollArea::posterList)
                .base("enrol/poster/getDemoList", EnrollArea::posterTemplateList)
                .base("enrol/poster/getDemoInfo", EnrollArea::posterTemplateInfo)
                .base("enrol/poster/add", EnrollArea::addPoster)
                .base("enrol/poster/getPosterInfo", EnrollArea::posterInfo)
                .base("enrol/poster/delete", EnrollArea::deletePoster);
    }

    private static int teacherId(Request req) {
        return intOf(req.user(), "teacherId");
    }

    // ---- activities ----

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * The status as of now: off the shelf stays so; otherwise not started, running or ended by the
     * activity's times. Written back to the row (and its detail) so every reader sees the same.
     */
    static int status(JsonObject a) {
        int status = intOf(a, "activityStatus");
        if (status != STATUS_OFF_SHELF) {
            long now = System.currentTimeMillis();
            long start = millis(str(a, "startTime"));
            long end = millis(str(a, "endTime"));
            if (start >= 0 && now < start) {
                status = STATUS_NOT_STARTED;
            } else if (end >= 0 && now > end) {
                status = STATUS_ENDED;
            } else {
                status = STATUS_RUNNING;
            }
        }
        setStatus(a, status);
        return status;
    }

    private static void setStatus(JsonObject a, int status) {
        a.addProperty("activityStatus", status);
        JsonElement detail = a.get("detail");
        if (detail != null && detail.isJsonObject()) detail.getAsJsonObject().addProperty("activityStatus", status);
    }

    /** The signed-in teacher's activity of the type, or a bad-param error. */
    private static JsonObject myActivity(Request req, String id, int type) {
        JsonObject a = req.store().byId("enrollActivities", id);
        if (a == null || intOf(a, "teacherId") != teacherId(req) || intOf(a, "type") != type) {
            throw ApiError.badParam("没有这个活动: " + id);
        }
        return a;
    }

    /** params pageIndex (from 1), pageSize: my activities of both types, newest first. */
    static Object activityList(Request req) {
        int pageSize = Math.max(1, req.intParam("pageSize", 15));
        int pageIndex = Math.max(1, req.intParam("pageIndex", 1));
        List<JsonObject> mine = new ArrayList<>(req.store().where("enrollActivities", "teacherId", teacherId(req)));
        mine.sort(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(mine.size(), pageIndex * pageSize); i++) {
            JsonObject a = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.get("id").getAsInt());
            o.addProperty("type", intOf(a, "type"));
            o.addProperty("activityStatus", status(a));
            o.addProperty("activityTitle", str(a, "activityTitle"));
            o.addProperty("coverUrl", str(a, "coverUrl"));
            o.addProperty("startTime", str(a, "startTime"));
            o.addProperty("endTime", str(a, "endTime"));
            o.addProperty("clickNum", intOf(a, "clickNum"));
            o.addProperty("forwardNum", intOf(a, "forwardNum"));
            o.addProperty("userNum", intOf(a, "userNum"));
            o.addProperty("orderNumber", str(a, "orderNumber"));
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", mine.size());
        result.add("list", list);
        return result;
    }

    /** Back on the shelf: only from off the shelf; the status then follows the times again. */
    private static void putOnShelf(JsonObject a) {
        if (status(a) != STATUS_OFF_SHELF) throw ApiError.badParam("活动已上架");
        setStatus(a, STATUS_RUNNING);
        status(a);
    }

    private static void takeOffShelf(JsonObject a) {
        if (status(a) == STATUS_OFF_SHELF) throw ApiError.badParam("活动已下架");
        setStatus(a, STATUS_OFF_SHELF);
    }

    /** Only an activity off the shelf may be deleted. */
    private static void delete(Request req, JsonObject a) {
        if (status(a) != STATUS_OFF_SHELF) throw ApiError.badParam("请先下架活动再删除");
        req.store().table("enrollActivities").remove(a);
    }

    private static int forward(JsonObject a) {
        int n = intOf(a, "forwardNum") + 1;
        a.addProperty("forwardNum", n);
        return n;
    }

    /** param activityId. */
    static Object bargainOnline(Request req) {
        putOnShelf(myActivity(req, req.required("activityId"), TYPE_BARGAIN));
        return 1;
    }

    /** param activityId. */
    static Object bargainOffline(Request req) {
        takeOffShelf(myActivity(req, req.required("activityId"), TYPE_BARGAIN));
        return 1;
    }

    /** param activityId. */
    static Object bargainDelete(Request req) {
        delete(req, myActivity(req, req.required("activityId"), TYPE_BARGAIN));
        return 1;
    }

    /** params activityId, source: one more forward; answers the new count. */
    static Object bargainForward(Request req) {
        return forward(myActivity(req, req.required("activityId"), TYPE_BARGAIN));
    }

    /** params id, activityStatus (1 on the shelf, 2 off it). */
    static Object groupShelf(Request req) {
        JsonObject a = myActivity(req, req.required("id"), TYPE_GROUP_BUY);
        switch (req.required("activityStatus")) {
            case "1":
                putOnShelf(a);
                break;
            case "2":
                takeOffShelf(a);
                break;
            default:
                throw ApiError.badParam("未知的上下架状态: " + req.param("activityStatus"));
        }
        return new JsonObject();
    }

    /** param id. */
    static Object groupDelete(Request req) {
        delete(req, myActivity(req, req.required("id"), TYPE_GROUP_BUY));
        return new JsonObject();
    }

    /** params id, source. */
    static Object groupForward(Request req) {
        forward(myActivity(req, req.required("id"), TYPE_GROUP_BUY));
        return new JsonObject();
    }

    // ---- activity templates ----

    /** No params: every template, without its detail. */
    static Object templateList(Request req) {
        req.user();
        JsonArray list = new JsonArray();
        for (JsonObject t : req.store().table("enrollTemplates")) {
            JsonObject o = t.deepCopy();
            o.remove("detail");
            o.remove("id");
            o.addProperty("demoId", t.get("id").getAsInt());
            list.add(o);
        }
        return list;
    }

    // ---- posters ----

    private static JsonObject page(List<JsonObject> rows, int pageIndex, int pageSize, java.util.function.Function<JsonObject, JsonObject> item) {
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(rows.size(), pageIndex * pageSize); i++) {
            list.add(item.apply(rows.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("pageIndex", pageIndex);
        result.addProperty("pageSize", pageSize);
        result.addProperty("total", rows.size());
        result.add("list", list);
        return result;
    }

    private static JsonObject myPoster(Request req, String posterId) {
        JsonObject p = req.store().byId("posters", posterId);
        if (p == null || intOf(p, "teacherId") != teacherId(req)) throw ApiError.badParam("没有这张海报: " + posterId);
        return p;
    }

    private static JsonObject posterTemplate(Request req, String demoId) {
        JsonObject t = req.store().byId("posterTemplates", demoId);
        if (t == null) throw ApiError.badParam("没有这个海报模板: " + demoId);
        return t;
    }

    /** params pageIndex (from 1), pageSize: my posters, newest first. */
    static Object posterList(Request req) {
        int pageSize = Math.max(1, req.intParam("pageSize", 15));
        int pageIndex = Math.max(1, req.intParam("pageIndex", 1));
        List<JsonObject> mine = new ArrayList<>(req.store().where("posters", "teacherId", teacherId(req)));
        mine.sort(Comparator.comparingInt((JsonObject p) -> p.get("id").getAsInt()).reversed());
        return page(mine, pageIndex, pageSize, p -> {
            JsonObject o = new JsonObject();
            o.addProperty("posterId", String.valueOf(p.get("id").getAsInt()));
            o.addProperty("title", str(p, "title"));
            o.addProperty("picUrl", str(p, "picUrl"));
            o.addProperty("posterUrl", str(p, "posterUrl"));
            o.addProperty("createTime", str(p, "createTime"));
            return o;
        });
    }

    /** params pageIndex, pageSize (both optional: without a page size, every template in one page). */
    static Object posterTemplateList(Request req) {
        req.user();
        List<JsonObject> all = req.store().table("posterTemplates");
        int pageSize = Math.max(1, req.intParam("pageSize", Math.max(1, all.size())));
        int pageIndex = Math.max(1, req.intParam("pageIndex", 1));
        return page(all, pageIndex, pageSize, t -> {
            JsonObject o = new JsonObject();
            o.addProperty("demoId", t.get("id").getAsInt());
            o.addProperty("title", str(t, "title"));
            o.addProperty("picUrl", str(t, "picUrl"));
            o.addProperty("createNum", String.valueOf(intOf(t, "createNum")));
            return o;
        });
    }

    private static JsonObject detail(int demoId, String title, String picUrl, String campusName, String description, String code2DUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("demoId", demoId);
        o.addProperty("title", title);
        o.addProperty("picUrl", picUrl);
        o.addProperty("campusName", campusName);
        o.addProperty("description", description);
        o.addProperty("code2DUrl", code2DUrl);
        return o;
    }

    /** param demoId: the template, with the teacher's campus name as the poster's first campus name. */
    static Object posterTemplateInfo(Request req) {
        JsonObject t = posterTemplate(req, req.required("demoId"));
        JsonObject campus = req.store().byId("campuses", str(req.user(), "campusId"));
        return detail(t.get("id").getAsInt(), str(t, "title"), str(t, "picUrl"),
                campus == null ? "" : str(campus, "name"), str(t, "description"), str(t, "code2DUrl"));
    }

    /** params demoId, campusName, description, code2DUrl, posterUrl (the uploaded picture): a new poster. */
    static Object addPoster(Request req) {
        JsonObject user = req.user();
        JsonObject t = posterTemplate(req, req.required("demoId"));
        JsonObject p = new JsonObject();
        p.addProperty("teacherId", intOf(user, "teacherId"));
        p.addProperty("demoId", t.get("id").getAsInt());
        p.addProperty("title", str(t, "title"));
        p.addProperty("picUrl", str(t, "picUrl"));
        p.addProperty("posterUrl", req.required("posterUrl"));
        p.addProperty("campusName", req.required("campusName"));
        p.addProperty("description", req.param("description", ""));
        p.addProperty("code2DUrl", req.param("code2DUrl", ""));
        p.addProperty("createTime", Dates.now());
        req.store().insert("posters", p);
        t.addProperty("createNum", intOf(t, "createNum") + 1);
        JsonObject o = new JsonObject();
        o.addProperty("posterId", String.valueOf(p.get("id").getAsInt()));
        return o;
    }

    /** param posterId. */
    static Object posterInfo(Request req) {
        JsonObject p = myPoster(req, req.required("posterId"));
        return detail(intOf(p, "demoId"), str(p, "title"), str(p, "picUrl"), str(p, "campusName"),
                str(p, "description"), str(p, "code2DUrl"));
    }

    /** param posterId. */
    static Object deletePoster(Request req) {
        req.store().table("posters").remove(myPoster(req, req.required("posterId")));
        return null;
    }
}
