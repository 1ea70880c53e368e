package cn.melrovel.teacherapp.module.stumanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageAddStuActivity;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageSearchActivity;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageStuDetailActivity;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StudentManageHomeActivity;

/** Issue 18: the students screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StudentsFlowTest {
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    @Test
    public void browseByClassShowsMyClassesAndTheWaitingCount() {
        StudentManageHomeActivity a = Robolectric.buildActivity(StudentManageHomeActivity.class).setup().get();
        android.widget.ExpandableListView list = a.findViewById(cn.melrovel.teacherapp.R.id.expandable_list_view);
        AppFlow.waitUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        android.view.View group = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("小一班", ((android.widget.TextView) group.findViewById(cn.melrovel.teacherapp.R.id.tv_class_name)).getText().toString());
        assertEquals("1", ((android.widget.TextView) group.findViewById(cn.melrovel.teacherapp.R.id.tv_check_one_num)).getText().toString());
    }

    @Test
    public void searchFindsAStudentByPartOfTheName() {
        StuManageSearchActivity a = Robolectric.buildActivity(StuManageSearchActivity.class).setup().get();
        android.widget.EditText et = a.findViewById(cn.melrovel.teacherapp.R.id.et_search);
        et.setText("小明");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        android.support.v7.widget.RecyclerView rv = a.findViewById(cn.melrovel.teacherapp.R.id.recycler);
        AppFlow.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void approvingAWaitingStudentLetsThemIn() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StuManageStuDetailActivity.class);
        i.putExtra("stu_id", 8);
        StuManageStuDetailActivity a = Robolectric.buildActivity(StuManageStuDetailActivity.class, i).setup().get();
        android.view.View check = a.findViewById(cn.melrovel.teacherapp.R.id.ll_check);
        AppFlow.waitUntil(() -> check.getVisibility() == android.view.View.VISIBLE);
        a.findViewById(cn.melrovel.teacherapp.R.id.btn_agree_enter).performClick();
        AppFlow.waitUntil(a::isFinishing);
        JsonObject stu = AppFlow.server().store().byId("students", 8);
        assertEquals(1, stu.get("status").getAsInt());
    }

    @Test
    public void addingAStudentWithoutANameIsRefusedByTheScreen() {
        StuManageAddStuActivity a = Robolectric.buildActivity(StuManageAddStuActivity.class).setup().get();
        int before = AppFlow.server().store().table("students").size();
        a.findViewById(cn.melrovel.teacherapp.R.id.tv_save).performClick();
        AppFlow.settle();
        assertEquals(before, AppFlow.server().store().table("students").size());
        assertTrue(!a.isFinishing());
    }
}
