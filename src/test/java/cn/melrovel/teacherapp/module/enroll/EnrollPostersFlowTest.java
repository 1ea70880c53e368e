/*
 * Drives the enrollment poster screens under Robolectric and checks what they show against the
 * rows of the store reached through AppFlow.server(). Each test clicks real views, waits on
 * AppFlow.waitUntil until a loaded or saved state appears, then compares list items, dialogs,
 * toasts or stored JSON fields. Shared helpers open the home on its posters tab, find a pager's
 * list by the class of its adapter, and read the posters stored for teacher 1001. The
 * poster-making test keeps the setting screen's controller so it can cycle that screen's lifecycle
 * after the child editors finish. The campus-name test writes to the shared PosterSetDataManager
 * instance and clears it when done.
 */
package cn.melrovel.teacherapp.module.enroll;

import static cn.melrovel.teacherapp.AppFlow.follow;
import static cn.melrovel.teacherapp.AppFlow.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.manager.PosterSetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.PosterBean;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollHomeActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterCampusNameSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterDescriptionSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterDetailActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollTemplateActivity;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollPosterListAdapter;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollPosterTemplateAdapter;
import cn.melrovel.teacherapp.ui.my.PreviewMultiImageActivity;

import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My posters on the enrollment home (browse, preview, share, delete), making
 * one from a poster template (campus name, description, QR code, create), a poster's detail; and
 * the campus-name editor's refusal of an empty name.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollPostersFlowTest {
    /**
     * Used to read the activities the screens start and to resolve string resources for toast and
     * dialog checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each one starts signed in and reads the same store that its
     * assertions query.
     */
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    private static List<JsonObject> myPosters() {
        // These rows are what the tests count as the signed-in teacher's posters; adapter sizes
        // are compared against this count.
        return AppFlow.server().store().where("posters", "teacherId", 1001);
    }

    /** The enrollment home switched to its posters' tab. */
    private EnrollHomeActivity postersTab() {
        // setup() takes the home through create, start and resume so its views exist before the
        // tab at index 1 is clicked.
        EnrollHomeActivity home = Robolectric.buildActivity(EnrollHomeActivity.class).setup().get();
        ((SmartTabLayout) home.findViewById(R.id.tab)).getTabAt(1).performClick();
        return home;
    }

    /** The pager's list whose adapter is of the class. */
    private static RecyclerView list(Activity a, Class<?> adapter) {
        // Every child the pager holds is scanned, not only the visible page, because the list that
        // is wanted may sit on a neighbouring page.
        ViewGroup pager = a.findViewById(R.id.vp_list);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView rv = pager.getChildAt(i).findViewById(R.id.recycler_view);
            // The first list whose adapter is an instance of the class wins; a child without a
            // recycler_view is skipped.
            if (rv != null && adapter.isInstance(rv.getAdapter())) return rv;
        }
        // Fails the test when no page holds such a list, for example when that page has not been
        // created yet.
        throw new AssertionError("no list with a " + adapter.getSimpleName());
    }

    @Test
    public void browsingPreviewingSharingAndDeletingMyPosters() {
        EnrollHomeActivity home = postersTab();
        RecyclerView list = list(home, EnrollPosterListAdapter.class);
        EnrollPosterListAdapter adapter = (EnrollPosterListAdapter) list.getAdapter();
        // The list loads asynchronously, so nothing is read until its size matches the store's
        // count for this teacher.
        AppFlow.waitUntil(() -> adapter.getData().size() == myPosters().size());
        // Without a layout pass, findViewHolderForAdapterPosition has no holder to return and the
        // row lookup below would be null.
        layout(list);
        PosterBean poster = adapter.getData().get(0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(poster.getTitle(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        // The row opens the poster's picture in the previewer.
        row.performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewMultiImageActivity.class.getName(), preview.getComponent().getClassName());
        // The previewer receives a serializable list under "multi_url", and its first entry must
        // be this poster's picture address.
        assertEquals(poster.getPosterUrl(), ((List<?>) preview.getExtras().getSerializable("multi_url")).get(0));

        // Share opens the share sheet.
        row.findViewById(R.id.tv_share).performClick();
        // The share sheet is shown asynchronously; settling first makes it the latest dialog.
        AppFlow.settle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx_friend) != null);
        ShadowDialog.getLatestDialog().dismiss();

        // Delete asks first, then the poster leaves the store and the list.
        int before = adapter.getData().size();
        row.findViewById(R.id.tv_del).performClick();
        // The delete only goes ahead after the confirmation dialog's submit is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_submit).performClick();
        AppFlow.waitUntil(() -> adapter.getData().size() == before - 1);
        // byId returning null shows that the row was removed on the server, not only from the
        // adapter.
        assertNull(AppFlow.server().store().byId("posters", poster.getPosterId()));
        // After the delete, the latest dialog shows the result in the common dialog's content
        // view.
        TextView result = ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_content);
        assertEquals(app.getString(R.string.enroll_del_poster_success), result.getText().toString());
    }

    /** Native graphics: the poster picture is drawn from the screen's views (legacy drawing recycles it). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void makingAPosterFromATemplate() throws Exception {
        EnrollHomeActivity home = postersTab();
        // On the posters tab, the right-hand button opens the template picker.
        home.findViewById(R.id.iv_right).performClick();
        EnrollTemplateActivity templates = follow(EnrollTemplateActivity.class);
        // The poster templates' tab opens, as the home was on its posters' tab.
        RecyclerView grid = list(templates, EnrollPosterTemplateAdapter.class);
        // The adapter can still be unset while the templates load, so null is checked before its
        // count is compared with the template table.
        AppFlow.waitUntil(() -> grid.getAdapter() != null
                && grid.getAdapter().getItemCount() == AppFlow.server().store().table("posterTemplates").size());
        layout(grid);
        // Clicks the second template (position 1); the created poster is later expected to have
        // demoId 2, so the test depends on the order of the store's templates.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        // The setting screen is built from the started intent instead of follow, so the controller
        // is kept for the lifecycle cycle further down.
        ActivityController<EnrollPosterSetActivity> ctrl = Robolectric.buildActivity(EnrollPosterSetActivity.class, started).setup();
        EnrollPosterSetActivity set = ctrl.get();
        TextView title = set.findViewById(R.id.tv_title);
        // The template's title appears only after its data has loaded; the campus name is checked
        // only after that.
        AppFlow.waitUntil(() -> "暑期兴趣班".contentEquals(title.getText()));
        assertEquals("阳光幼儿园", ((TextView) set.findViewById(R.id.tv_garden_name)).getText().toString());

        // Edit mode, then the campus name and the description.
        set.findViewById(R.id.tv_release).performClick();
        set.findViewById(R.id.tv_garden_name).performClick();
        EnrollPosterCampusNameSetActivity name = follow(EnrollPosterCampusNameSetActivity.class);
        ((EditText) name.findViewById(R.id.et_campus_name)).setText("阳光幼儿园（东校区）");
        name.findViewById(R.id.tv_right).performClick();
        // A non-blank name is accepted and the editor closes itself.
        assertTrue(name.isFinishing());
        set.findViewById(R.id.tv_description).performClick();
        EnrollPosterDescriptionSetActivity desc = follow(EnrollPosterDescriptionSetActivity.class);
        EditText et = desc.findViewById(R.id.et_description);
        // A first line of more than 20 characters is broken after the 20th.
        et.setText("欢迎预约参观一二三四五六七八九十一二三四五");
        // The input is 21 characters, 6 followed by 15; the editor inserts a newline after the
        // 20th, leaving the single last character on the second line.
        assertEquals("欢迎预约参观一二三四五六七八九十一二三四\n五", et.getText().toString());
        desc.findViewById(R.id.tv_right).performClick();
        // The editors ran as separate activities; taking the setting screen through stop and
        // restart lets it show their results, which the next assertion depends on.
        ctrl.pause().stop().restart().resume();
        assertEquals("阳光幼儿园（东校区）", ((TextView) set.findViewById(R.id.tv_garden_name)).getText().toString());

        // A QR code from the album.
        set.findViewById(R.id.fl_edit_qrcode).performClick();
        // Settling lets the picture-source dialog appear before its album entry is clicked.
        AppFlow.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_from_album).performClick();
        // Choosing the album must start Matisse for a result, and that intent is then answered.
        ShadowActivity.IntentForResult pick = shadowOf(set).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        File qr = AppFlow.picture(new File(app.getCacheDir(), "qrcode.png"), 60);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(qr.getAbsolutePath());
        // Hands back the file path in Matisse's selection extra, as the album would after a pick.
        shadowOf(set).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, chosen));

        // Make: the QR code and the poster picture are uploaded, then the poster is created.
        int before = myPosters().size();
        set.findViewById(R.id.tv_release).performClick();
        // The first wait covers the new store row; the second covers the screen switching to its
        // saved panel.
        AppFlow.waitUntil(() -> myPosters().size() == before + 1);
        AppFlow.waitUntil(() -> set.findViewById(R.id.ll_saved).getVisibility() == View.VISIBLE);
        // The last row of the posters table is taken as the one just made, which relies on new
        // rows being appended.
        JsonObject made = AppFlow.server().store().table("posters").get(AppFlow.server().store().table("posters").size() - 1);
        assertEquals(2, made.get("demoId").getAsInt());
        assertEquals("阳光幼儿园（东校区）", made.get("campusName").getAsString());
        assertEquals("欢迎预约参观一二三四五六七八九十一二三四\n五", made.get("description").getAsString());
        // The stored QR address must not be the local file path, showing that the uploaded address
        // was saved instead.
        assertFalse(made.get("code2DUrl").getAsString().equals(qr.getAbsolutePath()));
        assertEquals(app.getString(R.string.enroll_poster_create_success), ShadowToast.getTextOfLatestToast());
        // The template picker closes and the home's poster list shows the new poster.
        assertTrue(templates.isFinishing());
        EnrollPosterListAdapter mine = (EnrollPosterListAdapter) list(home, EnrollPosterListAdapter.class).getAdapter();
        // The home's list must both match the store's count and show the new poster first.
        AppFlow.waitUntil(() -> mine.getData().size() == myPosters().size()
                && mine.getData().get(0).getPosterId().equals(made.get("id").getAsString()));
        // Sharing is also offered from the saved panel.
        set.findViewById(R.id.fl_share).performClick();
        AppFlow.settle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx_friend) != null);
    }

    /** Made without picking a QR code, a poster keeps the template's, as its campus name and description. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPosterKeepsTheTemplatesQrCode() {
        JsonObject template = AppFlow.server().store().byId("posterTemplates", 1);
        // Starts the setting screen for template 1 from a fresh home; follow then picks up the
        // started activity.
        EnrollPosterSetActivity.start(Robolectric.buildActivity(EnrollHomeActivity.class).setup().get(), 1);
        EnrollPosterSetActivity set = follow(EnrollPosterSetActivity.class);
        TextView title = set.findViewById(R.id.tv_title);
        // Waits for the template's title so the making step uses fully loaded template data.
        AppFlow.waitUntil(() -> template.get("title").getAsString().contentEquals(title.getText()));
        int before = myPosters().size();
        // Two clicks: the first enters edit mode and the second makes the poster, with no QR code,
        // name or description changed in between.
        set.findViewById(R.id.tv_release).performClick();
        set.findViewById(R.id.tv_release).performClick();
        AppFlow.waitUntil(() -> myPosters().size() == before + 1);
        // The newest of this teacher's posters is taken to be the last row returned.
        JsonObject made = myPosters().get(myPosters().size() - 1);
        assertEquals(template.get("code2DUrl").getAsString(), made.get("code2DUrl").getAsString());
        assertEquals(template.get("description").getAsString(), made.get("description").getAsString());
    }

    @Test
    public void aPostersDetail() {
        // The detail screen needs an activity to start from; the home is only built to provide
        // one.
        Activity from = Robolectric.buildActivity(EnrollHomeActivity.class).setup().get();
        // The poster id is passed as a string, and the same poster is read from the store by the
        // numeric id 1.
        EnrollPosterDetailActivity.start(from, "1");
        EnrollPosterDetailActivity detail = follow(EnrollPosterDetailActivity.class);
        TextView garden = detail.findViewById(R.id.tv_garden_name);
        // An empty garden name means the detail has not loaded yet.
        AppFlow.waitUntil(() -> garden.getText().length() > 0);
        JsonObject poster = AppFlow.server().store().byId("posters", 1);
        assertEquals(poster.get("campusName").getAsString(), garden.getText().toString());
        assertEquals(poster.get("title").getAsString(), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(poster.get("description").getAsString(), ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
    }

    @Test
    public void anEmptyCampusNameIsRefused() {
        // Seeds the shared manager so the test can show that a refused input leaves the stored
        // name unchanged.
        PosterSetDataManager.getInstance().setCampusName("阳光幼儿园");
        EnrollPosterCampusNameSetActivity name = Robolectric.buildActivity(EnrollPosterCampusNameSetActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.et_campus_name)).setText("  ");
        name.findViewById(R.id.tv_right).performClick();
        assertEquals(app.getString(R.string.enroll_please_input_garden_name_hint), ShadowToast.getTextOfLatestToast());
        // The editor stays open after the refusal.
        assertFalse(name.isFinishing());
        assertEquals("阳光幼儿园", PosterSetDataManager.getInstance().getCampusName());
        // The manager's instance is shared, so the seeded name is cleared and does not stay set
        // for later code.
        PosterSetDataManager.getInstance().clear();
    }
}
