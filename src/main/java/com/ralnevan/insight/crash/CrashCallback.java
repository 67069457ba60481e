package com.ralnevan.insight.crash;

import java.io.File;

/**
 * Builds the report of a Java crash the handler has written.
 */
public interface CrashCallback {

    boolean accept(Throwable throwable);

    void onCrash(long crashTime, Thread thread, Throwable throwable, String dirName, File reportFile, String digest, boolean ignored);
}
