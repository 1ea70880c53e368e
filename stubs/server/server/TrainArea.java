package server;

import static server.Rows.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The training host (answers in the TrainBaseModel envelope {status, errDesc, data}): the plans a
 * teacher applied to study, the course types of a plan, the courses of a plan (all or of one
 * type). The host knows a teacher by the "key" the sign-in gave (users.etonKey), with the phone as
 * "userName" and users.etonPassowrd as "password".
 * Tables (seed.json): trainPlans (etonKeys of the teachers who applied), courseTypes, courses.
 * Shapes: train TrainPlanInfoBean, TrainCourseTypeBean, TrainCourseInfoBean.
 */
public final class TrainArea {
    private TrainArea() {
    }

    static void register(Routes routes, Store store) {
        routes.train("trainplan/apply_study", TrainArea::plans)
                .train("course/get_trainplan_course_type", TrainArea::courseTypes)
                .train("trainplan/selected_courses", TrainArea::courses);
    }

    /** params key, userName, password: [{id, name}] of the plans the teacher applied to. */
    static Object plans(Request req) {
        Store store = req.store();
        JsonObject user = teacher(req);
        String password = req.param("password", "");
        if (!password.equals(str(user, "etonPassowrd"))) {
            throw new ApiError(1, "培训平台账号或密码错误");
        }
        JsonArray out = new JsonArray();
        for (JsonObject plan : store.table("trainPlans")) {
            if (applied(plan, user)) {
                JsonObject d = new JsonObject();
                d.addProperty("id", str(plan, "id"));
                d.addProperty("name", str(plan, "name"));
                out.add(d);
            }
        }
        return out;
    }

    /** params key, trainplanId: [{id, name}] in their order. */
    static Object courseTypes(Request req) {
        Store store = req.store();
        JsonObject user = teacher(req);
        JsonObject plan = plan(store, req.required("trainplanId"), user);
        JsonArray out = new JsonArray();
        for (JsonObject t : HomeArea.sorted(store.where("courseTypes", "planId", str(plan, "id")))) {
            JsonObject d = new JsonObject();
            d.addProperty("id", str(t, "id"));
            d.addProperty("name", str(t, "name"));
            out.add(d);
        }
        return out;
    }

    /** params key, userName, planId, courseClassId (empty = every type): the plan's courses. */
    static Object courses(Request req) {
        Store store = req.store();
        JsonObject user = teacher(req);
        JsonObject plan = plan(store, req.required("planId"), user);
        String type = req.param("courseClassId", "");
        if (!type.isEmpty()) {
            JsonObject t = store.byId("courseTypes", type);
            if (t == null || !str(t, "planId").equals(str(plan, "id"))) {
                throw ApiError.badParam("课程分类不存在");
            }
        }
        JsonArray out = new JsonArray();
        List<JsonObject> courses = store.where("courses", "planId", str(plan, "id"));
        for (JsonObject c : courses) {
            if (!type.isEmpty() && !str(c, "typeId").equals(type)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("courseId", str(c, "id"));
            for (String key : new String[]{"courseName", "teacher", "profession", "courseDesc", "logoUrl",
                    "smalllogoUrl", "learnPer"}) {
                d.addProperty(key, str(c, key));
            }
            d.addProperty("score", c.has("score") ? c.get("score").getAsDouble() : 0);
            out.add(d);
        }
        return out;
    }

    /** The teacher of the "key"; when a userName comes with it, it must be that teacher's phone. */
    static JsonObject teacher(Request req) {
        String key = req.param("key", "");
        JsonObject user = key.isEmpty() ? null : req.store().find("users", "etonKey", key);
        if (user == null) throw new ApiError(1, "未开通培训账号");
        String userName = req.param("userName");
        if (userName != null && !userName.equals(str(user, "mobile"))) {
            throw new ApiError(1, "培训平台账号或密码错误");
        }
        return user;
    }

    static JsonObject plan(Store store, String id, JsonObject user) {
        JsonObject plan = store.byId("trainPlans", id);
        if (plan == null || !applied(plan, user)) throw new ApiError(1, "未报名该培训计划");
        return plan;
    }

    static boolean applied(JsonObject plan, JsonObject user) {
        String key = str(user, "etonKey");
        if (!plan.has("etonKeys")) return false;
        for (JsonElement k : plan.getAsJsonArray("etonKeys")) {
            if (k.getAsString().equals(key)) return true;
        }
        return false;
    }
}
