package server;

import static server.Rows.str;
import static server.Rows.intOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/**
 * Attendance and leave (module.stumanage.atte, .leave) over the students of the teacher's classes.
 * Rows: "attendance" = a day's record of a student that differs from a plain arrival (studentId,
 * date, leaveType, noonType, intReason, leaveReason, "byTeacher" when a teacher set it); "leaves" =
 * leave requests sent by parents (studentId, startDate, endDate, startNoonType, endNoonType,
 * leaveType, intReason, leaveReason, ptype = the applicant's relation 1..11, applicant, createTime).
 * Seed rows may give "day"/"startDay"/"endDay"/"createDay" as offsets from today instead of dates.
 * A day of a student is: the attendance row of that day, else the leave request that covers it,
 * else a plain arrival. Leave types: 1 normal, 2 sick, 3 personal, 4 other; noon types: 0 whole
 * day, 1 morning, 2 afternoon. stuNo is the student's id and classNo the class's id.
 */
public final class AttendanceArea {
    static final int NORMAL = 1;
    static final int SICK = 2;
    static final int PERSONAL = 3;
    static final int OTHER = 4;

    private AttendanceArea() {
    }

    static void register(Routes routes, Store store) {
        LocalDate today = LocalDate.now();
        for (JsonObject row : store.table("attendance")) dateFromOffset(row, "day", "date", today, false);
        for (JsonObject row : store.table("leaves")) {
            dateFromOffset(row, "startDay", "startDate", today, false);
            dateFromOffset(row, "endDay", "endDate", today, false);
            dateFromOffset(row, "createDay", "createTime", today, true);
        }
        routes.base("leaveattendance/listMyClass", AttendanceArea::listMyClass)
                .base("leaveattendance/listExceptionAttendanceToday", AttendanceArea::exceptionsOfDay)
                .base("leaveattendance/teacherDealAttendance", AttendanceArea::teacherDeal)
                .base("leaveattendance/listStudents", AttendanceArea::listStudents)
                .base("leaveattendance/listStudentAttendance", AttendanceArea::monthSummary)
                .base("leaveattendance/studentAttendanceDetail", AttendanceArea::studentMonth)
                .base("leaveattendance/listStudentLeaves", AttendanceArea::listLeaves);
    }

    private static void dateFromOffset(JsonObject row, String offset, String field, LocalDate today, boolean withTime) {
        if (!row.has(offset) || row.has(field)) return;
        String date = today.plusDays(row.get(offset).getAsInt()).toString();
        row.addProperty(field, withTime ? date + " 08:30:00" : date);
    }

    private static LocalDate date(Request req) {
        String d = req.param("date", "");
        if (d.isEmpty()) return LocalDate.now();
        String[] p = d.trim().split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : 1);
        } catch (RuntimeException e) {
            throw ApiError.badParam("日期格式不正确: " + d);
        }
    }

    private static JsonObject rowOf(Store store, JsonObject stu, LocalDate day) {
        for (JsonObject r : store.where("attendance", "studentId", str(stu, "id"))) {
            if (str(r, "date").equals(day.toString())) return r;
        }
        return null;
    }

    private static JsonObject leaveOf(Store store, JsonObject stu, LocalDate day) {
        for (JsonObject l : store.where("leaves", "studentId", str(stu, "id"))) {
            LocalDate from = LocalDate.parse(str(l, "startDate"));
            String end = str(l, "endDate");
            LocalDate to = end.isEmpty() ? from : LocalDate.parse(end);
            if (!day.isBefore(from) && !day.isAfter(to)) return l;
        }
        return null;
    }

    /** A student's day in the shape of StuManageAtteItemAtteRecordBean. */
    static JsonObject record(Store store, JsonObject stu, JsonObject clazz, LocalDate day) {
        JsonObject row = rowOf(store, stu, day);
        JsonObject leave = leaveOf(store, stu, day);
        JsonObject o = new JsonObject();
        o.addProperty("id", stu.get("id").getAsInt());
        o.addProperty("stuNo", str(stu, "id"));
        o.addProperty("stuName", str(stu, "name"));
        o.addProperty("stuPic", str(stu, "headPortrait"));
        o.addProperty("classNo", str(clazz, "id"));
        o.addProperty("className", str(clazz, "name"));
        JsonObject src = row != null ? row : leave;
        o.addProperty("leaveType", src == null ? NORMAL : intOf(src, "leaveType", NORMAL));
        o.addProperty("noonType", src == null ? 0 : intOf(src, row != null ? "noonType" : "startNoonType", 0));
        o.addProperty("intReason", src == null ? "" : str(src, "intReason"));
        o.addProperty("leaveReason", src == null ? "" : str(src, "leaveReason"));
        o.addProperty("askId", leave != null ? leave.get("id").getAsInt()
                : row != null && row.has("byTeacher") && row.get("byTeacher").getAsBoolean() ? 0 : -1);
        o.addProperty("askLeaveType", leave == null ? 0 : intOf(leave, "leaveType", OTHER));
        o.addProperty("fromType", row == null && leave != null ? 1 : 0);
        o.addProperty("expand", false);
        return o;
    }

    /** Whether the student's day (its attendance row, else the leave that covers it) is other than a plain arrival. */
    static boolean abnormalOn(Store store, JsonObject stu, LocalDate day) {
        JsonObject row = rowOf(store, stu, day);
        JsonObject src = row != null ? row : leaveOf(store, stu, day);
        return src != null && intOf(src, "leaveType", NORMAL) != NORMAL;
    }

    private static boolean abnormal(JsonObject record) {
        return record.get("leaveType").getAsInt() != NORMAL;
    }

    private static String rate(int real, int should) {
        return should == 0 ? "0%" : Math.round(real * 100.0 / should) + "%";
    }

    /** params date: my classes with the day's expected and real arrivals and rate, and the totals. */
    static Object listMyClass(Request req) {
        Store store = req.store();
        LocalDate day = date(req);
        JsonArray datas = new JsonArray();
        int should = 0, real = 0;
        for (JsonObject c : StudentArea.myClasses(req)) {
            int cs = 0, cr = 0;
            for (JsonObject stu : StudentArea.studentsIn(store, c)) {
                cs++;
                if (!abnormal(record(store, stu, c, day))) cr++;
            }
            should += cs;
            real += cr;
            JsonObject o = new JsonObject();
            o.addProperty("classNo", str(c, "id"));
            o.addProperty("className", str(c, "name"));
            o.addProperty("shouldArriveCount", String.valueOf(cs));
            o.addProperty("realArriveCount", String.valueOf(cr));
            o.addProperty("attendanceRate", rate(cr, cs));
            datas.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("datas", datas);
        result.addProperty("classTotalShouldArrivePeo", String.valueOf(should));
        result.addProperty("classTotalRealArrivePeo", String.valueOf(real));
        result.addProperty("classTotalAttaRate", rate(real, should));
        return result;
    }

    /** params date: every record of my classes' students that day that is not a plain arrival. */
    static Object exceptionsOfDay(Request req) {
        Store store = req.store();
        LocalDate day = date(req);
        JsonArray datas = new JsonArray();
        for (JsonObject c : StudentArea.myClasses(req)) {
            for (JsonObject stu : StudentArea.studentsIn(store, c)) {
                JsonObject r = record(store, stu, c, day);
                if (abnormal(r)) datas.add(r);
            }
        }
        JsonObject result = new JsonObject();
        result.add("datas", datas);
        return result;
    }

    /**
     * params date, classNo, sort (0 all, 1 those with a leave request, 2 those without): the class's
     * students that day, the abnormal ones first.
     */
    static Object listStudents(Request req) {
        Store store = req.store();
        LocalDate day = date(req);
        JsonObject c = StudentArea.myClass(req, req.required("classNo"));
        int sort = req.intParam("sort", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject stu : StudentArea.studentsIn(store, c)) {
            JsonObject r = record(store, stu, c, day);
            boolean asked = r.get("askId").getAsInt() > 0;
            if (sort == 1 && !asked || sort == 2 && asked) continue;
            rows.add(r);
        }
        rows.sort((a, b) -> Boolean.compare(!abnormal(a), !abnormal(b)));
        JsonArray datas = new JsonArray();
        rows.forEach(datas::add);
        JsonObject result = new JsonObject();
        result.add("datas", datas);
        return result;
    }

    /** params date, stuNo, leaveType, noonType, intReason, leaveReason: the teacher sets the student's day. */
    static Object teacherDeal(Request req) {
        Store store = req.store();
        JsonObject stu = store.byId("students", req.required("stuNo"));
        if (stu == null) throw ApiError.badParam("没有这个学生");
        StudentArea.myClass(req, str(stu, "classId"));
        LocalDate day = date(req);
        if (day.isAfter(LocalDate.now())) throw ApiError.badParam("未来的日期不能处理考勤");
        int leaveType = req.intParam("leaveType", 0);
        if (leaveType < NORMAL || leaveType > OTHER) throw ApiError.badParam("请假类型不正确");
        JsonObject row = rowOf(store, stu, day);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("studentId", stu.get("id").getAsInt());
            row.addProperty("date", day.toString());
            store.insert("attendance", row);
        }
        row.addProperty("leaveType", leaveType);
        row.addProperty("noonType", req.intParam("noonType", 0));
        row.addProperty("intReason", leaveType == SICK ? bits(req.param("intReason", "")) : req.param("intReason", ""));
        row.addProperty("leaveReason", req.param("leaveReason", ""));
        row.addProperty("byTeacher", true);
        row.addProperty("teacherId", req.user().get("id").getAsInt());
        return null;
    }

    /** The app sends the sum of the chosen sick reasons (bit values); rows keep them as "2,4". */
    private static String bits(String sum) {
        if (!sum.matches("\\d+")) return sum;
        int n = Integer.parseInt(sum);
        StringBuilder sb = new StringBuilder();
        for (int bit = 1; bit <= n && bit > 0; bit <<= 1) {
            if ((n & bit) != 0) sb.append(sb.length() == 0 ? "" : ",").append(bit);
        }
        return sb.toString();
    }

    /** The school days of the month up to today (weekends left out). */
    private static List<LocalDate> schoolDays(YearMonth month) {
        List<LocalDate> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate day = month.atDay(d);
            if (day.isAfter(today)) break;
            if (day.getDayOfWeek().getValue() <= 5) out.add(day);
        }
        return out;
    }

    /**
     * params date (a day of the month, or yyyy-MM), classNo (empty = all my classes): each
     * student's days in and out of the garden that month.
     */
    static Object monthSummary(Request req) {
        Store store = req.store();
        YearMonth month = YearMonth.from(date(req));
        String classNo = req.param("classNo", "").trim();
        List<JsonObject> classes = classNo.isEmpty() ? StudentArea.myClasses(req)
                : java.util.Collections.singletonList(StudentArea.myClass(req, classNo));
        JsonArray datas = new JsonArray();
        for (JsonObject c : classes) for (JsonObject stu : StudentArea.studentsIn(store, c)) {
            int in = 0, out = 0;
            for (LocalDate day : schoolDays(month)) {
                if (abnormal(record(store, stu, c, day))) out++;
                else in++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("stuNo", str(stu, "id"));
            o.addProperty("stuName", str(stu, "name"));
            o.addProperty("stuPic", str(stu, "headPortrait"));
            o.addProperty("classNo", str(c, "id"));
            o.addProperty("className", str(c, "name"));
            o.addProperty("inCampusDays", in);
            o.addProperty("outCampusDays", out);
            datas.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("datas", datas);
        return result;
    }

    /**
     * params date (a day of the month), stuNo: one entry per day of the month (entry i = day i+1;
     * hType 1 on school days and on days with a record), and the month's counts.
     */
    static Object studentMonth(Request req) {
        Store store = req.store();
        JsonObject stu = store.byId("students", req.required("stuNo"));
        if (stu == null) throw ApiError.badParam("没有这个学生");
        JsonObject c = StudentArea.myClass(req, str(stu, "classId"));
        YearMonth month = YearMonth.from(date(req));
        List<LocalDate> school = schoolDays(month);
        JsonArray datas = new JsonArray();
        int come = 0, other = 0;
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate day = month.atDay(d);
            JsonObject r = record(store, stu, c, day);
            boolean counted = school.contains(day);
            boolean marked = counted || rowOf(store, stu, day) != null || leaveOf(store, stu, day) != null;
            JsonObject leave = leaveOf(store, stu, day);
            JsonObject o = new JsonObject();
            o.addProperty("cqdate", day.toString());
            o.addProperty("hType", marked ? 1 : 0);
            o.addProperty("leavetype", marked ? r.get("leaveType").getAsInt() : -1);
            o.addProperty("noonType", r.get("noonType").getAsInt());
            o.addProperty("fromType", r.get("fromType").getAsInt());
            o.addProperty("askptype", leave == null ? 0 : intOf(leave, "ptype", 0));
            o.addProperty("createTime", leave == null ? "" : str(leave, "createTime"));
            datas.add(o);
            if (counted) {
                if (abnormal(r)) other++;
                else come++;
            }
        }
        JsonObject result = new JsonObject();
        result.add("datas", datas);
        result.addProperty("attendDay", school.size());
        result.addProperty("comeDay", come);
        result.addProperty("otherDay", other);
        result.addProperty("intime", str(stu, "entryDate"));
        result.addProperty("outtime", str(stu, "leaveDate"));
        return result;
    }

    /** params date, classNo: the leave requests of the class's students that cover the day, with counts by type. */
    static Object listLeaves(Request req) {
        Store store = req.store();
        LocalDate day = date(req);
        JsonObject c = StudentArea.myClass(req, req.required("classNo"));
        JsonArray datas = new JsonArray();
        int sick = 0, personal = 0, other = 0;
        for (JsonObject stu : StudentArea.studentsIn(store, c)) {
            JsonObject l = leaveOf(store, stu, day);
            if (l == null) continue;
            int type = intOf(l, "leaveType", OTHER);
            if (type == SICK) sick++;
            else if (type == PERSONAL) personal++;
            else other++;
            JsonObject o = new JsonObject();
            o.addProperty("stuNo", str(stu, "id"));
            o.addProperty("stuName", str(stu, "name"));
            o.addProperty("stuPic", str(stu, "headPortrait"));
            o.addProperty("className", str(c, "name"));
            o.addProperty("leaveType", type);
            o.addProperty("startDate", str(l, "startDate"));
            o.addProperty("endDate", str(l, "endDate"));
            o.addProperty("startNoonType", intOf(l, "startNoonType", 0));
            o.addProperty("endNoonType", intOf(l, "endNoonType", 0));
            o.addProperty("leaveHours", leaveDays(l));
            o.addProperty("intReason", str(l, "intReason"));
            o.addProperty("leaveReason", str(l, "leaveReason"));
            o.addProperty("applicant", str(l, "applicant"));
            o.addProperty("truename", str(l, "applicant"));
            o.addProperty("ptype", intOf(l, "ptype", 0));
            o.addProperty("createTime", str(l, "createTime"));
            datas.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("datas", datas);
        result.addProperty("allLeaveNum", sick + personal + other);
        result.addProperty("sickLeaveNum", sick);
        result.addProperty("comLeaveNum", personal);
        result.addProperty("otherLeaveNum", other);
        return result;
    }

    /** The length in days: whole days, a half for a morning-only or afternoon-only end. */
    private static String leaveDays(JsonObject l) {
        LocalDate from = LocalDate.parse(str(l, "startDate"));
        String end = str(l, "endDate");
        LocalDate to = end.isEmpty() ? from : LocalDate.parse(end);
        double days = to.toEpochDay() - from.toEpochDay() + 1;
        if (intOf(l, "startNoonType", 0) == 2) days -= 0.5;
        if (intOf(l, "endNoonType", 0) == 1) days -= 0.5;
        if (from.equals(to) && intOf(l, "startNoonType", 0) != 0) days = 0.5;
        return days == Math.floor(days) ? String.valueOf((int) days) : String.valueOf(days);
    }
}
