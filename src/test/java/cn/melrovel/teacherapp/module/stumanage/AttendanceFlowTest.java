/*
 * Drives the attendance and leave screens in Robolectric and checks both what they show and what
 * lands in the store behind AppFlow.server(). Each test signs in, builds one activity, waits for
 * its list rows through the helpers at the bottom, and taps through dialogs and follow-on screens.
 * It then reads rows back from the store's attendance table. A screen started for a result is not
 * launched for the test, so the test builds it from the recorded intent. The store outlives a
 * test, so days written for students 1 and 5 are deleted after each one, and the one test that
 * changes a user's classes undoes that in a finally block.
 */
package cn.melrovel.teacherapp.module.stumanage;

import static cn.melrovel.teacherapp.AppFlow.forgetLastClick;
import static cn.melrovel.teacherapp.AppFlow.layout;
import static cn.melrovel.teacherapp.AppFlow.next;
import static cn.melrovel.teacherapp.AppFlow.pastFastClickGuard;
import static cn.melrovel.teacherapp.AppFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHistoryPerStuActivity;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHistorySummaryByClassActivity;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHomeActivity;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteMyClassListActivity;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteRecordListPerDayByClassActivity;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteTeacherHandleAtteActivity;
import cn.melrovel.teacherapp.module.stumanage.leave.view.activity.StuManageLeaveDetailActivity;
import cn.melrovel.teacherapp.module.stumanage.leave.view.activity.StuManageLeaveHomeActivity;
import cn.melrovel.teacherapp.pickerview.view.WheelView;

/** The attendance and leave screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceFlowTest {
    /**
     * Computed once, when the class loads, with LocalDate.toString. That gives year-month-day with
     * a zero-padded month and day, ten characters in all. This is the form sent as the date extra,
     * compared with the store's date field, and compared with the first ten characters of a
     * leave's start date.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Runs before every test. It signs in against the server and clears the remembered last click,
     * so a tap from a test in another class cannot count as a too-fast repeat of this test's first
     * tap.
     */
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
        forgetLastClick();
    }

    /** The store is shared with other tests: a day the teacher set for 张小明 (student 1) or 孙浩然 (student 5) goes again. */
    @After
    public void dropTeachersDays() {
        // The click is cleared after the test as well, so this class's last tap cannot swallow the
        // first tap of whatever test runs next.
        forgetLastClick();
        // Any test here that wrote a day for a student other than 1 or 5 would leave that day
        // behind.
        for (String stu : new String[] {"1", "5"}) {
            // The matches are put in a new list before any delete, so the loop never walks a list
            // that delete could change under it. When the student has no rows, the loop does
            // nothing.
            for (JsonObject row : new ArrayList<>(AppFlow.server().store().where("attendance", "studentId", stu))) {
                AppFlow.server().store().delete("attendance", row.get("id").getAsInt());
            }
        }
    }

    /**
     * Passes once the home adapter reports exactly four items. A fifth exceptional row, such as a
     * day left by an earlier test, would keep the condition false.
     */
    @Test
    public void todaysAbnormalAttendanceOfMyClasses() {
        StuManageAtteHomeActivity a = Robolectric.buildActivity(StuManageAtteHomeActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // the header row, then 刘一一 (absent), 陈乐乐 (sick leave), 孙浩然 (personal leave, morning)
        AppFlow.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aTeacherHandlesAStudentsDayWithTypeAndReasons() {
        StuManageAtteHomeActivity home = Robolectric.buildActivity(StuManageAtteHomeActivity.class).setup().get();
        RecyclerView rv = home.findViewById(R.id.recycler_view);
        // The wait holds until the header's my-classes link is shown and has a listener. Tapping
        // it earlier would do nothing. The first child is the header row.
        AppFlow.waitUntil(() -> {
            layout(rv, 9000);
            TextView more = rv.getChildCount() > 0 ? rv.getChildAt(0).findViewById(R.id.tv_look_my_classes) : null;
            return more != null && more.getVisibility() == View.VISIBLE && more.hasOnClickListeners();
        });
        // Counted before the change, header included, so the last step can expect exactly one more
        // item once 张小明 joins the exceptions.
        int abnormal = rv.getAdapter().getItemCount();
        rv.getChildAt(0).findViewById(R.id.tv_look_my_classes).performClick();
        StuManageAtteMyClassListActivity classes = next(home, StuManageAtteMyClassListActivity.class);
        RecyclerView classRows = classes.findViewById(R.id.recycler_view);
        // At least two class rows must exist before tapping, so that 小一班 is bound. firstRowWith
        // returns null for a row not laid out, and performClick on null would throw.
        AppFlow.waitUntil(() -> rowCount(classRows) >= 2);
        firstRowWith(classRows, R.id.tv_class_name, "小一班").performClick();
        StuManageAtteRecordListPerDayByClassActivity day = next(classes, StuManageAtteRecordListPerDayByClassActivity.class);
        RecyclerView stuRows = day.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> firstRowWith(stuRows, R.id.tv_nickname, "张小明") != null);
        // The avatar, not the row, opens the handling screen. The tap records a start-for-result
        // on the day screen.
        firstRowWith(stuRows, R.id.tv_nickname, "张小明").findViewById(R.id.iv_header).performClick();

        // Robolectric records the started intent instead of launching it, so the handling screen
        // is built here from that same intent, which carries the student's data.
        ShadowActivity.IntentForResult started = shadowOf(day).getNextStartedActivityForResult();
        StuManageAtteTeacherHandleAtteActivity handle = Robolectric.buildActivity(StuManageAtteTeacherHandleAtteActivity.class, started.intent).setup().get();
        handle.findViewById(R.id.tv_leave_type).performClick();
        // The type chooser is a dialog. Choosing sick is what leads to leaveType 2 in the store
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_leave_type_sick).performClick();
        ViewGroup tags = handle.findViewById(R.id.tfl_layout);
        tags.getChildAt(0).performClick(); // 发烧
        tags.getChildAt(1).performClick(); // 咳嗽
        ((TextView) handle.findViewById(R.id.et_leave_desc)).setText("早上发烧");
        handle.findViewById(R.id.tv_submit).performClick();
        // The handling screen finishes after submitting, so finishing is the signal that the store
        // row exists.
        AppFlow.waitUntil(handle::isFinishing);

        // get(0) is this test's row, because the after-test cleanup removed every earlier day of
        // student 1.
        JsonObject row = AppFlow.server().store().where("attendance", "studentId", "1").get(0);
        assertEquals(2, row.get("leaveType").getAsInt());
        // The two tapped tags come back as reason codes 2 and 4, joined by a comma.
        assertEquals("2,4", row.get("intReason").getAsString());
        assertEquals("早上发烧", row.get("leaveReason").getAsString());
        // the home screen hears of it and lists 张小明 among today's exceptions
        AppFlow.waitUntil(() -> rv.getAdapter().getItemCount() == abnormal + 1);
    }

    @Test
    public void aMorningLeaveSubmittedAsItIsStaysAMorning() {
        // The day screen is opened straight from an intent carrying the date, class number and
        // class name, skipping home and the class list. Class 21 is 中一班.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StuManageAtteRecordListPerDayByClassActivity.class);
        i.putExtra("date", TODAY).putExtra("class_no", "21").putExtra("class_name", "中一班");
        StuManageAtteRecordListPerDayByClassActivity day = Robolectric.buildActivity(StuManageAtteRecordListPerDayByClassActivity.class, i).setup().get();
        RecyclerView stuRows = day.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> firstRowWith(stuRows, R.id.tv_nickname, "孙浩然") != null);
        // 孙浩然's parents asked for a personal leave this morning (leave 3)
        firstRowWith(stuRows, R.id.tv_nickname, "孙浩然").findViewById(R.id.iv_header).performClick();

        ShadowActivity.IntentForResult started = shadowOf(day).getNextStartedActivityForResult();
        StuManageAtteTeacherHandleAtteActivity handle = Robolectric.buildActivity(StuManageAtteTeacherHandleAtteActivity.class, started.intent).setup().get();
        // The noon type already reads morning when the screen opens, filled from the row's leave
        // request before anything is touched.
        assertEquals(handle.getString(R.string.leave_noon_type_morning), AppFlow.text(handle, R.id.tv_leave_noon_type));
        handle.findViewById(R.id.tv_submit).performClick(); // the noon picker left alone
        AppFlow.waitUntil(handle::isFinishing);

        // Expected: today's date, type 3 (personal, as in the leave request), and noon type 1 for
        // the morning.
        JsonObject row = AppFlow.server().store().where("attendance", "studentId", "5").get(0);
        assertEquals(TODAY, row.get("date").getAsString());
        assertEquals(3, row.get("leaveType").getAsInt());
        assertEquals(1, row.get("noonType").getAsInt());
    }

    @Test
    public void aClassDayFiltersByLeaveRequestAndTakesATypeFromTheRow() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StuManageAtteRecordListPerDayByClassActivity.class);
        i.putExtra("date", TODAY).putExtra("class_no", "11").putExtra("class_name", "小一班");
        StuManageAtteRecordListPerDayByClassActivity a = Robolectric.buildActivity(StuManageAtteRecordListPerDayByClassActivity.class, i).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // At least three rows: the two abnormal students named next, and 张小明 after them.
        AppFlow.waitUntil(() -> rowCount(rv) >= 3);
        // the abnormal days come first
        List<String> names = names(rv, R.id.tv_nickname);
        // Only the first two names are compared. The order of later rows is not checked.
        assertEquals(new ArrayList<>(java.util.Arrays.asList("刘一一", "陈乐乐")), new ArrayList<>(names.subList(0, 2)));

        // a type the row already has is refused by the row itself
        View row = firstRowWith(rv, R.id.tv_nickname, "张小明");
        // Tapping the row shows its type options inside the row, so the type buttons below are
        // found in that row's view.
        row.performClick();
        // 张小明's day is normal, so choosing normal again only shows the toast and writes nothing.
        row.findViewById(R.id.tv_leave_type_normal).performClick();
        assertEquals(a.getString(R.string.atte_leave_type_is_already_normal), ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.tv_leave_type_personal).performClick();
        // Choosing personal writes a day for student 1. Its type 3 is read once the row appears.
        AppFlow.waitUntil(() -> !AppFlow.server().store().where("attendance", "studentId", "1").isEmpty());
        assertEquals(3, AppFlow.server().store().where("attendance", "studentId", "1").get(0).get("leaveType").getAsInt());

        // only those who asked for leave
        GridView sorts = find(a.findViewById(R.id.drop_down_menu), GridView.class);
        // Picks the second entry, position and id both 1, of the first GridView that the
        // depth-first find meets inside the drop-down menu.
        sorts.performItemClick(sorts, 1, 1);
        // Only 陈乐乐 remains. 刘一一 is absent, and 张小明's personal day was set by the teacher, so
        // neither has a request.
        AppFlow.waitUntil(() -> names(rv, R.id.tv_nickname).equals(java.util.Collections.singletonList("陈乐乐")));
    }

    @Test
    public void theMonthOfAClassAndOfOneStudentOnTheCalendar() {
        StuManageAtteHomeActivity home = Robolectric.buildActivity(StuManageAtteHomeActivity.class).setup().get();
        home.findViewById(R.id.iv_calendar).performClick();
        StuManageAtteHistorySummaryByClassActivity a = next(home, StuManageAtteHistorySummaryByClassActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Both students are waited for, one from each class, because the summary first lists every
        // class.
        AppFlow.waitUntil(() -> firstRowWith(rv, R.id.tv_name, "孙浩然") != null && firstRowWith(rv, R.id.tv_name, "刘一一") != null);
        // the class chooser: 全部, 小一班, 中一班
        a.findViewById(R.id.fl_class_name).performClick();
        AppFlow.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        // Row 1 of the chooser is 小一班, the entry after 全部.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1);
        // After filtering, 孙浩然 of 中一班 must be gone while 刘一一 stays.
        AppFlow.waitUntil(() -> firstRowWith(rv, R.id.tv_name, "刘一一") != null && firstRowWith(rv, R.id.tv_name, "孙浩然") == null);
        assertEquals("小一班", ((TextView) a.findViewById(R.id.tv_class_name)).getText().toString());

        // The row tap follows the chooser tap closely, so the fast-click guard is passed first or
        // it would swallow this tap.
        pastFastClickGuard();
        firstRowWith(rv, R.id.tv_name, "刘一一").performClick();
        // The per-student screen is started from the summary screen a, not from home.
        StuManageAtteHistoryPerStuActivity stu = next(a, StuManageAtteHistoryPerStuActivity.class);
        // today shows 刘一一's "other" day in its colour
        AppFlow.waitUntil(() -> stu.findViewById(R.id.fl_atte_info).getVisibility() == View.VISIBLE);
        // The text colour, not the text, is compared. This colour marks an other day.
        assertEquals(stu.getResources().getColor(R.color.yellow_F8A84E),
                ((TextView) stu.findViewById(R.id.tv_leave_type)).getCurrentTextColor());

        // the month picker: January of this year
        pastFastClickGuard();
        // The month picker belongs to the summary screen a, which is still there under the
        // per-student screen.
        a.findViewById(R.id.fl_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(0);
        picker.findViewById(R.id.tv_finish).performClick();
        // Month index 0 on the wheel is January, shown zero-padded, so the label reads the current
        // year followed by -01.
        assertEquals(LocalDate.now().getYear() + "-01", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void leaveRequestsByClassAndOneRequest() {
        // The leave home opens on the first class, whose only request is 陈乐乐's.
        StuManageLeaveHomeActivity a = Robolectric.buildActivity(StuManageLeaveHomeActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> names(rv, R.id.tv_stu_name).size() == 1 && firstRowWith(rv, R.id.tv_stu_name, "陈乐乐") != null);
        RecyclerView classes = a.findViewById(R.id.rv_class_name);
        // Two class rows, the teacher's two classes.
        AppFlow.waitUntil(() -> rowCount(classes) == 2);
        classes.getChildAt(1).performClick(); // 中一班
        // Tapping the second class reloads the list, which then holds only 孙浩然.
        AppFlow.waitUntil(() -> names(rv, R.id.tv_stu_name).size() == 1 && firstRowWith(rv, R.id.tv_stu_name, "孙浩然") != null);
        firstRowWith(rv, R.id.tv_stu_name, "孙浩然").performClick();
        StuManageLeaveDetailActivity detail = next(a, StuManageLeaveDetailActivity.class);
        assertEquals(detail.getString(R.string.atte_leave_type_personal), ((TextView) detail.findViewById(R.id.tv_leave_type)).getText().toString());
        assertEquals("孙丽", ((TextView) detail.findViewById(R.id.tv_applicant_name)).getText().toString());
        // The start date text may carry more after the day, so only its first ten characters, the
        // length of TODAY, are compared.
        assertEquals(TODAY, ((TextView) detail.findViewById(R.id.tv_start_date)).getText().toString().substring(0, 10));
    }

    @Test
    public void aClassWithoutLeaveRequestsShowsTheEmptyHint() {
        // Class 12 is appended to user 1's classIds, so the leave home lists a third class.
        JsonObject me = AppFlow.server().store().byId("users", 1);
        me.getAsJsonArray("classIds").add(12); // 小二班: 周甜甜, who asked for no leave
        try {
            StuManageLeaveHomeActivity a = Robolectric.buildActivity(StuManageLeaveHomeActivity.class).setup().get();
            RecyclerView classes = a.findViewById(R.id.rv_class_name);
            // The wait needs both three class rows and 陈乐乐 in the list. That means the first
            // class's requests have arrived, so the next tap does not race that load.
            AppFlow.waitUntil(() -> rowCount(classes) == 3
                    && firstRowWith(a.findViewById(R.id.recycler_view), R.id.tv_stu_name, "陈乐乐") != null); // the first class's list came
            // The second class row is tapped. Its list must come back with no names.
            classes.getChildAt(1).performClick();
            AppFlow.waitUntil(() -> a.findViewById(R.id.iv_hint_icon) != null && a.findViewById(R.id.iv_hint_icon).isShown());
            assertTrue(names(a.findViewById(R.id.recycler_view), R.id.tv_stu_name).isEmpty());
        } finally { // the store is shared
            // remove(2) drops the third entry, which is the 12 appended above, given the two
            // classes the array held before.
            me.getAsJsonArray("classIds").remove(2);
        }
    }

    @Test
    public void onlyAnOtherDayGoesWithoutAReason() {
        // A record bean is built by hand for 张小明 and passed as the bean extra, so the handling
        // screen opens without the day list.
        cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteItemAtteRecordBean bean =
                new cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteItemAtteRecordBean();
        bean.setStuNo("1");
        bean.setStuName("张小明");
        // Type 2 with an empty reason string is the sick-leave case that the first submit must
        // refuse.
        bean.setLeaveType(2);
        bean.setAskId(-1);
        bean.setIntReason("");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StuManageAtteTeacherHandleAtteActivity.class);
        i.putExtra("bean", bean).putExtra("date", TODAY).putExtra("class_no", "11").putExtra("class_name", "小一班");
        StuManageAtteTeacherHandleAtteActivity a = Robolectric.buildActivity(StuManageAtteTeacherHandleAtteActivity.class, i).setup().get();
        // sick leave with no reason chosen: the hint, nothing sent
        a.findViewById(R.id.tv_submit).performClick();
        // The store is checked only after settling, so a write still under way would be seen.
        AppFlow.settle();
        // The open dialog is the hint shown for the missing reason.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppFlow.server().store().where("attendance", "studentId", "1").isEmpty());
        // "other" needs none
        a.findViewById(R.id.tv_leave_type).performClick();
        // After switching to other, the same submit goes through, and the stored type is 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_leave_type_other).performClick();
        a.findViewById(R.id.tv_submit).performClick();
        AppFlow.waitUntil(a::isFinishing);
        assertEquals(4, AppFlow.server().store().where("attendance", "studentId", "1").get(0).get("leaveType").getAsInt());
    }

    // ---- helpers ----

    private static int rowCount(RecyclerView rv) {
        // Lays the list out, then counts its attached children. Those are the rows bound so far,
        // not the adapter's item count.
        layout(rv, 9000);
        return rv.getChildCount();
    }

    private static List<String> names(RecyclerView rv, int id) {
        layout(rv, 9000);
        // Names are gathered in child order. A row whose text view is missing or not visible adds
        // nothing, so an empty list can also mean rows without a visible name.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && t.getVisibility() == View.VISIBLE) out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Returns the first attached row whose text view contains the text, so "小明" matches "张小明". It
     * returns null when there is none, which the waits treat as not yet.
     */
    private static View firstRowWith(RecyclerView rv, int id, String text) {
        layout(rv, 9000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Searches depth-first, starting with the view itself. The first match in child order wins,
     * and null comes back when neither the view nor any descendant is of the type.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
