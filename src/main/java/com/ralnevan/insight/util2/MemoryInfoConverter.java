package com.ralnevan.insight.util2;

import android.app.ActivityManager;

/**
 * Reads values of an {@link ActivityManager.MemoryInfo}.
 */
public final class MemoryInfoConverter {

    public static long getTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
        return memoryInfo.totalMem;
    }
}
