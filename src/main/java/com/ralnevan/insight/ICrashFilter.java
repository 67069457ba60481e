package com.ralnevan.insight;

/**
 * Decides whether a Java crash is reported.
 */
public interface ICrashFilter {

    boolean onJavaCrashFilter(Throwable throwable, Thread thread);
}
