package com.ralnevan.insight.runtime;

import com.ralnevan.insight.runtime.anr.ActivityStateTracker;

/**
 * Whether the app is in the foreground (1) or not (0).
 */
public final class AppState {

    public static int getState() {
        return ActivityStateTracker.foreground ? 1 : 0;
    }
}
