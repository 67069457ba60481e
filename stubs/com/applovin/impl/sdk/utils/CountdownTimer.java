// Stand-in for the SDK class com.applovin.impl.sdk.utils.CountdownTimer (only the members the callers use): runs a task once after a delay on the main thread.
package com.applovin.impl.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountdownTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable task;
    public final long endAtMillis;

    public CountdownTimer(long delayMillis, Runnable task) {
        this.task = task;
        this.endAtMillis = SystemClock.elapsedRealtime() + delayMillis;
        handler.postDelayed(task, delayMillis);
    }

    public static CountdownTimer schedule(long delayMillis, com.applovin.impl.sdk.o_2 sdk, Runnable task) {
        return new CountdownTimer(delayMillis, task);
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }

    public long getRemainingMillis() {
        return Math.max(0L, endAtMillis - SystemClock.elapsedRealtime());
    }
}
