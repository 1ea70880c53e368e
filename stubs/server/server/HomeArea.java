package server;

import static server.Rows.str;
import static server.Rows.intOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Home page and global search of the school host: the page model (carousel, recommended modules,
 * the recommended-subjects list), the subjects of a page module, the teacher's followed
 * questions, and the search over questions and subjects.
 * Tables (seed.json): homeBanners, pageModules (kind "module" or "recommend", with subjectIds),
 * subjects, questions, answers, questionCollections.
 * Shapes: model.HomePageBean, model.SubBean / teach TeachSubjectListUnderASpecialBean,
 * qa QAQuestionListBean, qa QAGlobalAutoSearchListBean.
 */
public final class HomeArea {
    /** search type: 1 = questions, 2 = subjects (SearchActivity SEARCH_TYPE_*). */
    static final String TYPE_QA = "1";
    static final String TYPE_TEACH = "2";
    /** search sort: 0 = composite, 1 = newest first, 2 = oldest first (SearchActivity SORT_TYPE_*). */
    static final String SORT_COMPOSITE = "0";
    static final String SORT_TIME_DESC = "1";
    static final String SORT_TIME_ASC = "2";
    static final int DEFAULT_PAGE_SIZE = 20;

    private HomeArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("kapagemodule/v1.0/list", HomeArea::pageModel)
                .base("kapagemodule/v1.0/listRecommendSubjectByPageModuleId", HomeArea::subjectsOfModule)
                .base("qa/getSelfCollectionList", HomeArea::myCollections)
                .base("search/getOptionList", HomeArea::suggestions)
                .base("search/searchQuestion", HomeArea::searchQuestions)
                .base("search/searchTeach", HomeArea::searchSubjects);
    }

    /** No params: {carousels: {datas}, fourModules, recommendSubjects: {id}}. */
    static Object pageModel(Request req) {
        Store store = req.store();
        req.user();
        JsonObject o = new JsonObject();

        List<JsonObject> banners = sorted(store.table("homeBanners"));
        JsonArray datas = new JsonArray();
        for (JsonObject b : banners) {
            JsonObject d = new JsonObject();
            d.addProperty("contentJumpType", b.get("contentJumpType").getAsInt());
            for (String key : new String[]{"imageUrl", "linkUrl", "source", "sourceId", "sourcePId"}) {
                d.addProperty(key, str(b, key));
            }
            datas.add(d);
        }
        JsonObject carousels = new JsonObject();
        carousels.add("datas", datas);
        o.add("carousels", carousels);

        JsonArray modules = new JsonArray();
        JsonObject recommend = null;
        for (JsonObject m : sorted(store.table("pageModules"))) {
            if ("recommend".equals(str(m, "kind"))) {
                if (recommend == null) recommend = m;
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", str(m, "id"));
            d.addProperty("title", str(m, "title"));
            d.addProperty("moduleJumpType", intOf(m, "moduleJumpType"));
            d.addProperty("moduleContentType", intOf(m, "moduleContentType"));
            d.addProperty("sourceId", str(m, "sourceId"));
            modules.add(d);
        }
        o.add("fourModules", modules);
        if (recommend != null) {
            JsonObject r = new JsonObject();
            r.addProperty("id", recommend.get("id").getAsInt());
            r.addProperty("title", str(recommend, "title"));
            o.add("recommendSubjects", r);
        }
        return o;
    }

    /** params id (page module), pageIndex (1-based), pageSize, sourceType: {datas, total}. */
    static Object subjectsOfModule(Request req) {
        Store store = req.store();
        req.user();
        JsonObject module = store.byId("pageModules", req.required("id"));
        if (module == null || !module.has("subjectIds")) throw ApiError.badParam("栏目不存在");
        List<JsonObject> subjects = new ArrayList<>();
        for (JsonElement id : module.getAsJsonArray("subjectIds")) {
            JsonObject s = store.byId("subjects", id.getAsString());
            if (s != null) subjects.add(s);
        }
        return page(req, subjects, HomeArea::subjectInfo);
    }

    /** params pageIndex, pageSize: the signed-in teacher's followed questions, latest follow first. */
    static Object myCollections(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        List<JsonObject> rows = new ArrayList<>(store.where("questionCollections", "userId", user.get("id").getAsInt()));
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject q = store.byId("questions", r.get("questionId").getAsString());
            if (q != null) questions.add(q);
        }
        return page(req, questions, q -> questionInfo(store, q, user));
    }

    /** params title, type (1 questions, 2 subjects), number: {datas: [{title}]}, titles holding the text. */
    static Object suggestions(Request req) {
        Store store = req.store();
        req.user();
        String text = req.param("title", "").trim();
        String type = req.param("type", TYPE_QA);
        int number = Math.max(1, req.intParam("number", DEFAULT_PAGE_SIZE));
        JsonArray datas = new JsonArray();
        if (!text.isEmpty()) {
            List<JsonObject> rows = TYPE_TEACH.equals(type) ? store.table("subjects") : store.table("questions");
            for (JsonObject row : rows) {
                if (datas.size() >= number) break;
                if (matches(row, text)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("title", str(row, "title"));
                    datas.add(d);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("datas", datas);
        return o;
    }

    /** params title, sort, pageIndex, pageSize: questions whose title holds the text, {datas, total}. */
    static Object searchQuestions(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        String text = req.required("title");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : store.table("questions")) {
            if (matches(q, text)) found.add(q);
        }
        Comparator<JsonObject> byTime = Comparator.comparing(q -> str(q, "createTime"));
        found.sort(order(req.param("sort", SORT_COMPOSITE), byTime,
                q -> answerCount(store, q) + collectCount(store, q)));
        return page(req, found, q -> questionInfo(store, q, user));
    }

    /** params title, sort, pageIndex, pageSize: subjects whose title holds the text, {datas, total}. */
    static Object searchSubjects(Request req) {
        Store store = req.store();
        req.user();
        String text = req.required("title");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : store.table("subjects")) {
            if (matches(s, text)) found.add(s);
        }
        Comparator<JsonObject> byTime = Comparator.comparing(s -> str(s, "lessonModifyTime"));
        found.sort(order(req.param("sort", SORT_COMPOSITE), byTime,
                s -> intOf(s, "fileCount") + intOf(s, "questionCount")));
        return page(req, found, HomeArea::subjectInfo);
    }

    // ---- rules shared by the endpoints ----

    interface Shape {
        JsonObject of(JsonObject row);
    }

    interface Score {
        int of(JsonObject row);
    }

    /** Title holds the text, letters compared without case. */
    static boolean matches(JsonObject row, String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        return !t.isEmpty() && str(row, "title").toLowerCase(Locale.ROOT).contains(t);
    }

    /** Newest first, oldest first, or composite: the higher score first, then the newest. */
    static Comparator<JsonObject> order(String sort, Comparator<JsonObject> byTime, Score score) {
        if (SORT_TIME_DESC.equals(sort)) return byTime.reversed();
        if (SORT_TIME_ASC.equals(sort)) return byTime;
        Comparator<JsonObject> byScore = Comparator.comparingInt(score::of);
        return byScore.reversed().thenComparing(byTime.reversed());
    }

    /** One page: pageIndex is 1-based (0 reads as the first page); {datas, total}. */
    static JsonObject page(Request req, List<JsonObject> rows, Shape shape) {
        int size = req.intParam("pageSize", DEFAULT_PAGE_SIZE);
        if (size <= 0) size = DEFAULT_PAGE_SIZE;
        int index = Math.max(1, req.intParam("pageIndex", 1));
        JsonArray datas = new JsonArray();
        for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) {
            datas.add(shape.of(rows.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("datas", datas);
        o.addProperty("total", rows.size());
        return o;
    }

    static JsonObject subjectInfo(JsonObject s) {
        JsonObject d = new JsonObject();
        d.addProperty("sourceId", str(s, "id"));
        for (String key : new String[]{"title", "coverUrl", "lessonType", "nickName", "summary", "lessonModifyTime"}) {
            d.addProperty(key, str(s, key));
        }
        d.addProperty("fileCount", intOf(s, "fileCount"));
        d.addProperty("questionCount", intOf(s, "questionCount"));
        return d;
    }

    /** qa QAQuestionInfoBean: the question, its asker, its counts, and whether the viewer follows it. */
    static JsonObject questionInfo(Store store, JsonObject q, JsonObject viewer) {
        JsonObject d = new JsonObject();
        d.addProperty("questionId", str(q, "id"));
        d.addProperty("title", str(q, "title"));
        d.addProperty("description", str(q, "description"));
        d.addProperty("createTime", str(q, "createTime"));
        JsonObject asker = store.byId("users", str(q, "userId"));
        d.addProperty("nickName", asker == null ? "" : str(asker, "nickName"));
        d.addProperty("headPortrait", asker == null ? "" : str(asker, "headPortrait"));
        d.addProperty("answerCount", answerCount(store, q));
        d.addProperty("collectCount", collectCount(store, q));
        boolean mine = false;
        for (JsonObject c : store.where("questionCollections", "questionId", str(q, "id"))) {
            if (c.get("userId").getAsInt() == viewer.get("id").getAsInt()) mine = true;
        }
        d.addProperty("selfCollect", mine ? 1 : 0);
        return d;
    }

    static int answerCount(Store store, JsonObject q) {
        return store.where("answers", "questionId", str(q, "id")).size();
    }

    static int collectCount(Store store, JsonObject q) {
        return store.where("questionCollections", "questionId", str(q, "id")).size();
    }

    static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(r -> intOf(r, "sort")));
        return out;
    }

}
