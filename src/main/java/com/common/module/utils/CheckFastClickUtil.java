package com.common.module.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: a click within {@value #MIN_INTERVAL_MS} ms of the last accepted
 * one counts as a repeat.
 */
public class CheckFastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long sLastClickTime;

    /**
     * True when this click follows the last accepted one too closely (the caller then ignores it);
     * false accepts the click and starts a new interval.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
