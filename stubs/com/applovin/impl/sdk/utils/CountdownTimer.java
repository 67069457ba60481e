// Stand-in for the SDK class com.applovin.impl.sdk.utils.CountdownTimer (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class CountdownTimer {
    public static <R> R schedule(long p0, Object p1, Object p2) {
        return null;
    }

    public void cancel() {
    }

    public <R> R getRemainingMillis() {
        return null;
    }
}
