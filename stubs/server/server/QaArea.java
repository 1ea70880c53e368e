package server;

import static server.Rows.str;
import static server.Rows.intOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Q&A of the school host: the Q&A home's modules, the latest questions, a module's questions, a
 * question with its answers, an answer, collecting questions and liking answers, asking, and the
 * teacher's own questions. (The teacher's collected questions and the title suggestions are
 * HomeArea's qa/getSelfCollectionList and search/getOptionList.)
 * Tables (seed.json / seed-qateach.json): questions (a Q&A question has no sourceId; a teaching
 * question names its subject), answers, answerLikes, questionCollections, qaModules (questionIds).
 * Shapes: qa QAHomeTopInfoBean, QAQuestionListBean, QAQuestionInfoBean, QAAnswerListBean,
 * QAAnswerDetailBean.
 */
public final class QaArea {
    /** Answer order of qa/getAnswerList: 0 = most liked, 1 = newest first, 2 = oldest first. */
    static final String ANSWER_SORT_LIKES = "0";
    static final String ANSWER_SORT_TIME_DESC = "1";
    static final String ANSWER_SORT_TIME_ASC = "2";
    /** The longest question title and description qa/question takes (QAPublishQuestionActivity). */
    static final int TITLE_MAX = 30;
    static final int DESCRIPTION_MAX = 200;

    private QaArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("qa/getHomeList", QaArea::home)
                .base("qa/getQuestionList", QaArea::latest)
                .base("qa/getSpecialList", QaArea::ofModule)
                .base("qa/getQuestionInfo", QaArea::question)
                .base("qa/getAnswerList", QaArea::answers)
                .base("qa/getAnswerInfo", QaArea::answer)
                .base("qa/collect", QaArea::collect)
                .base("qa/uncollect", QaArea::uncollect)
                .base("qa/like", QaArea::like)
                .base("qa/unlike", QaArea::unlike)
                .base("qa/getSelfQuestionList", QaArea::mine)
                .base("qa/question", QaArea::ask);
    }

    /** No params: {modules: [{id, title, imageUrl, moduleJumpType, contentHasSort}]} in their order. */
    static Object home(Request req) {
        Store store = req.store();
        req.user();
        JsonArray modules = new JsonArray();
        for (JsonObject m : HomeArea.sorted(store.table("qaModules"))) {
            JsonObject d = new JsonObject();
            d.addProperty("id", str(m, "id"));
            d.addProperty("title", str(m, "title"));
            d.addProperty("imageUrl", str(m, "imageUrl"));
            d.addProperty("moduleJumpType", intOf(m, "moduleJumpType"));
            d.addProperty("contentHasSort", intOf(m, "contentHasSort"));
            modules.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("modules", modules);
        return o;
    }

    /** params pageIndex, pageSize: the Q&A questions, newest first, {datas, total}. */
    static Object latest(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        List<JsonObject> rows = qaQuestions(store);
        rows.sort(byTime().reversed());
        return HomeArea.page(req, rows, q -> HomeArea.questionInfo(store, q, user));
    }

    /** params id (module), sort (0 composite, 1 newest, 2 oldest), pageIndex, pageSize. */
    static Object ofModule(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject module = store.byId("qaModules", req.required("id"));
        if (module == null) throw ApiError.badParam("专题不存在");
        List<JsonObject> rows = new ArrayList<>();
        if (module.has("questionIds")) {
            for (JsonElement id : module.getAsJsonArray("questionIds")) {
                JsonObject q = store.byId("questions", id.getAsString());
                if (q != null) rows.add(q);
            }
        }
        rows.sort(HomeArea.order(req.param("sort", HomeArea.SORT_COMPOSITE), byTime(),
                q -> HomeArea.answerCount(store, q) + HomeArea.collectCount(store, q)));
        return HomeArea.page(req, rows, q -> HomeArea.questionInfo(store, q, user));
    }

    /** params questionId: QAQuestionInfoBean. */
    static Object question(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        return HomeArea.questionInfo(store, questionOf(req), user);
    }

    /** params questionId, sort, pageIndex, pageSize: {datas: [{answerId, content, createTime, nickName, headPortrait, likeCount}], total}. */
    static Object answers(Request req) {
        Store store = req.store();
        req.user();
        JsonObject q = questionOf(req);
        List<JsonObject> rows = new ArrayList<>(store.where("answers", "questionId", str(q, "id")));
        rows.sort(answerOrder(store, req.param("sort", ANSWER_SORT_LIKES)));
        return HomeArea.page(req, rows, a -> answerInfo(store, a));
    }

    /** params answerId: the answer with its question's title and time, its likes and whether the viewer likes it. */
    static Object answer(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject a = answerOf(req);
        JsonObject q = store.byId("questions", str(a, "questionId"));
        JsonObject d = new JsonObject();
        d.addProperty("title", q == null ? "" : str(q, "title"));
        d.addProperty("qTime", q == null ? "" : str(q, "createTime"));
        d.addProperty("content", str(a, "content"));
        d.addProperty("aTime", str(a, "createTime"));
        JsonObject writer = store.byId("users", str(a, "userId"));
        d.addProperty("nickName", writer == null ? "" : str(writer, "nickName"));
        d.addProperty("headPortrait", writer == null ? "" : str(writer, "headPortrait"));
        d.addProperty("likeCount", likeCount(store, a));
        d.addProperty("selfLike", likeOf(store, a, user) == null ? 0 : 1);
        return d;
    }

    /** params questionId, type: the viewer follows the question (once). */
    static Object collect(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject q = questionOf(req);
        if (collectionOf(store, q, user) != null) throw ApiError.badParam("已收藏");
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("id").getAsInt());
        row.addProperty("questionId", q.get("id").getAsInt());
        row.addProperty("createTime", Dates.now());
        store.insert("questionCollections", row);
        return null;
    }

    /** params questionId, type: the viewer stops following the question. */
    static Object uncollect(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject row = collectionOf(store, questionOf(req), user);
        if (row == null) throw ApiError.badParam("未收藏");
        store.table("questionCollections").remove(row);
        return null;
    }

    /** params answerId: the viewer likes the answer (once). */
    static Object like(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        addLike(store, answerOf(req), user);
        return null;
    }

    /** params answerId: the viewer takes the like back. */
    static Object unlike(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        removeLike(store, answerOf(req), user);
        return null;
    }

    /** params pageIndex, pageSize: the viewer's own Q&A questions, newest first. */
    static Object mine(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        List<JsonObject> rows = new ArrayList<>(qaQuestions(store));
        rows.removeIf(q -> intOf(q, "userId") != user.get("id").getAsInt());
        rows.sort(byTime().reversed());
        return HomeArea.page(req, rows, q -> HomeArea.questionInfo(store, q, user));
    }

    /** params title, description: a new Q&A question of the viewer. */
    static Object ask(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        String title = req.required("title");
        String description = req.required("description");
        if (title.length() > TITLE_MAX) throw ApiError.badParam("问题标题不能超过" + TITLE_MAX + "字");
        if (description.length() > DESCRIPTION_MAX) throw ApiError.badParam("问题描述不能超过" + DESCRIPTION_MAX + "字");
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("id").getAsInt());
        row.addProperty("title", title);
        row.addProperty("description", description);
        row.addProperty("createTime", Dates.now());
        store.insert("questions", row);
        return null;
    }

    // ---- rules shared with TeachArea ----

    /** Q&A questions: those not asked about a teaching subject. */
    static List<JsonObject> qaQuestions(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.table("questions")) {
            if (str(q, "sourceId").isEmpty()) out.add(q);
        }
        return out;
    }

    static Comparator<JsonObject> byTime() {
        return Comparator.comparing((JsonObject r) -> str(r, "createTime"));
    }

    /** Most liked first (then newest), newest first, or oldest first. */
    static Comparator<JsonObject> answerOrder(Store store, String sort, String timeDesc, String timeAsc) {
        if (timeDesc.equals(sort)) return byTime().reversed();
        if (timeAsc.equals(sort)) return byTime();
        Comparator<JsonObject> byLikes = Comparator.comparingInt(a -> likeCount(store, a));
        return byLikes.reversed().thenComparing(byTime().reversed());
    }

    private static Comparator<JsonObject> answerOrder(Store store, String sort) {
        return answerOrder(store, sort, ANSWER_SORT_TIME_DESC, ANSWER_SORT_TIME_ASC);
    }

    static JsonObject answerInfo(Store store, JsonObject a) {
        JsonObject d = new JsonObject();
        d.addProperty("answerId", str(a, "id"));
        d.addProperty("questionId", str(a, "questionId"));
        d.addProperty("content", str(a, "content"));
        d.addProperty("createTime", str(a, "createTime"));
        JsonObject writer = store.byId("users", str(a, "userId"));
        d.addProperty("nickName", writer == null ? "" : str(writer, "nickName"));
        d.addProperty("headPortrait", writer == null ? "" : str(writer, "headPortrait"));
        d.addProperty("likeCount", likeCount(store, a));
        return d;
    }

    static JsonObject questionOf(Request req) {
        JsonObject q = req.store().byId("questions", req.required("questionId"));
        if (q == null) throw ApiError.badParam("问题不存在");
        return q;
    }

    static JsonObject answerOf(Request req) {
        JsonObject a = req.store().byId("answers", req.required("answerId"));
        if (a == null) throw ApiError.badParam("回答不存在");
        return a;
    }

    static int likeCount(Store store, JsonObject a) {
        return store.where("answerLikes", "answerId", str(a, "id")).size();
    }

    static JsonObject likeOf(Store store, JsonObject a, JsonObject user) {
        for (JsonObject l : store.where("answerLikes", "answerId", str(a, "id"))) {
            if (l.get("userId").getAsInt() == user.get("id").getAsInt()) return l;
        }
        return null;
    }

    static void addLike(Store store, JsonObject a, JsonObject user) {
        if (likeOf(store, a, user) != null) throw ApiError.badParam("已点赞");
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("id").getAsInt());
        row.addProperty("answerId", a.get("id").getAsInt());
        row.addProperty("createTime", Dates.now());
        store.insert("answerLikes", row);
    }

    static void removeLike(Store store, JsonObject a, JsonObject user) {
        JsonObject row = likeOf(store, a, user);
        if (row == null) throw ApiError.badParam("未点赞");
        store.table("answerLikes").remove(row);
    }

    static JsonObject collectionOf(Store store, JsonObject q, JsonObject user) {
        for (JsonObject c : store.where("questionCollections", "questionId", str(q, "id"))) {
            if (c.get("userId").getAsInt() == user.get("id").getAsInt()) return c;
        }
        return null;
    }
}
