// Stand-in for the ad SDK network log class Logger (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.util;

public class Logger {
    public enum LogLevel { DEBUG }

    public interface LogSink {
        void logError(String tag, String msg);

        void logDebug(String tag, String msg);
    }

    public static void setLogLevel(LogLevel level) {
    }

    public static void log(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }
}
