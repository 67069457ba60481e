// Stand-in for the SDK class com.applovin.impl.adview.HandlerTimer (only the members the callers use).
package com.applovin.impl.adview;

public class HandlerTimer {
    public static class TickListener {
    }
    public static class TimerCallback {
    }

    public void schedule(String p0, long p1, Object p2) {
    }

    public void schedule(String p0, Long p1, Object p2) {
    }

    public void cancel() {
    }

    public void start() {
    }

    public void pause() {
    }
}
