/*
 * Collects ANR reports by running the shared CrashCollector steps with CrashType.ANR, then adding
 * a full header, the process name and the type-specific crash info.
 */
package com.ralnevan.insight.runtime.anr;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util2.CrashInfoUtils;
import com.ralnevan.insight.util2.ProcessUtils;

import text.StringDecoder;

public class AnrCollector extends CrashCollector {

    public AnrCollector(Context context, ActivityStateTracker activityStateTracker, BatteryMonitor batteryMonitor) {
        super(CrashType.ANR, context, activityStateTracker, batteryMonitor);
    }

    @Override
    public CrashEntity buildReport(CrashEntity crashEntity) {
        // Runs once after all steps; the header is filled with base, runtime, device, SDK and app
        // info and attached before CrashInfoUtils uses it.
        crashEntity = super.buildReport(crashEntity);
        Header header = Header.create(context);
        Header.fillBase(header);
        Header.fillRuntime(header);
        header.addDeviceInfo();
        header.addSdkInfo();
        header.addAppInfo();
        crashEntity.setHeader(header);
        crashEntity.put(StringDecoder.decode(""), (Object) ProcessUtils.getProcessName(context));
        CrashInfoUtils.addCrashInfo(crashEntity, header, crashType);
        return crashEntity;
    }

    /**
     * Returning true makes step 4 call afterReport, whose base version does nothing.
     */
    @Override
    public boolean needsExtraInfo() {
        return true;
    }
}
