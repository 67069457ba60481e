package com.ralnevan.insight.runtime.anr;

import android.content.Context;

import com.ralnevan.insight.CrashType;

/**
 * Collects the common fields of a batched event; the batch gets its header when it is sent.
 */
public class CustomJavaReporter extends CrashCollector {

    public CustomJavaReporter(Context context, ActivityStateTracker activityStateTracker, BatteryMonitor batteryMonitor) {
        super(CrashType.CUSTOM_JAVA, context, activityStateTracker, batteryMonitor);
    }
}
