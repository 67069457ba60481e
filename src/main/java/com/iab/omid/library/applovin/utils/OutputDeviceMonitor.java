/*
 * Tracks whether an output device is detected, in a static field that a broadcast receiver updates
 * and getOutputDeviceStatus reads. The status is reported only when DeviceCategoryDetector
 * classifies the device as CTV; for any other category UNKNOWN is returned whatever the stored
 * value. listenForOutputDevice must be called with a context before any updates arrive, and until
 * a matching broadcast comes the stored status stays UNKNOWN.
 */
package com.iab.omid.library.applovin.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.iab.omid.library.applovin.adsession.DeviceCategory;
import com.iab.omid.library.applovin.adsession.OutputDeviceStatus;

import text.StringDecoder;

public class OutputDeviceMonitor {

    public static OutputDeviceStatus outputDeviceStatus = OutputDeviceStatus.UNKNOWN;

    public static OutputDeviceStatus getOutputDeviceStatus() {
         if (DeviceCategoryDetector.getDeviceCategory() != DeviceCategory.CTV)
         return OutputDeviceStatus.UNKNOWN;

        return outputDeviceStatus;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static OutputDeviceStatus setOutputDeviceStatus(OutputDeviceStatus outputDeviceStatus) {
        OutputDeviceMonitor.outputDeviceStatus = outputDeviceStatus;
        return outputDeviceStatus;
    }

    public static void listenForOutputDevice(@NonNull Context context) {
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (StringDecoder.decode("").equals(intent.getAction())) {
                    // A missing extra reads as -1 and falls to default, which leaves the stored
                    // status unchanged; 0 sets NOT_DETECTED and 1 sets UNKNOWN.
                    int state = intent.getIntExtra(StringDecoder.decode(""), -1);
                    switch (state) {
                        case 0:
                            setOutputDeviceStatus(OutputDeviceStatus.NOT_DETECTED);
                            break;
                        case 1:
                            setOutputDeviceStatus(OutputDeviceStatus.UNKNOWN);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        // Every call registers a new receiver with the given context, and all of them write to the
        // same static field.
        context.registerReceiver(receiver, filter);
    }
}
