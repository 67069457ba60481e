/*
 * Builds a launch crash report in numbered steps after the base collector's own handling of each
 * step. Step 0 creates the header and adds base and crash info, and steps 1, 2 and 5 extend that
 * same header.
 */
package com.ralnevan.insight.runtime.anr;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.launch.DeviceId;
import com.ralnevan.insight.util2.CrashInfoUtils;

import text.StringDecoder;

public class LaunchReporter extends CrashCollector {
    public LaunchReporter(Context context, ActivityStateTracker configManager, BatteryMonitor storageMonitor) {
        super(CrashType.LAUNCH, context, configManager, storageMonitor);
    }

    @Override
    public CrashEntity runStep(int step, CrashEntity crash) {
        crash = super.runStep(step, crash);
        Header header;
        // Any step other than 0, 1, 2 or 5 returns the entity as the base step left it.
        switch (step){
            case 0:
                header = Header.create(context);
                header.addBaseInfo();
                crash.setHeader(header);
                CrashInfoUtils.addCrashInfo(crash, header, crashType);
                break;
            case 1:
                header = crash.getHeader();
                header.addRuntimeInfo();
                header.addCustomInfo();
                break;
            case 2:
                Header.addDeviceInfo(crash.getHeader());
                // Step 2 also records the device id in the header JSON. Any Throwable from the
                // lookup or the put is caught, so the step still completes and the header just
                // lacks that entry.
                try {
                    crash.getHeader().getHeaderJson().put(StringDecoder.decode(""), DeviceId.getDeviceId(context));
                } catch (Throwable e){

                }
                break;
            case 5:
                Header.addFinalInfo(crash.getHeader());
                break;
        }
        return crash;
    }

}
