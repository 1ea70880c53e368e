package com.common.module.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the activities that are alive, in the order they were created. BaseActivity adds each
 * activity when it is created and removes it when it is destroyed.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every activity that is alive and forgets them all.
     */
    public synchronized void clear() {
        List<Activity> copy = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity except those of the given class, which stay in the stack.
     */
    public synchronized void clearWithOut(Class<?> keep) {
        List<Activity> finish = new ArrayList<>();
        Iterator<Activity> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass() != keep) {
                finish.add(activity);
                it.remove();
            }
        }
        for (Activity activity : finish) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
