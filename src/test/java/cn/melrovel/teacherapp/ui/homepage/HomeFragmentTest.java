/*
 * Drives the home tab of MainActivity under Robolectric against the backend replacement that
 * AppFlow serves. Setup signs in, stores the training host's key and password from the stored
 * user, builds MainActivity and takes its first fragment as the home tab. It then polls until the
 * course grid, recommendation list and followed-question list have rows. Each test reads adapter
 * counts or clicks banner pages, links and grid rows, then checks the target class and extras of
 * the next Intent the activity started. Helpers measure and lay out views by hand so that rows and
 * pages exist before they are clicked.
 */
package cn.melrovel.teacherapp.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.HomePageBean;
import cn.melrovel.teacherapp.module.main.view.activity.BaseWebActivity;
import cn.melrovel.teacherapp.module.train.view.activity.TrainCourseDetailActivity;
import cn.melrovel.teacherapp.module.train.view.activity.TrainCourseListUnderOneTypeActivity;
import cn.melrovel.teacherapp.ui.main.MainActivity;
import cn.melrovel.teacherapp.ui.main.WebViewActivity;
import cn.melrovel.teacherapp.ui.view.bgabanner.BGABanner;

import com.common.module.utils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Home tab: what it shows from the replacement, and where its banner, links and grids lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void openHome() {
        AppFlow.server();
        AppFlow.signIn();
        // The sign-in screens keep the training host's key and password the login answered with.
        Context c = RuntimeEnvironment.getApplication();
        // The user row is looked up by the signed-in phone and its fields are read by the names
        // given; if a field is absent, get returns null and getAsString throws.
        JsonObject user = AppFlow.server().store().find("users", "mobile", AppFlow.PHONE);
        UserUtil.setEtonKey(c, user.get("etonKey").getAsString());
        UserUtil.setEtonPassword(c, user.get("etonPassowrd").getAsString());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 0 must be the home tab after setup; any other fragment there fails the cast.
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The three lists fill asynchronously. rv_recommend must exceed one because it also counts
        // the header row, as the 1 + 4 below shows.
        AppFlow.waitUntil(() -> count(R.id.rv_class) > 0 && count(R.id.rv_recommend) > 1
                && count(R.id.rv_focus_list) > 0);
    }

    @Test
    public void browseHome() {
        BGABanner banner = activity.findViewById(R.id.banner);
        // BGABanner keeps its page views in the private field mViews, read here by reflection.
        // Four views match the four carousel entries that bannerOpensByJumpType clicks.
        assertEquals(4, ((List<?>) org.robolectric.util.ReflectionHelpers.getField(banner, "mViews")).size());
        assertEquals(3, count(R.id.rv_recommend_question));
        // The teacher follows four questions: three are shown, with the "more" link.
        assertEquals(3, count(R.id.rv_focus_list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_focus_more).getVisibility());
        // The plan has five courses: the grid shows four.
        assertEquals(4, count(R.id.rv_class));
        // The recommended subjects (four) below the header.
        assertEquals(1 + 4, count(R.id.rv_recommend));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_class).getVisibility());
    }

    @Test
    public void bannerOpensByJumpType() {
        // The page on show is the first carousel entry: an outside link (type 15).
        BGABanner banner = activity.findViewById(R.id.banner);
        ViewPager pager = findPager(banner);
        View page = pageAt(pager, pager.getCurrentItem());
        page.performClick();
        // getNextStartedActivity takes the Intent off the queue, so each later check sees only the
        // next start.
        Intent html = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());
        assertEquals("https://www.example.org/news/spring.html", html.getStringExtra("linkUrl"));

        List<HomePageBean.CarouselsBean.DatasBean> models = pageModel().getCarousels().getDatas();
        // The other entries are passed to clickBanner directly, using models from pageModel, so
        // the pager does not need scrolling. Index n is carousel entry n in the order served.
        home.clickBanner(models.get(1));     // type 2: a course of the plan
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), course.getComponent().getClassName());
        assertTrue(course.getStringExtra("url").contains("courseId=7001"));
        assertTrue(course.getStringExtra("url").contains("trainplanId=9001"));

        home.clickBanner(models.get(2));     // type 1: the course list of the plan
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainCourseListUnderOneTypeActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("9001", list.getStringExtra("planId"));

        home.clickBanner(models.get(3));     // type 5 leads nowhere
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void projectPageAndClassGrid() {
        activity.findViewById(R.id.iv_project).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().getString("web_url").endsWith("oss/activity/tconduct/tconduct.html"));

        RecyclerView grid = activity.findViewById(R.id.rv_class);
        // measure(0, 0) passes UNSPECIFIED specs. The layout to 1080 by 2000 then creates the view
        // holders; without it findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainCourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertTrue(course.getStringExtra("url").contains("courseId=7001"));
    }

    /**
     * Gives 0 when the view is absent or has no adapter yet, so waitUntil can poll it before the
     * lists exist.
     */
    private int count(int id) {
        RecyclerView rv = activity.findViewById(id);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Posts an empty body to the page module endpoint and parses the result member as
     * HomePageBean, giving the carousel entries in the order served.
     */
    private static HomePageBean pageModel() {
        JsonObject r = AppFlow.post("kapagemodule/v1.0/list", "");
        return new Gson().fromJson(r.get("result"), HomePageBean.class);
    }

    /**
     * Searches the view tree below group depth first and returns the first ViewPager found, or
     * null when there is none.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ViewPager) return (ViewPager) v;
            if (v instanceof ViewGroup) {
                ViewPager p = findPager((ViewGroup) v);
                if (p != null) return p;
            }
        }
        return null;
    }

    /** The page view the pager shows at the position (its layout params carry the position). */
    private static View pageAt(ViewPager pager, int position) {
        // Exact specs of 1000 by 470 and a layout give each page child a left edge. The page on
        // show has its left edge at the pager's scrollX, for example left 0 with scrollX 0 for the
        // first page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 470);
        int scroll = pager.getScrollX();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == scroll) return child;
        }
        // With a null value this assertion always fails, reporting the message when no child sits
        // at the scroll offset.
        assertNotNull("no page on show", null);
        return null;
    }
}
