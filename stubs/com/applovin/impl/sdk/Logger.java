// Stand-in for the SDK class com.applovin.impl.sdk.Logger (only the members the callers use).
package com.applovin.impl.sdk;

public class Logger {
    public static boolean isVerboseLoggingEnabled() {
        return false;
    }

    public static void logException(String p0, String p1, Throwable p2) {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isVerbose() {
        return false;
    }

    public static void warn(String p0, String p1) {
    }

    public static void logError(String p0, String p1) {
    }

    public void debug(String tag, String message) {
    }

    public void error(String p0, String p1, Throwable p2) {
    }

    public void e(String tag, String message) {
    }
}
