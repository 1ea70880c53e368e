package cn.melrovel.teacherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.common.module.utils.CheckFastClickUtil;
import com.common.module.utils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Test helpers shared by the screens' tests: the backend replacement (started once, with the app's
 * server.url setting pointing at it), a signed-in teacher, waiting for answers that arrive on
 * the io thread and are handed to the main looper, and a user's hands on the screens (taps,
 * typing, following the screen a tap started, reading texts, pictures on the device).
 */
public final class AppFlow {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private AppFlow() {
    }

    public static BackendServer server() {
        return BackendServer.shared();
    }

    /**
     * Signs the seed teacher in through the replacement and keeps the session where the login
     * screens keep it, as for a user who signed in before the app started.
     */
    public static void signIn() {
        JsonObject r = post("tuser/login/byPassword", "mobile=" + PHONE + "&password=" + PASSWORD);
        JsonObject info = r.getAsJsonObject("result");
        Context c = RuntimeEnvironment.getApplication();
        UserUtil.setToken(c, info.get("logintoken").getAsString());
        UserUtil.setUserId(c, info.get("userId").getAsString());
        UserUtil.setTeacherId(c, info.get("teacherId").getAsInt());
        UserUtil.setCampusId(c, info.get("campusId").getAsString());
        UserUtil.setTbCampusId(c, info.get("tbCampusId").getAsString());
        UserUtil.setTbTeacherId(c, info.get("tbTeacherId").getAsString());
        UserUtil.setCampusName(c, info.get("campusName").getAsString());
        UserUtil.setRealName(c, info.get("realName").getAsString());
        UserUtil.setNickName(c, info.get("nickName").getAsString());
        UserUtil.setUserPhone(c, PHONE);
    }

    /** A form POST straight to the replacement (what another client of the backend would do). */
    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(server().url() + path).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String token = UserUtil.getToken(RuntimeEnvironment.getApplication());
            if (token != null && !token.isEmpty()) {
                conn.setRequestProperty("authorization", token);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come from the io thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached in 30 s");
    }

    /** Like waitUntil, with the main looper's clock moving on 200 ms a step (for delayed work). */
    public static void waitAsTimePasses(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Lets pending requests finish and their answers reach the screen. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- a user's hands ----

    /** Clears CheckFastClickUtil's static last click, which outlives a test while each test's clock starts again. */
    public static void forgetLastClick() {
        try {
            java.lang.reflect.Field last = CheckFastClickUtil.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Moves the Robolectric clock past CheckFastClickUtil's 500 ms, so that the next click counts. */
    public static void pastFastClickGuard() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    }

    /** A tap as a person makes it: after CheckFastClickUtil's 500 ms, on the Robolectric clock. */
    public static void tap(View v) {
        pastFastClickGuard();
        v.performClick();
    }

    /** Clicks the activity's view and lets the screen settle; the intent of a screen it started (left queued), or null. */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
        return shadowOf(activity.getApplication()).peekNextStartedActivity();
    }

    /** Types the text into the activity's field. */
    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
    }

    /** Opens the screen the last action started, as the system would, checking it is the expected one. */
    public static <T extends Activity> T follow(Intent started, Class<T> expected) {
        assertNotNull("no screen was started", started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Builds the screen the last tap started (anywhere in the app), checking it is the expected one. */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity that the screen asked to start, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The text of the TextView with the id under the view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the activity's TextView with the id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the view out on a 1080 x 1920 screen. */
    public static void layout(View v) {
        layout(v, 1920);
    }

    /** Lays the view out 1080 wide and the given height (a tall one shows every row of a list). */
    public static void layout(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /** The row view at the position, after laying the list out. */
    public static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** A user's tap on row n of a list whose rows answer through OnRecyclerItemClickListener. */
    public static void tapRow(RecyclerView rv, int n) {
        layout(rv, 9000);
        View row = rv.getChildAt(n);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the list row that shows the text, then lets the screen settle. */
    public static void clickRow(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(v);
        settle();
    }

    /** Whether a shown TextView of the activity holds the text. */
    public static boolean shows(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        return v != null && v.isShown();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A size x size picture written to the file (JPEG when its name ends in .jpg, else PNG); the file. */
    public static File picture(File file, int size) throws Exception {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (file.getName().endsWith(".jpg")) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file;
    }

    /** The device's media store, as far as the picker reads it: the pictures inserted into it. */
    public static class DeviceMedia extends ContentProvider {
        private final MatrixCursor rows = new MatrixCursor(
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE});

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) {
            rows.addRow(new Object[]{v.get(MediaStore.Images.Media.DATA), v.get(MediaStore.Images.Media.MIME_TYPE)});
            return uri;
        }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
