// Stand-in for the ad SDK's scheduler counters SchedulerEvents (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache.core.task.scheduler;

import java.util.concurrent.atomic.AtomicLong;

public class SchedulerEvents {
    private static final AtomicLong[] COUNTERS = new AtomicLong[22];

    static {
        for (int i = 0; i < COUNTERS.length; i++) {
            COUNTERS[i] = new AtomicLong();
        }
    }

    public static AtomicLong getBatchEvent() { return COUNTERS[0]; }
    public static AtomicLong getCallbackEvent() { return COUNTERS[1]; }
    public static AtomicLong getEmptyPollEvent() { return COUNTERS[2]; }
    public static AtomicLong getFailoverEvent() { return COUNTERS[3]; }
    public static AtomicLong getFailoverScheduleEvent() { return COUNTERS[4]; }
    public static AtomicLong getLoopErrorEvent() { return COUNTERS[5]; }
    public static AtomicLong getLoopEvent() { return COUNTERS[6]; }
    public static AtomicLong getNormalProcessEvent() { return COUNTERS[7]; }
    public static AtomicLong getNormalScheduleEvent() { return COUNTERS[8]; }
    public static AtomicLong getPendingEvent() { return COUNTERS[9]; }
    public static AtomicLong getRecheckEvent() { return COUNTERS[10]; }
    public static AtomicLong getResetEvent() { return COUNTERS[11]; }
    public static AtomicLong getRetryScheduleEvent() { return COUNTERS[12]; }
    public static AtomicLong getScheduleEvent() { return COUNTERS[13]; }
    public static AtomicLong getSkipScheduleEvent() { return COUNTERS[14]; }
    public static AtomicLong getStartEvent() { return COUNTERS[15]; }
    public static AtomicLong getStopEvent() { return COUNTERS[16]; }
    public static AtomicLong getSubmitEvent() { return COUNTERS[17]; }
    public static AtomicLong getWaitAbortEvent() { return COUNTERS[18]; }
    public static AtomicLong getWaitEvent() { return COUNTERS[19]; }
    public static AtomicLong getWaitStartEvent() { return COUNTERS[20]; }
    public static AtomicLong getWaitTimeoutEvent() { return COUNTERS[21]; }
}
