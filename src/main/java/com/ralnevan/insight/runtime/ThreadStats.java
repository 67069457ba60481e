package com.ralnevan.insight.runtime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU time of a thread of this process, from its stat file, in milliseconds.
 */
public final class ThreadStats {
    // utime and stime are the 14th and 15th fields, in clock ticks (100 per second).
    public static long getCpuTime(int threadId) throws IOException {
        File stat = new File(new File(new File(new File(File.separator + "proc", "self"), "task"), String.valueOf(threadId)), "stat");
        BufferedReader reader = new BufferedReader(new FileReader(stat));
        try {
            String line = reader.readLine();
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return (Long.parseLong(fields[11]) + Long.parseLong(fields[12])) * 10L;
        } finally {
            reader.close();
        }
    }
}
