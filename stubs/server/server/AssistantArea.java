package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The assistant tab (AssistantFragment): today's expected and arrived children of the signed-in
 * teacher's classes, the tool tiles, today's abnormal attendance, unrecognised photos and the
 * students waiting for approval. Counted from the store with the attendance rules:
 * <ul>
 * <li>the teacher's classes: users.classIds (every class of the campus when none);</li>
 * <li>students: "status" 0 waits for approval, 1 (or none) in the garden, 2 added by a teacher,
 * 3 refused; those in the garden (1, 2) are expected;</li>
 * <li>a child's day is abnormal when an "attendance" row of that day ("date", or "day" as an
 * offset from today) has a leaveType other than 1 (normal), or a "leaves" request covers it
 * ("startDate".."endDate" or the offsets "startDay".."endDay"); every other expected child
 * counts as arrived;</li>
 * <li>photos: {campusId, studentId (0 or none when no face was recognised), deleted};</li>
 * <li>assistant_icons: the tiles, in model.AssistantBean.IconsBean's shape.</li>
 * </ul>
 */
public final class AssistantArea {
    static final int NORMAL = 1;
    static final int STATUS_WAITING = 0;
    static final int STATUS_IN = 1;
    static final int STATUS_ADDED = 2;

    private AssistantArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("leaveattendance/fatchAssistantUpDatas", AssistantArea::upDatas)
                .base("leaveattendance/fatchAssistantDownDatas", AssistantArea::downDatas)
                .base("leaveattendance/getStudentNumWithNoCheck", AssistantArea::noCheckNum);
    }

    /** model.AssistantBean: today's expected and arrived children, and the tiles. */
    static Object upDatas(Request req) {
        Store store = req.store();
        LocalDate today = LocalDate.now();
        int expected = 0;
        int arrived = 0;
        for (JsonObject s : myStudents(req)) {
            int status = status(s);
            if (status != STATUS_IN && status != STATUS_ADDED) continue;
            expected++;
            if (!abnormal(store, s, today)) arrived++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("classTotalShouldArrivePeo", expected);
        o.addProperty("classTotalRealArrivePeo", arrived);
        JsonArray icons = new JsonArray();
        for (JsonObject icon : store.table("assistant_icons")) icons.add(icon.deepCopy());
        o.add("icons", icons);
        return o;
    }

    /** model.AssistantExceptionBean: today's abnormal days of expected children, and unrecognised photos. */
    static Object downDatas(Request req) {
        Store store = req.store();
        LocalDate today = LocalDate.now();
        int exceptions = 0;
        for (JsonObject s : myStudents(req)) {
            int status = status(s);
            if ((status == STATUS_IN || status == STATUS_ADDED) && abnormal(store, s, today)) exceptions++;
        }
        int unknown = 0;
        for (JsonObject p : store.where("photos", "campusId", str(req.user(), "campusId"))) {
            if (num(p, "stuId", 0) == 0 && !str(p, "deleted").matches("1|true")) unknown++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("todayExceptionAttendNum", exceptions);
        o.addProperty("noDealPhotoNum", unknown);
        return o;
    }

    /** model.StuManageUncheckNumBean: students of the teacher's classes waiting for approval. */
    static Object noCheckNum(Request req) {
        int n = 0;
        for (JsonObject s : myStudents(req)) {
            if (status(s) == STATUS_WAITING) n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("noCheckNum", n);
        return o;
    }

    static List<JsonObject> myStudents(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        List<String> classIds = new ArrayList<>();
        JsonElement ids = user.get("classIds");
        if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0) {
            for (JsonElement id : ids.getAsJsonArray()) classIds.add(id.getAsString());
        } else {
            for (JsonObject c : store.where("classes", "campusId", str(user, "campusId"))) classIds.add(str(c, "id"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : classIds) out.addAll(store.where("students", "classId", id));
        return out;
    }

    static int status(JsonObject student) {
        return num(student, "status", STATUS_IN);
    }

    static boolean abnormal(Store store, JsonObject student, LocalDate day) {
        String id = str(student, "id");
        for (JsonObject r : store.where("attendance", "studentId", id)) {
            if (day.equals(date(r, "date", "day"))) return num(r, "leaveType", NORMAL) != NORMAL;
        }
        for (JsonObject l : store.where("leaves", "studentId", id)) {
            LocalDate from = date(l, "startDate", "startDay");
            LocalDate to = date(l, "endDate", "endDay");
            if (from == null) continue;
            if (to == null) to = from;
            if (!day.isBefore(from) && !day.isAfter(to)) return num(l, "leaveType", NORMAL) != NORMAL;
        }
        return false;
    }

    /** The row's date field ("yyyy-MM-dd"), else its offset from today; null when it has neither. */
    static LocalDate date(JsonObject row, String field, String offset) {
        String d = str(row, field);
        if (d.length() >= 10) return LocalDate.parse(d.substring(0, 10));
        if (!str(row, offset).isEmpty()) return LocalDate.now().plusDays(num(row, offset, 0));
        return null;
    }

    static String str(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int num(JsonObject row, String key, int fallback) {
        String v = str(row, key);
        return v.isEmpty() ? fallback : Integer.parseInt(v);
    }
}
