package com.bytedance.sdk.openadsdk.eventcache;

import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.multipro.prefs.CrossProcessPrefs;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class AdStats {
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
            long lastFlushTime = CrossProcessPrefs.getLong(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""), 0L);
            // 距上次记录满一天则上报并重新计时
            if (lastFlushTime > 0 && (System.currentTimeMillis() - lastFlushTime) >= 24 * 60 * 60 * 1000) {
                uploadStats();
                CrossProcessPrefs.putLong(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""), System.currentTimeMillis());
                return;
            }
            if (lastFlushTime <= 0 || lastFlushTime > System.currentTimeMillis()) {
                CrossProcessPrefs.putLong(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""), System.currentTimeMillis());
            }

            String raw = CrossProcessPrefs.getString(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""), "");
            JSONObject statsJson = new JSONObject(raw);
            sessionCount.addAndGet(statsJson.optInt(i.a.a.a.a.a.a.c.a("")));
            clickCount.addAndGet(statsJson.optInt(i.a.a.a.a.a.a.c.a("")));
            showCount.addAndGet(statsJson.optInt(i.a.a.a.a.a.a.c.a("")));
            playCount.addAndGet(statsJson.optInt(i.a.a.a.a.a.a.c.a("")));
            errorCount.addAndGet(statsJson.optInt(i.a.a.a.a.a.a.c.a("")));
            skipCount.addAndGet(statsJson.optInt(i.a.a.a.a.a.a.c.a("")));
            closeCount.addAndGet(statsJson.optInt(i.a.a.a.a.a.a.c.a("")));
            downloadCount.addAndGet(statsJson.optInt(i.a.a.a.a.a.a.c.a("")));
        } catch (Throwable e) {
        }
    }

    public static void uploadStats() {
        try {
            LogReporter.getInstance().reportStringPair(i.a.a.a.a.a.a.c.a(""), CrossProcessPrefs.getString(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""), ""));
            CrossProcessPrefs.clearAll(i.a.a.a.a.a.a.c.a(""));
        } catch (Throwable e) {
        }
    }

    public static void saveStats() {
        try {
            JSONObject statsJson = buildStatsJson();
            CrossProcessPrefs.putString(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""), statsJson.toString());
        } catch (Throwable e) {
        }
    }

    public static JSONObject buildStatsJson() {
        try {
            JSONObject statsJson = new JSONObject();
            statsJson.put(i.a.a.a.a.a.a.c.a(""), sessionCount.get());
            statsJson.put(i.a.a.a.a.a.a.c.a(""), clickCount.get());
            statsJson.put(i.a.a.a.a.a.a.c.a(""), showCount.get());
            statsJson.put(i.a.a.a.a.a.a.c.a(""), playCount.get());
            statsJson.put(i.a.a.a.a.a.a.c.a(""), errorCount.get());
            statsJson.put(i.a.a.a.a.a.a.c.a(""), skipCount.get());
            statsJson.put(i.a.a.a.a.a.a.c.a(""), closeCount.get());
            statsJson.put(i.a.a.a.a.a.a.c.a(""), downloadCount.get());
            return statsJson;
        } catch (Throwable e) {
            return new JSONObject();
        }
    }

    public static void reportStat(int stat, String data) {
        try {
            JSONObject json = new JSONObject();
            json.put(i.a.a.a.a.a.a.c.a(""), stat);
            json.put(i.a.a.a.a.a.a.c.a(""), data);
            LogReporter.getInstance().reportJson(i.a.a.a.a.a.a.c.a(""), json);
        } catch (Throwable e) {
        }
    }

}
