/*
 * Drives the enrollment screens that show existing activities, against the signed-in backend
 * replacement. Each test starts a screen through its static start method from a bare host activity
 * and picks up the started intent with next. It then polls with waitUntil until the loaded data
 * shows, and only then checks texts, visibility, dialogs and started intents. The list tests go on
 * to the list's search screen, which a helper fills and submits like the keyboard's search key,
 * and from a found row to one person's detail screen. Expected strings and counts are those of the
 * replacement's records for activities 103 and 104.
 */
package cn.melrovel.teacherapp.module.enroll;

import static cn.melrovel.teacherapp.AppFlow.next;
import static cn.melrovel.teacherapp.AppFlow.row;
import static cn.melrovel.teacherapp.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollAssembleDetailActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollAssembleListActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollAssembleSearchActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainActionDetailActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainDetailActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainListActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainSearchActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyActionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Following enrollment activities (details and instructions, a bargain's enrollees, a
 * group buy's participants) against the backend replacement (seed-enrollactive.json).
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollActivityFlowTest {

    /**
     * Runs before every test: the backend replacement is touched before signing in, since every
     * screen here loads its data from it as the signed-in teacher.
     */
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    /**
     * A plain Activity with no layout of its own, used only as the context each screen's start
     * method launches from; next then builds the screen from the intent it started.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Sets the word and fires IME_ACTION_SEARCH on the field itself, as the keyboard's search key
     * would, so the search screen runs its query with that word.
     */
    private static void search(Activity a, String word) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Waiting on the title means the detail of activity 103 has arrived before any other field is
     * read; reading earlier would see the layout's empty texts.
     */
    @Test
    public void aBargainsDetailsAndInstructions() {
        Activity host = host();
        EnrollBargainActionDetailActivity.start(host, "103");
        EnrollBargainActionDetailActivity a = next(host, EnrollBargainActionDetailActivity.class);
        AppFlow.waitUntil(() -> text(a, R.id.tv_title).equals("绘画课砍价"));
        assertEquals("绘画课", text(a, R.id.tv_procuct_name));
        // The original price goes through the same string resource with "400", so the check
        // follows the resource's format rather than a fixed text.
        assertEquals(a.getString(R.string.enroll_bargain_original_price, "400"), text(a, R.id.tv_original_price));
        // A running activity (status 0) counts down to its end.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_countdown_view).getVisibility());

        // The instructions open as a DialogFragment tagged with the screen's simple class name;
        // settle lets the fragment transaction run, so findFragmentByTag finds it and its view
        // exists.
        a.findViewById(R.id.fl_active_instruce).performClick();
        AppFlow.settle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(EnrollBargainActionDetailActivity.class.getSimpleName());
        assertNotNull(d);
        View v = d.getView();
        assertEquals("阳光幼儿园", text(v, R.id.tv_campus_name));
        // The instructions show the dates as yyyy-MM-dd, unlike the year-month-day range text
        // passed to the list screens below.
        assertEquals("2026-10-01 - 2030-10-31", text(v, R.id.tv_action_time));
    }

    /**
     * The phone icon does not dial straight away: it first shows a confirmation dialog naming the
     * garden's number, and only that dialog's submit button starts an ACTION_DIAL intent with a
     * tel: URI.
     */
    @Test
    public void callingFromABargainsDetailsDialsTheGardensNumber() {
        Activity host = host();
        EnrollBargainActionDetailActivity.start(host, "103");
        EnrollBargainActionDetailActivity a = next(host, EnrollBargainActionDetailActivity.class);
        AppFlow.waitUntil(() -> text(a, R.id.tv_title).equals("绘画课砍价"));

        AppFlow.tap(a.findViewById(R.id.iv_phone));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        // The dialog's text is read through its window's decor view, where the dialog content view
        // lives.
        assertEquals(a.getString(R.string.enroll_garden_phone, "01088880000"), text(call.getWindow().getDecorView(), R.id.common_tv_dialog_content));
        AppFlow.tap(call.findViewById(R.id.common_tv_dialog_submit));

        // The dial intent is taken from the detail screen's shadow, because the dialog starts it
        // on that activity.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertNotNull("the call button started nothing", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01088880000", dial.getDataString());
    }

    @Test
    public void aGroupBuysDetailsShowItsOpenGroup() {
        Activity host = host();
        EnrollGroupBuyActionDetailActivity.start(host, "104");
        EnrollGroupBuyActionDetailActivity a = next(host, EnrollGroupBuyActionDetailActivity.class);
        AppFlow.waitUntil(() -> text(a, R.id.tv_title).equals("游泳课拼团"));
        // The header shows the group size through the people-count resource, here 3 per group.
        assertEquals(a.getString(R.string.enroll_group_people_num, "3"), text(a, R.id.tv_people_num));
        // Group g1 is made; g2 (王芳芳's) still needs two more.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_top_group).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_bottom_group).getVisibility());
        assertEquals("王芳芳", text(a, R.id.iv_top_group_name));
    }

    /**
     * The bargain's list holds three enrollees. Searching one family name finds two of them, and
     * the second found row opens that child's detail.
     */
    @Test
    public void aBargainsEnrolleesSearchAndOne() {
        Activity host = host();
        EnrollBargainListActivity.start(host, 103, "绘画课砍价", "2026年10月01日 - 2030年10月31日", 0);
        EnrollBargainListActivity list = next(host, EnrollBargainListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The wait is on the exact count of 3, so the checks below read the filled list and not an
        // adapter set before the response came.
        AppFlow.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        assertEquals(list.getString(R.string.enroll_all_user, 3), text(list, R.id.tv_all_user));
        // The list shows each phone number with its middle four digits masked.
        assertEquals("139****6666", text(row(rv, 0), R.id.tv_phone));

        list.findViewById(R.id.iv_right).performClick();
        EnrollBargainSearchActivity search = next(list, EnrollBargainSearchActivity.class);
        search(search, "赵");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);

        row(found, 1).performClick();
        EnrollBargainDetailActivity one = next(search, EnrollBargainDetailActivity.class);
        AppFlow.waitUntil(() -> text(one, R.id.tv_student_name).length() > 0);
        assertEquals(one.getString(R.string.enroll_student_name, "赵小雨"), text(one, R.id.tv_student_name));
        assertEquals(one.getString(R.string.enroll_parent_relation, "爸爸"), text(one, R.id.tv_parent_relation));
        // Unlike the other resources here, the current price is formatted with the integer 250,
        // not a string.
        assertEquals(one.getString(R.string.enroll_currnet_price, 250), text(one, R.id.tv_edentity));
    }

    /**
     * Follows the same path for a group buy: four participants are listed, and a one-letter search
     * finds exactly one, whose detail screen opens.
     */
    @Test
    public void aGroupBuysParticipantsSearchAndOne() {
        Activity host = host();
        EnrollAssembleListActivity.start(host, 104, "游泳课拼团", "2026年10月01日 - 2030年10月31日", 0);
        EnrollAssembleListActivity list = next(host, EnrollAssembleListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
        // Newest first: 王乐乐's group still waits; 郑可's is made.
        assertEquals(list.getString(R.string.enroll_is_not_group), text(row(rv, 0), R.id.tv_is_group));
        assertEquals(list.getString(R.string.enroll_is_group), text(row(rv, 1), R.id.tv_is_group));

        list.findViewById(R.id.iv_right).performClick();
        EnrollAssembleSearchActivity search = next(list, EnrollAssembleSearchActivity.class);
        search(search, "吴");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);

        row(found, 0).performClick();
        EnrollAssembleDetailActivity one = next(search, EnrollAssembleDetailActivity.class);
        AppFlow.waitUntil(() -> text(one, R.id.tv_student_name).length() > 0);
        assertEquals(one.getString(R.string.enroll_student_name, "吴桐"), text(one, R.id.tv_student_name));
        // Only part of the shown address is checked with contains, since the screen shows the
        // street within a longer address text.
        assertTrue(text(one, R.id.tv_address).contains("和平街5号"));
    }
}
