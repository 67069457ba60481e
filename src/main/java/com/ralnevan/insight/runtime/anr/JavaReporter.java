/*
 * Builds a Java crash report in numbered steps, with the base collector handling each step first.
 * Step 0 marks the entity, runs beforeReport and creates its header. Steps 1, 2 and 5 then add
 * runtime and custom, device, and final info to that header. Those later steps read the header set
 * in step 0, so step 0 must run first.
 */
package com.ralnevan.insight.runtime.anr;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util2.CrashInfoUtils;

import text.StringDecoder;

public class JavaReporter extends CrashCollector {

    public JavaReporter(Context context, ActivityStateTracker configManager, BatteryMonitor storageMonitor) {
        super(CrashType.JAVA, context, configManager, storageMonitor);
    }

    @Override
    public CrashEntity runStep(int step, CrashEntity crash) {
        // The base step runs before the Java-specific additions, and any step other than 0, 1, 2
        // or 5 returns its result unchanged.
        crash = super.runStep(step, crash);

        switch (step){
            case 0:
                crash.put(StringDecoder.decode(""), Integer.valueOf(1));
                crash.put(StringDecoder.decode(""), (Object) StringDecoder.decode(""));
                beforeReport(crash);
                Header header = Header.create(context);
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
                break;
            case 5:
                Header.addFinalInfo(crash.getHeader());
                break;
        }
        return crash;
    }
}
