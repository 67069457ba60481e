/*
 * Polls the ANR manager repeatedly. pollTask calls pollNow and then posts itself again after
 * intervalMs, so there is one poll per interval for as long as running is true. The constructor
 * starts polling at once. stop clears the flag and removes the pending post.
 */
package com.ralnevan.insight.anr;

import com.ralnevan.insight.runtime.Scheduler;

/**
 * Asks the ANR manager, on its own thread and at a fixed interval, whether an ANR is to be reported.
 */
public class AnrPoller {
    public static long intervalMs = 500L;
    private final AnrManager manager;
    private final Scheduler scheduler;
    private volatile boolean running;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // A task that runs after stop returns here without posting again, which ends the loop.
            if (!running) {
                return;
            }
            manager.pollNow();
            // Reads intervalMs on every pass, so a change to it applies from the next delay.
            scheduler.postDelayed(this, intervalMs);
        }
    };

    public AnrPoller(AnrManager manager) {
        this.manager = manager;
        this.scheduler = new Scheduler(AnrPoller.class.getSimpleName());
        // Polling begins as soon as the poller is built; calling start again later does nothing
        // while running is true.
        start();
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        scheduler.postDelayed(pollTask, intervalMs);
    }

    public synchronized void stop() {
        running = false;
        // The handler can be null, so the pending poll is removed only when one exists.
        if (scheduler.getHandler() != null) {
            scheduler.getHandler().removeCallbacks(pollTask);
        }
    }
}
