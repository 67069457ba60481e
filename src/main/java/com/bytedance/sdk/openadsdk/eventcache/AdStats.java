/*
 * Keeps eight process-wide event counters that survive restarts by being stored in
 * CrossProcessPrefs as one JSON string, which is reported once a day. loadStats runs the daily
 * check: if a day has passed since the stored timestamp it uploads the stored JSON, and otherwise
 * it adds the stored counts onto the in-memory counters. saveStats writes the current counters
 * back through buildStatsJson, and reportStat sends one stat code with its data at once. Every
 * method swallows all errors, so a failure leaves counters and prefs as they were without notice.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.multipro.prefs.CrossProcessPrefs;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class AdStats {
    /**
     * Static AtomicIntegers let any thread increment a counter without locking; they start at zero
     * and loadStats adds the stored values to them.
     */
    public static AtomicInteger sessionCount = new AtomicInteger(0);
    public static AtomicInteger clickCount = new AtomicInteger(0);
    public static AtomicInteger showCount = new AtomicInteger(0);
    public static AtomicInteger playCount = new AtomicInteger(0);
    public static AtomicInteger errorCount = new AtomicInteger(0);
    public static AtomicInteger skipCount = new AtomicInteger(0);
    public static AtomicInteger closeCount = new AtomicInteger(0);
    public static AtomicInteger downloadCount = new AtomicInteger(0);

    public static void loadStats() {
        try {
            long lastFlushTime = CrossProcessPrefs.getLong(text.StringDecoder.decode(""), text.StringDecoder.decode(""), 0L);
            // 距上次记录满一天则上报并重新计时
            if (lastFlushTime > 0 && (System.currentTimeMillis() - lastFlushTime) >= 24 * 60 * 60 * 1000) {
                uploadStats();
                CrossProcessPrefs.putLong(text.StringDecoder.decode(""), text.StringDecoder.decode(""), System.currentTimeMillis());
                return;
            }
            // A missing timestamp (0 or less) or one later than the current time is replaced by
            // now, which starts a fresh one-day window.
            if (lastFlushTime <= 0 || lastFlushTime > System.currentTimeMillis()) {
                CrossProcessPrefs.putLong(text.StringDecoder.decode(""), text.StringDecoder.decode(""), System.currentTimeMillis());
            }

            String raw = CrossProcessPrefs.getString(text.StringDecoder.decode(""), text.StringDecoder.decode(""), "");
            // If the stored text is not valid JSON the constructor throws, and the catch leaves
            // all counters unchanged. optInt returns 0 for any missing key, so an absent count
            // adds nothing.
            JSONObject statsJson = new JSONObject(raw);
            sessionCount.addAndGet(statsJson.optInt(text.StringDecoder.decode("")));
            clickCount.addAndGet(statsJson.optInt(text.StringDecoder.decode("")));
            showCount.addAndGet(statsJson.optInt(text.StringDecoder.decode("")));
            playCount.addAndGet(statsJson.optInt(text.StringDecoder.decode("")));
            errorCount.addAndGet(statsJson.optInt(text.StringDecoder.decode("")));
            skipCount.addAndGet(statsJson.optInt(text.StringDecoder.decode("")));
            closeCount.addAndGet(statsJson.optInt(text.StringDecoder.decode("")));
            downloadCount.addAndGet(statsJson.optInt(text.StringDecoder.decode("")));
        } catch (Throwable e) {
        }
    }

    public static void uploadStats() {
        try {
            // Reports the JSON string saved in prefs, not the in-memory counters, and then clears
            // the named preference group.
            LogReporter.getInstance().reportStringPair(text.StringDecoder.decode(""), CrossProcessPrefs.getString(text.StringDecoder.decode(""), text.StringDecoder.decode(""), ""));
            CrossProcessPrefs.clearAll(text.StringDecoder.decode(""));
        } catch (Throwable e) {
        }
    }

    public static void saveStats() {
        try {
            // Each counter is read separately, so an increment made during the build can show up
            // in some fields and not in others.
            JSONObject statsJson = buildStatsJson();
            CrossProcessPrefs.putString(text.StringDecoder.decode(""), text.StringDecoder.decode(""), statsJson.toString());
        } catch (Throwable e) {
        }
    }

    public static JSONObject buildStatsJson() {
        try {
            JSONObject statsJson = new JSONObject();
            statsJson.put(text.StringDecoder.decode(""), sessionCount.get());
            statsJson.put(text.StringDecoder.decode(""), clickCount.get());
            statsJson.put(text.StringDecoder.decode(""), showCount.get());
            statsJson.put(text.StringDecoder.decode(""), playCount.get());
            statsJson.put(text.StringDecoder.decode(""), errorCount.get());
            statsJson.put(text.StringDecoder.decode(""), skipCount.get());
            statsJson.put(text.StringDecoder.decode(""), closeCount.get());
            statsJson.put(text.StringDecoder.decode(""), downloadCount.get());
            return statsJson;
        } catch (Throwable e) {
            // On failure this returns an empty object rather than null, so callers such as
            // saveStats still get something to serialize.
            return new JSONObject();
        }
    }

    public static void reportStat(int stat, String data) {
        try {
            JSONObject json = new JSONObject();
            // Builds a two-field JSON of the stat code and its data and reports it right away,
            // without touching the counters.
            json.put(text.StringDecoder.decode(""), stat);
            json.put(text.StringDecoder.decode(""), data);
            LogReporter.getInstance().reportJson(text.StringDecoder.decode(""), json);
        } catch (Throwable e) {
        }
    }

}
