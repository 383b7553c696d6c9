package com.ixdarix.yykywd.util;

/**
 * Guard against double clicks: a click within 500 ms of the last accepted one is fast.
 */
public class OnClickFlagUtil {
    private static final long MIN_DELAY = 500;
    /**
     * Static, so one click anywhere in the app holds back all others for 500 ms.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY) {
            return true;
        }
        // Only accepted clicks move the window; rejected ones do not extend it.
        lastClickTime = now;
        return false;
    }
}
