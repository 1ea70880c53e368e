package server;

import static server.Rows.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Evaluation endpoints (score/*): the domain dictionary (table "evalDomains": domains with their
 * norms and levels), the signed-in teacher's classes and children, and the children's records
 * (table "stuNorms": an observation written with saveStuRecord, scored with addStuScore at a
 * norm's level; status 0 = scored, 1 = only written, as the overview and the filter open a
 * report for 0 and the editor for 1). Lists are the newest first.
 * A child's score at a norm is the level score of their latest scored record there; a domain's
 * score is the sum over its norms (the radar charts scale it by about 1.3-1.4 x 11 up to 100).
 * Recommendations ("evalRecommends"): per norm and level score (0 = any level), pointing at a
 * teaching subject (type 1), a question (type 2) or an outside link (type 4, title and linkUrl on
 * the row). Sharing: "stuReports" (a child's report page as shared) and "parentMessages" (what
 * a teacher sent to a child's parents). Each norm's guide page is an OSS object
 * ("ossObjects", served by MyArea) written at start from the norm's levels.
 */
public final class EvaluationArea {
    static final int STATUS_SCORED = 0;
    static final int STATUS_RECORDED = 1;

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
                .base("score/getScoreList", EvaluationArea::scoreList)
                .base("score/getClassReport", EvaluationArea::classReport)
                .base("score/getStuReport", EvaluationArea::stuReport)
                .base("score/getStuRecommend", EvaluationArea::stuRecommend)
                .base("score/shareStuReport", EvaluationArea::shareReport)
                .base("campusStudent/mqByTeacher", EvaluationArea::sendToParents);
        writeGuides(store);
    }

    /** The teacher's classes (users.classIds). */
    static List<JsonObject> classes(Request req) {
        return StudentArea.myClasses(req);
    }

    /** The app's sex: 0 boy, 1 girl (rows keep "1" boy, "2" girl). */
    static int sex(JsonObject stu) {
        return "2".equals(str(stu, "sex")) ? 1 : 0;
    }

    static Object domainList(Request req) {
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        String base = TeachArea.baseUrl(req);
        for (JsonObject d : req.store().table("evalDomains")) {
            JsonObject copy = d.deepCopy();
            for (JsonElement n : copy.getAsJsonArray("dicNormList")) {
                JsonObject norm = n.getAsJsonObject();
                norm.addProperty("dicNormUrl", base + guidePath(norm.get("dicNormId").getAsInt()));
            }
            list.add(copy);
        }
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
            for (JsonObject s : StudentArea.studentsIn(req.store(), c)) {
                JsonObject stu = new JsonObject();
                stu.addProperty("stuId", s.get("id").getAsInt());
                stu.addProperty("stuName", s.get("name").getAsString());
                stu.addProperty("sex", sex(s));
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

    /** params stuId, dicNormId: the child's latest scored level at that norm (no result when none). */
    static Object lastLevel(Request req) {
        Store store = req.store();
        int stuId = req.intParam("stuId", 0);
        int normId = req.intParam("dicNormId", 0);
        JsonObject last = null;
        for (JsonObject row : store.where("stuNorms", "stuId", stuId)) {
            if (row.get("status").getAsInt() == STATUS_SCORED && row.has("dicNormId") && row.get("dicNormId").getAsInt() == normId) last = row;
        }
        if (last == null) return null;
        JsonObject result = new JsonObject();
        result.addProperty("stuId", stuId);
        result.addProperty("dicNormId", normId);
        {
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
            out.addProperty("sex", sex(stu));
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
            JsonObject teacher = store.byId("users", row.get("userId").getAsInt());
            d.addProperty("username", teacher == null ? "" : str(teacher, "realName"));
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

    // ---- reports, recommendations, sharing ----

    /** The child's latest scored record at each norm (by norm id). */
    static java.util.Map<Integer, JsonObject> latestScores(Store store, int stuId) {
        java.util.Map<Integer, JsonObject> out = new java.util.HashMap<>();
        for (JsonObject row : store.where("stuNorms", "stuId", stuId)) {
            if (row.get("status").getAsInt() == STATUS_SCORED && row.has("dicNormId")) {
                out.put(row.get("dicNormId").getAsInt(), row);
            }
        }
        return out;
    }

    /** The level score of a scored record. */
    static int scoreOf(Store store, JsonObject row) {
        JsonObject lvl = level(store, row.get("dicNormId").getAsInt(), row.get("dicLevelId").getAsInt());
        return lvl == null ? 0 : lvl.get("score").getAsInt();
    }

    /** A child of one of my classes, or ApiError. */
    static JsonObject myStudent(Request req, int stuId) {
        JsonObject stu = req.store().byId("students", stuId);
        if (stu == null) throw ApiError.badParam("没有这个学生: " + stuId);
        for (JsonObject c : classes(req)) {
            if (c.get("id").getAsInt() == stu.get("classId").getAsInt()) return stu;
        }
        throw ApiError.badParam("不是您班级的学生: " + stuId);
    }

    /** The child's head fields shared by the report and the recommendations. */
    static void addStudent(Store store, JsonObject out, JsonObject stu) {
        JsonObject cls = store.byId("classes", stu.get("classId").getAsInt());
        JsonObject campus = store.byId("campuses", str(stu, "campusId"));
        out.addProperty("stuId", stu.get("id").getAsInt());
        out.addProperty("stuName", str(stu, "name"));
        out.addProperty("sex", sex(stu));
        out.addProperty("headPortrait", str(stu, "headPortrait"));
        out.addProperty("classId", stu.get("classId").getAsInt());
        out.addProperty("className", cls == null ? "" : str(cls, "name"));
        out.addProperty("campusName", campus == null ? "" : str(campus, "name"));
    }

    /**
     * The recommendations for a child in a domain (or at one norm when normId is not 0): those of
     * each norm made for the child's level there, or for any level (score 0).
     */
    static List<JsonObject> recommends(Store store, int stuId, int domainId, int normId) {
        java.util.Map<Integer, JsonObject> latest = latestScores(store, stuId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.table("evalRecommends")) {
            if (r.get("dicDomainId").getAsInt() != domainId) continue;
            int rNorm = r.get("dicNormId").getAsInt();
            if (normId != 0 && rNorm != normId) continue;
            int want = r.get("score").getAsInt();
            JsonObject last = latest.get(rNorm);
            if (want != 0 && (last == null || scoreOf(store, last) != want)) continue;
            out.add(recommendItem(store, r));
        }
        return out;
    }

    /** A recommendation as the app reads it; title, text and picture from what it points at. */
    static JsonObject recommendItem(Store store, JsonObject r) {
        int type = r.get("type").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("typeUrl", str(r, "typeUrl"));
        o.addProperty("createTime", r.has("createTime") ? r.get("createTime").getAsLong() : 0L);
        JsonObject target = type == 1 ? store.byId("subjects", str(r, "refId"))
                : type == 2 ? store.byId("questions", str(r, "refId")) : null;
        if (target != null) {
            o.addProperty("id", target.get("id").getAsInt());
            o.addProperty("title", str(target, "title"));
            o.addProperty("description", type == 1 ? str(target, "summary") : str(target, "description"));
            o.addProperty("picUrl", str(target, "coverUrl"));
            o.addProperty("linkUrl", "");
        } else {
            o.addProperty("id", r.get("id").getAsInt());
            o.addProperty("title", str(r, "title"));
            o.addProperty("description", str(r, "description"));
            o.addProperty("picUrl", str(r, "picUrl"));
            o.addProperty("linkUrl", str(r, "linkUrl"));
        }
        return o;
    }

    /** params stuId, dicDomainId, dicNormId (0 = the whole domain). */
    static Object stuRecommend(Request req) {
        Store store = req.store();
        JsonObject stu = myStudent(req, Integer.parseInt(req.required("stuId")));
        int domainId = req.intParam("dicDomainId", 0);
        JsonObject out = new JsonObject();
        addStudent(store, out, stu);
        JsonArray list = new JsonArray();
        for (JsonObject r : recommends(store, stu.get("id").getAsInt(), domainId, req.intParam("dicNormId", 0))) list.add(r);
        out.add("recommendList", list);
        return out;
    }

    /** param stuId: the child's scores by domain and norm, each domain with its first recommendation ({} when none). */
    static Object stuReport(Request req) {
        Store store = req.store();
        JsonObject stu = myStudent(req, Integer.parseInt(req.required("stuId")));
        int stuId = stu.get("id").getAsInt();
        java.util.Map<Integer, JsonObject> latest = latestScores(store, stuId);
        JsonObject out = new JsonObject();
        addStudent(store, out, stu);
        JsonArray domains = new JsonArray();
        for (JsonObject d : store.table("evalDomains")) {
            int domainId = d.get("dicDomainId").getAsInt();
            int sum = 0;
            JsonArray norms = new JsonArray();
            for (JsonElement n : d.getAsJsonArray("dicNormList")) {
                JsonObject norm = n.getAsJsonObject();
                int normId = norm.get("dicNormId").getAsInt();
                JsonObject o = new JsonObject();
                o.addProperty("dicNormId", normId);
                o.addProperty("dicNormName", norm.get("dicNormName").getAsString());
                JsonObject last = latest.get(normId);
                if (last != null) {
                    int score = scoreOf(store, last);
                    sum += score;
                    o.addProperty("stuNormId", last.get("id").getAsInt());
                    o.addProperty("dicLevelId", last.get("dicLevelId").getAsInt());
                    o.addProperty("stuNormscore", score);
                    o.addProperty("summary", level(store, normId, last.get("dicLevelId").getAsInt()).get("summary").getAsString());
                    o.addProperty("description", str(last, "record"));
                } else {
                    o.addProperty("stuNormscore", 0);
                }
                norms.add(o);
            }
            JsonObject dom = new JsonObject();
            dom.addProperty("dicDomainId", domainId);
            dom.addProperty("dicDomainName", d.get("dicDomainName").getAsString());
            dom.addProperty("stuDomainScore", sum);
            dom.add("stuNormList", norms);
            List<JsonObject> recs = recommends(store, stuId, domainId, 0);
            dom.add("recommend", recs.isEmpty() ? new JsonObject() : recs.get(0));
            domains.add(dom);
        }
        out.add("stuDomainList", domains);
        return out;
    }

    /** One class's scores: per norm the mean of its children's scores, per domain the sum of those. */
    static final class ClassScores {
        final JsonObject cls;
        final int stuCount;
        int scoredCount;
        final java.util.Map<Integer, Double> normMean = new java.util.HashMap<>();
        final java.util.Map<Integer, Double> domainScore = new java.util.LinkedHashMap<>();
        double total;

        ClassScores(Store store, JsonObject cls) {
            this.cls = cls;
            List<JsonObject> students = StudentArea.studentsIn(store, cls);
            stuCount = students.size();
            java.util.Map<Integer, int[]> sums = new java.util.HashMap<>();
            for (JsonObject s : students) {
                java.util.Map<Integer, JsonObject> latest = latestScores(store, s.get("id").getAsInt());
                if (!latest.isEmpty()) scoredCount++;
                for (java.util.Map.Entry<Integer, JsonObject> e : latest.entrySet()) {
                    int[] a = sums.computeIfAbsent(e.getKey(), k -> new int[2]);
                    a[0] += scoreOf(store, e.getValue());
                    a[1]++;
                }
            }
            for (java.util.Map.Entry<Integer, int[]> e : sums.entrySet()) normMean.put(e.getKey(), (double) e.getValue()[0] / e.getValue()[1]);
            for (JsonObject d : store.table("evalDomains")) {
                double sum = 0;
                for (JsonElement n : d.getAsJsonArray("dicNormList")) {
                    Double m = normMean.get(n.getAsJsonObject().get("dicNormId").getAsInt());
                    if (m != null) sum += m;
                }
                domainScore.put(d.get("dicDomainId").getAsInt(), Math.round(sum * 100) / 100.0);
                total += sum;
            }
        }
    }

    /**
     * param classId: the class's scores by domain and norm, its best and weakest domain, how many
     * of its children have scores, and its place among the campus's classes by total score.
     */
    static Object classReport(Request req) {
        Store store = req.store();
        String classId = req.required("classId");
        JsonObject cls = StudentArea.myClass(req, classId);
        ClassScores mine = new ClassScores(store, cls);
        List<JsonObject> campusClasses = store.where("classes", "campusId", str(cls, "campusId"));
        int ranking = 1;
        for (JsonObject other : campusClasses) {
            if (other != cls && new ClassScores(store, other).total > mine.total) ranking++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("classId", cls.get("id").getAsInt());
        out.addProperty("className", str(cls, "name"));
        out.addProperty("classCount", campusClasses.size());
        out.addProperty("classRanking", ranking);
        out.addProperty("stuCount", mine.stuCount);
        out.addProperty("stuScoreCount", mine.scoredCount);
        out.addProperty("createTime", Dates.now());
        JsonArray domains = new JsonArray();
        JsonObject max = null;
        JsonObject min = null;
        for (JsonObject d : store.table("evalDomains")) {
            int domainId = d.get("dicDomainId").getAsInt();
            JsonObject dom = new JsonObject();
            dom.addProperty("classDomainId", cls.get("id").getAsInt() * 100 + domainId);
            dom.addProperty("dicDomainId", domainId);
            dom.addProperty("dicDomainName", d.get("dicDomainName").getAsString());
            dom.addProperty("classDomainScore", mine.domainScore.get(domainId));
            JsonArray norms = new JsonArray();
            for (JsonElement n : d.getAsJsonArray("dicNormList")) {
                JsonObject norm = n.getAsJsonObject();
                int normId = norm.get("dicNormId").getAsInt();
                Double mean = mine.normMean.get(normId);
                JsonObject o = new JsonObject();
                o.addProperty("classNormId", cls.get("id").getAsInt() * 1000 + normId);
                o.addProperty("dicNormId", normId);
                o.addProperty("dicNormName", norm.get("dicNormName").getAsString());
                o.addProperty("classNormScore", mean == null ? 0 : Math.round(mean * 100) / 100.0);
                int score = mean == null ? 0 : (int) Math.round(mean);
                o.addProperty("score", score);
                for (JsonElement l : norm.getAsJsonArray("dicLevelList")) {
                    if (l.getAsJsonObject().get("score").getAsInt() == score) o.addProperty("summary", l.getAsJsonObject().get("summary").getAsString());
                }
                norms.add(o);
            }
            dom.add("classNormList", norms);
            domains.add(dom);
            if (max == null || dom.get("classDomainScore").getAsDouble() > max.get("classDomainScore").getAsDouble()) max = dom;
            if (min == null || dom.get("classDomainScore").getAsDouble() < min.get("classDomainScore").getAsDouble()) min = dom;
        }
        out.add("classDomainList", domains);
        if (max != null) {
            out.addProperty("maxDicDomainId", max.get("dicDomainId").getAsInt());
            out.addProperty("maxDicDomainName", max.get("dicDomainName").getAsString());
            out.addProperty("minDicDomainId", min.get("dicDomainId").getAsInt());
            out.addProperty("minDicDomainName", min.get("dicDomainName").getAsString());
        }
        return out;
    }

    /** param stuId: keeps the child's report as it stands now (stuReports) for sharing; its id. */
    static Object shareReport(Request req) {
        JsonObject stu = myStudent(req, Integer.parseInt(req.required("stuId")));
        JsonObject row = new JsonObject();
        row.addProperty("stuId", stu.get("id").getAsInt());
        row.addProperty("userId", req.user().get("id").getAsInt());
        row.addProperty("createTime", Dates.now());
        row.add("report", (JsonObject) stuReport(req));
        req.store().insert("stuReports", row);
        JsonObject out = new JsonObject();
        out.addProperty("stuReportId", row.get("id").getAsInt());
        return out;
    }

    /**
     * params studentIds (joined by commas), fromBiz, picInfoArray (JSON text: an object or an
     * array of objects with a url), teacherId: a message to the parents of each child (parentMessages).
     */
    static Object sendToParents(Request req) {
        Store store = req.store();
        JsonObject teacher = req.user();
        Set<String> stuIds = ids(req.required("studentIds"));
        JsonElement info;
        try {
            info = JsonParser.parseString(req.required("picInfoArray"));
        } catch (RuntimeException e) {
            throw ApiError.badParam("picInfoArray 不是 JSON");
        }
        JsonArray items = info.isJsonArray() ? info.getAsJsonArray() : new JsonArray();
        if (info.isJsonObject()) items.add(info);
        for (String id : stuIds) {
            myStudent(req, Integer.parseInt(id));
            JsonObject row = new JsonObject();
            row.addProperty("stuId", Integer.parseInt(id));
            row.addProperty("teacherUserId", teacher.get("id").getAsInt());
            row.addProperty("fromBiz", req.intParam("fromBiz", 0));
            row.add("items", items);
            JsonArray to = new JsonArray();
            for (JsonObject p : store.where("parents", "studentId", id)) to.add(p.get("id").getAsInt());
            row.add("parentIds", to);
            row.addProperty("createTime", Dates.now());
            store.insert("parentMessages", row);
        }
        return null;
    }

    // ---- guide pages ----

    static String guidePath(int normId) {
        return "kafile/evalguide/norm-" + normId + ".html";
    }

    /** Stores each norm's guide page (its levels and what they mean) as an OSS object. */
    static void writeGuides(Store store) {
        for (JsonObject d : store.table("evalDomains")) {
            for (JsonElement n : d.getAsJsonArray("dicNormList")) {
                JsonObject norm = n.getAsJsonObject();
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                        .append(d.get("dicDomainName").getAsString()).append(" · ").append(norm.get("dicNormName").getAsString())
                        .append("</title></head><body><h3>").append(norm.get("dicNormName").getAsString()).append("</h3><ul>");
                for (JsonElement l : norm.getAsJsonArray("dicLevelList")) {
                    JsonObject lvl = l.getAsJsonObject();
                    html.append("<li>").append(lvl.get("dicLevelName").getAsString()).append("：")
                            .append(lvl.get("summary").getAsString()).append("</li>");
                }
                html.append("</ul></body></html>");
                MyArea.putObject(store, guidePath(norm.get("dicNormId").getAsInt()), "text/html; charset=utf-8",
                        html.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
