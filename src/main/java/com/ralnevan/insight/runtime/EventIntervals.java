package com.ralnevan.insight.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * How long the upload settings of each event type stay fresh.
 */
public final class EventIntervals {
    public static long defaultIntervalMs = 24L * 60 * 60 * 1000;
    public static final Map<String, Long> intervals = new HashMap<>();

    public static long getInterval(String eventType) {
        Long interval = intervals.get(eventType);
        return interval == null ? defaultIntervalMs : interval;
    }
}
