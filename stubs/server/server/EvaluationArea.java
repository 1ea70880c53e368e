package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Evaluation endpoints (score/*): the domain dictionary (table "evalDomains": domains with their
 * norms and levels), the signed-in teacher's classes and children, and the children's records
 * (table "stuNorms": an observation written with saveStuRecord, scored with addStuScore at a
 * norm's level; status 0 = only written, 1 = scored). Lists are the newest first.
 */
public final class EvaluationArea {
    static final int STATUS_RECORDED = 0;
    static final int STATUS_SCORED = 1;

    private EvaluationArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("score/getDicDomainList", EvaluationArea::domainList)
                .base("score/getStuList", EvaluationArea::stuList)
                .base("score/saveStuRecord", EvaluationArea::saveRecord)
                .base("score/getStuLastLevel", EvaluationArea::lastLevel)
                .base("score/addStuScore", EvaluationArea::addScore)
                .base("score/getStuScoreInfo", EvaluationArea::scoreInfo)
                .base("score/modifyStuScore", EvaluationArea::modifyScore)
                .base("score/deleteStuScore", EvaluationArea::deleteScore)
                .base("score/getScoreList", EvaluationArea::scoreList);
    }

    /** The teacher's classes (users.classIds). */
    static List<JsonObject> classes(Request req) {
        JsonObject user = req.user();
        List<JsonObject> out = new ArrayList<>();
        if (user == null || !user.has("classIds")) return out;
        for (JsonElement id : user.getAsJsonArray("classIds")) {
            JsonObject c = req.store().byId("classes", id.getAsInt());
            if (c != null) out.add(c);
        }
        return out;
    }

    static Object domainList(Request req) {
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject d : req.store().table("evalDomains")) list.add(d.deepCopy());
        result.add("dicDomainList", list);
        return result;
    }

    static Object stuList(Request req) {
        JsonArray classList = new JsonArray();
        for (JsonObject c : classes(req)) {
            JsonObject cls = new JsonObject();
            cls.addProperty("classId", c.get("id").getAsInt());
            cls.addProperty("className", c.get("name").getAsString());
            JsonArray stus = new JsonArray();
            for (JsonObject s : req.store().where("students", "classId", c.get("id").getAsInt())) {
                JsonObject stu = new JsonObject();
                stu.addProperty("stuId", s.get("id").getAsInt());
                stu.addProperty("stuName", s.get("name").getAsString());
                stu.addProperty("sex", Integer.parseInt(s.get("sex").getAsString()));
                stu.addProperty("headPortrait", s.get("headPortrait").getAsString());
                stus.add(stu);
            }
            cls.add("stuList", stus);
            classList.add(cls);
        }
        JsonObject result = new JsonObject();
        result.add("classList", classList);
        return result;
    }

    /** params record, stuId (ids joined by commas), stuNormId (0 = new), picList (JSON array of {url}). */
    static Object saveRecord(Request req) {
        Store store = req.store();
        String record = req.param("record", "");
        String stuIds = req.required("stuId");
        int stuNormId = req.intParam("stuNormId", 0);
        JsonObject row = stuNormId > 0 ? store.byId("stuNorms", stuNormId) : null;
        if (row == null) {
            row = new JsonObject();
            row.addProperty("status", STATUS_RECORDED);
            row.addProperty("userId", req.user() == null ? 0 : req.user().get("id").getAsInt());
            row.addProperty("createTime", Dates.now());
            store.insert("stuNorms", row);
        }
        int firstStu = Integer.parseInt(stuIds.split(",")[0].trim());
        row.addProperty("stuId", firstStu);
        row.addProperty("stuIds", stuIds);
        row.addProperty("record", record);
        row.add("picList", pics(req.param("picList")));
        JsonObject result = new JsonObject();
        result.addProperty("stuNormId", row.get("id").getAsInt());
        return result;
    }

    static JsonArray pics(String json) {
        if (json == null || json.isEmpty()) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            return new JsonArray();
        }
    }

    /** The level object of a norm, or null. */
    static JsonObject level(Store store, int normId, int levelId) {
        JsonObject norm = norm(store, normId);
        if (norm == null) return null;
        for (JsonElement l : norm.getAsJsonArray("dicLevelList")) {
            if (l.getAsJsonObject().get("dicLevelId").getAsInt() == levelId) return l.getAsJsonObject();
        }
        return null;
    }

    static JsonObject norm(Store store, int normId) {
        for (JsonObject d : store.table("evalDomains")) {
            for (JsonElement n : d.getAsJsonArray("dicNormList")) {
                if (n.getAsJsonObject().get("dicNormId").getAsInt() == normId) return n.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject domainOfNorm(Store store, int normId) {
        for (JsonObject d : store.table("evalDomains")) {
            for (JsonElement n : d.getAsJsonArray("dicNormList")) {
                if (n.getAsJsonObject().get("dicNormId").getAsInt() == normId) return d;
            }
        }
        return null;
    }

    /** params stuId, dicNormId: the child's latest scored level at that norm (empty when none). */
    static Object lastLevel(Request req) {
        Store store = req.store();
        int stuId = req.intParam("stuId", 0);
        int normId = req.intParam("dicNormId", 0);
        JsonObject last = null;
        for (JsonObject row : store.where("stuNorms", "stuId", stuId)) {
            if (row.get("status").getAsInt() == STATUS_SCORED && row.has("dicNormId") && row.get("dicNormId").getAsInt() == normId) last = row;
        }
        JsonObject result = new JsonObject();
        result.addProperty("stuId", stuId);
        result.addProperty("dicNormId", normId);
        if (last != null) {
            JsonObject lvl = level(store, normId, last.get("dicLevelId").getAsInt());
            result.addProperty("dicLevelId", last.get("dicLevelId").getAsInt());
            if (lvl != null) {
                result.addProperty("dicLevelName", lvl.get("dicLevelName").getAsString());
                result.addProperty("score", lvl.get("score").getAsInt());
                result.addProperty("summary", lvl.get("summary").getAsString());
            }
            JsonObject norm = norm(store, normId);
            if (norm != null) result.addProperty("dicNormName", norm.get("dicNormName").getAsString());
        }
        return result;
    }

    /** params stuNormId, dicDomainId, dicNormId, dicLevelId, reason, record, picList: scores a written record. */
    static Object addScore(Request req) {
        Store store = req.store();
        JsonObject row = store.byId("stuNorms", req.intParam("stuNormId", 0));
        if (row == null) throw new ApiError(ApiError.BAD_PARAM, "评估记录不存在");
        int normId = req.intParam("dicNormId", 0);
        int levelId = req.intParam("dicLevelId", 0);
        if (level(store, normId, levelId) == null) throw new ApiError(ApiError.BAD_PARAM, "评估等级不存在");
        row.addProperty("dicDomainId", domainOfNorm(store, normId).get("dicDomainId").getAsInt());
        row.addProperty("dicNormId", normId);
        row.addProperty("dicLevelId", levelId);
        row.addProperty("reason", req.param("reason", ""));
        if (req.param("record") != null) row.addProperty("record", req.param("record"));
        if (req.param("picList") != null) row.add("picList", pics(req.param("picList")));
        row.addProperty("status", STATUS_SCORED);
        JsonObject result = new JsonObject();
        result.addProperty("stuNormId", row.get("id").getAsInt());
        return result;
    }

    static JsonObject detail(Store store, JsonObject row) {
        JsonObject out = new JsonObject();
        out.addProperty("stuNormId", row.get("id").getAsInt());
        out.addProperty("stuId", row.get("stuId").getAsInt());
        out.addProperty("record", row.get("record").getAsString());
        out.addProperty("status", row.get("status").getAsInt());
        out.addProperty("createTime", row.get("createTime").getAsString());
        out.add("picList", row.get("picList"));
        JsonObject stu = store.byId("students", row.get("stuId").getAsInt());
        if (stu != null) {
            out.addProperty("stuName", stu.get("name").getAsString());
            out.addProperty("sex", Integer.parseInt(stu.get("sex").getAsString()));
            out.addProperty("headPortrait", stu.get("headPortrait").getAsString());
            JsonObject cls = store.byId("classes", stu.get("classId").getAsInt());
            out.addProperty("classId", stu.get("classId").getAsInt());
            if (cls != null) out.addProperty("className", cls.get("name").getAsString());
        }
        if (row.has("dicNormId")) {
            int normId = row.get("dicNormId").getAsInt();
            JsonObject domain = domainOfNorm(store, normId);
            JsonObject norm = norm(store, normId);
            JsonObject lvl = level(store, normId, row.get("dicLevelId").getAsInt());
            out.addProperty("dicDomainId", domain.get("dicDomainId").getAsInt());
            out.addProperty("dicDomainName", domain.get("dicDomainName").getAsString());
            out.addProperty("dicNormId", normId);
            out.addProperty("dicNormName", norm.get("dicNormName").getAsString());
            out.addProperty("dicLevelId", row.get("dicLevelId").getAsInt());
            out.addProperty("score", lvl.get("score").getAsInt());
            out.addProperty("summary", lvl.get("summary").getAsString());
            out.addProperty("reason", row.get("reason").getAsString());
        }
        return out;
    }

    static Object scoreInfo(Request req) {
        JsonObject row = req.store().byId("stuNorms", req.intParam("stuNormId", 0));
        if (row == null) throw new ApiError(ApiError.BAD_PARAM, "评估记录不存在");
        return detail(req.store(), row);
    }

    /** params stuNormId, dicLevelId, record, reason, picList. */
    static Object modifyScore(Request req) {
        Store store = req.store();
        JsonObject row = store.byId("stuNorms", req.intParam("stuNormId", 0));
        if (row == null) throw new ApiError(ApiError.BAD_PARAM, "评估记录不存在");
        int levelId = req.intParam("dicLevelId", row.has("dicLevelId") ? row.get("dicLevelId").getAsInt() : 0);
        if (row.has("dicNormId") && level(store, row.get("dicNormId").getAsInt(), levelId) == null) {
            throw new ApiError(ApiError.BAD_PARAM, "评估等级不存在");
        }
        if (row.has("dicNormId")) row.addProperty("dicLevelId", levelId);
        if (req.param("record") != null) row.addProperty("record", req.param("record"));
        if (req.param("reason") != null) row.addProperty("reason", req.param("reason"));
        if (req.param("picList") != null) row.add("picList", pics(req.param("picList")));
        return null;
    }

    static Object deleteScore(Request req) {
        if (!req.store().delete("stuNorms", req.intParam("stuNormId", 0))) {
            throw new ApiError(ApiError.BAD_PARAM, "评估记录不存在");
        }
        return null;
    }

    static Set<String> ids(String joined) {
        Set<String> out = new HashSet<>();
        if (joined == null) return out;
        for (String s : joined.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /**
     * params pageIndex (from 1), pageSize, and the filters classIds, stuIds, dicDomainIds (ids
     * joined by commas, empty = all): the records of the teacher's classes, newest first. Each item
     * carries both createTime and createTimeYMD (the overview and the filter read one each).
     */
    static Object scoreList(Request req) {
        Store store = req.store();
        Set<String> classIds = ids(req.param("classIds"));
        Set<String> stuIds = ids(req.param("stuIds"));
        Set<String> domainIds = ids(req.param("dicDomainIds"));
        Set<Integer> mine = new HashSet<>();
        for (JsonObject c : classes(req)) mine.add(c.get("id").getAsInt());
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = store.table("stuNorms");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = detail(store, all.get(i));
            if (!d.has("classId") || !mine.contains(d.get("classId").getAsInt())) continue;
            if (!classIds.isEmpty() && !classIds.contains(d.get("classId").getAsString())) continue;
            if (!stuIds.isEmpty() && !stuIds.contains(d.get("stuId").getAsString())) continue;
            if (!domainIds.isEmpty() && !(d.has("dicDomainId") && domainIds.contains(d.get("dicDomainId").getAsString()))) continue;
            rows.add(d);
        }
        int pageIndex = Math.max(1, req.intParam("pageIndex", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < rows.size() && i < pageIndex * pageSize; i++) {
            JsonObject d = rows.get(i);
            String t = d.get("createTime").getAsString();
            d.addProperty("createTimeYMD", t.length() >= 10 ? t.substring(0, 10) : t);
            JsonObject row = store.byId("stuNorms", d.get("stuNormId").getAsInt());
            d.addProperty("userId", row.get("userId").getAsInt());
            page.add(d);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.addProperty("pageIndex", pageIndex);
        result.addProperty("pageSize", pageSize);
        result.addProperty("timeStamp", Dates.now());
        result.add("stuList", page);
        return result;
    }
}
