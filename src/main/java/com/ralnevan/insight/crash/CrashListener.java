package com.ralnevan.insight.crash;

/**
 * Hears of each uncaught exception; bit 1 of the result marks the crash ignored.
 */
public interface CrashListener {

    int onUncaughtException(Throwable throwable, Thread thread);

    void afterCrash(Throwable throwable, Thread thread);
}
