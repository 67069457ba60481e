package com.ralnevan.insight.anr;

import android.os.SystemClock;

/**
 * Limits how often an ANR is reported, and lets a running ANR wait be stopped.
 */
public final class Throttle {
    public static long intervalMs = 60000L;
    private static long lastAllowed = -1;
    private static volatile boolean stopRequested = false;

    public static synchronized boolean allow() {
        long now = SystemClock.uptimeMillis();
        if (lastAllowed >= 0 && now - lastAllowed < intervalMs) {
            return false;
        }
        lastAllowed = now;
        return true;
    }

    public static boolean isStopRequested() {
        return stopRequested;
    }

    public static void requestStop(boolean stop) {
        stopRequested = stop;
    }
}
