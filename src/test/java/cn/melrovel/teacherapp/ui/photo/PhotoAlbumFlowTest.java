/*
 * Robolectric tests for the photo albums: browsing a class's albums and unbinding one, one photo's
 * preview and deletion, uploading device pictures, sharing and sending to parents, sorting
 * unrecognised photos, and the picker's limits. Each test starts signed in with EventBus sticky
 * events removed. devicePictures writes PNG files and registers them in a media provider for the
 * picker. newUnrecognisedPhoto puts photo rows with no child straight into the store. Screens are
 * followed with AppFlow.next and lists laid out with AppFlow.layout. Results are checked in the
 * store's photos, ossObjects, teacherRecords and photoShares tables.
 */
package cn.melrovel.teacherapp.ui.photo;

import static cn.melrovel.teacherapp.AppFlow.layout;
import static cn.melrovel.teacherapp.AppFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.PathBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.utils.SharedPrefUtil;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Photo albums: browsing and unbinding, one photo and its deletion, uploading device pictures, sharing and sending, sorting unrecognised photos, and the picker's checks. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumFlowTest {

    /**
     * Runs before every test, so each starts with AppFlow's server reached and a signed-in
     * session.
     */
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
        // Sticky events of earlier tests (a selection, a reload) would reach this test's screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Returns null once the photo has been deleted, which the deletion tests assert on.
     */
    private static JsonObject photo(int id) {
        return AppFlow.server().store().byId("photos", id);
    }

    /** The local copy of the first photo that the screen handed to the share page. */
    private static File sharedCopy(Activity from) {
        // Waits for the share page to be started, checks that it is the share page, and returns
        // the first path it carries in pathList.
        AppFlow.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent share = shadowOf(from).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        ArrayList<PathBean> paths = share.getParcelableArrayListExtra("pathList");
        return new File(paths.get(0).getPath());
    }

    @Test
    public void theGuideLeadsToTheClassAlbumsAChildsPhotosAndUnbindingOne() {
        // Grants storage and camera permissions before the guide is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        PhotoGuideActivity guide = Robolectric.buildActivity(PhotoGuideActivity.class).setup().get();
        guide.findViewById(R.id.card_view_manage).performClick();
        // next builds the activity that the guide's click started.
        PhotoMainActivity main = next(guide, PhotoMainActivity.class);
        // Once past the guide, the assistant's photo tile opens the albums straight away.
        assertFalse(new SharedPrefUtil(guide, "KA_teacher_storage").getBoolean("photo_guide_is_first", true));
        RecyclerView classes = main.findViewById(R.id.recycle_photo_new_main);
        // Classes 11 (children 1 and 2) and 21 (child 4) have related photos; photos 5 and 6 are unrecognised.
        AppFlow.waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);
        AppFlow.waitUntil(() -> main.findViewById(R.id.card_view_unidentified).getVisibility() == View.VISIBLE);

        // 刘一一's album (second in 小一班) holds her one photo.
        layout(classes);
        // Each class row holds its own list of children's albums, which is laid out in turn.
        RecyclerView children = classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle_picture);
        layout(children);
        // Position 1 is 刘一一 in 小一班.
        children.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_picture).performClick();
        PhotoDetailListActivity album = next(main, PhotoDetailListActivity.class);
        assertEquals("刘一一", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView days = album.findViewById(R.id.recycler_detail);
        // Her one photo gives one day in the album.
        AppFlow.waitUntil(() -> days.getAdapter().getItemCount() == 1);

        // Sharing the ticked photo downloads it into the picture cache first.
        album.findViewById(R.id.tv_right).performClick();
        layout(days);
        GridView grid = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_item_detail);
        // Builds the first photo's grid cell from the adapter and ticks it.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.button_select2).performClick();
        album.findViewById(R.id.relative_share).performClick();
        assertTrue(sharedCopy(album).length() > 0);

        // What the album's delete confirmation posts: unbinding child 4's album.
        EventBusUtil.postSticky(new CountEvent(110, 4));
        // Once child 4's album is unbound, class 21 has no related photos left, so one class
        // remains and photo 4's stuId becomes 0.
        AppFlow.waitUntil(() -> classes.getAdapter().getItemCount() == 1);
        assertEquals(0, photo(4).get("stuId").getAsInt());
    }

    @Test
    public void onePhotosInfoItsLargePreviewAndDeletingIt() {
        PhotoMainActivity main = Robolectric.buildActivity(PhotoMainActivity.class).setup().get();
        // Opens 张小明's album directly with the arguments 1 and 2.
        PhotoDetailListActivity.startActivity(main, "张小明", 1, 2);
        PhotoDetailListActivity album = next(main, PhotoDetailListActivity.class);
        RecyclerView days = album.findViewById(R.id.recycler_detail);
        AppFlow.waitUntil(() -> days.getAdapter().getItemCount() == 1);
        layout(days);
        GridView grid = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_item_detail);
        // The newest of the day first: photo 2, with no words of the teacher.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_grid).performClick();
        // The photo's page loads its message text asynchronously, so this waits until it is
        // non-empty.
        PhotoItemPreActivity pre = next(album, PhotoItemPreActivity.class);
        View pager = pre.findViewById(R.id.view_pager);
        AppFlow.waitUntil(() -> pager.findViewById(R.id.tv_msg) != null
                && ((TextView) pager.findViewById(R.id.tv_msg)).getText().length() > 0);
        assertEquals("张小明", ((TextView) pager.findViewById(R.id.tv_msg)).getText().toString());
        // The title shows the photo's day in the Chinese year-month-day format.
        assertEquals("2019年09月09日", ((TextView) pre.findViewById(R.id.tv_title)).getText().toString());

        // Tapping the picture opens the large preview; tapping that closes it.
        pager.findViewById(R.id.iv_photo).performClick();
        LargeImagePrviewActivity large = next(pre, LargeImagePrviewActivity.class);
        large.findViewById(R.id.iv_large).performClick();
        assertTrue(large.isFinishing());

        // Sharing it saves a copy of the downloaded picture for the share page.
        pre.findViewById(R.id.relative_share).performClick();
        assertTrue(sharedCopy(pre).length() > 0);

        // Deleting asks for confirmation; after it the screen closes and photo 2 is gone from the
        // store.
        pre.findViewById(R.id.relative_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.common_tv_dialog_submit).performClick();
        AppFlow.waitUntil(pre::isFinishing);
        assertNull(photo(2));
    }

    /** Picture files that the test makes and puts in the device's media store. */
    private static List<File> devicePictures(int count) throws Exception {
        // Pictures go under the app's external files directory, in DCIM/Camera.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera");
        dir.mkdirs();
        // Registers AppFlow.DeviceMedia under the MediaStore authority, so the inserts below reach
        // it.
        Robolectric.setupContentProvider(AppFlow.DeviceMedia.class, MediaStore.AUTHORITY);
        List<File> files = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // File names are "IMG_000" followed by the number, so 1 gives IMG_0001 and 11 gives
            // IMG_00011.
            File file = new File(dir, "IMG_000" + i + ".png");
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            // One coloured pixel at (i, 10) makes every file's bytes different from the others'.
            image.setRGB(i, 10, 0xFF8800);
            ImageIO.write(image, "png", file);
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Each row carries the file's absolute path and PNG type, so the picker can list and
            // read it.
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            files.add(file);
        }
        return files;
    }

    /** The photo home's upload card, "select photo": the device's pictures, by day. */
    private static AllPhotosActivity openPicker() {
        PhotoMainActivity main = Robolectric.buildActivity(PhotoMainActivity.class).setup().get();
        // The upload card opens a dialog whose select-photo row starts the picker.
        main.findViewById(R.id.card_view_upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_select_photo).performClick();
        AllPhotosActivity all = next(main, AllPhotosActivity.class);
        RecyclerView days = all.findViewById(R.id.xrecycler_view_photo);
        // Waits for the picker's day list, then lays it out so the caller can reach its first day.
        AppFlow.waitUntil(() -> days.getAdapter() != null);
        layout(days);
        return all;
    }

    @Test
    public void uploadingPicturesOfTheDevice() throws Exception {
        List<File> pictures = devicePictures(4);
        AllPhotosActivity all = openPicker();
        RecyclerView days = all.findViewById(R.id.xrecycler_view_photo);
        // "Select all" of the day: the four pictures go up at once.
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_select).performClick();
        AppFlow.settle();
        all.findViewById(R.id.tv_next).performClick();
        PhotoPreViewActivity preview = next(all, PhotoPreViewActivity.class);
        preview.findViewById(R.id.tv_next).performClick();
        PhotoAddBabyMessageActivity message = next(preview, PhotoAddBabyMessageActivity.class);
        ((EditText) message.findViewById(R.id.et_message)).setText("滑梯");
        // The message screen's right-hand button uploads the pictures and then opens the share
        // page.
        message.findViewById(R.id.tv_right).performClick();
        AppFlow.waitUntil(() -> shadowOf(message).peekNextStartedActivity() != null);
        Intent share = shadowOf(message).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());

        // Each picture went to the object store and is registered as a new, unrecognised photo.
        List<String> urls = share.getStringArrayListExtra("ossUrls");
        assertEquals(pictures.size(), urls.size());
        // Each URL must have a photo row with the message and stuId 0, and an object in the store.
        for (String url : urls) {
            JsonObject stored = AppFlow.server().store().find("photos", "picUrl", url);
            assertEquals("滑梯", stored.get("msg").getAsString());
            assertEquals(0, stored.get("stuId").getAsInt());
            String key = url.substring(url.indexOf('/', "https://".length()) + 1);
            assertNotNull(AppFlow.server().store().find("ossObjects", "path", key));
        }
    }

    @Test
    public void aPhotoListWithAnEmptyEntryIsRefusedWhole() {
        // The second list entry is empty, so the server answers 20001 and stores no photo, not
        // even the first, complete one.
        String url = "https://img.example/photo/half.jpg";
        JsonObject answer = AppFlow.post("tool/v1.2/uploadPicList", "msg=&list=" + AppFlow.enc("[{\"url\":\"" + url + "\"},{}]"));
        assertEquals(20001, answer.get("returncode").getAsInt());
        assertNull(AppFlow.server().store().find("photos", "picUrl", url));
    }

    @Test
    public void sharingALongImageAndSendingItToParents() throws Exception {
        ArrayList<PathBean> paths = new ArrayList<>();
        PathBean path = new PathBean();
        path.setPath(devicePictures(1).get(0).getAbsolutePath());
        paths.add(path);
        ArrayList<String> urls = new ArrayList<>();
        urls.add("https://img.example/photo/3.jpg");
        PhotoMainActivity main = Robolectric.buildActivity(PhotoMainActivity.class).setup().get();
        // Opens the share page directly with a message, 刘一一 as the recognised child, one local
        // picture and one photo URL.
        PhotoShareActivity.startActivity(main, true, "美工区", true, 2, "刘一一", paths, urls);
        PhotoShareActivity share = next(main, PhotoShareActivity.class);
        AppFlow.waitUntil(() -> share.findViewById(R.id.iv_long).getVisibility() == View.VISIBLE);
        // The tip names the recognised child.
        assertEquals(share.getString(R.string.photo_discern_success, "刘一一"), ((TextView) share.findViewById(R.id.tv_tip)).getText().toString());
        // The long image is drawn into a file, shown, and kept among the device's pictures.
        String longImage = shadowOf((WebView) share.findViewById(R.id.iv_long)).getLastLoadedUrl();
        assertTrue(new File(longImage.substring("file://".length())).length() > 0);
        // The toast confirms that the long image was saved.
        assertEquals(share.getString(R.string.photo_save), ShadowToast.getTextOfLatestToast());

        // The parent-app button opens the send screen.
        share.findViewById(R.id.parent_app).performClick();
        PhotoSendActivity send = next(share, PhotoSendActivity.class);
        ExpandableListView classes = send.findViewById(R.id.expandable_list_view);
        AppFlow.waitUntil(() -> classes.getExpandableListAdapter() != null);
        // 刘一一 is the second child of 小一班.
        classes.getExpandableListAdapter().getChildView(0, 1, false, null, classes).performClick();
        send.findViewById(R.id.tv_send).performClick();
        AppFlow.waitUntil(() -> shadowOf(send).peekNextStartedActivity() != null);
        // A successful send returns to the photo home, and the store gets a teacher record and a
        // share for child 2.
        assertEquals(PhotoMainActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        JsonObject record = AppFlow.server().store().find("teacherRecords", "stuId", 2);
        assertEquals("美工区", record.getAsJsonArray("picInfoArray").get(0).getAsJsonObject().get("msg").getAsString());
        assertNotNull(AppFlow.server().store().find("photoShares", "stuId", 2));
    }

    @Test
    public void aRefusedSendToParentsClosesTheProgressDialog() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("https://img.example/photo/3.jpg");
        PhotoMainActivity main = Robolectric.buildActivity(PhotoMainActivity.class).setup().get();
        // Opens the send screen directly with a message and one photo URL.
        PhotoSendActivity.startActivity(main, "美工区", urls);
        PhotoSendActivity send = next(main, PhotoSendActivity.class);
        ExpandableListView classes = send.findViewById(R.id.expandable_list_view);
        AppFlow.waitUntil(() -> classes.getExpandableListAdapter() != null);
        classes.getExpandableListAdapter().getChildView(0, 1, false, null, classes).performClick();
        // 刘一一 leaves the garden meanwhile, so the server refuses the send.
        List<JsonObject> students = AppFlow.server().store().table("students");
        JsonObject child = AppFlow.server().store().byId("students", 2);
        int at = students.indexOf(child);
        students.remove(at);
        try {
            // Sends through AppFlow.tap rather than performClick.
            AppFlow.tap(send.findViewById(R.id.tv_send));
            AppFlow.waitUntil(() -> "没有这个学生: 2".equals(ShadowToast.getTextOfLatestToast()));
            Dialog progress = ShadowDialog.getLatestDialog();
            // The latest dialog is the send's progress dialog; after the refusal it must no longer
            // be showing.
            assertTrue(progress instanceof ProgressDialog);
            assertFalse("the progress dialog stays up", progress.isShowing());
        } finally {
            // The child goes back at the same index, so later tests see the table unchanged.
            students.add(at, child);
        }
    }

    /** A photo that the teacher uploaded just now and that no child is related to yet. */
    private static int newUnrecognisedPhoto(String name, long time) {
        // campusId 1, no child and no class, an empty message and uploader 1.
        JsonObject p = new JsonObject();
        p.addProperty("campusId", 1);
        p.addProperty("stuId", 0);
        p.addProperty("classId", 0);
        p.addProperty("picUrl", "https://img.example/photo/" + name);
        p.addProperty("time", time);
        p.addProperty("msg", "");
        p.addProperty("uploaderId", 1);
        // insert returns the stored row, which carries the new id.
        return AppFlow.server().store().insert("photos", p).get("id").getAsInt();
    }

    /** Ticks a photo of the first day (today) in the unrecognised list. */
    private static void tick(RecyclerView days, String name) {
        layout(days);
        // Only the first day, today, is searched.
        GridView today = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_item_detail);
        for (int i = 0; i < today.getAdapter().getCount(); i++) {
            // Matches a photo by its item's text ending in "/" and the file name.
            if (today.getAdapter().getItem(i).toString().endsWith("/" + name)) {
                today.getAdapter().getView(i, null, today).findViewById(R.id.button_select2).performClick();
                return;
            }
        }
        // A missing photo fails the test here rather than ticking nothing.
        throw new AssertionError(name + " is not among today's photos");
    }

    @Test
    public void sortingUnrecognisedPhotos() {
        // The second photo is one second newer, so both fall on today.
        long now = System.currentTimeMillis();
        int first = newUnrecognisedPhoto("new-1.jpg", now - 1000);
        int second = newUnrecognisedPhoto("new-2.jpg", now);
        PhotoMainActivity main = Robolectric.buildActivity(PhotoMainActivity.class).setup().get();
        View card = main.findViewById(R.id.card_view_unidentified);
        // The unrecognised card shows only once such photos exist; it opens their list.
        AppFlow.waitUntil(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        PhotoUnidentyActivity unknown = next(main, PhotoUnidentyActivity.class);
        RecyclerView days = unknown.findViewById(R.id.recycler_detail);
        AppFlow.waitUntil(() -> days.getAdapter().getItemCount() > 0);

        // In edit mode the teacher ticks one of today's photos and deletes it.
        unknown.findViewById(R.id.tv_right).performClick();
        layout(days);
        tick(days, "new-2.jpg");
        TextView title = unknown.findViewById(R.id.tv_title);
        String before = title.getText().toString();
        unknown.findViewById(R.id.relative_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_submit).performClick();
        // The title changes once the delete has gone through. Only the ticked photo is removed;
        // new-1.jpg stays.
        AppFlow.waitUntil(() -> !title.getText().toString().equals(before));
        assertNull(photo(second));
        assertNotNull(photo(first));

        // The other one goes to 赵可可 (the first child of 中一班).
        tick(days, "new-1.jpg");
        unknown.findViewById(R.id.relative_relanvace).performClick();
        RelevanceSecondActivity relate = next(unknown, RelevanceSecondActivity.class);
        ExpandableListView classes = relate.findViewById(R.id.expandable_list_view);
        AppFlow.waitUntil(() -> classes.getExpandableListAdapter() != null);
        // Group 1, child 0 is 赵可可 in 中一班, whose student id is 4.
        classes.getExpandableListAdapter().getChildView(1, 0, false, null, classes).performClick();
        relate.findViewById(R.id.tv_success).performClick();
        // Relating the photo sets its stuId to 4, and the screen then returns to the photo home.
        AppFlow.waitUntil(() -> photo(first).get("stuId").getAsInt() == 4);
        AppFlow.waitUntil(() -> shadowOf(relate).peekNextStartedActivity() != null);
        assertEquals(PhotoMainActivity.class.getName(), shadowOf(relate).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Text of the latest dialog's message view.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    @Test
    public void goingOnWithNoPicturePickedIsRefused() throws Exception {
        // One picture exists, but none is ticked.
        devicePictures(1);
        AllPhotosActivity all = openPicker();
        all.findViewById(R.id.tv_next).performClick();
        // Going on with nothing ticked shows the at-least-one message and starts nothing.
        assertEquals(all.getString(R.string.photo__least_one), dialogMessage());
        assertNull(shadowOf(all).getNextStartedActivity());
    }

    @Test
    public void atMostTenPicturesGoOn() throws Exception {
        // Eleven pictures, one more than the limit of ten.
        devicePictures(11);
        AllPhotosActivity all = openPicker();
        RecyclerView days = all.findViewById(R.id.xrecycler_view_photo);
        // "Select all" of the day takes its eleven pictures; the picker warns and won't go on.
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_select).performClick();
        AppFlow.settle();
        // Selecting all shows the too-many message right away.
        assertEquals(all.getString(R.string.photo__most), dialogMessage());
        // The warning is dismissed, so the message checked next comes from the next button.
        ShadowDialog.getLatestDialog().dismiss();
        all.findViewById(R.id.tv_next).performClick();
        // Going on with eleven ticked shows the same warning again and starts nothing.
        assertEquals(all.getString(R.string.photo__most), dialogMessage());
        assertNull(shadowOf(all).getNextStartedActivity());
    }
}
