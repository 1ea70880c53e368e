package server;

import static server.Rows.str;
import static server.Rows.intOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Address book and chat (ui.address): the teacher's classes with their children and the
 * children's parents, a child's detail (shared with stuManage/getStuInfo), a parent's user info for
 * the chat title and the teacher's own info. contacts/search lives in {@link StudentArea}.
 * Rows: "classes", "students", "parents" (a parent with a "userId" uses the parents' app; one with a
 * "mobile" can be called), "users" (teachers).
 */
public final class ContactsArea {
    private ContactsArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("contacts/getStuList", ContactsArea::stuList)
                .base("contacts/v1.2/getStuInfo", StudentArea::stuInfo)
                .base("puser/getUserInfoByUserId", ContactsArea::parentUser)
                .base("tuser/getTuserInfo", ContactsArea::teacherInfo);
    }

    /** The teacher's classes, each with its children in the garden and, per child, its parents' relations. */
    static Object stuList(Request req) {
        Store store = req.store();
        JsonArray classList = new JsonArray();
        for (JsonObject c : StudentArea.myClasses(req)) {
            List<JsonObject> students = StudentArea.studentsIn(store, c);
            JsonArray stuList = new JsonArray();
            for (JsonObject s : students) {
                JsonObject o = new JsonObject();
                o.addProperty("stuId", s.get("id").getAsInt());
                o.addProperty("stuName", str(s, "name"));
                o.addProperty("headPortrait", str(s, "headPortrait"));
                int isApp = 0;
                int isMobile = 0;
                JsonArray parentList = new JsonArray();
                for (JsonObject p : store.where("parents", "studentId", str(s, "id"))) {
                    if (p.has("userId")) isApp = 1;
                    if (!str(p, "mobile").isEmpty()) isMobile = 1;
                    JsonObject q = new JsonObject();
                    int relation = StudentArea.relationType(p);
                    q.addProperty("relation", relation);
                    q.addProperty("relationName", relation == 0 ? str(p, "relation") : StudentArea.RELATIONS.get(relation - 1));
                    parentList.add(q);
                }
                o.addProperty("isApp", isApp);
                o.addProperty("isMobile", isMobile);
                o.add("parentList", parentList);
                stuList.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("classId", str(c, "id"));
            o.addProperty("className", str(c, "name"));
            o.addProperty("count", students.size());
            o.add("stuList", stuList);
            classList.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("classList", classList);
        return result;
    }

    /** params userId (a parent's app user id), classId: the parent as the chat shows them. */
    static Object parentUser(Request req) {
        Store store = req.store();
        req.user();
        String userId = req.required("userId");
        JsonObject p = store.find("parents", "userId", userId);
        if (p == null) throw ApiError.badParam("没有这个家长: " + userId);
        JsonObject s = store.byId("students", str(p, "studentId"));
        String studentName = s == null ? "" : str(s, "name");
        String relation = str(p, "relation");
        JsonObject o = new JsonObject();
        o.addProperty("userId", p.get("userId").getAsInt());
        o.addProperty("parentId", str(p, "id"));
        o.addProperty("parentName", str(p, "name"));
        o.addProperty("realName", str(p, "name"));
        o.addProperty("nickName", studentName + relation);
        o.addProperty("relation", relation);
        o.addProperty("studentName", studentName);
        o.addProperty("mobile", str(p, "mobile"));
        o.addProperty("headPortrait", str(p, "headPortrait"));
        o.addProperty("status", "1");
        return o;
    }

    /** param userId: a teacher's info with the campus and classes (the signed-in teacher when none is sent). */
    static Object teacherInfo(Request req) {
        Store store = req.store();
        JsonObject me = req.user();
        String userId = req.param("userId", "");
        JsonObject u = userId.isEmpty() ? me : store.byId("users", userId);
        if (u == null) throw ApiError.badParam("没有这个用户: " + userId);
        JsonObject campus = store.byId("campuses", str(u, "campusId"));
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.get("id").getAsInt());
        for (String k : new String[]{"realName", "nickName", "headPortrait", "mobile", "sex", "birthday", "description",
                "teacherType", "etonKey", "createTime", "status"}) {
            o.addProperty(k, str(u, k));
        }
        for (String k : new String[]{"campusId", "teacherId", "tbTeacherId"}) {
            o.addProperty(k, intOf(u, k));
        }
        o.addProperty("tbCampusId", campus == null ? 0 : intOf(campus, "tbCampusId"));
        o.addProperty("campusName", campus == null ? "" : str(campus, "name"));
        JsonArray classInfos = new JsonArray();
        if (u.has("classIds") && u.get("classIds").isJsonArray()) {
            for (com.google.gson.JsonElement id : u.getAsJsonArray("classIds")) {
                JsonObject c = store.byId("classes", id.getAsString());
                if (c == null) continue;
                JsonObject ci = new JsonObject();
                ci.addProperty("classId", c.get("id").getAsInt());
                ci.addProperty("className", str(c, "name"));
                classInfos.add(ci);
            }
        }
        o.add("classInfos", classInfos);
        return o;
    }
}
