package server;

import static server.Rows.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Student management (module.stumanage.stumanage): the signed-in teacher's classes by grade, their
 * students, search, a student's detail with parents, edits, approval of a garden-entry request and
 * adding a student by hand. Rows: "grades", "classes", "students" (classId; "status" 0 = waits for
 * approval, 1 = in the garden (the default), 2 = added by a teacher, 3 = refused), "parents"
 * (studentId, name, relation as a word or "relationType"/"relationName").
 * The app's sex is 0 boy / 1 girl; the rows keep "1" boy / "2" girl.
 */
public final class StudentArea {
    static final int STATUS_WAITING = 0;
    static final int STATUS_IN = 1;
    static final int STATUS_ADDED = 2;
    static final int STATUS_REFUSED = 3;
    /** Relation ids 1..8, in the order of the app's stu_add_relation lists; 0 = a free-text relation. */
    static final List<String> RELATIONS = Arrays.asList("爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "叔叔", "阿姨");

    private StudentArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("stuManage/getStuList", StudentArea::stuList)
                .base("contacts/search", StudentArea::search)
                .base("stuManage/getStuInfo", StudentArea::stuInfo)
                .base("stuManage/editStuInfo", StudentArea::editStuInfo)
                .base("stuManage/approve", StudentArea::approve)
                .base("stuManage/getGradeClassList", StudentArea::gradeClassList)
                .base("stuManage/addStuInfo", StudentArea::addStuInfo);
    }

    // ---- shared with AttendanceArea ----

    /** The teacher's classes (the user's classIds), in id order; every class of the campus when none is named. */
    static List<JsonObject> myClasses(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        List<JsonObject> out = new ArrayList<>();
        JsonElement ids = user.get("classIds");
        if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject c = store.byId("classes", id.getAsString());
                if (c != null) out.add(c);
            }
        } else {
            out.addAll(store.where("classes", "campusId", str(user, "campusId")));
        }
        out.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
        return out;
    }

    static JsonObject myClass(Request req, String classId) {
        for (JsonObject c : myClasses(req)) {
            if (str(c, "id").equals(classId)) return c;
        }
        throw ApiError.badParam("没有这个班级: " + classId);
    }

    static int status(JsonObject stu) {
        return Rows.intOf(stu, "status", STATUS_IN);
    }

    /** The class's students that are in the garden (approved or added), in id order. */
    static List<JsonObject> studentsIn(Store store, JsonObject clazz) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.where("students", "classId", str(clazz, "id"))) {
            int st = status(s);
            if (st == STATUS_IN || st == STATUS_ADDED) out.add(s);
        }
        return out;
    }

    // ---- endpoints ----

    /** No params: my classes, each with its students (refused ones left out) and how many wait for approval. */
    static Object stuList(Request req) {
        Store store = req.store();
        JsonArray classList = new JsonArray();
        for (JsonObject c : myClasses(req)) {
            JsonArray stuList = new JsonArray();
            int waiting = 0;
            for (JsonObject s : store.where("students", "classId", str(c, "id"))) {
                int st = status(s);
                if (st == STATUS_REFUSED) continue;
                if (st == STATUS_WAITING) waiting++;
                JsonObject o = new JsonObject();
                o.addProperty("stuId", s.get("id").getAsInt());
                o.addProperty("stuName", str(s, "name"));
                o.addProperty("headPortrait", str(s, "headPortrait"));
                o.addProperty("status", st);
                stuList.add(o);
            }
            JsonObject item = new JsonObject();
            item.addProperty("className", str(c, "name"));
            item.addProperty("checkCount", waiting);
            item.add("stuList", stuList);
            classList.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("classList", classList);
        return result;
    }

    /** param stuName: the students of my classes whose name holds it (all of them for an empty name). */
    static Object search(Request req) {
        Store store = req.store();
        String name = req.param("stuName", "").trim();
        JsonArray stuList = new JsonArray();
        for (JsonObject c : myClasses(req)) {
            for (JsonObject s : store.where("students", "classId", str(c, "id"))) {
                if (status(s) == STATUS_REFUSED || !str(s, "name").contains(name)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("stuId", s.get("id").getAsInt());
                o.addProperty("stuName", str(s, "name"));
                o.addProperty("className", str(c, "name"));
                o.addProperty("headPortrait", str(s, "headPortrait"));
                stuList.add(o);
            }
        }
        JsonObject result = new JsonObject();
        result.add("stuList", stuList);
        return result;
    }

    static JsonObject myStudent(Request req, String stuId) {
        JsonObject s = req.store().byId("students", stuId);
        if (s == null) throw ApiError.badParam("没有这个学生: " + stuId);
        myClass(req, str(s, "classId"));
        return s;
    }

    /** param stuId: the student, the class, the age in years and the parents. */
    static Object stuInfo(Request req) {
        Store store = req.store();
        JsonObject s = myStudent(req, req.required("stuId"));
        JsonObject c = store.byId("classes", str(s, "classId"));
        JsonObject o = new JsonObject();
        o.addProperty("stuId", s.get("id").getAsInt());
        o.addProperty("stuName", str(s, "name"));
        o.addProperty("sex", "2".equals(str(s, "sex")) ? 1 : 0);
        o.addProperty("birthday", str(s, "birthday"));
        o.addProperty("age", age(str(s, "birthday")));
        o.addProperty("classId", c.get("id").getAsInt());
        o.addProperty("className", str(c, "name"));
        o.addProperty("headPortrait", str(s, "headPortrait"));
        o.addProperty("status", status(s));
        JsonArray parents = new JsonArray();
        for (JsonObject p : store.where("parents", "studentId", str(s, "id"))) {
            JsonObject q = new JsonObject();
            q.addProperty("parentId", p.get("id").getAsInt());
            q.addProperty("parentName", str(p, "name"));
            q.addProperty("mobile", str(p, "mobile"));
            int relation = relationType(p);
            q.addProperty("relation", relation);
            q.addProperty("relationName", relation == 0 ? relationWord(p) : RELATIONS.get(relation - 1));
            q.addProperty("userId", p.has("userId") ? p.get("userId").getAsInt() : 0);
            q.addProperty("isApp", p.has("userId") ? 1 : 0);
            q.addProperty("isMobile", str(p, "mobile").isEmpty() ? 0 : 1);
            q.addProperty("headPortrait", str(p, "headPortrait"));
            parents.add(q);
        }
        o.add("parentList", parents);
        return o;
    }

    private static String relationWord(JsonObject p) {
        return p.has("relationName") ? str(p, "relationName") : str(p, "relation");
    }

    /** 1..8 for the fixed relations, 0 for any other word. */
    static int relationType(JsonObject p) {
        if (p.has("relationType")) return p.get("relationType").getAsInt();
        return RELATIONS.indexOf(str(p, "relation")) + 1;
    }

    private static String age(String birthday) {
        if (birthday.length() < 10) return "";
        java.time.LocalDate born = java.time.LocalDate.parse(birthday.substring(0, 10));
        return String.valueOf(java.time.Period.between(born, java.time.LocalDate.now()).getYears());
    }

    /** params stuId, stuName, sex, classId, birthday, parentList (JSON: mobile, parentId, parentName, relation). */
    static Object editStuInfo(Request req) {
        Store store = req.store();
        JsonObject s = myStudent(req, req.required("stuId"));
        String name = req.param("stuName", "").trim();
        if (!name.isEmpty()) s.addProperty("name", name);
        String classId = req.param("classId", "");
        if (!classId.isEmpty() && !"0".equals(classId)) {
            myClass(req, classId);
            s.addProperty("classId", Integer.parseInt(classId));
        }
        String sex = req.param("sex", "");
        if (!sex.isEmpty()) s.addProperty("sex", "1".equals(sex) ? "2" : "1");
        String birthday = req.param("birthday", "");
        if (!birthday.isEmpty()) s.addProperty("birthday", birthday);
        for (JsonObject item : parentItems(req)) {
            JsonObject p = store.byId("parents", str(item, "parentId"));
            if (p == null || !str(p, "studentId").equals(str(s, "id"))) {
                throw ApiError.badParam("没有这个家长: " + str(item, "parentId"));
            }
            String mobile = str(item, "mobile").trim();
            if (!mobile.matches("1\\d{10}")) throw ApiError.badParam("手机号格式不正确");
            p.addProperty("mobile", mobile);
            if (item.has("parentName")) p.addProperty("name", str(item, "parentName"));
            if (item.has("relation")) setRelation(p, str(item, "relation"), null);
        }
        return null;
    }

    private static void setRelation(JsonObject p, String relation, String relationName) {
        int type = relation.isEmpty() ? 0 : Integer.parseInt(relation);
        if (type >= 1 && type <= RELATIONS.size()) {
            p.addProperty("relation", RELATIONS.get(type - 1));
            p.remove("relationType");
            p.remove("relationName");
        } else {
            p.addProperty("relationType", 0);
            p.addProperty("relation", relationName == null ? "" : relationName);
            p.addProperty("relationName", relationName == null ? "" : relationName);
        }
    }

    private static List<JsonObject> parentItems(Request req) {
        List<JsonObject> out = new ArrayList<>();
        String text = req.param("parentList", "").trim();
        if (!text.startsWith("[")) return out;
        for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    /** params stuId, isAgree (1 agree, 0 refuse), comment: decides a waiting student's entry. */
    static Object approve(Request req) {
        JsonObject s = myStudent(req, req.required("stuId"));
        if (status(s) != STATUS_WAITING) throw ApiError.badParam("该学生不在待审核状态");
        boolean agree = "1".equals(req.required("isAgree"));
        s.addProperty("status", agree ? STATUS_IN : STATUS_REFUSED);
        s.addProperty("comment", req.param("comment", ""));
        return null;
    }

    /** My classes grouped by grade (grades in id order). */
    static Object gradeClassList(Request req) {
        Store store = req.store();
        List<JsonObject> classes = myClasses(req);
        JsonArray gradeList = new JsonArray();
        List<JsonObject> grades = new ArrayList<>(store.table("grades"));
        grades.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
        for (JsonObject g : grades) {
            JsonArray classList = new JsonArray();
            for (JsonObject c : classes) {
                if (!str(c, "gradeId").equals(str(g, "id"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("classId", c.get("id").getAsInt());
                o.addProperty("className", str(c, "name"));
                classList.add(o);
            }
            if (classList.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("classGrade", g.get("id").getAsInt());
            o.addProperty("classGradeName", str(g, "name"));
            o.add("classList", classList);
            gradeList.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("gradeList", gradeList);
        return result;
    }

    /** params stuName, sex, birthday, classId, parentList (JSON: mobile, relation, relationName). */
    static Object addStuInfo(Request req) {
        Store store = req.store();
        String name = req.required("stuName");
        JsonObject c = myClass(req, req.required("classId"));
        List<JsonObject> parents = parentItems(req);
        for (JsonObject item : parents) {
            if (!str(item, "mobile").trim().matches("1\\d{10}")) throw ApiError.badParam("手机号格式不正确");
        }
        JsonObject s = new JsonObject();
        s.addProperty("classId", c.get("id").getAsInt());
        s.addProperty("campusId", c.get("campusId").getAsInt());
        s.addProperty("name", name);
        s.addProperty("sex", "1".equals(req.param("sex", "0")) ? "2" : "1");
        s.addProperty("birthday", req.param("birthday", ""));
        s.addProperty("headPortrait", "");
        s.addProperty("status", STATUS_ADDED);
        store.insert("students", s);
        for (JsonObject item : parents) {
            JsonObject p = new JsonObject();
            p.addProperty("studentId", s.get("id").getAsInt());
            p.addProperty("name", "");
            p.addProperty("mobile", str(item, "mobile").trim());
            setRelation(p, str(item, "relation"), str(item, "relationName"));
            store.insert("parents", p);
        }
        return null;
    }
}
