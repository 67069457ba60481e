/*
 * Keeps the latest battery percentage reported by a broadcast receiver. The receiver is registered
 * in a task posted to the default TaskExecutor, not in the constructor, so getBatteryLevel returns
 * 0 until registration has run and a matching broadcast has arrived.
 */
package com.ralnevan.insight.runtime.anr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.runtime.TaskExecutor;

import text.StringDecoder;

/**
 * for battery level detection
 */
public class BatteryMonitor {

    public int batteryLevel;

    /**
     * Registration errors are logged through ApmLogger, not thrown to the caller.
     */
    public BatteryMonitor(final Context context) {
        TaskExecutor.getDefault().post(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            registerReceiver(context);
                        } catch (Throwable t) {
                            ApmLogger.getInstance().logError(StringDecoder.decode(""), t);
                        }
                    }
                }
        );
    }

    public class BatteryReceiver extends BroadcastReceiver {

        private BatteryReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only broadcasts with the filtered action update the level.
                if (StringDecoder.decode("").equals(intent.getAction())) {
                    // Missing extras default to 0 and 100, which gives 0%. For example, a value of
                    // 45 on a scale of 50 gives 45 * 100.0 / 50 = 90.
                    int current = intent.getIntExtra(StringDecoder.decode(""), 0);
                    int total = intent.getIntExtra(StringDecoder.decode(""), 100);
                    batteryLevel = (int) (current * 100.0F / total);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    private void registerReceiver(Context context) {
        context.registerReceiver(new BatteryReceiver(),
                new IntentFilter(StringDecoder.decode("")));
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }
}
