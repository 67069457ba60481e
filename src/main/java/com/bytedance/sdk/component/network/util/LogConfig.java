/*
 * Static switch and level for this package's logging. Both log methods return at once when logging
 * is disabled or the message is null. logInfo proceeds at level 4 or lower, logVerbose at level 2
 * or lower, and logMessage goes through logVerbose with a fixed tag.
 */
package com.bytedance.sdk.component.network.util;

import com.bytedance.sdk.component.utils.Logger;

import text.StringDecoder;

public class LogConfig {
    public static boolean enabled = false;
    public static int level = 4;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logInfo(String tag, String msg) {
        if (!enabled) return;
        if (msg == null) return;
        if (level <= 4) {
            Logger.formatTag(tag);
        }
    }

    public static void logMessage(String msg) {
        logVerbose(StringDecoder.decode(""), msg);
    }

    public static void logVerbose(String tag, String msg) {
        if (!enabled) return;
        if (msg == null) return;
        if (level <= 2) {
            Logger.formatTag(tag);
        }
    }
}
