package cn.melrovel.teacherapp.module.enroll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollHomeActivity;
import cn.melrovel.teacherapp.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 14: the enrollment home's activities list against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class EnrollActivitiesFlowTest {
    private Application app;

    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
        app = RuntimeEnvironment.getApplication();
    }

    /** From the main screen's assistant tab, the enroll tile opens the enrollment home. */
    private EnrollHomeActivity openEnrollHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_assistant).performClick();
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if ("招生".contentEquals(((TextView) tile.findViewById(R.id.tv_name)).getText())) {
                tile.findViewById(R.id.relative).performClick();
            }
        }
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EnrollHomeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(EnrollHomeActivity.class, started).setup().get();
    }

    @Test
    public void browsingMyActivitiesOfBothTypes() {
        EnrollHomeActivity home = openEnrollHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        AppFlow.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }
}
