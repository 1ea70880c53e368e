// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common). The registry serves that
// package, but every version of it (9.3.8, 9.4.4, 9.5.6) ships bytecode without stack map frames,
// which no JVM verifies (VerifyError), so it can't run here. Analytics is a service: events are
// logged instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
