/*
 * Click throttle shared by all callers through one static timestamp.
 */
package com.pelbelio.smart.mingyueshan.utils;

/**
 * 防止按钮重复点击
 */
public class voidRepeatBtn {
    private static long lastClickTime;

    /**
     * 距上次有效点击超过 ms 毫秒时返回 true，并记为新的有效点击
     */
    public static synchronized boolean isClickable(long ms) {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call passes. With ms=500, calls 300 ms apart
        // return true then false.
        if (now - lastClickTime > ms) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
