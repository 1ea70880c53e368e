/*
 * Robolectric tests that drive the My tab's screens and check each action against the rows of the
 * server store that AppFlow runs in the test process. Each test starts signed in, opens a screen
 * directly or through myTab, taps views with AppFlow.click, and builds the next activity from the
 * recorded intent with follow. AppFlow.waitUntil holds each test until the views or the users,
 * ossObjects and feedback tables show the action's outcome. me() reads the user row with id 1,
 * which the tests treat as the signed-in teacher. Robolectric does not pass activity results back
 * on its own, so the tests hand them over with receiveResult.
 */
package cn.melrovel.teacherapp.ui.my;

import static cn.melrovel.teacherapp.AppFlow.click;
import static cn.melrovel.teacherapp.AppFlow.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.pickerview.view.WheelView;
import cn.melrovel.teacherapp.ui.main.MainActivity;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.common.module.utils.SharedPrefUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The My tab against the backend replacement: my profile (nickname and birthday; the
 * avatar through the picker and OSS), parents' likes and their pictures, the settings (Wi-Fi only
 * upload, clearing the cache, about), feedback; blank feedback; a changed nickname reaching the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabFlowTest {

    /**
     * The Robolectric application, used to build intents, resolve strings and reach the cache and
     * external files directories.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each test starts with AppFlow's server reached and a signed-in
     * session.
     */
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    /**
     * Reads the row again on every call, so a wait built on it sees the store's current state
     * rather than an earlier snapshot.
     */
    private static JsonObject me() {
        return AppFlow.server().store().byId("users", 1);
    }

    // ---- the jobs ----

    @Test
    public void editMyNicknameAndBirthdayAndSeeThemWhenTheProfileOpensAgain() {
        // The profile is reached through the tab's own row, so main is the activity that later
        // receives the profile's result.
        MainActivity main = myTab();
        // follow builds the activity that the click's recorded intent names and returns it typed
        // as PersonalInfoActivity.
        PersonalInfoActivity info = follow(click(main, R.id.rl_personal_info), PersonalInfoActivity.class);
        EditText nickname = info.findViewById(R.id.et_nickname);
        // Waits until the field shows the stored nickname, so the edit below starts only after the
        // profile has loaded.
        AppFlow.waitUntil(() -> me().get("nickName").getAsString().equals(nickname.getText().toString()));

        // The pencil makes the field editable; the Done action saves, and the test takes the field
        // turning disabled again as the sign that the save has finished.
        click(info, R.id.iv_change_nickname);
        nickname.setText("小李老师");
        nickname.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppFlow.waitUntil(() -> !nickname.isEnabled());
        assertEquals("小李老师", me().get("nickName").getAsString());

        // The birthday picker opens on the stored day; the year wheel moves on by one.
        int year = Integer.parseInt(me().get("birthday").getAsString().substring(0, 4));
        // Splits the stored birthday into its first four characters, the year, and the rest. If
        // the string starts with 1990, the wait below expects 1991 followed by the same remaining
        // characters.
        String monthDay = me().get("birthday").getAsString().substring(4);
        click(info, R.id.rl_change_age);
        // The picker lives in the latest dialog; its root view reaches both the year wheel and the
        // finish button.
        View root = ShadowDialog.getLatestDialog().findViewById(R.id.timepicker).getRootView();
        tapNextRow(root.findViewById(R.id.year));
        root.findViewById(R.id.tv_finish).performClick();
        AppFlow.waitUntil(() -> ((year + 1) + monthDay).equals(me().get("birthday").getAsString()));

        // The tab shows the new nickname once the profile closes.
        info.finish();
        // Hands the finished profile's result code and intent to main, which runs the tab's result
        // handling and updates the nickname it shows.
        shadowOf(main).receiveResult(new Intent(main, PersonalInfoActivity.class), shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals("小李老师", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());

        // A freshly built profile must show what it reads from the store, not state held by the
        // first instance.
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        AppFlow.waitUntil(() -> "小李老师".equals(((EditText) again.findViewById(R.id.et_nickname)).getText().toString()));
        // The expected age is the current year minus the new birth year, so moving the year on by
        // one lowers the age by one.
        int age = Calendar.getInstance().get(Calendar.YEAR) - (year + 1);
        assertEquals(again.getString(R.string.my_age_format, age), ((TextView) again.findViewById(R.id.tv_age)).getText().toString());
    }

    @Test
    public void changeMyAvatarThroughThePickerAndOss() throws Exception {
        // Opens the profile directly, then lets its load settle before the avatar tap.
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        AppFlow.settle();
        click(info, R.id.iv_changephoto);
        // Choosing a local photo starts the picker for a result, which Robolectric records as the
        // next activity started for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_from_localphoto).performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(BoxingActivity.class.getName(), picker.getComponent().getClassName());

        // One picture of the device, wider than high, picked in the picker, which cuts it square.
        File picture = new File(app.getExternalFilesDir("DCIM"), "me.png");
        // A 64 by 48 image, so a square cut must come out 48 by 48.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(android.provider.MediaStore.Images.Media.DATA, picture.getPath());
        // Registers AppFlow.DeviceMedia under the MediaStore authority and inserts a row pointing
        // at the file, so the picker finds one device picture.
        Robolectric.setupContentProvider(AppFlow.DeviceMedia.class, android.provider.MediaStore.AUTHORITY)
                .insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // Built from the same intent the profile sent, so the picker runs with the options the
        // profile asked for.
        BoxingActivity boxing = Robolectric.buildActivity(BoxingActivity.class, picker).setup().get();
        // Finds the picture list by position, as the first child of the first child of the content
        // view; a change to the picker's layout would break this lookup.
        android.widget.ListView images = (android.widget.ListView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                boxing.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Position 0 is the only picture on the device.
        images.performItemClick(images, 0, 0);
        shadowOf(info).receiveResult(picker, shadowOf(boxing).getResultCode(), shadowOf(boxing).getResultIntent());

        // The profile row's headPortrait ends in .png only once the upload and the profile update
        // have both gone through.
        AppFlow.waitUntil(() -> me().get("headPortrait").getAsString().endsWith(".png"));
        String url = me().get("headPortrait").getAsString();
        // The object key is the URL's last path segment; the store keeps the object under that key
        // prefixed with "kafile/".
        String key = url.substring(url.lastIndexOf('/') + 1);
        JsonObject stored = AppFlow.server().store().find("ossObjects", "path", "kafile/" + key);
        assertNotNull("the picture reached the object store", stored);
        // The stored object's bytes are Base64 text; decoding them and reading the image back
        // checks the square cut.
        java.awt.image.BufferedImage avatar = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(stored.get("data").getAsString())));
        assertEquals(48, avatar.getWidth());
        assertEquals(48, avatar.getHeight());
        // the screen hears the answer after the store has changed
        AppFlow.waitUntil(() -> shadowOf(info).getResultIntent() != null
                && url.equals(shadowOf(info).getResultIntent().getStringExtra(MyFragment.INTENT_KEY_HEADER)));
    }

    @Test
    public void parentsLikesByYearAndDayAndTheirPictures() {
        // Opens the parents' likes from a freshly opened My tab.
        ParentLikeListActivity likes = follow(click(myTab(), R.id.tv_parent_like), ParentLikeListActivity.class);
        RecyclerView list = likes.findViewById(R.id.recycler_view);
        // 2024 / 05-02 10:30 / 张小明's parents; 2023 / 12-24 16:05 / 赵可可's father.
        AppFlow.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 6);
        // Robolectric does not lay out views by itself; a 1080 by 4000 box is tall enough for
        // every item to become a child view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // first keeps the first row that has an image view, which is used later to open the
        // preview.
        View first = null;
        StringBuilder shown = new StringBuilder();
        // Collects the year, month-day and parent-name texts of every child in order, each
        // followed by '|'. Rows without one of these views add nothing, so header rows and like
        // rows join into a single string.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : new int[]{R.id.tv_year, R.id.tv_month_day, R.id.tv_parent_names}) {
                TextView t = row.findViewById(id);
                if (t != null) shown.append(t.getText()).append('|');
            }
            if (first == null && row.findViewById(R.id.iv_image_one) != null) first = row;
        }
        // The 2024 group with 05-02 and both of 张小明's parents comes first, then the 2023 group
        // with 12-24 and 赵可可's father.
        assertEquals(likes.getString(R.string.my_year_format, "2024") + "|05-02|张小明爸爸、张小明妈妈|"
                + likes.getString(R.string.my_year_format, "2023") + "|12-24|赵可可爸爸|", shown.toString());

        // Tapping the second picture opens the preview on that picture, which shows as 2/2.
        first.findViewById(R.id.iv_image_two).performClick();
        // Peeks at the application's recorded starts to find the preview's intent.
        PreviewMultiImageActivity preview = follow(shadowOf(app).peekNextStartedActivity(), PreviewMultiImageActivity.class);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void settingsWifiOnlyUploadClearingTheCacheAndAbout() throws Exception {
        // A cache holding 64 KB of old pictures (and nothing else).
        try (java.util.stream.Stream<java.nio.file.Path> old = Files.walk(app.getCacheDir().toPath())) {
            // Sorting in reverse puts the deepest paths first, so each directory is already empty
            // when it is deleted; the cache directory itself is kept.
            old.sorted(java.util.Comparator.reverseOrder()).filter(f -> !f.equals(app.getCacheDir().toPath())).forEach(f -> f.toFile().delete());
        }
        File cached = new File(app.getCacheDir(), "old-pictures.bin");
        // 64 × 1024 = 65536 zero bytes, which the screen shows as "64.00KB".
        Files.write(cached.toPath(), new byte[64 * 1024]);
        SettingActivity setting = follow(click(myTab(), R.id.tv_setting), SettingActivity.class);
        // The settings screen works out the cache size when it opens, after the file is written.
        assertEquals("64.00KB", ((TextView) setting.findViewById(R.id.tv_cache_size)).getText().toString());

        CompoundButton wifi = setting.findViewById(R.id.switch_wifi_upload);
        // Wi-Fi-only upload starts off. Tapping the row turns it on and stores network_wifi_upload
        // as true in the "network" preferences.
        assertFalse(wifi.isChecked());
        click(setting, R.id.rl_wifi_upload_control);
        assertTrue(new SharedPrefUtil(app, "network").getBoolean("network_wifi_upload", false));

        // Clearing asks for confirmation first; after it the file is gone, the size reads "0K" and
        // a toast confirms the clear.
        click(setting, R.id.rl_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_clear_confirm).performClick();
        assertFalse(cached.exists());
        assertEquals("0K", ((TextView) setting.findViewById(R.id.tv_cache_size)).getText().toString());
        assertEquals(setting.getString(R.string.my_clear_finish), ShadowToast.getTextOfLatestToast());

        AboutActivity about = follow(click(setting, R.id.tv_about), AboutActivity.class);
        // The about screen must show a non-empty version.
        assertTrue(((TextView) about.findViewById(R.id.tv_version_code)).getText().length() > 0);
    }

    @Test
    public void sendFeedback() {
        // The text is typed and sent from the suggest screen reached through the tab.
        SuggestActivity suggest = follow(click(myTab(), R.id.tv_suggest), SuggestActivity.class);
        ((EditText) suggest.findViewById(R.id.et_content)).setText("希望增加班级相册的批量下载");
        click(suggest, R.id.tv_submit);
        // Waits for the feedback row with this content, then checks that it belongs to user 1.
        AppFlow.waitUntil(() -> AppFlow.server().store().find("feedback", "content", "希望增加班级相册的批量下载") != null);
        assertEquals(1, AppFlow.server().store().find("feedback", "content", "希望增加班级相册的批量下载").get("userId").getAsInt());
    }

    // ---- a mistake the screen checks ----

    @Test
    public void blankFeedbackIsRefused() {
        // Built directly, without the tab, since only the screen's own check is tested.
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        View submit = suggest.findViewById(R.id.tv_submit);
        // The send button turns on for any text, even blank text; the refusal happens when the
        // button is tapped.
        assertFalse("nothing to send yet", submit.isEnabled());
        ((EditText) suggest.findViewById(R.id.et_content)).setText("   ");
        assertTrue(submit.isEnabled());
        // The table size before and after shows that nothing was sent.
        int before = AppFlow.server().store().table("feedback").size();
        click(suggest, R.id.tv_submit);
        // Blank text gives the empty-content tip as a toast and leaves the screen open.
        assertEquals(suggest.getString(R.string.my_suggest_nullstring_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppFlow.server().store().table("feedback").size());
        assertFalse(suggest.isFinishing());
    }

    // ---- helpers ----

    private MainActivity myTab() {
        // The jumpModel extra carries the My tab's title string, which opens MainActivity on that
        // tab.
        Intent intent = new Intent(app, MainActivity.class).putExtra("jumpModel", app.getString(R.string.title_my));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets the tab's loads finish before the caller taps anything.
        AppFlow.settle();
        return main;
    }

    /** A tap on the wheel row just below the centre (the next item), then the wheel settling. */
    private static void tapNextRow(WheelView wheel) {
        // The current item is kept so the wait below can tell when the wheel has moved.
        int before = wheel.getCurrentItem();
        float x = wheel.getWidth() / 2f;
        // Half the height plus one item height is the row just below the centre.
        float y = wheel.getHeight() / 2f + wheel.getItemHeight();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Waits until the wheel has settled on a different item.
        AppFlow.waitUntil(() -> wheel.getCurrentItem() != before);
    }
}
