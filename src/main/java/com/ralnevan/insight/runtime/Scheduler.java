/*
 * Runs posted tasks one at a time, in order, on its own HandlerThread. The thread starts on the
 * first post if start was not called.
 */
package com.ralnevan.insight.runtime;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread that runs posted tasks in order.
 */
public class Scheduler {
    private final HandlerThread thread;
    private volatile Handler handler;

    public Scheduler(String name) {
        thread = new HandlerThread(name);
    }

    public synchronized void start() {
        // The handler doubles as the started flag, so a second start does nothing; calling
        // HandlerThread.start twice would throw.
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean post(Runnable task) {
        return postDelayed(task, 0);
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        start();
        return handler.postDelayed(task, delayMillis);
    }

    public void execute(Runnable task) {
        post(task);
    }

    public void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }
}
