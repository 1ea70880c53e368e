package cn.melrovel.teacherapp.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import cn.melrovel.teacherapp.model.SelectParentBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The selection state the notice screens keep in SQLite (NoticeSendActivity fills it unselected,
 * the range screen ticks classes and students, the send screen reads it back).
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeSelectionTablesTest {

    private static final String SCOPE = "{\"datas\":[{\"classId\":11,\"className\":\"小一班\",\"stus\":["
            + "{\"studentId\":1,\"studentName\":\"张小明\"},{\"studentId\":2,\"studentName\":\"刘一一\"}]},"
            + "{\"classId\":21,\"className\":\"中一班\",\"stus\":[{\"studentId\":4,\"studentName\":\"赵可可\"}]}]}";

    @Test
    public void tickedStudentsAreCountedPerClassAndClearedForTheNextNotice() {
        Context context = RuntimeEnvironment.getApplication();
        DataBaseManager db = new DataBaseManager(context);
        SelectParentBean scope = new Gson().fromJson(SCOPE, SelectParentBean.class);

        // What NoticeSendActivity does once the parents' range arrives.
        db.insertAllMembersStatus(DataBaseManager.IS_NO_SELECT);
        db.insertClassLayerData(scope.getDatas(), DataBaseManager.IS_NO_SELECT);
        for (SelectParentBean.DatasBean c : scope.getDatas()) {
            db.insertStudentLayerData(c.getClassId(), c.getStus(), DataBaseManager.IS_NO_SELECT);
        }
        assertEquals(DataBaseManager.IS_NO_SELECT, db.queryAllMembers());
        assertEquals(0, db.queryStudentCounts(11));

        // Ticking one child of 小一班 and the whole of 中一班.
        db.updateStudentLayers(11, 2, DataBaseManager.IS_SELECT);
        db.updateClassLayers(21, DataBaseManager.IS_SELECT);
        db.updateStudentLayers(21, 4, DataBaseManager.IS_SELECT);
        assertEquals(1, db.queryStudentCounts(11));
        assertEquals(DataBaseManager.IS_SELECT, db.queryStudentMembers(11, 2));
        assertEquals(DataBaseManager.IS_NO_SELECT, db.queryStudentMembers(11, 1));
        assertEquals(DataBaseManager.IS_SELECT, db.queryClassLayers(21));
        // A class never stored is told apart from an unticked one.
        assertEquals(-1, db.queryClassLayers(12));

        // The next notice starts from empty tables.
        db.deleteForm(DataBase.NOTICE_ALL_TABLE);
        db.deleteForm(DataBase.NOTICE_CLASS_LAYER_TABLE);
        db.deleteForm(DataBase.PHOTO_SEND_TABLE);
        assertEquals(-1, db.queryAllMembers());
        assertEquals(-1, db.queryClassLayers(21));
        assertEquals(0, db.queryStudentCounts(21));
    }
}
