package com.ralnevan.insight.runtime.anr;

import android.content.Context;

import com.ralnevan.insight.CrashType;

/** Native crash reports: the same header as DartReporter's, under the native crash type. */
public class NativeReporter extends DartReporter {

    public NativeReporter(Context context, ActivityStateTracker activityStateTracker, BatteryMonitor batteryMonitor) {
        super(CrashType.NATIVE, context, activityStateTracker, batteryMonitor);
    }
}
