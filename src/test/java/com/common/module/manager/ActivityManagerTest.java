/*
 * Checks, under Robolectric, that the shared ActivityManager finishes the activities it tracks.
 * clear finishes all of them, and clearWithOut finishes all but those of one class while still
 * tracking the survivors. Each test opens real activities through open, which creates them and
 * registers them with the singleton. tearDown clears the singleton afterwards so no activity
 * carries over into the next test.
 */
package com.common.module.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

    public static class ScreenA extends Activity {
    }

    public static class ScreenB extends Activity {
    }

    /**
     * getInstance gives one shared manager to every test, so anything a test leaves registered
     * would leak into the next; tearDown clears it for that reason.
     */
    private final ActivityManager manager = ActivityManager.getInstance();

    private <T extends Activity> T open(Class<T> type) {
        // Only create is run, so the activity is not finishing until the manager finishes it,
        // which every assertion below relies on.
        T activity = Robolectric.buildActivity(type).create().get();
        manager.addActivity(activity);
        return activity;
    }

    @After
    public void tearDown() {
        manager.clear();
    }

    @Test
    public void clearFinishesEveryActivity() {
        Activity a = open(ScreenA.class);
        Activity b = open(ScreenB.class);
        manager.clear();
        assertTrue(a.isFinishing());
        assertTrue(b.isFinishing());
    }

    @Test
    public void clearWithOutKeepsOnlyTheGivenClass() {
        Activity a1 = open(ScreenA.class);
        Activity b = open(ScreenB.class);
        // Two ScreenA instances, one opened before and one after ScreenB, show that clearWithOut
        // keeps every activity of the class, not just one of them.
        Activity a2 = open(ScreenA.class);
        manager.clearWithOut(ScreenA.class);
        assertTrue(b.isFinishing());
        assertFalse(a1.isFinishing());
        assertFalse(a2.isFinishing());
        // The kept ones are still tracked: a later clear closes them.
        manager.clear();
        assertTrue(a1.isFinishing());
        assertTrue(a2.isFinishing());
    }
}
