/*
 * Polls for a device id. Each run stops at once if the id state is already ready. Otherwise it
 * reads the id from the common params and stores it when it is non-empty and differs from a
 * decoded placeholder value. If it does not qualify, the task reposts itself after its interval
 * and tries again.
 */
package com.ralnevan.insight.task;

import android.os.Handler;
import android.text.TextUtils;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.util2.DebugLog;

import text.StringDecoder;

public class RetryTask extends TimedTask {

    public RetryTask(Handler handler, long delayMillis, long intervalMillis) {
        super(handler, delayMillis, intervalMillis);
    }

    @Override
    public void run() {
        if (ApmInsight.getDeviceIdState().isReady()) return;
        String deviceId = ApmInsight.getCommonParams().getDeviceId();;

        if (!TextUtils.isEmpty(deviceId) && !StringDecoder.decode("").equals(deviceId)) {
            ApmInsight.getDeviceIdState().setDeviceId(deviceId);
            DebugLog.debugPrint((Object) (StringDecoder.decode("") + deviceId));
        } else {
            // Only this branch reposts, so polling ends once an id is stored or the state reports
            // ready.
            scheduleDelayed(getInterval());
            DebugLog.debugPrint((Object) StringDecoder.decode(""));
        }
    }

}
