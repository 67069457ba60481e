package com.ralnevan.insight.anr;

import androidx.annotation.CallSuper;

/**
 * Callback for the start and end of each looper message.
 */

public abstract class MessageListener {

    public static long lastEventStartMs = 0;
    public static long lastEventCpuMs = 0;

    public volatile boolean running = false;

    public boolean isEnabled() {
        return false;
    }

    @CallSuper
    public void onStart(String event) {
        running = true;
    }

    @CallSuper
    public void onEnd(String event) {
        running = false;
    }

}
