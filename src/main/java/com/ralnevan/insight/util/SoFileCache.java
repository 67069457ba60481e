/*
 * Tracks native libraries extracted from the APK into the app's files directory, keeping one
 * status string per library name that is persisted as a small file. loadCache reads those status
 * files once into sCache and deletes directory entries that have neither known suffix. checkValid
 * requires the cached status to equal a fixed marker and the library file to exist. prepareLibrary
 * runs on TaskExecutor: it loads the cache, returns if the library is valid, otherwise extracts it
 * with NativeLibExtractor. On success it stores the marker; on the first failure it retries once
 * after 3 seconds.
 */
package com.ralnevan.insight.util;

import android.content.Context;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.runtime.RuntimeStore;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util2.DebugLog;
import com.ralnevan.insight.util2.FileUtils;

import text.StringDecoder;

import java.io.File;
import java.util.HashMap;

public class SoFileCache {

    /**
     * Stays null until loadCache runs; checkValid dereferences it, so init must come first, as
     * prepareLibrary does.
     */
    public static HashMap<String, String> sCache;

    /**
     * Returns the status file path for a name, which prepareLibrary writes through getFilePath,
     * while getPathFor gives the library file path.
     */
    public static String buildPath(String str) {
        return ApmInsight.getApplicationContext().getFilesDir() + StringDecoder.decode("") + str + StringDecoder.decode("");
    }

    public static String getBaseDir() {
        return ApmInsight.getApplicationContext().getFilesDir() + StringDecoder.decode("");
    }

    public static String getFilePath(String str) {
        return buildPath(str);
    }

    public static String getPathFor(String str) {

        Context applicationContext = ApmInsight.getApplicationContext();
        return applicationContext.getFilesDir() + StringDecoder.decode("") +
            StringDecoder.decode("") +
            str +
            StringDecoder.decode("");
    }

    public static HashMap getCache() {
        return sCache;
    }

    public static void loadCache() {
        // The cache is loaded once per process, so status files changed later are not reread.
        if (sCache != null) {
            return;
        }
        String keepSuffix = StringDecoder.decode("");
        String cacheSuffix = StringDecoder.decode("");
        // Assigned before listing, so a missing directory still leaves an empty, non-null map.
        sCache = new HashMap<>();
        File file = new File(ApmInsight.getApplicationContext().getFilesDir(), StringDecoder.decode(""));
        String[] fileNames = file.list();
        if (fileNames == null) {
            return;
        }

        for (String name : fileNames) {
            if (name.endsWith(cacheSuffix)) {
                HashMap<String, String> hashMap = sCache;
                // The key is the file name with the cache suffix stripped.
                String substring = name.substring(0, name.length() - cacheSuffix.length());
                try {
                    hashMap.put(substring, FileUtils.readFileTextFromPath(file.getAbsolutePath() + StringDecoder.decode("") + name));
                } catch (Throwable th) {
                    // An unreadable status file is logged and skipped, leaving that name absent.
                    ApmLogger.getInstance().error(StringDecoder.decode(""), th);
                }
            } else if (!name.endsWith(keepSuffix)) {
                // Entries with neither suffix are removed recursively.
                FileUtils.deleteRecursively(new File(file, name));
            }
        }
    }

    public static boolean checkValid(String str) {
        String str2 = sCache.get(str);
        // A missing or different status makes the library invalid without checking the disk.
        if (!StringDecoder.decode("").equals(str2)) {
            return false;
        }

        File file = new File(getPathFor(str));
        boolean exists = file.exists();
        return exists;
    }

    public static void init() {
        loadCache();
    }

    public static boolean isLoaded(String str) {
        boolean checkValid = checkValid(str);
        return checkValid;
    }

    public static void prepareLibrary(final String str) {
        TaskExecutor.getInstance().execute(new Runnable() {
            // Kept on this Runnable instance, which is rescheduled itself, so the retry path runs
            // at most once.
            public boolean started = false;

            @Override
            public void run() {
                SoFileCache.init();
                if (SoFileCache.isLoaded(str)) {
                    return;
                }

                RuntimeStore.record(StringDecoder.decode(""), str);
                Context applicationContext = ApmInsight.getApplicationContext();
                File file = new File(SoFileCache.getPathFor(str));
                // Any stale file is removed so extraction starts fresh.
                file.getParentFile().mkdirs();
                if (file.exists()) {
                    file.delete();
                }
                DebugLog.warn(StringDecoder.decode("") + str);
                String str2 = null;
                try {
                    str2 = NativeLibExtractor.extractFromApk(applicationContext, str, file);
                } catch (Throwable th) {
                    RuntimeStore.record(StringDecoder.decode(""), str);
                    ApmLogger.getInstance().error(StringDecoder.decode(""), th);
                }

                if (str2 == null) {
                    // Marks success in memory and persists the marker to the status file; write
                    // failures are ignored.
                    SoFileCache.getCache().put(file.getName(), StringDecoder.decode(""));
                    try {
                        FileUtils.writeString(new File(SoFileCache.getFilePath(str)), StringDecoder.decode(""), false);
                    } catch (Throwable th2) {
                    }

                } else {
                    // On the first failure, the whole run, including the validity check, is
                    // scheduled again after 3000 ms. A second failure falls through to the final
                    // record.
                    if (!this.started) {
                        this.started = true;

                        RuntimeStore.record(StringDecoder.decode(""), str);
                        // retry once after a delay
                        TaskExecutor.getInstance().schedule(this, 3000L);
                        return;
                    }
                }
                // Reached after a successful extraction or after the retry has also failed.
                RuntimeStore.record(StringDecoder.decode(""), str);
            }
        });
    }
}
