/*
 * Writes log lines through android.util.Log when a CacheMonitor exists and has logging enabled.
 * Each method builds its tag from the monitor's log tag, or an empty string when that tag is null,
 * followed by a decoded prefix. The tagged variants append a caller-supplied tag after that.
 * Exceptions raised while reading the monitor or logging are caught and printed, so callers never
 * see them.
 */
package com.bytedance.sdk.component.logging;

import android.util.Log;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache.CacheMonitor;

import text.StringDecoder;

public class LogHelper {

    /**
     * Applies the same monitor check and tag construction as logWarn.
     */
    public static void logInfo(String message) {
        try {
            CacheManager manager = CacheManager.getInstance();
            CacheMonitor cacheMonitor = manager.getMonitor();
            if (cacheMonitor != null && cacheMonitor.isLogEnabled()) {
                String tag = cacheMonitor.getLogTag();
                String logPrefix = StringDecoder.decode("");
                String fullTag = (tag != null ? tag : "") + logPrefix;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same monitor check and tag construction as logWarn.
     */
    public static void logDebug(String message) {
        try {
            CacheManager manager = CacheManager.getInstance();
            CacheMonitor cacheMonitor = manager.getMonitor();
            if (cacheMonitor != null && cacheMonitor.isLogEnabled()) {
                String tag = cacheMonitor.getLogTag();
                String logPrefix = StringDecoder.decode("");
                String fullTag = (tag != null ? tag : "") + logPrefix;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logWarn(String message) {
        try {
            CacheManager manager = CacheManager.getInstance();
            CacheMonitor cacheMonitor = manager.getMonitor();
            if (cacheMonitor != null && cacheMonitor.isLogEnabled()) {
                String tag = cacheMonitor.getLogTag();
                String logPrefix = StringDecoder.decode("");
                String fullTag = (tag != null ? tag : "") + logPrefix;
                // Writes at warning level. A null monitor tag still gives a usable tag because of
                // the empty-string fallback.
                Log.w(fullTag, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logError(String message) {
        try {
            CacheManager manager = CacheManager.getInstance();
            CacheMonitor cacheMonitor = manager.getMonitor();
            if (cacheMonitor != null && cacheMonitor.isLogEnabled()) {
                String tag = cacheMonitor.getLogTag();
                String logPrefix = StringDecoder.decode("");
                String fullTag = (tag != null ? tag : "") + logPrefix;
                // Writes at error level and is otherwise the same as logWarn.
                Log.e(fullTag, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a combined tag from the monitor tag, the prefix and customTag, in that order.
     */
    public static void logInfoTagged(String customTag, String message) {
        try {
            CacheManager manager = CacheManager.getInstance();
            CacheMonitor cacheMonitor = manager.getMonitor();
            if (cacheMonitor != null && cacheMonitor.isLogEnabled()) {
                String tag = cacheMonitor.getLogTag();
                String logPrefix = StringDecoder.decode("");
                String fullTag = (tag != null ? tag : "") + logPrefix;
                String combinedTag = fullTag + customTag;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same tag order as logInfoTagged: monitor tag, prefix, then customTag.
     */
    public static void logDebugTagged(String customTag, String message) {
        try {
            CacheManager manager = CacheManager.getInstance();
            CacheMonitor cacheMonitor = manager.getMonitor();
            if (cacheMonitor != null && cacheMonitor.isLogEnabled()) {
                String tag = cacheMonitor.getLogTag();
                String logPrefix = StringDecoder.decode("");
                String fullTag = (tag != null ? tag : "") + logPrefix;
                String combinedTag = fullTag + customTag;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logWarnTagged(String customTag, String message) {
        try {
            CacheManager manager = CacheManager.getInstance();
            CacheMonitor cacheMonitor = manager.getMonitor();
            if (cacheMonitor != null && cacheMonitor.isLogEnabled()) {
                String tag = cacheMonitor.getLogTag();
                String logPrefix = StringDecoder.decode("");
                String fullTag = (tag != null ? tag : "") + logPrefix;
                // Writes at warning level with customTag after the prefix. A null customTag is
                // appended as the text "null" by string concatenation.
                Log.w(fullTag + customTag, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
