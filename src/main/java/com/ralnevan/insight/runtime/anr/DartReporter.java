/*
 * Collects a crash of the DART type, or of a subclass's type, and gives its report a full header
 * built from this collector's context.
 */
package com.ralnevan.insight.runtime.anr;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util2.CrashInfoUtils;

public class DartReporter extends CrashCollector {

    public DartReporter(Context context, ActivityStateTracker activityStateTracker, BatteryMonitor batteryMonitor) {
        this(CrashType.DART, context, activityStateTracker, batteryMonitor);
    }

    /** A collector of another crash type whose report carries the same header. */
    protected DartReporter(CrashType type, Context context, ActivityStateTracker activityStateTracker, BatteryMonitor batteryMonitor) {
        super(type, context, activityStateTracker, batteryMonitor);
    }

    @Override
    public CrashEntity buildReport(CrashEntity crashEntity) {
        // The parent's fields come first. The header is then filled with base, runtime, device and
        // SDK info and set on the entity, and CrashInfoUtils adds crash info from that header and
        // type.
        crashEntity = super.buildReport(crashEntity);
        Header header = Header.create(context);
        Header.fillBase(header);
        Header.fillRuntime(header);
        header.addDeviceInfo();
        header.addSdkInfo();
        crashEntity.setHeader(header);
        CrashInfoUtils.addCrashInfo(crashEntity, header, crashType);
        return crashEntity;
    }
}
