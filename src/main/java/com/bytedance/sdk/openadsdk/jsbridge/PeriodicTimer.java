/*
 * Runs an inactivity watchdog on a single-thread scheduled executor. Each run compares the time
 * since lastActiveTime with timeoutMillis. Once that time is exceeded, the executor shuts down,
 * reports onError with code 0 to the AdJsHandler and calls the optional TimerCallback. Callers
 * keep the timer alive by passing System.currentTimeMillis values to setLastActiveTime.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import text.StringDecoder;

/**
 * 周期性定时器
 */
public class PeriodicTimer {
    public ScheduledExecutorService executor = null;
    public long lastActiveTime = 0;
    public int timeoutMillis = 700;
    public AdJsHandler callback;

    public interface TimerCallback {
        void onTimeout();
    }

    public TimerCallback listener;

    public void setLastActiveTime(long time) {
        lastActiveTime = time;
    }

    /**
     * Returns true before start has created an executor.
     */
    public boolean isStopped() {
        if (executor != null) {
            return executor.isShutdown();
        }
        return true;
    }

    public PeriodicTimer(AdJsHandler adJsHandler, int timeoutMillis) {
        this.callback = adJsHandler;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * The first run has no delay, so lastActiveTime must be set beforehand. Left at 0, the elapsed
     * time spans the whole epoch and the timer fires at once.
     */
    public void start(final int intervalMillis) {
        this.executor = Executors.newScheduledThreadPool(1);
        this.executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + (System.currentTimeMillis() - lastActiveTime));
                // With timeoutMillis 700 and last activity at 1000, a run at 1800 sees 800 > 700
                // and fires. The shutdown also cancels all later runs of this periodic task.
                if (System.currentTimeMillis() - lastActiveTime > timeoutMillis) {
                    executor.shutdown();
                    if (callback != null) {
                        callback.onError(0, StringDecoder.decode(""));
                    }
                    if (listener != null) {
                        listener.onTimeout();
                    }
                }
            }
        }, 0, (long) intervalMillis, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if (this.executor != null) {
            this.executor.shutdown();
        }
    }
}
