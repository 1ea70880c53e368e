package server;

import static server.Rows.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Enrollment activities, creating and following them (module.enroll): template details, bargain
 * (砍价, type 2) and group-buy (拼团, type 1) activities created or edited from the set-up screens,
 * their details, the bargain enrollees and the group-buy participants.
 * Rows: "enrollTemplates" (TemplateListBean fields; "detail" = EnrollTemplateDetailBean fields),
 * "enrollActivities" (HomePageBean.ListEntity fields, the owner's teacherId, and "detail" = the
 * fields of EnrollBargainActionDetailBean or EnrollGroupBuyActionDetailBean), "enrollBargainers"
 * (one enrollee of a bargain: activityId, orderNumber, studentId, the form's answers, currentPrice)
 * and "enrollGroupOrders" (one participant of a group buy: activityId, groupNo, studentId, the
 * form's answers). A group is made when its groupNo has groupsPersonNum members.
 * activityStatus: 0 running, 1 not on shelf (a new activity), 2 taken off shelf, 3 ended.
 */
public final class EnrollActivityArea {
    static final int TYPE_GROUP_BUY = 1;
    static final int TYPE_BARGAIN = 2;

    /** The request fields of a create/edit that go into "detail" as they are (strings). */
    private static final String[] COMMON_FIELDS = {"activityTitle", "address", "area", "campusName", "contactPhone",
            "coverUrl", "description", "distanceScope", "endTime", "productName", "productOriginalPrice", "startTime"};
    private static final String[] BARGAIN_FIELDS = {"bargainingTimes", "productImgUrl", "productRetainPrice"};
    private static final String[] GROUP_FIELDS = {"groupHeadPrice", "groupsPersonNum", "salePrice"};
    private static final String[] FORM_FIELDS = {"communityName", "contactAddress", "patriarchName", "relation", "studentBirthday"};

    private EnrollActivityArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("enrolactivitydemo/detail", EnrollActivityArea::templateDetail)
                .base("enrol/bargain/addActivity", r -> saveBargain(r, false))
                .base("enrol/bargain/editActivity", r -> saveBargain(r, true))
                .base("enrol/bargain/getActivityInfo", EnrollActivityArea::bargainDetail)
                .base("enrol/bargain/getStuList", EnrollActivityArea::bargainers)
                .base("enrol/bargain/getStuInfo", EnrollActivityArea::bargainer)
                .base("enrolgroupactivity/saveOrUpdate", EnrollActivityArea::saveGroupBuy)
                .base("enrolgroupactivity/detailByOri", EnrollActivityArea::groupBuyDetail)
                .base("enrolgroupactivity/listActivityUserDatas", EnrollActivityArea::participants)
                .base("enrolgroupactivity/getActivityUserDatasDetail", EnrollActivityArea::participant);
    }

    private static int num(JsonObject o, String k) {
        JsonElement v = o.get(k);
        if (v == null || v.isJsonNull()) return 0;
        try {
            return v.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- templates ----

    private static Object templateDetail(Request r) {
        r.user();
        String demoId = r.required("demoId");
        JsonObject t = r.store().find("enrollTemplates", "demoId", demoId);
        if (t == null || !t.has("detail")) throw ApiError.badParam("没有这个模板: " + demoId);
        JsonObject d = t.getAsJsonObject("detail").deepCopy();
        d.addProperty("demoId", num(t, "demoId"));
        d.addProperty("serverCurrentTime", System.currentTimeMillis());
        return d;
    }

    // ---- activities ----

    /** The signed-in teacher's activity of the type, or a bad-param error. */
    private static JsonObject myActivity(Request r, String id, int type) {
        JsonObject a = r.store().byId("enrollActivities", id);
        if (a == null || num(a, "type") != type || num(a, "teacherId") != num(r.user(), "teacherId")) {
            throw ApiError.badParam("没有这个活动: " + id);
        }
        return a;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return Long.MAX_VALUE;
        }
    }

    /** The stored status, except that a running activity whose end time has passed has ended. */
    private static int status(JsonObject a) {
        int s = num(a, "activityStatus");
        return s == 0 && millis(str(a, "endTime")) < System.currentTimeMillis() ? 3 : s;
    }

    /**
     * Checks and copies the request's fields into the activity's detail and list fields. The
     * screens send every field; the times must be in order.
     */
    private static void fill(Request r, JsonObject a, String[] typeFields) {
        JsonObject d = a.has("detail") ? a.getAsJsonObject("detail") : new JsonObject();
        for (String k : new String[]{"activityTitle", "campusName", "contactPhone", "startTime", "endTime", "productName"}) {
            r.required(k);
        }
        if (millis(r.required("endTime")) <= millis(r.required("startTime"))) {
            throw ApiError.badParam("结束时间须晚于开始时间");
        }
        for (String[] fields : new String[][]{COMMON_FIELDS, typeFields}) {
            for (String k : fields) {
                if (r.param(k) != null) d.addProperty(k, r.param(k));
            }
        }
        d.addProperty("latitude", Double.parseDouble(r.param("latitude", "0")));
        d.addProperty("longitude", Double.parseDouble(r.param("longitude", "0")));
        if (r.param("demoId") != null) d.addProperty("demoId", r.intParam("demoId", 0));
        if (r.param("showOtherGroup") != null) d.addProperty("showOtherGroup", r.intParam("showOtherGroup", 1));
        d.add("images", r.param("images") == null ? new JsonArray() : JsonParser.parseString(r.param("images")).getAsJsonArray());
        JsonObject form = new JsonObject();
        for (String k : FORM_FIELDS) form.addProperty(k, r.param(k, "0"));
        d.add("studentProperties", form);
        a.add("detail", d);
        for (String k : new String[]{"activityTitle", "coverUrl", "startTime", "endTime"}) {
            a.addProperty(k, str(d, k));
        }
    }

    /** A new activity: not on shelf, no clicks, forwards or users yet; counted on its template. */
    private static JsonObject create(Request r, int type, String prefix) {
        Store s = r.store();
        JsonObject a = new JsonObject();
        a.addProperty("id", Math.max(101, s.nextId("enrollActivities")));
        a.addProperty("type", type);
        a.addProperty("teacherId", num(r.user(), "teacherId"));
        a.addProperty("activityStatus", 1);
        a.addProperty("clickNum", 0);
        a.addProperty("forwardNum", 0);
        a.addProperty("userNum", 0);
        a.addProperty("orderNumber", prefix + System.currentTimeMillis() + a.get("id").getAsInt());
        JsonObject t = r.param("demoId") == null ? null : s.find("enrollTemplates", "demoId", r.param("demoId"));
        if (t != null) t.addProperty("createNum", num(t, "createNum") + 1);
        return a;
    }

    private static JsonObject result(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("activityId", str(a, "id"));
        o.addProperty("id", str(a, "id"));
        o.addProperty("orderNumber", str(a, "orderNumber"));
        return o;
    }

    private static Object saveBargain(Request r, boolean edit) {
        JsonObject a = edit ? myActivity(r, r.required("activityId"), TYPE_BARGAIN) : create(r, TYPE_BARGAIN, "KJ");
        int times = r.intParam("bargainingTimes", 0);
        if (times < 2) throw ApiError.badParam("砍价次数至少2次");
        if (Double.parseDouble(r.required("productRetainPrice")) >= Double.parseDouble(r.required("productOriginalPrice"))) {
            throw ApiError.badParam("底价须低于原价");
        }
        fill(r, a, BARGAIN_FIELDS);
        if (!edit) r.store().insert("enrollActivities", a);
        return result(a);
    }

    private static Object saveGroupBuy(Request r) {
        String id = r.param("id");
        boolean edit = id != null && !id.isEmpty();
        JsonObject a = edit ? myActivity(r, id, TYPE_GROUP_BUY) : create(r, TYPE_GROUP_BUY, "PT");
        if (r.intParam("groupsPersonNum", 0) < 2) throw ApiError.badParam("成团人数至少2人");
        fill(r, a, GROUP_FIELDS);
        if (!edit) r.store().insert("enrollActivities", a);
        return result(a);
    }

    /** The stored detail with the list row's id, title, cover, times and status over it. */
    private static JsonObject detail(JsonObject a) {
        JsonObject d = a.has("detail") ? a.getAsJsonObject("detail").deepCopy() : new JsonObject();
        for (String k : new String[]{"activityTitle", "coverUrl", "startTime", "endTime"}) {
            if (a.has(k)) d.add(k, a.get(k));
        }
        d.addProperty("activityStatus", status(a));
        d.addProperty("serverCurrentTime", System.currentTimeMillis());
        return d;
    }

    private static Object bargainDetail(Request r) {
        JsonObject a = myActivity(r, r.required("activityId"), TYPE_BARGAIN);
        JsonObject d = detail(a);
        d.addProperty("activityId", str(a, "id"));
        return d;
    }

    private static Object groupBuyDetail(Request r) {
        JsonObject a = myActivity(r, r.required("id"), TYPE_GROUP_BUY);
        JsonObject d = detail(a);
        d.addProperty("id", str(a, "id"));
        JsonArray open = new JsonArray();
        int size = Math.max(1, num(d, "groupsPersonNum"));
        for (List<JsonObject> group : groups(r.store(), a).values()) {
            if (group.size() >= size) continue;
            JsonObject head = group.get(0);
            JsonObject g = new JsonObject();
            g.addProperty("headUrl", str(head, "headUrl"));
            g.addProperty("nickName", str(head, "patriarchName"));
            g.addProperty("remainNum", size - group.size());
            open.add(g);
        }
        d.add("otherOpeningGroups", open);
        return d;
    }

    // ---- enrollees ----

    /** Rows whose student name or parent phone contains the word (all rows for an empty word). */
    private static List<JsonObject> matching(List<JsonObject> rows, String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (word == null || word.isEmpty() || str(o, "studentName").contains(word) || str(o, "patriarchPhone").contains(word)) {
                out.add(o);
            }
        }
        out.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
        return out;
    }

    /** One page of rows, with the paging fields of BargainListBean / AssembleListBean. */
    private static JsonObject page(Request r, List<JsonObject> rows, String[] fields) {
        int pageIndex = Math.max(1, r.intParam("pageIndex", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonArray datas = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(rows.size(), pageIndex * pageSize); i++) {
            JsonObject row = new JsonObject();
            for (String k : fields) {
                if (rows.get(i).has(k)) row.add(k, rows.get(i).get(k));
            }
            datas.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("timeStamp", r.param("timeStamp", Dates.now()));
        o.addProperty("total", rows.size());
        o.addProperty("pageIndex", pageIndex);
        o.addProperty("pageSize", pageSize);
        o.add("datas", datas);
        return o;
    }

    private static Object bargainers(Request r) {
        JsonObject a = myActivity(r, r.required("activityId"), TYPE_BARGAIN);
        String word = r.param("keyword", r.param("nameOrPhone", ""));
        List<JsonObject> rows = matching(r.store().where("enrollBargainers", "activityId", str(a, "id")), word);
        JsonObject o = page(r, rows, new String[]{"studentId", "orderNumber", "createTime", "studentName", "patriarchPhone"});
        o.addProperty("activityTitle", str(a, "activityTitle"));
        o.addProperty("activityStatus", status(a));
        o.addProperty("startTime", str(a, "startTime"));
        o.addProperty("endTime", str(a, "endTime"));
        return o;
    }

    private static Object bargainer(Request r) {
        JsonObject b = r.store().find("enrollBargainers", "orderNumber", r.required("orderNumber"));
        if (b == null) throw ApiError.badParam("没有这个订单");
        JsonObject a = myActivity(r, str(b, "activityId"), TYPE_BARGAIN);
        JsonObject o = b.deepCopy();
        o.remove("id");
        o.remove("activityId");
        o.addProperty("activityTitle", str(a, "activityTitle"));
        o.addProperty("activityStatus", status(a));
        o.addProperty("startTime", str(a, "startTime"));
        o.addProperty("endTime", str(a, "endTime"));
        return o;
    }

    /** The participants of a group buy by groupNo, in the order they joined. */
    private static Map<String, List<JsonObject>> groups(Store s, JsonObject a) {
        List<JsonObject> rows = new ArrayList<>(s.where("enrollGroupOrders", "activityId", str(a, "id")));
        rows.sort((x, y) -> str(x, "createTime").compareTo(str(y, "createTime")));
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject o : rows) out.computeIfAbsent(str(o, "groupNo"), k -> new ArrayList<>()).add(o);
        return out;
    }

    /** "0" when the participant's group has its full number of members, else "1". */
    private static String orderStatus(Store s, JsonObject a, JsonObject order) {
        int size = num(a.getAsJsonObject("detail"), "groupsPersonNum");
        return groups(s, a).get(str(order, "groupNo")).size() >= size ? "0" : "1";
    }

    private static Object participants(Request r) {
        JsonObject a = myActivity(r, r.required("id"), TYPE_GROUP_BUY);
        List<JsonObject> rows = matching(r.store().where("enrollGroupOrders", "activityId", str(a, "id")), r.param("keyword"));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject c = o.deepCopy();
            c.addProperty("orderStatus", orderStatus(r.store(), a, o));
            shown.add(c);
        }
        JsonObject o = page(r, shown, new String[]{"studentId", "createTime", "studentName", "orderStatus", "patriarchPhone"});
        o.addProperty("id", num(a, "id"));
        return o;
    }

    private static Object participant(Request r) {
        JsonObject a = myActivity(r, r.required("id"), TYPE_GROUP_BUY);
        String studentId = r.required("studentId");
        for (JsonObject o : r.store().where("enrollGroupOrders", "activityId", str(a, "id"))) {
            if (!str(o, "studentId").equals(studentId)) continue;
            JsonObject c = o.deepCopy();
            for (String k : new String[]{"id", "activityId", "groupNo", "headUrl"}) c.remove(k);
            return c;
        }
        throw ApiError.badParam("没有这个参与者: " + studentId);
    }
}
