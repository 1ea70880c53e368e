/*
 * Drives the teacher app's evaluation screens under Robolectric against the server that AppFlow
 * provides, seeding records through AppFlow.post and checking results both on screen and in the
 * server's store. Each test starts signed in, then either walks a chain of screens, taking each
 * started activity with next, or builds one screen directly from an intent carrying the extras it
 * reads. Shared helpers lay out RecyclerViews so their rows exist, find views by type or text, and
 * feed picked pictures back through a MediaStore Uri. Stored picture URLs are checked by fetching
 * the bytes they serve.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import static cn.melrovel.teacherapp.AppFlow.next;
import static cn.melrovel.teacherapp.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.main.MainActivity;

/** The evaluation screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationFlowTest {
    /**
     * Runs before every test, so each one begins with the server obtained and the teacher signed
     * in; server() is called before signIn().
     */
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    /**
     * Item count of the RecyclerView with this id, or -1 while it has no adapter. The -1 keeps
     * "not loaded yet" apart from an empty list, so a wait on "> 0" or "== n" stays false until an
     * adapter is attached.
     */
    static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** A row of a list, laid out. */
    static View row(Activity a, int id, int position) {
        // Rows only exist once the list has been measured and laid out, which laidOut forces; an
        // unknown position fails the assertion there.
        return laidOut(a.findViewById(id), position);
    }

    /** A record written for the child with the pictures at the addresses (and scored at the level when it is not 0), as another teacher's app would; its id. */
    static int record(int stuId, String text, int normId, int levelId, String... pictures) {
        // Each picture becomes an object {"url": address} in a JSON array, which is sent as
        // picList.
        com.google.gson.JsonArray pics = new com.google.gson.JsonArray();
        for (String url : pictures) {
            JsonObject pic = new JsonObject();
            pic.addProperty("url", url);
            pics.add(pic);
        }
        // stuNormId=0 asks for a new record; the created record's id is read back from
        // result.stuNormId. For example, record(1, text, 31, 312) first writes the text for child
        // 1 and then scores that record at level 312 of norm 31.
        JsonObject r = AppFlow.post("score/saveStuRecord", "stuId=" + stuId + "&stuNormId=0&picList=" + AppFlow.enc(pics.toString()) + "&record=" + AppFlow.enc(text));
        int id = r.getAsJsonObject("result").get("stuNormId").getAsInt();
        // A levelId of 0 leaves the record written but unscored, which is what makes it open the
        // editor rather than the report in the overview test.
        if (levelId != 0) {
            AppFlow.post("score/addStuScore", "stuNormId=" + id + "&dicNormId=" + normId + "&dicLevelId=" + levelId + "&reason=" + AppFlow.enc("轮流等待"));
        }
        return id;
    }

    @Test
    public void overviewShowsTheMenuAndMyClassesLatestRecords() {
        // The scored record for child 1 is written first, then the unscored one for child 3, so
        // the unscored one is the newest.
        int scored = record(1, "和同伴轮流玩滑梯", 31, 312);
        record(3, "午餐后自己把餐具送回收纳筐", 0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_review).performClick();
        EvaluationHomeActivity home = next(main, EvaluationHomeActivity.class);
        // Five entries in the type menu; later tests open positions 3 and 4 of it.
        assertEquals(5, count(home, R.id.recycler_type));
        // The class list fills after the screen is set up, so the count is awaited before it is
        // asserted.
        AppFlow.waitUntil(() -> count(home, R.id.recycler_class) > 0);
        // pageSize 3: the newest three records of my classes.
        assertEquals(3, count(home, R.id.recycler_class));
        // Row 0 is the newest record, the unscored one for child 3; row 1 is the scored one, whose
        // domain shows as 社会.
        View first = row(home, R.id.recycler_class, 0);
        assertEquals("陈乐乐", text(first, R.id.tv_stu_name));
        assertEquals("午餐后自己把餐具送回收纳筐", text(first, R.id.tv_record));
        assertEquals("社会", text(row(home, R.id.recycler_class, 1), R.id.tv_domain));
        // A record that is only written opens the editor; a scored one its report.
        first.findViewById(R.id.linear_layout).performClick();
        EditEvaluationSecondActivity edit = next(home, EditEvaluationSecondActivity.class);
        assertEquals("午餐后自己把餐具送回收纳筐", ((TextView) edit.findViewById(R.id.et_content)).getText().toString());
        row(home, R.id.recycler_class, 1).findViewById(R.id.linear_layout).performClick();
        // The report is only checked through the started intent, whose stuNormId extra must be the
        // scored record's id.
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(ReportAndRecommendActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(scored, report.getIntExtra("stuNormId", 0));
    }

    /**
     * Clicks the view with viewId inside the laid-out row at position of the list listId.
     */
    static void click(Activity a, int listId, int position, int viewId) {
        row(a, listId, position).findViewById(viewId).performClick();
    }

    /** A PNG put on the device, chosen in the screen's slot (relative_1..3) through the picker the screen starts; the file. */
    static java.io.File pickAPicture(Activity screen, int slot) throws Exception {
        // The picker flow needs these permissions held; without them the screen would not reach
        // the picker.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // nanoTime in the name keeps files from repeated picks in one run distinct.
        // AppFlow.picture writes the PNG at this path.
        java.io.File png = AppFlow.picture(new java.io.File(screen.getExternalFilesDir("DCIM"), "IMG_" + System.nanoTime() + ".png"), 8);
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(android.provider.MediaStore.Images.Media.DATA, png.getPath());
        // The PNG is registered as a MediaStore row whose DATA column is its path, so the screen
        // can turn the returned content Uri back into the file.
        android.net.Uri uri = Robolectric.setupContentProvider(AppFlow.DeviceMedia.class,
                android.provider.MediaStore.AUTHORITY).insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        screen.findViewById(slot).performClick();
        // The click must start an ACTION_PICK intent; that intent is answered with RESULT_OK and
        // the Uri, as the gallery would answer.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        return png;
    }

    /** What an address serves. */
    static byte[] fetch(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails; readAllBytes reads to the
        // end of the stream.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The record's pictures, in order, at addresses that serve these bytes. */
    static void assertPictures(JsonObject stuNorm, byte[]... pictures) throws Exception {
        com.google.gson.JsonArray pics = stuNorm.getAsJsonArray("picList");
        // The JSON of the list is the failure message, so a wrong count shows what was stored.
        assertEquals(pics.toString(), pictures.length, pics.size());
        // Order matters: the i-th stored URL must serve exactly the i-th expected byte array,
        // compared with assertArrayEquals.
        for (int i = 0; i < pictures.length; i++) {
            String url = pics.get(i).getAsJsonObject().get("url").getAsString();
            org.junit.Assert.assertArrayEquals(url, pictures[i], fetch(url));
        }
    }

    @Test
    public void observeAChildAndScoreItStepByStep() throws Exception {
        EditEvaluationFirstActivity first = Robolectric.buildActivity(EditEvaluationFirstActivity.class).setup().get();
        ExpandableListView classes = first.findViewById(R.id.expandable);
        AppFlow.waitUntil(() -> classes.getExpandableListAdapter() != null);
        // Group 1 is the second class; its child at index 1 is the one clicked.
        classes.expandGroup(1);
        // 中一班's second child, 孙浩然, who has no scores yet.
        classes.getExpandableListAdapter().getChildView(1, 1, false, null, classes).performClick();
        EditEvaluationSecondActivity record = next(first, EditEvaluationSecondActivity.class);
        // Pictures only, no text: steps 3 and 4 still offer the toggle that shows them.
        java.io.File png = pickAPicture(record, R.id.relative_1);
        record.findViewById(R.id.tv_evaluation).performClick();
        // Opening the next step waits on a save, so peekNextStartedActivity is polled; peeking
        // leaves the intent in place for next to take.
        AppFlow.waitUntil(() -> shadowOf(record).peekNextStartedActivity() != null);
        ObservFirstActivity domain = next(record, ObservFirstActivity.class);
        // Steps one to three each pick a row by clicking its relative layout, then press tv_next,
        // which starts the following step.
        AppFlow.waitUntil(() -> count(domain, R.id.recycler_view) == 5);
        click(domain, R.id.recycler_view, 3, R.id.relative);   // 科学
        domain.findViewById(R.id.tv_next).performClick();
        ObservSecondActivity norm = next(domain, ObservSecondActivity.class);
        click(norm, R.id.recycler_view, 1, R.id.relative);     // 数学认知
        norm.findViewById(R.id.tv_next).performClick();
        ObservThirdActivity level = next(norm, ObservThirdActivity.class);
        AppFlow.waitUntil(() -> count(level, R.id.recycler_view) == 3);
        // relative_expand is visible at this step and the next even though the record has no text,
        // only a picture.
        assertEquals(View.VISIBLE, level.findViewById(R.id.relative_expand).getVisibility());
        click(level, R.id.recycler_view, 1, R.id.relative);    // 水平二
        level.findViewById(R.id.tv_next).performClick();
        ObservFouthActivity reason = next(level, ObservFouthActivity.class);
        assertEquals(View.VISIBLE, reason.findViewById(R.id.relative_expand).getVisibility());
        ((EditText) reason.findViewById(R.id.et_content)).setText("能独立数到十");
        reason.findViewById(R.id.tv_save).performClick();
        AppFlow.waitUntil(() -> shadowOf(reason).peekNextStartedActivity() != null);
        ReportAndRecommendActivity report = next(reason, ReportAndRecommendActivity.class);
        // tv_level reading "2" means the report has loaded the chosen level.
        AppFlow.waitUntil(() -> text(report, R.id.tv_level).equals("2"));
        assertEquals("科学评测报告", text(report, R.id.tv_name));

        // The report's stuNormId extra identifies the stored record, whose fields are then checked
        // in the store: child 5, status 0, the chosen level id and the typed reason.
        int id = report.getIntent().getIntExtra("stuNormId", 0);
        JsonObject row = AppFlow.server().store().byId("stuNorms", id);
        assertEquals(5, row.get("stuId").getAsInt());
        assertEquals(0, row.get("status").getAsInt());
        assertEquals(422, row.get("dicLevelId").getAsInt());
        assertEquals("能独立数到十", row.get("reason").getAsString());
        assertPictures(row, java.nio.file.Files.readAllBytes(png.toPath()));
        // One picture was added, so only the first picture slot of the report is shown and the
        // second stays gone.
        assertEquals(View.VISIBLE, report.findViewById(R.id.relative_1).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.relative_2).getVisibility());
    }

    /** The report screen as the overview and the filter open it. */
    static ReportAndRecommendActivity report(int stuNormId, int stuId, int domainId) {
        // The four extras are the ones the report screen is opened with from the overview and the
        // filter; tag names EvaluationHomeActivity as the caller.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReportAndRecommendActivity.class);
        i.putExtra("stuNormId", stuNormId);
        i.putExtra("stuId", stuId);
        i.putExtra("dicDomainId", domainId);
        i.putExtra("tag", "EvaluationHomeActivity");
        return Robolectric.buildActivity(ReportAndRecommendActivity.class, i).setup().get();
    }

    @Test
    public void reportWithRecommendationsSentToParentsThenDeleted() {
        // Child 1 scored at level 312 of norm 31 with reason 轮流等待, which the report must show.
        int id = record(1, "和同伴轮流玩滑梯", 31, 312);
        ReportAndRecommendActivity report = report(id, 1, 3);
        AppFlow.waitUntil(() -> text(report, R.id.tv_level).equals("2"));
        assertEquals("社会评测报告", text(report, R.id.tv_name));
        assertEquals("轮流等待", text(report, R.id.tv_reason));
        assertEquals("张小明", text(report, R.id.tv_stu_name));
        assertEquals("男  小一班", text(report, R.id.tv_sex));
        // 人际交往 at level 2 and 社会适应 for any level.
        AppFlow.waitUntil(() -> count(report, R.id.recycler_view) == 2);

        report.findViewById(R.id.relative_more).performClick();
        // relative_more opens the sharing sheet; the same dialog object is used for sharing to a
        // friend, to parents and for deleting.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // To a WeChat friend the report goes as its link, handed to WeChat.
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Installing a package with this name makes the friend share target present, so the click
        // starts an intent aimed at it instead of failing.
        shadowOf(report.getPackageManager()).installPackage(wx);
        sheet.findViewById(R.id.share_friend).performClick();
        Intent toWeChat = shadowOf(report).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getPackage());
        // The shared text must end with the record's detail path, OnePersonDetail/ followed by the
        // record id.
        assertTrue(toWeChat.getStringExtra(Intent.EXTRA_TEXT).endsWith("OnePersonDetail/" + id));
        sheet.findViewById(R.id.share_parent).performClick();
        AppFlow.waitUntil(() -> "评测报告发送成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        java.util.List<JsonObject> sent = AppFlow.server().store().where("parentMessages", "stuId", 1);
        // Only the newest message for child 1 is checked, since earlier tests may have sent
        // others; it goes to two parents and carries the record's link.
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals(2, last.getAsJsonArray("parentIds").size());
        assertTrue(last.toString().contains("OnePersonDetail/" + id));

        sheet.findViewById(R.id.evaluation_delete).performClick();
        // Deleting asks for confirmation; btn_clear_cache is the confirm button of that second
        // dialog, after which the report finishes and the row is gone from the store.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_clear_cache).performClick();
        AppFlow.waitUntil(report::isFinishing);
        assertEquals(null, AppFlow.server().store().byId("stuNorms", id));
    }

    @Test
    public void modifyTheLevelThePicturesAndTheTextOfAnEvaluation() throws Exception {
        // Two pictures (placeholders that the replacement serves), which the screen downloads to upload again on saving.
        String[] old = {AppFlow.server().url() + "kafile/old-1.jpg", AppFlow.server().url() + "kafile/old-2.jpg"};
        // Child 2 scored at level 221 of norm 22, with both placeholder pictures attached.
        int id = record(2, "能按顺序翻阅图书", 22, 221, old);
        EvaluationModifyActivity modify = modify(id);
        AppFlow.waitUntil(() -> text(modify, R.id.tv_level).equals("1"));
        // Both old pictures downloaded (each written whole in one answer on the main thread).
        java.io.File kept = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "kidspic");
        // The screen keeps downloaded pictures in the kidspic folder of external storage; two
        // files there means both old pictures are in place.
        AppFlow.waitUntil(() -> kept.list() != null && kept.list().length == 2);
        assertEquals("阅读与书写准备", text(modify, R.id.tv_normal));
        modify.findViewById(R.id.iv_modify).performClick();
        // iv_modify starts ModifyLevelActivity for a result; Robolectric does not run it, so it is
        // built from the captured intent and its result is fed back by hand.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(modify).getNextStartedActivityForResult();
        ModifyLevelActivity level = Robolectric.buildActivity(ModifyLevelActivity.class, asked.intent).setup().get();
        // Only the levels above the current one are offered.
        AppFlow.waitUntil(() -> count(level, R.id.recycler_view) == 2);
        // Of the two higher levels offered, row 1 is chosen; the modify screen then shows level 3
        // and the store later holds level id 223.
        click(level, R.id.recycler_view, 1, R.id.relative);
        level.findViewById(R.id.tv_save).performClick();
        assertTrue(level.isFinishing());
        shadowOf(modify).receiveResult(asked.intent, shadowOf(level).getResultCode(), shadowOf(level).getResultIntent());
        assertEquals("3", text(modify, R.id.tv_level));
        // The new picture goes into the third slot, after the two downloaded ones.
        java.io.File png = pickAPicture(modify, R.id.relative_3);
        ((EditText) modify.findViewById(R.id.et_content)).setText("能按顺序翻阅图书并讲出画面内容");
        modify.findViewById(R.id.tv_save).performClick();
        AppFlow.waitUntil(modify::isFinishing);
        assertNoProgressShowing();   // one dialog for the three uploads and the save
        JsonObject row = AppFlow.server().store().byId("stuNorms", id);
        assertEquals(223, row.get("dicLevelId").getAsInt());
        assertEquals("能按顺序翻阅图书并讲出画面内容", row.get("record").getAsString());
        // Stored order is old1, old2, then the new PNG, each URL serving the same bytes as the
        // source.
        assertPictures(row, fetch(old[0]), fetch(old[1]), java.nio.file.Files.readAllBytes(png.toPath()));
        // Opened again, the screen shows the pictures (their "add" hints hidden).
        EvaluationModifyActivity again = modify(id);
        // On reopening, the first slot's add hint is invisible and a third file has been
        // downloaded into kidspic.
        AppFlow.waitUntil(() -> again.findViewById(R.id.text_1).getVisibility() == View.INVISIBLE && kept.list().length == 3);
        AppFlow.settle();
    }

    /** The modify screen for the record, with the storage permissions it asks for granted. */
    static EvaluationModifyActivity modify(int stuNormId) {
        // Permissions are granted before setup, so the screen is created with them already held.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EvaluationModifyActivity.class).putExtra("stuNormId", stuNormId);
        return Robolectric.buildActivity(EvaluationModifyActivity.class, i).setup().get();
    }

    /** No progress dialog that a screen showed is still up. */
    static void assertNoProgressShowing() {
        // Every dialog shown so far is checked: any ProgressDialog among them must no longer be
        // showing; other dialogs are ignored.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertTrue("a progress dialog stays up", !(d instanceof android.app.ProgressDialog) || !d.isShowing());
        }
    }

    /** The modify screen of a new scored record without pictures, loaded. */
    static EvaluationModifyActivity modifyANewRecord() {
        // A fresh record per call, so the failure tests do not share state with each other or with
        // the modify test.
        EvaluationModifyActivity modify = modify(record(2, "能按顺序翻阅图书", 22, 221));
        AppFlow.waitUntil(() -> text(modify, R.id.tv_level).equals("1"));
        return modify;
    }

    @Test
    public void aModifyRefusedByTheServerLetsTheTeacherSaveAgain() throws Exception {
        EvaluationModifyActivity modify = modifyANewRecord();
        pickAPicture(modify, R.id.relative_1);
        // Another teacher deletes the record meanwhile.
        AppFlow.post("score/deleteStuScore", "stuNormId=" + modify.getIntent().getIntExtra("stuNormId", 0));
        modify.findViewById(R.id.tv_save).performClick();
        AppFlow.waitUntil(() -> "评估记录不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the refusal the save button is clickable again and no progress dialog is left up.
        assertTrue("saving stays disabled", modify.findViewById(R.id.tv_save).isClickable());
        assertNoProgressShowing();
    }

    @Test
    public void aFailedUploadLetsTheTeacherSaveAgain() throws Exception {
        EvaluationModifyActivity modify = modifyANewRecord();
        // The chosen picture is gone from the device before saving: its upload fails.
        assertTrue(pickAPicture(modify, R.id.relative_1).delete());
        modify.findViewById(R.id.tv_save).performClick();
        // Waiting for the save button to be clickable again marks the failed upload as handled.
        AppFlow.waitUntil(() -> modify.findViewById(R.id.tv_save).isClickable());
        assertNoProgressShowing();
    }

    /** A picture's address where nothing answers (a port just closed). */
    static String nowhere() throws Exception {
        // Port 0 binds a free loopback port; try-with-resources closes the socket on return, so
        // the returned address points at a port with no listener.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + closed.getLocalPort() + "/old.jpg";
        }
    }

    @Test
    public void aStoredPictureThatCannotBeDownloadedClosesTheModifyScreen() throws Exception {
        // The record's only picture is at the dead address, so loading it fails and the screen
        // finishes with the teach_download_error text as its last toast.
        EvaluationModifyActivity modify = modify(record(2, "能按顺序翻阅图书", 22, 221, nowhere()));
        AppFlow.waitUntil(modify::isFinishing);
        assertEquals(modify.getString(R.string.teach_download_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredPictureThatCannotBeDownloadedClosesTheRecordEditor() throws Exception {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditEvaluationSecondActivity.class)
                .putExtra("name", "张小明").putExtra("stuId", 1).putExtra("stuNormId", record(1, "搭积木", 0, 0, nowhere()));
        EditEvaluationSecondActivity edit = Robolectric.buildActivity(EditEvaluationSecondActivity.class, i).setup().get();
        AppFlow.waitUntil(() -> edit.getString(R.string.teach_download_failed).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the teach_download_failed toast, the editor is finishing.
        assertTrue("the editor stays open", edit.isFinishing());
    }

    /** The first view under root that passes the test (depth first), or null. */
    static View find(View root, java.util.function.Predicate<View> test) {
        // Pre-order: root is tested before its children, and children in index order, so the first
        // match in that order wins.
        if (test.test(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), test);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View laidOut(RecyclerView rv, int position) {
        // Width exactly 1080 and height up to 20000 give room for every row these tests use,
        // including menu position 6, to be bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Without this layout pass RecyclerView has no view holders and
        // findViewHolderForAdapterPosition returns null.
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    @Test
    public void filterRecordsByAChildThenDeleteOne() {
        // Child 4 scored at level 121 of norm 12, so this record is that child's newest.
        int id = record(4, "拍球能连续拍十下", 12, 121);
        FilterRecordActivity filter = Robolectric.buildActivity(FilterRecordActivity.class).setup().get();
        View root = filter.getWindow().getDecorView();
        // The menu list is found by its adapter's type rather than by an id.
        RecyclerView menu = (RecyclerView) find(root, v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof cn.melrovel.teacherapp.adapter.filterrecord.FilterRecordMenuAdapter);
        // The menu must have three entries and the record list at least one row before the filter
        // is used.
        AppFlow.waitUntil(() -> menu.getAdapter().getItemCount() == 3 && count(filter, R.id.recycler_view) > 0);
        // Clicking the 筛选 text opens the filter panel; clicking it again closes it and reloads the
        // list.
        find(root, v -> v instanceof TextView && "筛选".contentEquals(((TextView) v).getText())).performClick();
        laidOut(menu, 1).findViewById(R.id.iv_arrow).performClick();   // 学生: 全部 and my children
        // With the child list expanded, position 6 of the menu is 赵可可.
        View child = laidOut(menu, 6);
        assertEquals("赵可可", text(child, R.id.tv_name));
        child.findViewById(R.id.tv_name).performClick();
        find(root, v -> v instanceof TextView && "筛选".contentEquals(((TextView) v).getText())).performClick();  // closes: reloads
        RecyclerView list = filter.findViewById(R.id.recycler_view);
        // Two records of 赵可可 on two days: a date header before each.
        AppFlow.waitUntil(() -> count(filter, R.id.recycler_view) == 4);
        View newest = laidOut(list, 1);
        assertEquals("赵可可", text(newest, R.id.tv_stu_name));
        assertEquals("拍球能连续拍十下", text(newest, R.id.tv_record_content));
        assertEquals("健康", text(newest, R.id.tv_domain_name));
        // The row's delete action removes the record; the 删除成功 toast and the missing store row
        // confirm it.
        newest.findViewById(R.id.view_list_repo_action_delete).performClick();
        AppFlow.waitUntil(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(null, AppFlow.server().store().byId("stuNorms", id));
    }

    @Test
    public void classReportWithItsRadarChartForTheChosenClass() {
        // Child 5, who is in 中一班, is scored at level 512 of norm 51, raising the class's art
        // value.
        record(5, "听到音乐能跟着打节拍", 51, 512);
        ClassCaseActivity report = Robolectric.buildActivity(ClassCaseActivity.class).setup().get();
        AppFlow.waitUntil(() -> count(report, R.id.recycler_view) == 5);
        View root = report.getWindow().getDecorView();
        android.widget.GridView classes = (android.widget.GridView) find(root, v -> v instanceof android.widget.GridView);
        // The grid of classes is found by type; item 1 is 中一班.
        classes.performItemClick(null, 1, 1);   // 中一班
        AppFlow.waitUntil(() -> text(report, R.id.tv_participate).equals("已评测幼儿2人 / 全班2人"));
        assertTrue(text(report, R.id.tv_rank).startsWith("共4个班级，本班排名第"));
        cn.melrovel.teacherapp.ui.view.RadarView radar = report.findViewById(R.id.radar_view);
        // mDataList is read by reflection so the radar's values can be checked.
        java.util.List<cn.melrovel.teacherapp.ui.view.RadarData> data = org.robolectric.util.ReflectionHelpers.getField(radar, "mDataList");
        assertEquals(5, data.size());
        assertEquals("艺术", data.get(4).getTitle());
        // 感受与欣赏 at level 2 for one child of the class: 2 x 1.3 x 11.
        assertEquals(28.6, data.get(4).getValue(), 0.01);
        assertEquals("健康", data.get(0).getTitle());
        assertEquals(14.3, data.get(0).getValue(), 0.01);
    }

    @Test
    public void childReportByDomainSharedWithParentsAndADomainsRecommendations() {
        EvaluationHomeActivity home = Robolectric.buildActivity(EvaluationHomeActivity.class).setup().get();
        click(home, R.id.recycler_type, 3, R.id.relative);   // 儿童分析
        ChildCaseFirstActivity children = next(home, ChildCaseFirstActivity.class);
        ExpandableListView classes = children.findViewById(R.id.expandable);
        AppFlow.waitUntil(() -> classes.getExpandableListAdapter() != null);
        classes.expandGroup(0);
        classes.getExpandableListAdapter().getChildView(0, 0, false, null, classes).performClick();  // 张小明
        ChildCaseSecondActivity report = next(children, ChildCaseSecondActivity.class);
        // Six rows: row 0 holds the radar and rows 1 to 5 the domains, so 社会 is row 3.
        AppFlow.waitUntil(() -> count(report, R.id.recycler_view) == 6);   // the radar, then the five domains
        assertEquals("男  小一班", text(report, R.id.tv_class_name));
        View social = row(report, R.id.recycler_view, 3);
        assertEquals("社会", text(social, R.id.tv_domian));
        // 人际交往 at level 2 recommends the subject 娃娃家区角创设.
        assertEquals("娃娃家区角创设", text(social, R.id.tv_title));
        assertEquals("教学", text(social, R.id.tv_type));
        cn.melrovel.teacherapp.ui.view.RadarView radar = row(report, R.id.recycler_view, 0).findViewById(R.id.radar_view);
        java.util.List<cn.melrovel.teacherapp.ui.view.RadarData> data = org.robolectric.util.ReflectionHelpers.getField(radar, "mDataList");
        // The third radar value is 2 × 1.4 × 11 = 30.8.
        assertEquals(2 * 1.4 * 11.0, data.get(2).getValue(), 0.01);

        report.findViewById(R.id.relative_more).performClick();
        // Opening the sheet stores a report row for child 1; that row must exist before sharing,
        // since the parent message links to it.
        AppFlow.waitUntil(() -> AppFlow.server().store().where("stuReports", "stuId", 1).size() > 0);
        AppFlow.settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.share_parent).performClick();
        AppFlow.waitUntil(() -> "评测报告发送成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        java.util.List<JsonObject> shared = AppFlow.server().store().where("stuReports", "stuId", 1);
        java.util.List<JsonObject> sent = AppFlow.server().store().where("parentMessages", "stuId", 1);
        // The newest parent message must contain personDetail/ followed by the newest stored
        // report's id.
        assertTrue(sent.get(sent.size() - 1).toString().contains("personDetail/" + shared.get(shared.size() - 1).get("id").getAsInt()));

        // relative_go on the 社会 row opens that domain's recommendations, two rows of them.
        social.findViewById(R.id.relative_go).performClick();
        DomainRecomendActivity more = next(report, DomainRecomendActivity.class);
        assertEquals("社会相关推荐", text(more, R.id.tv_title));
        AppFlow.waitUntil(() -> count(more, R.id.recycler_view) == 2);
    }

    @Test
    public void theGuideShowsANormsLevels() throws Exception {
        EvaluationHomeActivity home = Robolectric.buildActivity(EvaluationHomeActivity.class).setup().get();
        click(home, R.id.recycler_type, 4, R.id.relative);   // 评测指南
        EvaluationGuideFirstActivity guide = next(home, EvaluationGuideFirstActivity.class);
        ExpandableListView domains = guide.findViewById(R.id.expandable);
        AppFlow.waitUntil(() -> domains.getExpandableListAdapter() != null);
        // Five domain groups; group 3's child at index 1 is 数学认知.
        assertEquals(5, domains.getExpandableListAdapter().getGroupCount());
        domains.expandGroup(3);
        View norm = domains.getExpandableListAdapter().getChildView(3, 1, false, null, domains);
        assertEquals("数学认知", text(norm, R.id.tv_expand_child));
        norm.performClick();
        EvaluationGuideSecondActivity page = next(guide, EvaluationGuideSecondActivity.class);
        // The guide page is loaded in a WebView from the server, so its HTML is fetched directly
        // and searched for the level text.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view_case)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppFlow.server().url()));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("水平二：科学数学认知：能独立做到"));
        }
    }

    /** The observation flow's extras for a child's written record. */
    static Intent observed(Class<?> screen, int stuId) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        // An empty record: blank text, an empty picList, stuNormId 0 and an empty picture list.
        i.putExtra("name", "赵可可").putExtra("stuId", stuId).putExtra("record", "").putExtra("picList", "[]")
                .putExtra("stuNormId", 0).putParcelableArrayListExtra("pictureBeanList", new java.util.ArrayList<android.os.Parcelable>());
        return i;
    }

    @Test
    public void goingOnWithoutChoosingADomainAsksForOne() {
        ObservFirstActivity domain = Robolectric.buildActivity(ObservFirstActivity.class, observed(ObservFirstActivity.class, 4)).setup().get();
        AppFlow.waitUntil(() -> count(domain, R.id.recycler_view) == 5);
        domain.findViewById(R.id.tv_next).performClick();
        // Pressing next with no domain chosen shows a dialog holding 请选择领域, and no activity is
        // started.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), v -> v instanceof TextView && "请选择领域".contentEquals(((TextView) v).getText())));
        assertEquals(null, shadowOf(domain).getNextStartedActivity());
    }

    @Test
    public void aChildAlreadyScoredAtANormIsOfferedOnlyHigherLevels() {
        // 赵可可 is at 水平一 of 身心状况.
        Intent i = observed(ObservThirdActivity.class, 4).putExtra("dicDomainId", 1).putExtra("dicNormId", 11);
        // The norm entity passed in comes from the server's own domain list, parsed with Gson into
        // DomainBean: the first norm of the first domain.
        JsonObject domains = AppFlow.post("score/getDicDomainList", "").getAsJsonObject("result");
        cn.melrovel.teacherapp.model.DomainBean bean = new com.google.gson.Gson().fromJson(domains, cn.melrovel.teacherapp.model.DomainBean.class);
        i.putExtra("dicNormListEntity", bean.getDicDomainList().get(0).getDicNormList().get(0));
        ObservThirdActivity level = Robolectric.buildActivity(ObservThirdActivity.class, i).setup().get();
        // The child already stands at level 1 of this norm, so only two higher levels are listed
        // and tv_level reads 1.
        AppFlow.waitUntil(() -> count(level, R.id.recycler_view) == 2);
        assertEquals("1", text(level, R.id.tv_level));
        click(level, R.id.recycler_view, 0, R.id.relative);
        level.findViewById(R.id.tv_next).performClick();
        // The first row offered is 水平二.
        assertEquals(112, shadowOf(level).getNextStartedActivity().getIntExtra("dicLevelId", 0));
    }

    @Test
    public void noRecordsShowTheEmptyHint() {
        // table returns the live list, so clearing it empties the store for this test; kept holds
        // a copy of the rows.
        java.util.List<JsonObject> rows = AppFlow.server().store().table("stuNorms");
        java.util.List<JsonObject> kept = new java.util.ArrayList<>(rows);
        rows.clear();
        try {
            FilterRecordActivity filter = Robolectric.buildActivity(FilterRecordActivity.class).setup().get();
            // With no records, the hint icon must exist and be shown.
            AppFlow.waitUntil(() -> filter.findViewById(R.id.iv_hint_icon) != null && filter.findViewById(R.id.iv_hint_icon).isShown());
        } finally { // the store is shared
            // Restoring in finally puts the rows back even when the wait fails.
            rows.addAll(kept);
        }
    }
}
