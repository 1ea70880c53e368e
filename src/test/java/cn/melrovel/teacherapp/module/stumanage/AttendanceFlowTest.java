package cn.melrovel.teacherapp.module.stumanage;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHomeActivity;

/** Issue 19: the attendance screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceFlowTest {
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    @Test
    public void todaysAbnormalAttendanceOfMyClasses() {
        StuManageAtteHomeActivity a = Robolectric.buildActivity(StuManageAtteHomeActivity.class).setup().get();
        android.support.v7.widget.RecyclerView rv = a.findViewById(cn.melrovel.teacherapp.R.id.recycler_view);
        // the header row, then 刘一一 (absent), 陈乐乐 (sick leave), 孙浩然 (personal leave, morning)
        AppFlow.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aTeachersHandlingChangesTheDay() {
        String today = java.time.LocalDate.now().toString();
        AppFlow.post("leaveattendance/teacherDealAttendance", "stuNo=2&date=" + today + "&leaveType=2&noonType=0&intReason=6&leaveReason=");
        com.google.gson.JsonObject day = AppFlow.post("leaveattendance/listStudents", "classNo=11&date=" + today + "&sort=0");
        com.google.gson.JsonObject first = day.getAsJsonObject("result").getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals(2, first.get("leaveType").getAsInt());
        assertEquals("2,4", first.get("intReason").getAsString());
    }
}
