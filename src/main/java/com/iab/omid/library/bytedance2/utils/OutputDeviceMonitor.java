package com.iab.omid.library.bytedance2.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.iab.omid.library.bytedance2.adsession.DeviceCategory;
import com.iab.omid.library.bytedance2.adsession.OutputDeviceStatus;

import text.StringDecoder;

public class OutputDeviceMonitor
{

    // OutputDeviceStatus
    public static OutputDeviceStatus currentStatus = OutputDeviceStatus.UNKNOWN;

    public static OutputDeviceStatus getOutputDeviceStatus()
    {
        // if deviceCategory is not CTV
        if (DeviceCategoryResolver.getDeviceCategory() != DeviceCategory.CTV)
        {
            // return device status - UNKNOWN
            return OutputDeviceStatus.UNKNOWN;
        }

        // returning detected output device status
        return currentStatus;
    }

    public static OutputDeviceStatus setOutputDeviceStatus(OutputDeviceStatus outputDeviceStatus)
    {
        // setting output device status
        OutputDeviceMonitor.currentStatus = outputDeviceStatus;
        return outputDeviceStatus;

    }

    public static void register(@NonNull Context context) {

        // creating intent filter for output device status change
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(""));

        // creating output device status receiver
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // check event action
                if (StringDecoder.decode("").equals(intent.getAction()))
                {
                    // reading the extra, -1 if absent
                    int outputDeviceStatus = intent.getIntExtra(StringDecoder.decode(""), -1);

                    // resolved status
                    OutputDeviceStatus status;

                    // mapping the extra value to a status
                    switch (outputDeviceStatus)
                    {
                        // if outputDeviceStatus value 0
                        case 0:
                            // setting status notDetected
                            status = OutputDeviceStatus.NOT_DETECTED;
                            break;

                        // if outputDeviceStatus value 1
                        case 1:
                            // setting status unknown
                            status = OutputDeviceStatus.UNKNOWN;
                            break;

                        // if any other value encountered
                        default:
                            // exiting
                            return;
                    }

                    // setting output device status
                    setOutputDeviceStatus(status);
                }
            }
        };

        // registering device status receiver
        context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
