// Stand-in for the ad SDK class SchedulerEvents (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.core.task.scheduler;

public class SchedulerEvents {
    public static Object getBatchEvent() { return null; }
    public static Object getCallbackEvent() { return null; }
    public static Object getEmptyPollEvent() { return null; }
    public static Object getFailoverEvent() { return null; }
    public static Object getFailoverScheduleEvent() { return null; }
    public static Object getLoopErrorEvent() { return null; }
    public static Object getLoopEvent() { return null; }
    public static Object getNormalProcessEvent() { return null; }
    public static Object getNormalScheduleEvent() { return null; }
    public static Object getPendingEvent() { return null; }
    public static Object getRecheckEvent() { return null; }
    public static Object getResetEvent() { return null; }
    public static Object getRetryScheduleEvent() { return null; }
    public static Object getScheduleEvent() { return null; }
    public static Object getSkipScheduleEvent() { return null; }
    public static Object getStartEvent() { return null; }
    public static Object getStopEvent() { return null; }
    public static Object getSubmitEvent() { return null; }
    public static Object getWaitAbortEvent() { return null; }
    public static Object getWaitEvent() { return null; }
    public static Object getWaitStartEvent() { return null; }
    public static Object getWaitTimeoutEvent() { return null; }
}
