// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common). The registry serves that
// package, but every version of it (9.3.8, 9.4.4, 9.5.6) ships bytecode without stack map frames,
// which no JVM verifies (VerifyError), so it can't run here. Analytics is a service: events are
// kept in memory (and logged) instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
        Log.d(TAG, "event " + eventId);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** Event ids recorded so far in this process, oldest first. */
    public static List<String> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
