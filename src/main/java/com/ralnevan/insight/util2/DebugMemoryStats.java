/*
 * Static pass-throughs returning the private-clean, shared-clean and swappable PSS totals of a
 * Debug.MemoryInfo, in kB; a null info throws NullPointerException.
 */
package com.ralnevan.insight.util2;

import android.os.Debug;

/**
 * Memory totals of a {@link Debug.MemoryInfo}, in kB.
 */
public final class DebugMemoryStats {

    public static int getTotalPrivateClean(Debug.MemoryInfo info) {
        return info.getTotalPrivateClean();
    }

    public static int getTotalSharedClean(Debug.MemoryInfo info) {
        return info.getTotalSharedClean();
    }

    public static int getTotalSwappablePss(Debug.MemoryInfo info) {
        return info.getTotalSwappablePss();
    }
}
