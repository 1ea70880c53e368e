/*
 * Drives the student screens in Robolectric: the class list home, search, a student's detail and
 * its editors, manual adding, and the QR and WeChat invitations. The tests check what each screen
 * shows and, where a screen saves, the rows in the shared store behind AppFlow.server(). search()
 * is the common path from the home screen to exactly one found student, and it is reused to
 * confirm an edit. Each test that changes the store puts it back itself. Screens started from
 * another screen are built by the test from the recorded intent, and a result is handed back by
 * hand.
 */
package cn.melrovel.teacherapp.module.stumanage;

import static cn.melrovel.teacherapp.AppFlow.layout;
import static cn.melrovel.teacherapp.AppFlow.pastFastClickGuard;
import static cn.melrovel.teacherapp.AppFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageAddStuActivity;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageEditStuInfoActivity;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageQRCodeShareActivity;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageSearchActivity;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageStuDetailActivity;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageWXShareActivity;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StudentManageHomeActivity;
import cn.melrovel.teacherapp.pickerview.view.WheelView;

/** The students screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StudentsFlowTest {
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
        // This calls the class's own @After method, not AppFlow's, so the last click is cleared
        // both before and after each test.
        forgetLastClick();
    }

    /**
     * CheckFastClickUtil keeps the last accepted click in a static, while each test's clock starts
     * afresh: a click of an earlier test would swallow this test's clicks, and ours later ones'.
     */
    @org.junit.After
    public void forgetLastClick() {
        AppFlow.forgetLastClick();
    }

    @Test
    public void browseByClassShowsMyClassesAndTheWaitingCount() {
        StudentManageHomeActivity a = Robolectric.buildActivity(StudentManageHomeActivity.class).setup().get();
        android.widget.ExpandableListView list = a.findViewById(cn.melrovel.teacherapp.R.id.expandable_list_view);
        AppFlow.waitUntil(() -> list.getExpandableListAdapter() != null);
        // The teacher's two classes, with group 0 being 小一班.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Passing a null convertView makes the adapter build a fresh group view to read.
        android.view.View group = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("小一班", ((android.widget.TextView) group.findViewById(cn.melrovel.teacherapp.R.id.tv_class_name)).getText().toString());
        // The count shown for 小一班 is 1, the one student waiting there.
        assertEquals("1", ((android.widget.TextView) group.findViewById(cn.melrovel.teacherapp.R.id.tv_check_one_num)).getText().toString());
    }

    @Test
    public void searchFindsAStudentByPartOfTheName() {
        // "小明" is part of 张小明's name. search() itself asserts exactly one hit.
        search("小明");
    }

    /** From the students home through the search box: the one student found for the text. */
    private static StuManageSearchActivity search(String text) {
        StudentManageHomeActivity home = Robolectric.buildActivity(StudentManageHomeActivity.class).setup().get();
        home.findViewById(R.id.iv_search).performClick();
        StuManageSearchActivity a = AppFlow.next(home, StuManageSearchActivity.class);
        android.widget.EditText et = a.findViewById(cn.melrovel.teacherapp.R.id.et_search);
        et.setText(text);
        // The search is fired through the editor action, as the keyboard's search key would fire
        // it.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        android.support.v7.widget.RecyclerView rv = a.findViewById(cn.melrovel.teacherapp.R.id.recycler);
        // Exactly one result. A second match would keep the condition false.
        AppFlow.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        return a;
    }

    @Test
    public void approvingAWaitingStudentLetsThemIn() {
        // 黄小米 is student 8, waiting with status 0.
        StuManageSearchActivity s = search("黄小米");
        // The list is laid out before its first child is read and tapped.
        layout(s.findViewById(R.id.recycler), 9000);
        ((RecyclerView) s.findViewById(R.id.recycler)).getChildAt(0).performClick();
        StuManageStuDetailActivity a = AppFlow.next(s, StuManageStuDetailActivity.class);
        android.view.View check = a.findViewById(cn.melrovel.teacherapp.R.id.ll_check);
        // The approve controls become visible only once the detail has loaded.
        AppFlow.waitUntil(() -> check.getVisibility() == android.view.View.VISIBLE);
        a.findViewById(cn.melrovel.teacherapp.R.id.btn_agree_enter).performClick();
        AppFlow.waitUntil(a::isFinishing);
        JsonObject stu = AppFlow.server().store().byId("students", 8);
        // Approval sets status 1. The next line puts 0 back.
        assertEquals(1, stu.get("status").getAsInt());
        stu.addProperty("status", 0); // the store is shared: 黄小米 waits again for other tests
    }

    @Test
    public void addingAStudentWithoutANameIsRefusedByTheScreen() {
        StuManageAddStuActivity a = Robolectric.buildActivity(StuManageAddStuActivity.class).setup().get();
        // The table size before the tap. An unchanged size afterwards shows nothing was written.
        int before = AppFlow.server().store().table("students").size();
        a.findViewById(cn.melrovel.teacherapp.R.id.tv_save).performClick();
        AppFlow.settle();
        assertEquals(a.getString(R.string.stu_manage_please_input_stu_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppFlow.server().store().table("students").size());
        // The screen stays open, waiting for a name.
        assertTrue(!a.isFinishing());
    }
    @Test
    public void editingTheNameAndTheClassShowsInTheSearch() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StuManageStuDetailActivity.class);
        i.putExtra("stu_id", 1);
        // seed is a deep copy taken before the edit, so it still holds the old name and classId
        // when the finally block puts them back.
        JsonObject row = AppFlow.server().store().byId("students", 1);
        JsonObject seed = row.deepCopy();
        try {
            editNameAndClass(i);
        } finally { // other areas' tests share the store
            row.add("name", seed.get("name"));
            row.add("classId", seed.get("classId"));
        }
    }

    private void editNameAndClass(Intent i) {
        StuManageStuDetailActivity a = Robolectric.buildActivity(StuManageStuDetailActivity.class, i).setup().get();
        // The modify button shows once the detail has loaded. Tapping it turns editing on.
        AppFlow.waitUntil(() -> a.findViewById(R.id.tv_modify).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tv_modify).performClick();
        // The name-row tap follows right after the modify tap, so the fast-click guard is passed
        // first.
        pastFastClickGuard();
        a.findViewById(R.id.fl_stu_name).performClick();
        // the name editor: a new name, handed back to the detail screen
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The editor was started for a result, so it is built here from the recorded intent. It
        // should open with the current name.
        StuManageEditStuInfoActivity edit = Robolectric.buildActivity(StuManageEditStuInfoActivity.class, started.intent).setup().get();
        assertEquals("张小明", ((TextView) edit.findViewById(R.id.et_editor)).getText().toString());
        ((TextView) edit.findViewById(R.id.et_editor)).setText("张晓明");
        edit.findViewById(R.id.tv_finish).performClick();
        // Robolectric does not deliver the editor's result by itself, so the result is passed back
        // to the detail screen, which then saves the new name.
        shadowOf(a).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppFlow.waitUntil(() -> "张晓明".equals(AppFlow.server().store().byId("students", 1).get("name").getAsString()));
        // the class picker: grade 中班, its class 中一班
        a.findViewById(R.id.fl_class_name).performClick();
        AppFlow.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        picker.findViewById(R.id.tv_finish).performClick();
        AppFlow.waitUntil(() -> AppFlow.server().store().byId("students", 1).get("classId").getAsInt() == 21);
        // Both the store and the label are awaited, since the save and the label update may finish
        // at different times.
        AppFlow.waitUntil(() -> "中一班".equals(((TextView) a.findViewById(R.id.tv_class_name)).getText().toString()));

        // The renamed student must be found by the new partial name, as exactly one hit.
        search("晓明");
    }

    @Test
    public void addingAStudentByHandPutsThemInTheClassList() {
        StudentManageHomeActivity home = Robolectric.buildActivity(StudentManageHomeActivity.class).setup().get();
        android.widget.ExpandableListView list = home.findViewById(R.id.expandable_list_view);
        AppFlow.waitUntil(() -> list.getExpandableListAdapter() != null);
        // Children of group 0, 小一班, before adding. The new student is expected to join them.
        int before = list.getExpandableListAdapter().getChildrenCount(0);
        home.findViewById(R.id.fl_handwork_invite).performClick();
        StuManageAddStuActivity a = Robolectric.buildActivity(StuManageAddStuActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((TextView) a.findViewById(R.id.tv_stu_name)).setText("马小跳");
        a.findViewById(R.id.fl_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_boy).performClick();
        a.findViewById(R.id.tv_birthday).performClick();
        // The date picker is finished untouched, so its starting value, 2016-01-01, fills the
        // field.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("2016-01-01", ((TextView) a.findViewById(R.id.tv_birthday)).getText().toString());
        a.findViewById(R.id.fl_class_name).performClick();
        AppFlow.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        // The class picker, untouched, gives its first class, 小一班, which is id 11 in the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("小一班", ((TextView) a.findViewById(R.id.tv_class_name)).getText().toString());
        a.findViewById(R.id.fl_parent).performClick();
        // Row 1 of the relation chooser is 妈妈.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1);
        assertEquals("妈妈", ((TextView) a.findViewById(R.id.tv_parent)).getText().toString());
        ((TextView) a.findViewById(R.id.tv_parent_phone)).setText("13700000099");
        a.findViewById(R.id.tv_save).performClick();
        AppFlow.waitUntil(a::isFinishing);

        JsonObject stu = AppFlow.server().store().where("students", "name", "马小跳").get(0);
        assertEquals(11, stu.get("classId").getAsInt());
        assertEquals("2016-01-01", stu.get("birthday").getAsString());
        // The student's id is passed as a string, as where is called throughout.
        JsonObject parent = AppFlow.server().store().where("parents", "studentId", stu.get("id").getAsString()).get(0);
        assertEquals("妈妈", parent.get("relation").getAsString());
        // Home's group 0 grows by one once it reloads.
        AppFlow.waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == before + 1);
        // The parent is removed first, then the student, both by id.
        AppFlow.server().store().delete("parents", parent.get("id").getAsInt()); // the store is shared
        AppFlow.server().store().delete("students", stu.get("id").getAsInt());
    }

    /**
     * Native graphics mode makes the QR bitmap hold drawn pixels that decode() can read.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theClassQrCodeCarriesTheClassLinkAndCanBeSavedAndShared() throws Exception {
        StudentManageHomeActivity home = Robolectric.buildActivity(StudentManageHomeActivity.class).setup().get();
        home.findViewById(R.id.fl_qccode_invite).performClick();
        StuManageQRCodeShareActivity a = Robolectric.buildActivity(StuManageQRCodeShareActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        AppFlow.waitUntil(() -> a.findViewById(R.id.iv_create_qr_tips).getVisibility() == View.VISIBLE);
        // nothing chosen yet: the screen asks for a class
        a.findViewById(R.id.fl_download).performClick();
        // Downloading before a class is chosen only shows the prompt.
        assertEquals(a.getString(R.string.stu_manage_please_select_class), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.tv_class_name).performClick();
        AppFlow.settle();
        // The class list sits in a popup window, reached through the application's latest popup
        // rather than a dialog.
        RecyclerView classes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler);
        layout(classes, 9000);
        // Row 1 is 中一班, shown with its grade as 中班-中一班.
        classes.getChildAt(1).performClick();
        assertEquals("中班-中一班", ((TextView) a.findViewById(R.id.tv_class_name)).getText().toString());
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // The decoded link ends with the class id 21, and so does the shared text later.
        assertTrue(decode(qr).endsWith("/Message/1/21"));

        // The storage permission is granted before saving, so the save reports success.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.fl_download).performClick();
        AppFlow.settle();
        assertEquals(a.getString(R.string.stu_manage_save_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // WeChat is registered before sharing. The share then starts an intent carrying the link
        // as EXTRA_TEXT.
        installWeChat();
        a.findViewById(R.id.fl_wx_share).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith("/Message/1/21"));
    }

    @Test
    public void theWeChatLinkOfTheTappedClassIsShared() {
        StudentManageHomeActivity home = Robolectric.buildActivity(StudentManageHomeActivity.class).setup().get();
        home.findViewById(R.id.fl_wx_invite).performClick();
        StuManageWXShareActivity a = Robolectric.buildActivity(StuManageWXShareActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        installWeChat();
        layout(rv, 9000);
        rv.getChildAt(0).performClick();
        // Row 0 is 小一班, so the shared link ends with its id 11.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith("/Message/1/11"));
        // the tapped row is shown as chosen
        assertEquals(android.graphics.Color.WHITE, ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void theNameEditorAllowsTwentyGbkBytes() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StuManageEditStuInfoActivity.class);
        // Title, content and edit_type 1 are what the name editor gets. The result code checked
        // below is the name one.
        i.putExtra("title", "姓名").putExtra("content", "张小明").putExtra("edit_type", 1);
        StuManageEditStuInfoActivity a = Robolectric.buildActivity(StuManageEditStuInfoActivity.class, i).setup().get();
        TextView et = a.findViewById(R.id.et_editor);
        // GBK encodes each of these characters in two bytes, so 11 of them make 22 bytes, over the
        // 20-byte limit.
        et.setText("一二三四五六七八九十壹"); // 11 Chinese characters = 22 bytes
        a.findViewById(R.id.tv_finish).performClick();
        assertEquals(a.getString(R.string.stu_manage_name_max_length_warn), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
        // Ten characters make exactly 20 bytes. The limit itself is accepted.
        et.setText("一二三四五六七八九十"); // 10 = 20 bytes
        a.findViewById(R.id.tv_finish).performClick();
        assertTrue(a.isFinishing());
        // The result carries the name result code and the text under content.
        assertEquals(StuManageStuDetailActivity.RESULT_CODE_EDIT_STU_NAME, shadowOf(a).getResultCode());
        assertEquals("一二三四五六七八九十", shadowOf(a).getResultIntent().getStringExtra("content"));
    }

    private static void installWeChat() {
        // A PackageInfo with only the package name set is installed into the shadow package
        // manager.
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    private static String decode(android.graphics.Bitmap bmp) throws Exception {
        int w = bmp.getWidth(), h = bmp.getHeight();
        // The pixels are read row by row, with stride w, into one array of w*h ints.
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        // The ARGB pixels become luminance, HybridBinarizer turns them into black and white, and
        // QRCodeReader decodes them. If no code is found it throws, which fails the test.
        com.google.zxing.BinaryBitmap bits = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(w, h, px)));
        return new com.google.zxing.qrcode.QRCodeReader().decode(bits).getText();
    }
}
