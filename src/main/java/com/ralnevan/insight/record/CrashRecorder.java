/*
 * Counts recorded crashes in memory and appends each as a text line to a log file named after this
 * class in the app's files folder. Writes are serialized on the single instance, so lines from
 * different threads do not interleave.
 */
package com.ralnevan.insight.record;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.util2.DebugLog;
import com.ralnevan.insight.util2.PathUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends one line per recorded crash (type, time, report name) to the crash log of the app.
 */
public class CrashRecorder {
    private static final CrashRecorder instance = new CrashRecorder();
    /**
     * Counts only type-time-name records, not raw path lines. volatile lets getCount read it
     * without the lock.
     */
    private volatile int count = 0;

    public static CrashRecorder getInstance() {
        return instance;
    }

    public File getLogFile() {
        return new File(PathUtils.getFilesDirPath(ApmInsight.getContext()), CrashRecorder.class.getSimpleName());
    }

    public int getCount() {
        return count;
    }

    public synchronized void record(CrashType crashType, long time, String name) {
        count++;
        // A type named T at time 1000 with name r1 writes the line "T 1000 r1".
        append(crashType.getName() + ' ' + time + ' ' + name);
    }

    public void recordCrash(CrashType crashType, long time, String sessionId) {
        record(crashType, time, sessionId);
    }

    public void record(String path) {
        append(path);
    }

    private synchronized void append(String line) {
        FileWriter writer = null;
        try {
            // The file is opened in append mode and closed after every line, so earlier lines
            // survive. A failed write is logged, and the count still rises.
            writer = new FileWriter(getLogFile(), true);
            writer.write(line + '\n');
        } catch (IOException e) {
            DebugLog.warn(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
