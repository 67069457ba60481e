// Stand-in for the ad SDK's event-cache counters CacheEventCode (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.task;

import java.util.concurrent.atomic.AtomicLong;

public class CacheEventCode {
    private static final AtomicLong[] COUNTERS = new AtomicLong[22];

    static {
        for (int i = 0; i < COUNTERS.length; i++) {
            COUNTERS[i] = new AtomicLong();
        }
    }

    public static AtomicLong apiRequestQueueLoaded() { return COUNTERS[0]; }
    public static AtomicLong batchFailed() { return COUNTERS[1]; }
    public static AtomicLong batchFinished() { return COUNTERS[2]; }
    public static AtomicLong crashQueueLoaded() { return COUNTERS[3]; }
    public static AtomicLong errorQueueLoaded() { return COUNTERS[4]; }
    public static AtomicLong fallbackLimitReached() { return COUNTERS[5]; }
    public static AtomicLong generalQueueLoaded() { return COUNTERS[6]; }
    public static AtomicLong insertFailed() { return COUNTERS[7]; }
    public static AtomicLong localStoreFull() { return COUNTERS[8]; }
    public static AtomicLong localStoreOverflowRead() { return COUNTERS[9]; }
    public static AtomicLong localStoreRead() { return COUNTERS[10]; }
    public static AtomicLong memoryStoreFull() { return COUNTERS[11]; }
    public static AtomicLong memoryStoreOverflowRead() { return COUNTERS[12]; }
    public static AtomicLong memoryStoreRead() { return COUNTERS[13]; }
    public static AtomicLong networkStoreFull() { return COUNTERS[14]; }
    public static AtomicLong networkStoreOverflowRead() { return COUNTERS[15]; }
    public static AtomicLong networkStoreRead() { return COUNTERS[16]; }
    public static AtomicLong recordsDeleted() { return COUNTERS[17]; }
    public static AtomicLong sqlStoreFull() { return COUNTERS[18]; }
    public static AtomicLong sqlStoreOverflowRead() { return COUNTERS[19]; }
    public static AtomicLong sqlStoreRead() { return COUNTERS[20]; }
    public static AtomicLong strategyLimitReached() { return COUNTERS[21]; }
}
