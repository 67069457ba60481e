/*
 * Gives one shared entry point for errors; error, logError and reportError each forward the same
 * arguments to DebugLog.error, so they behave the same.
 */
package com.ralnevan.insight;

import com.ralnevan.insight.util2.DebugLog;

/**
 * Logs the monitor's own failures.
 */
public class ApmLogger {
    private static final ApmLogger instance = new ApmLogger();

    public static ApmLogger getInstance() {
        return instance;
    }

    public void error(String message, Throwable error) {
        DebugLog.error(message, error);
    }

    public void logError(String message, Throwable error) {
        DebugLog.error(message, error);
    }

    public void reportError(String message, Throwable error) {
        DebugLog.error(message, error);
    }
}
