/*
 * Fetches the upload config from the server and retries on a timer. `start` sets 40 retries and
 * posts `uploadTask`. Each run calls `doUpload` when the network is available, then reposts itself
 * 15 s later in the main process or 60 s later elsewhere, for as long as `retryCount` is positive.
 * `doUpload` spends one retry per attempt: the main process fetches the config and hands its array
 * to `LimitChecker`, while other processes reload the throttle file. Reaching the end of
 * `doUpload` zeroes the counter, which ends the loop.
 */
package com.ralnevan.insight.upload;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.entity.EventSpec;
import com.ralnevan.insight.runtime.LimitChecker;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util2.DebugLog;
import com.ralnevan.insight.util2.NetworkUtils;
import com.ralnevan.insight.util2.ProcessUtils;

import text.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pulls the upload config and keeps retrying on a timer while retries remain.
 */

public class UploadScheduler {

    /**
     * Shared by the timer loop and `doUpload`; any value of zero or less stops the reposting.
     */
    public static int retryCount = 0;

    public static Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            if (NetworkUtils.isNetworkAvailable(ApmInsight.getContext())) {
                triggerUpload();
            }

            // Without network, `doUpload` is skipped and the counter is not decremented, so the
            // loop keeps reposting until a run finds the network.
            if (getRetryCount() > 0) {
                if (ProcessUtils.isMainProcess(ApmInsight.getContext())) {
                    TaskExecutor.getDefault().postDelayed(getUploadTask(), 15 * 1000);
                } else {
                    TaskExecutor.getDefault().postDelayed(getUploadTask(), 60 * 1000);
                }
            }
        }
    };

    public static boolean isEnabled() {
        return false;
    }

    public static void reset() {
    }

    public static void start() {
        retryCount = 40;
        TaskExecutor.getDefault().post(uploadTask);
    }

    public static void triggerUpload() {
        doUpload();
    }

    /**
     * Loads the throttle file only once, then uploads only when the network is up and the throttle
     * asks for a refresh.
     */
    public static void checkUpload() {
        if (!UploadThrottle.isFileLoaded()) {
            UploadThrottle.loadFromFile();
        }

        if (NetworkUtils.isNetworkAvailable(ApmInsight.getContext())) {
            if (UploadThrottle.needsRefresh(false)) {
                doUpload();

            }
        }
    }

    public static synchronized void doUpload() {
        // The normal decrement stops at zero.
        if (retryCount > 0) {
            retryCount -= 1;
        }

        DebugLog.debugPrint((Object) StringDecoder.decode(""));
        if (ProcessUtils.isMainProcess(ApmInsight.getContext())) {
            JSONArray configs = null;

            try {
                byte[] gzipData = fetchConfig();
                if (gzipData != null) {
                    // The response bytes are parsed directly as JSON text in the default charset.
                    JSONObject config = new JSONObject(new String(gzipData));
                    configs = config.optJSONArray(StringDecoder.decode(""));
                }
            } catch (Throwable throwable) {
                DebugLog.error(StringDecoder.decode(""), throwable);
            }
            DebugLog.debugPrint((Object) (StringDecoder.decode("") + configs));

            if (configs == null) {
                // fewer retries remain after a failed config pull
                retryCount -= 10;
                return;

            }
            LimitChecker.updateConfigs(configs, true);
        } else {
            UploadThrottle.loadFromFile();
            // In other processes, the counter is zeroed only when the throttle reports a refresh
            // is needed; otherwise retries continue.
            if (!UploadThrottle.needsRefresh(false)) return;
        }
        // Zero stops `uploadTask` from reposting itself.
        retryCount = 0;
    }

    @Nullable
    public static byte[] fetchConfig() {
        try {
            // Sends the serialized event spec as the request body to the config URL; any failure
            // is logged and returns null, which `doUpload` treats as a failed fetch.
            return Environment2.request(ApmInsight.getUrlConfig().getConfigUrl(), null, EventSpec.create().toString().getBytes());
        } catch (Throwable throwable) {
            DebugLog.error(throwable);
            return null;
        }
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static Runnable getUploadTask() {
        return uploadTask;
    }
}
