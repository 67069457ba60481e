/*
 * Forwards log messages to one process-wide LogListener and drops them silently while none has
 * been set through setListener.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

public class Logger {
    public static LogListener logger;

    public interface LogListener {
        void onLog(String tag, String msg);
        void onLogError(String tag, String msg, Throwable tr);
    }

    public static void setListener(LogListener listener) {
        logger = listener;
    }

    public static boolean hasListener() {
        return logger != null;
    }

    public static void logInfo(String tag, String msg) {
        if (logger == null) {
            return;
        }
        logger.onLog(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        if (logger == null) {
            return;
        }
        if (tr == null) {
            // Substitutes a fresh Throwable so the listener always receives a non-null one, with a
            // stack trace pointing at this call.
            tr = new Throwable();
        }
        logger.onLogError(tag, msg, tr);
    }
}
