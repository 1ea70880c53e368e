package cn.melrovel.teacherapp.module.enroll;

import static cn.melrovel.teacherapp.AppFlow.follow;
import static cn.melrovel.teacherapp.AppFlow.layout;
import static cn.melrovel.teacherapp.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.model.HomePageBean;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyPreviewActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollHomeActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollTemplateActivity;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollActiveListAdapter;
import cn.melrovel.teacherapp.ui.main.MainActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The enrollment home's list of my activities (bargain and group buy), putting
 * them on or off the shelf, deleting, sharing with the forward count; and the "more" sheet's own
 * refusal to delete an activity that is still on the shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollActivitiesFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    private static JsonObject activity(int id) {
        return AppFlow.server().store().byId("enrollActivities", id);
    }

    private static int status(int id) {
        return activity(id).get("activityStatus").getAsInt();
    }

    private static int myActivityCount() {
        return AppFlow.server().store().where("enrollActivities", "teacherId", 1001).size();
    }

    /** From the main screen's assistant tab, the enroll tile opens the enrollment home. */
    private EnrollHomeActivity openEnrollHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_assistant).performClick();
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        layout(tiles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if ("招生".contentEquals(((TextView) tile.findViewById(R.id.tv_name)).getText())) {
                tile.findViewById(R.id.relative).performClick();
            }
        }
        return follow(EnrollHomeActivity.class);
    }

    private static RecyclerView loadedList(EnrollHomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == myActivityCount());
        return list;
    }

    /** The card of the activity, scrolled into view. */
    private static View card(RecyclerView list, int id) {
        List<HomePageBean.ListEntity> data = ((EnrollActiveListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                list.scrollToPosition(i);
                layout(list);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no card of activity " + id);
    }

    /** Opens the card's "more" sheet and taps one of its rows. */
    private static void more(RecyclerView list, int id, int row) {
        card(list, id).findViewById(R.id.tv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        AppFlow.settle();
    }

    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.common_tv_dialog_submit).performClick();
    }

    @Test
    public void browsingMyActivitiesOfBothTypes() {
        RecyclerView list = loadedList(openEnrollHome());
        // Newest first; the other teacher's activity 5 is not among them.
        HomePageBean.ListEntity first = ((EnrollActiveListAdapter) list.getAdapter()).getData().get(0);
        assertEquals(activity(first.getId()).get("activityTitle").getAsString(), first.getActivityTitle());

        View group = card(list, 2);
        assertEquals("2024年06月01日 - 2099年08月31日", text(group, R.id.tv_time));
        // 12500 clicks show in units of ten thousand.
        assertEquals("1.25w 浏览", text(group, R.id.tv_browse));
        assertEquals(activity(2).get("forwardNum").getAsInt() + " 转发", text(group, R.id.tv_forward));
        // Off the shelf (2) shows the stamp; only not started yet (1) may still be edited.
        for (HomePageBean.ListEntity a : ((EnrollActiveListAdapter) list.getAdapter()).getData()) {
            View card = card(list, a.getId());
            int status = status(a.getId());
            assertEquals(status == 2 ? View.VISIBLE : View.INVISIBLE, card.findViewById(R.id.iv_chapter).getVisibility());
            assertEquals(status == 1 ? View.VISIBLE : View.GONE, card.findViewById(R.id.tv_edit).getVisibility());
        }
        assertEquals(1, status(6));
    }

    @Test
    public void shelvingAndDeletingActivities() {
        EnrollHomeActivity home = openEnrollHome();
        RecyclerView list = loadedList(home);

        // A running bargain goes off the shelf after the confirmation.
        more(list, 1, R.id.rl_lower);
        confirm();
        AppFlow.waitUntil(() -> status(1) == 2);
        AppFlow.waitUntil(() -> card(list, 1).findViewById(R.id.iv_chapter).getVisibility() == View.VISIBLE);

        // An off-shelf group buy goes back on the shelf straight away and runs again.
        more(list, 4, R.id.rl_upper);
        AppFlow.waitUntil(() -> status(4) == 0);

        // An off-shelf bargain is deleted after the confirmation and leaves the list.
        more(list, 3, R.id.rl_delete);
        confirm();
        AppFlow.waitUntil(() -> activity(3) == null);
        loadedList(home);
    }

    @Test
    public void sharingAGroupBuyCountsAForward() {
        RecyclerView list = loadedList(openEnrollHome());
        int before = activity(2).get("forwardNum").getAsInt();
        card(list, 2).findViewById(R.id.tv_share).performClick();
        AppFlow.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx_friend).performClick();
        AppFlow.waitUntil(() -> activity(2).get("forwardNum").getAsInt() == before + 1);
    }

    @Test
    public void anActivityOnTheShelfIsNotDeleted() {
        RecyclerView list = loadedList(openEnrollHome());
        more(list, 2, R.id.rl_delete);
        // The sheet answers with a notice instead of a confirmation; nothing is sent.
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_content);
        assertEquals(app.getString(R.string.enroll_deny_delete), notice.getText().toString());
        confirm();
        AppFlow.settle();
        assertEquals(0, status(2));
    }

    @Test
    public void browsingActivityTemplates() {
        EnrollHomeActivity home = openEnrollHome();
        home.findViewById(R.id.iv_right).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EnrollTemplateActivity.class.getName(), started.getComponent().getClassName());
        EnrollTemplateActivity templates = Robolectric.buildActivity(EnrollTemplateActivity.class, started).setup().get();

        // The activity templates' tab opens first (the home was on its activities' tab).
        RecyclerView list = (RecyclerView) templates.findViewById(R.id.vp_list).findViewById(R.id.recycler_view);
        int count = AppFlow.server().store().table("enrollTemplates").size();
        AppFlow.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        layout(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        JsonObject template = AppFlow.server().store().table("enrollTemplates").get(0);
        assertEquals(app.getString(R.string.enroll_template_create_count, template.get("createNum").getAsString()),
                text(first, R.id.tv_creat_count));

        // A group-buy template opens the group-buy preview with its demo id.
        first.findViewById(R.id.ll_assemble).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(EnrollGroupBuyPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }
}
