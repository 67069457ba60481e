/*
 * Decides when the per-event-type limit configuration must be fetched again and keeps a local copy
 * of it. timestamps holds each event type's last refresh time in milliseconds as a decimal string.
 * saveCache persists that map to a properties file and the fetched config array to a file in the
 * app's files directory. loadFromFile feeds the saved array to LimitChecker, and loadAndRefresh
 * and refreshAsync start UploadScheduler whenever needsRefresh finds a type missing or stale.
 */
package com.ralnevan.insight.upload;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ralnevan.insight.entity.EventSpec;
import com.ralnevan.insight.util2.DebugLog;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.PathUtils;
import com.ralnevan.insight.runtime.EventIntervals;
import com.ralnevan.insight.runtime.LimitChecker;
import com.ralnevan.insight.runtime.TaskExecutor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import com.ralnevan.insight.ApmInsight;

public class UploadThrottle {

    /**
     * Null until a time is recorded or read from disk; values are System.currentTimeMillis() as
     * strings, parsed back with Long.decode.
     */
    public static Map<String, String> timestamps = null;
    /**
     * True only after a saved config file was read and parsed, while loadStarted is set as soon as
     * a load is attempted, even when no file exists.
     */
    public static boolean fileLoaded;
    public static boolean loadStarted;
    public static String defaultTag = i.a.a.a.a.a.a.c.a("");
    public static String logTag = i.a.a.a.a.a.a.c.a("");
    public static File cacheFile;

    public static void recordTime(String eventType) {
        if (timestamps == null) {
            timestamps = new HashMap<String, String>();
        }
        timestamps.put(eventType, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * The two writes are guarded separately, so a failure saving the config array still lets the
     * timestamps be saved, and neither failure reaches the caller.
     */
    public static void saveCache(boolean isSync, JSONArray array) {
        try {
            FileUtils.writeJsonArray(new File(PathUtils.getFilesDirPath(ApmInsight.getContext()), i.a.a.a.a.a.a.c.a("")), array, false);
        } catch (Throwable ignored) {
        }
        try {
            FileUtils.writeProperties(getCacheFile(), timestamps);
        } catch (Throwable ignored) {
        }
    }

    public static boolean isFileLoaded() {
        return fileLoaded;
    }

    /**
     * Returns true when nothing is recorded, when fewer entries than EventSpec.typeCount() exist,
     * when a type name lacks an entry, or when an entry is older than its interval. A stamp of
     * 1000 checked at 61000 with an interval of 50000 gives 60000 > 50000, so a refresh is needed.
     * Any unexpected failure also answers true.
     */
    public static boolean needsRefresh(boolean isSync) {
        File meta = getCacheFile();
        try {
            timestamps = (timestamps == null ? FileUtils.readProperties(meta) : timestamps);
            if (timestamps == null) {
                timestamps = new HashMap<>();
                return true;
            }
            if (timestamps.size() < EventSpec.typeCount()) {
                return true;
            } else {
                // every known type needs a recorded time
                for (String tag : EventSpec.typeNames()) {
                    if (!timestamps.containsKey(tag)) {
                        return true;
                    }
                }
            }
            long currentTime = System.currentTimeMillis();
            boolean needUpdate = false;
            long dgInterval;

            for (Map.Entry<String, String> entry : timestamps.entrySet()) {
                try {
                    dgInterval = currentTime - Long.decode(entry.getValue());
                    if (dgInterval > EventIntervals.getInterval(entry.getKey())) {
                        needUpdate = true;
                    }
                } catch (Throwable e) {
                    // An entry that cannot be parsed is logged and skipped without forcing a
                    // refresh.
                    DebugLog.error(e);
                }
            }
            DebugLog.debugPrint(needUpdate ? i.a.a.a.a.a.a.c.a("") : i.a.a.a.a.a.a.c.a(""));
            return needUpdate;
        } catch (Throwable e) {
            Log.e(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""), e);
            return true;
        }
    }

    public static boolean isLoadStarted() {
        return loadStarted;
    }

    public static void loadFromFile() {
        if (isFileLoaded()) {
            return;
        }
        loadStarted = true;
        File file = new File(PathUtils.getFilesDirPath(ApmInsight.getContext()), i.a.a.a.a.a.a.c.a(""));

        // A missing file returns with fileLoaded still false, so a later call looks again.
        if (!file.exists()) {
            return;
        }
        try {
            String content = FileUtils.readFileText(file);
            JSONArray array = new JSONArray(content);
            LimitChecker.updateConfig(array, false);
            fileLoaded = true;
        } catch (Throwable e) {
            // On a read, parse or update error LimitChecker is given null and fileLoaded stays
            // false.
            LimitChecker.updateConfig(null, false);
        }
    }

    public static void loadAndRefresh() {
        loadFromFile();
        if (needsRefresh(false)) {
            UploadScheduler.start();
        }
    }

    /**
     * Runs the same staleness check as loadAndRefresh on the scheduler thread, without loading the
     * saved config first.
     */
    public static void refreshAsync() {
        TaskExecutor.getScheduler().post(new Runnable() {
            @Override
            public void run() {
                if (needsRefresh(false)) {
                    UploadScheduler.start();
                }
            }
        });
    }

    /**
     * Keeps the map object, so needsRefresh does not reread the file and checks the empty map
     * instead.
     */
    public static void clearTimestamps() {
        if (timestamps != null) {
            timestamps.clear();
        }
    }

    @NonNull
    public static File getCacheFile() {
        if (cacheFile == null) {
            cacheFile = new File(PathUtils.getFilesDirPath(ApmInsight.getContext()), i.a.a.a.a.a.a.c.a(""));
        }
        return cacheFile;
    }
}
