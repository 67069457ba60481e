/*
 * A `Runnable` that posts itself to a `Handler`. `schedule` uses the fixed initial delay, and
 * subclasses call `scheduleDelayed` with the interval to run again. A delay of zero or less posts
 * at once instead of delayed, and nothing repeats unless a subclass reposts.
 */
package com.ralnevan.insight.task;

import android.os.Handler;

public abstract class TimedTask implements Runnable {
    public final long delayMillis;
    public final long intervalMillis;
    public Handler handler;

    public TimedTask(Handler handler, long delayMillis, long intervalMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
    }

    public void schedule() {
        if (getDelay() > 0) {
            handler.postDelayed(this, getDelay());
        } else {
            handler.post(this);
        }
    }

    /**
     * The interval is checked with `<= 0`, while `schedule` checks `> 0`; both post at once for
     * zero or negative values.
     */
    public void scheduleDelayed(long interval) {
        if (interval <= 0) {
            handler.post(this);
        } else {
            handler.postDelayed(this, interval);
        }
    }

    public long getDelay() {
        return delayMillis;
    }

    public long getInterval() {
        return intervalMillis;
    }
}
