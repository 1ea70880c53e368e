package server;

import static server.Rows.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The assistant tab (AssistantFragment): today's expected and arrived children of the signed-in
 * teacher's classes, the tool tiles, today's abnormal attendance, unrecognised photos and the
 * students waiting for approval. Counted from the store with the rules of
 * StudentArea (classes, status) and AttendanceArea (a child's day):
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
            int status = StudentArea.status(s);
            if (status != StudentArea.STATUS_IN && status != StudentArea.STATUS_ADDED) continue;
            expected++;
            if (!AttendanceArea.abnormalOn(store, s, today)) arrived++;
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
            int status = StudentArea.status(s);
            if ((status == StudentArea.STATUS_IN || status == StudentArea.STATUS_ADDED) && AttendanceArea.abnormalOn(store, s, today)) exceptions++;
        }
        int unknown = 0;
        for (JsonObject p : store.where("photos", "campusId", str(req.user(), "campusId"))) {
            if (Rows.intOf(p, "stuId") == 0 && !str(p, "deleted").matches("1|true")) unknown++;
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
            if (StudentArea.status(s) == StudentArea.STATUS_WAITING) n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("noCheckNum", n);
        return o;
    }

    /** The students of the teacher's classes (StudentArea's rule), whatever their status. */
    static List<JsonObject> myStudents(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : StudentArea.myClasses(req)) out.addAll(req.store().where("students", "classId", str(c, "id")));
        return out;
    }
}
