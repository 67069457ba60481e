package com.ralnevan.insight;

/**
 * Told of each crash with its stack.
 */
public interface ICrashCallback {

    void onCrash(CrashType crashType, String stack, Thread thread);
}
