/*
 * Sliding-window rate limiter shared through a lazily created singleton. tryAcquire records each
 * allowed call's timestamp and key in a FIFO queue. When the queue is full and its oldest entry is
 * still inside the window, the call is rejected, the remaining window time is stored, and a
 * main-thread handler later clears the limited flag. The count and window are read from
 * SdkSettings on every check, so setting changes apply at once.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.settings.SdkSettings;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class FrequencyLimiter {

    public static volatile FrequencyLimiter instance;
    public final SdkSettings settings;
    public final Queue<Entry> records = new LinkedList<>();
    public Handler handler;
    /**
     * Static, and written only through the synchronized setter; holds the wait computed by the
     * last rejected check.
     */
    public static volatile long delayMillis;
    public static volatile boolean limited;

    public FrequencyLimiter() {
        this.settings = AdSdkManager.getSettings();
    }

    public static FrequencyLimiter getInstance() {
        if (instance == null) {
            synchronized (FrequencyLimiter.class) {
                if (instance == null) {
                    instance = new FrequencyLimiter();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when the call is limited, not when it is allowed. A limited call is not
     * recorded, so it does not extend the window.
     */
    public synchronized boolean tryAcquire(String key) {
        final boolean checkResult = this.checkAndRecord(key);
        if (checkResult) {
            this.setLimited(true);
            this.scheduleReset(delayMillis);
        } else {
            this.setLimited(false);
        }
        return limited;
    }

    private synchronized boolean checkAndRecord(String key) {
        final long now = System.currentTimeMillis();
        final int maxAllowed = this.settings.getFrequencyLimitCount();
        final long timeWindow = this.settings.getFrequencyLimitWindow();

        int size = this.records.size();
        // The size > 0 test keeps a zero or negative limit from rejecting the very first call.
        // Example: limit 3, window 1000 ms, oldest entry at t=0 and now t=400 give delta 400, so
        // the call is rejected with a 600 ms delay. At t=1200 the oldest entry is dropped and the
        // new call queued, so the size stays 3.
        if (size > 0 && size >= maxAllowed) {
            // Oldest record still inside the window: limited until the window passes
            final long delta = Math.abs(now - Entry.getTimestamp(this.records.peek()));
            if (delta <= timeWindow) {
                this.setDelayMillis(timeWindow - delta);
                return true;
            }
            this.records.poll();
            this.records.offer(new Entry(now, key));
        } else {
            this.records.offer(new Entry(now, key));
        }
        return false;
    }

    /**
     * Counts keys among the recorded calls and returns the one with the highest count, or "" when
     * nothing is recorded. Ties go to whichever key the HashMap yields first.
     */
    public synchronized String mostFrequentKey() {
        String maxFrequentKey = "";
        int maxCount = Integer.MIN_VALUE;
        final Map<String, Integer> frequencyMap = new HashMap<>();
        for (Entry entry : this.records) {
            if (frequencyMap.containsKey(Entry.getKey(entry))) {
                frequencyMap.put(Entry.getKey(entry), frequencyMap.get(Entry.getKey(entry)) + 1);
            } else {
                frequencyMap.put(Entry.getKey(entry), 1);
            }
        }
        for (String key : frequencyMap.keySet()) {
            final int count = frequencyMap.get(key);
            if (maxCount < count) {
                maxCount = count;
                maxFrequentKey = key;
            }
        }
        return maxFrequentKey;
    }

    public synchronized boolean isLimited() {
        return limited;
    }

    private synchronized void setDelayMillis(long delayMillis1) {
        FrequencyLimiter.delayMillis = delayMillis1;
    }

    private synchronized void setLimited(boolean isRate) {
        limited = isRate;
    }

    private synchronized void scheduleReset(long delayTime) {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }

        // Earlier posted resets are not removed, so each one clears the flag when its own delay
        // ends.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setLimited(false);
            }
        }, delayTime);
    }

    public static class Entry {
        private Entry(long timestamp1, String key1) {
            this.timestamp = timestamp1;
            this.key = key1;
        }

        public final long timestamp;
        public final String key;

        public static long getTimestamp(Entry param) {
            return param.timestamp;
        }

        public static String getKey(Entry param) {
            return param.key;
        }
    }
}
