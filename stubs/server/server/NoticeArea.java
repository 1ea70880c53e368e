/*
 * Serves the parent-notice endpoints from the store: scope builds the class, student and parent
 * tree a teacher may pick from, build turns the posted receiver JSON into one receiver row per
 * student, and list, detail, remind and delete read or change those rows inside the stored notice.
 * Access to a single notice goes through own(), which matches the notice's tbTeacherId to the
 * signed-in user's. A receiver counts as unread while its readTime is empty, and nothing in this
 * file sets readTime.
 */
package server;

import static server.Rows.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Notices to parents: the range of parents a teacher may reach, sending, the list, the
 * detail with read / unread parents, the SMS reminder, delete, and the templates.
 * Tables: "notices" (one row per notice, its receivers inside, each with readTime or none),
 * "noticeReminders" (each SMS reminder: notice, mobiles, time; the SMS itself is only logged),
 * "noticeTemplates" (categories with their templates).
 */
public final class NoticeArea {
    private NoticeArea() {
    }

    public static void register(Routes routes, Store store) {
        routes.base("notice/listSelectNoticeScope", NoticeArea::scope);
        routes.base("notice/builtNotice", NoticeArea::build);
        routes.base("notice/listNotice", NoticeArea::list);
        routes.base("notice/getNoticeDetail", NoticeArea::detail);
        routes.base("notice/sendMsgByMobiles", NoticeArea::remind);
        routes.base("notice/deleteNotice", NoticeArea::delete);
        routes.base("noticetemplate/list", r -> {
            r.user();
            return r.store().table("noticeTemplates");
        });
    }

    static int relationCode(String relation) {
        switch (relation) {
            case "爸爸": return 1;
            case "妈妈": return 2;
            case "爷爷": return 3;
            case "奶奶": return 4;
            default: return 5;
        }
    }

    /** The teacher's classes, each with its students in the garden (not those waiting) and their parents. */
    private static Object scope(Request r) {
        JsonObject user = r.user();
        Store s = r.store();
        JsonArray datas = new JsonArray();
        JsonArray classIds = user.has("classIds") ? user.getAsJsonArray("classIds") : new JsonArray();
        for (JsonElement id : classIds) {
            JsonObject cls = s.byId("classes", id.getAsInt());
            if (cls == null) continue;
            JsonObject c = new JsonObject();
            c.addProperty("classNo", str(cls, "id"));
            c.addProperty("className", str(cls, "name"));
            c.addProperty("classId", cls.get("id").getAsInt());
            JsonArray stus = new JsonArray();
            for (JsonObject stu : StudentArea.studentsIn(s, cls)) {
                JsonObject st = new JsonObject();
                st.addProperty("studentName", str(stu, "name"));
                st.addProperty("studentId", stu.get("id").getAsInt());
                st.addProperty("stuNo", str(stu, "id"));
                JsonArray parents = new JsonArray();
                for (JsonObject p : s.where("parents", "studentId", stu.get("id").getAsInt())) {
                    JsonObject pa = new JsonObject();
                    pa.addProperty("parentName", str(p, "name"));
                    pa.addProperty("mobile", str(p, "mobile"));
                    pa.addProperty("userId", p.has("userId") ? p.get("userId").getAsInt() : 0);
                    pa.addProperty("parentId", p.get("id").getAsInt());
                    pa.addProperty("relation", relationCode(str(p, "relation")));
                    parents.add(pa);
                }
                st.addProperty("isInstallApp", parents.size() > 0 ? 1 : 0);
                st.add("parents", parents);
                stus.add(st);
            }
            c.addProperty("stuNum", stus.size());
            c.add("stus", stus);
            datas.add(c);
        }
        JsonObject out = new JsonObject();
        out.add("datas", datas);
        return out;
    }

    /** Stores a notice with one receiver row per chosen student (all unread). */
    private static Object build(Request r) {
        JsonObject user = r.user();
        Store s = r.store();
        String title = r.required("noticetitle");
        String content = r.required("content");
        JsonObject receiver;
        try {
            receiver = JsonParser.parseString(r.required("noticereceiver")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw ApiError.badParam("noticereceiver 不是 JSON");
        }
        JsonArray receivers = new JsonArray();
        JsonArray arrClass = receiver.has("arrClass") ? receiver.getAsJsonArray("arrClass") : new JsonArray();
        for (JsonElement ce : arrClass) {
            JsonObject cls = ce.getAsJsonObject();
            JsonArray arrStu = cls.has("arrStu") ? cls.getAsJsonArray("arrStu") : new JsonArray();
            for (JsonElement se : arrStu) {
                JsonObject stu = se.getAsJsonObject();
                JsonObject student = s.byId("students", str(stu, "stuno"));
                JsonObject row = new JsonObject();
                row.addProperty("stuno", str(stu, "stuno"));
                row.addProperty("stuname", student != null ? str(student, "name") : str(stu, "stuname"));
                // The student's own class when the store knows the student, else what was sent.
                JsonObject klass = student == null ? null : s.byId("classes", student.get("classId").getAsInt());
                row.addProperty("classno", klass != null ? str(klass, "id") : str(cls, "classno"));
                row.addProperty("classname", klass != null ? str(klass, "name") : str(cls, "classname"));
                List<String> mobiles = new ArrayList<>();
                JsonArray arrParent = stu.has("arrParent") ? stu.getAsJsonArray("arrParent") : new JsonArray();
                for (JsonElement pe : arrParent) {
                    String m = str(pe.getAsJsonObject(), "mobile");
                    if (!m.isEmpty()) mobiles.add(m);
                }
                row.addProperty("parentMobile", String.join(",", mobiles));
                row.addProperty("parentNum", mobiles.size());
                receivers.add(row);
            }
        }
        if (receivers.size() == 0) throw ApiError.badParam("请选择通知范围");
        JsonObject notice = new JsonObject();
        notice.addProperty("id", s.nextId("notices"));
        notice.addProperty("tbTeacherId", str(user, "tbTeacherId"));
        notice.addProperty("tbCampusId", r.param("tbCampusId", ""));
        notice.addProperty("noticeTitle", title);
        notice.addProperty("content", content);
        notice.addProperty("createTime", Dates.now());
        notice.addProperty("isSendMsg", 1);
        notice.add("receivers", receivers);
        s.insert("notices", notice);
        JsonObject out = new JsonObject();
        out.addProperty("noticeId", notice.get("id").getAsInt());
        return out;
    }

    /** The notice, if it is the signed-in teacher's. */
    private static JsonObject own(Request r) {
        JsonObject user = r.user();
        JsonObject notice = r.store().byId("notices", r.required("noticeId"));
        if (notice == null || !str(notice, "tbTeacherId").equals(str(user, "tbTeacherId"))) {
            throw new ApiError(ApiError.SERVICE_ERROR, "通知不存在");
        }
        return notice;
    }

    private static int unread(JsonObject notice) {
        int n = 0;
        for (JsonElement e : notice.getAsJsonArray("receivers")) {
            if (str(e.getAsJsonObject(), "readTime").isEmpty()) n++;
        }
        return n;
    }

    private static Object list(Request r) {
        JsonObject user = r.user();
        int pageIndex = Math.max(1, r.intParam("pageIndex", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        List<JsonObject> mine = new ArrayList<>(r.store().where("notices", "tbTeacherId", str(user, "tbTeacherId")));
        mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonArray datas = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(mine.size(), pageIndex * pageSize); i++) {
            JsonObject n = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("noticeId", n.get("id").getAsInt());
            o.addProperty("noticeTitle", str(n, "noticeTitle"));
            o.addProperty("content", str(n, "content"));
            o.addProperty("createTime", str(n, "createTime"));
            int unread = unread(n);
            o.addProperty("noReadNum", unread);
            o.addProperty("isAllRead", unread == 0 ? 0 : 1);
            o.addProperty("isSendMsg", n.get("isSendMsg").getAsInt());
            datas.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("datas", datas);
        out.addProperty("pageIndex", pageIndex);
        out.addProperty("total", mine.size());
        return out;
    }

    /** Title, content and the receivers split into unread / read, each grouped by class. */
    private static Object detail(Request r) {
        JsonObject notice = own(r);
        Map<String, JsonObject> noRead = new LinkedHashMap<>();
        Map<String, JsonObject> read = new LinkedHashMap<>();
        int noReadNum = 0, readNum = 0;
        for (JsonElement e : notice.getAsJsonArray("receivers")) {
            JsonObject rec = e.getAsJsonObject();
            boolean isRead = !str(rec, "readTime").isEmpty();
            Map<String, JsonObject> groups = isRead ? read : noRead;
            JsonObject g = groups.get(str(rec, "classno"));
            if (g == null) {
                g = new JsonObject();
                g.addProperty("classno", str(rec, "classno"));
                g.addProperty("className", str(rec, "classname"));
                g.addProperty("stuNum", 0);
                g.addProperty("parentNum", 0);
                g.add("stus", new JsonArray());
                groups.put(str(rec, "classno"), g);
            }
            JsonObject st = new JsonObject();
            st.addProperty("stuname", str(rec, "stuname"));
            st.addProperty("stuno", Integer.parseInt(str(rec, "stuno").isEmpty() ? "0" : str(rec, "stuno")));
            st.addProperty("classno", str(rec, "classno"));
            st.addProperty("classname", str(rec, "classname"));
            st.addProperty("stupic", "");
            st.addProperty("parent", rec.get("parentNum").getAsInt());
            st.addProperty("hasReadTime", str(rec, "readTime"));
            if (!isRead) st.addProperty("parentMobile", str(rec, "parentMobile"));
            g.getAsJsonArray("stus").add(st);
            g.addProperty("stuNum", g.get("stuNum").getAsInt() + 1);
            g.addProperty("parentNum", g.get("parentNum").getAsInt() + rec.get("parentNum").getAsInt());
            if (isRead) readNum++; else noReadNum++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("noticeTitle", str(notice, "noticeTitle"));
        out.addProperty("content", str(notice, "content"));
        out.addProperty("noReaderNum", noReadNum);
        out.addProperty("hasReaderNum", readNum);
        JsonArray a = new JsonArray();
        noRead.values().forEach(a::add);
        out.add("noReaderListDatas", a);
        JsonArray b = new JsonArray();
        read.values().forEach(b::add);
        out.add("hasReaderListDatas", b);
        return out;
    }

    /** Records an SMS reminder to the given mobiles (only those of the notice's unread parents). */
    private static Object remind(Request r) {
        JsonObject notice = own(r);
        String mobiles = r.required("mobiles");
        List<String> allowed = new ArrayList<>();
        for (JsonElement e : notice.getAsJsonArray("receivers")) {
            JsonObject rec = e.getAsJsonObject();
            if (str(rec, "readTime").isEmpty()) {
                for (String m : str(rec, "parentMobile").split(",")) if (!m.isEmpty()) allowed.add(m);
            }
        }
        JsonArray sent = new JsonArray();
        for (String m : mobiles.split(",")) {
            m = m.trim();
            if (m.isEmpty()) continue;
            if (!allowed.contains(m)) throw ApiError.badParam("手机号不在未读家长中: " + m);
            sent.add(m);
        }
        JsonObject row = new JsonObject();
        row.addProperty("noticeId", notice.get("id").getAsInt());
        row.add("mobiles", sent);
        row.addProperty("time", Dates.now());
        r.store().insert("noticeReminders", row);
        notice.addProperty("isSendMsg", 0);
        // No SMS leaves this stub: the reminder exists only as the stored noticeReminders row and
        // this log line.
        BackendServer.log("SMS reminder for notice " + notice.get("id") + " to " + sent + " (not sent)");
        return null;
    }

    private static Object delete(Request r) {
        JsonObject notice = own(r);
        r.store().delete("notices", notice.get("id").getAsInt());
        return new JsonObject();
    }
}
