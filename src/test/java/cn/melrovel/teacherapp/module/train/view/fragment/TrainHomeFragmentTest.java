/*
 * Checks the training tab of MainActivity against the backend server. The training account is
 * written into UserUtil before the activity is built, and the tab then loads course types and
 * courses. The first test follows a course type into TrainCourseListUnderOneTypeActivity and a
 * course into TrainCourseDetailActivity, each time taking the intent Robolectric recorded and
 * building the next activity from it by hand. The second test gives a wrong password and expects a
 * toast and no courses.
 */
package cn.melrovel.teacherapp.module.train.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.train.view.activity.TrainCourseDetailActivity;
import cn.melrovel.teacherapp.module.train.view.activity.TrainCourseListUnderOneTypeActivity;
import cn.melrovel.teacherapp.ui.main.MainActivity;

import com.common.module.utils.UserUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Training tab: the plan's course types and courses, the courses of one type, a course's pages. */
@RunWith(RobolectricTestRunner.class)
public class TrainHomeFragmentTest {

    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    /**
     * Stores the training key and password in UserUtil; both tests call it before trainTab builds
     * the activity.
     */
    private void trainingAccount(String key, String password) {
        Context c = RuntimeEnvironment.getApplication();
        UserUtil.setEtonKey(c, key);
        UserUtil.setEtonPassword(c, password);
    }

    /**
     * Builds and resumes MainActivity, then switches to the training tab by clicking its tab view.
     */
    private static MainActivity trainTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_train).performClick();
        return activity;
    }

    @Test
    public void typesCoursesAndACourse() throws InterruptedException {
        JsonObject user = AppFlow.server().store().find("users", "mobile", AppFlow.PHONE);
        // The right key and password are taken from the signed-in user's own row in the store.
        trainingAccount(user.get("etonKey").getAsString(), user.get("etonPassowrd").getAsString());
        MainActivity main = trainTab();
        // Ready when the types strip holds 3 entries and the course list 5; the entry at index 1
        // is then 游戏指导.
        AppFlow.waitUntil(() -> types(main).getChildCount() == 3 && courses(main) == 5);
        assertEquals("游戏指导", ((TextView) types(main).getChildAt(1).findViewById(R.id.tv_course_type_name)).getText().toString());

        types(main).getChildAt(1).findViewById(R.id.ll_types).performClick();
        // The click only records an intent in Robolectric; the list activity is built from that
        // intent on the next lines.
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainCourseListUnderOneTypeActivity.class.getName(), listIntent.getComponent().getClassName());

        TrainCourseListUnderOneTypeActivity list = Robolectric.buildActivity(TrainCourseListUnderOneTypeActivity.class, listIntent).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        assertEquals("游戏指导", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // Measured and laid out at 1080×1800 so the RecyclerView creates child views that can be
        // clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1800);
        View row = null;
        // Takes the first child whose item view type is not negative, skipping any with a negative
        // type.
        for (int i = 0; i < rv.getChildCount() && row == null; i++) {
            if (rv.getChildViewHolder(rv.getChildAt(i)).getItemViewType() >= 0) row = rv.getChildAt(i);
        }
        // A second tap within CheckFastClickUtil's 500 ms is ignored, as for a person. Its last
        // tap time is static and may come from an earlier test, whose clock Robolectric has reset:
        // move this test's (fake) clock well past it.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(10));
        row.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(TrainCourseDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The course row passes its detail page as the url extra, which carries courseId=7001.
        assertTrue(detailIntent.getStringExtra("url").contains("courseId=7001"));

        TrainCourseDetailActivity detail = Robolectric.buildActivity(TrainCourseDetailActivity.class, detailIntent).setup().get();
        WebView web = findWebView((ViewGroup) detail.getWindow().getDecorView());
        // The detail loads exactly that url into its WebView, which is found by searching the
        // decor view.
        assertEquals(detailIntent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aWrongTrainingPasswordShowsTheFailure() {
        JsonObject user = AppFlow.server().store().find("users", "mobile", AppFlow.PHONE);
        trainingAccount(user.get("etonKey").getAsString(), "not-the-password");
        MainActivity main = trainTab();
        // Waits for any toast, then asserts that it is the training login failure, with the course
        // list left at 0.
        AppFlow.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("培训平台账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, courses(main));
    }

    private static ViewGroup types(MainActivity main) {
        return main.findViewById(R.id.ll_course_types);
    }

    private static int courses(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        // Returns 0 while the recycler or its adapter is absent, so waits and the failure test can
        // call it before anything has loaded.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Depth-first search over the view tree that returns the first WebView it meets, or null if
     * there is none.
     */
    private static WebView findWebView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof WebView) return (WebView) v;
            if (v instanceof ViewGroup) {
                WebView w = findWebView((ViewGroup) v);
                if (w != null) return w;
            }
        }
        return null;
    }
}
