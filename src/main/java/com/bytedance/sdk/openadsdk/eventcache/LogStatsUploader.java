/*
 * Turns LogStats from a provider into JSON cache entries and adds them to the event log. Each
 * upload wraps its work in a PriorityRunnable, which dispatch either runs inline on a worker
 * thread or submits to ThreadUtils. Inside the task, the stats become JSON and are wrapped in a
 * JsonCacheEntry with a new id. If EventLogManager is not yet initialised, the SDK is initialised
 * first. INSTANCE is a shared instance that callers can use.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import com.bytedance.sdk.component.event.log.EventLogManager;
import com.bytedance.sdk.component.cache.json.JsonCacheEntry;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.log.LogStatsProvider;
import com.bytedance.sdk.openadsdk.log.callback.LogStatsCallback;
import com.bytedance.sdk.openadsdk.stats.model.LogStats;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.utils.IdGenerator;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import org.json.JSONObject;

import text.StringDecoder;

public class LogStatsUploader implements LogStatsCallback {

    public static final LogStatsUploader INSTANCE = new LogStatsUploader();

    @Override
    public void flush() {

    }

    @Override
    public void upload(LogStatsProvider provider) {
        // The one-argument form always uploads as non-urgent.
        upload(provider, false);
    }

    @Override
    public void upload(final LogStatsProvider provider, final boolean urgent) {
        final PriorityRunnable iPri = new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                try {
                    LogStats logStats = provider.getLogStats();
                    // A null LogStats means there is nothing to report, so no entry is created.
                    if (logStats == null) {
                        return;
                    }

                    JSONObject jSONObject = logStats.toJson();
                    JsonCacheEntry jsonCacheEntry = new JsonCacheEntry(IdGenerator.newId(), jSONObject);
                    jsonCacheEntry.setType((byte) 0);
                    // Urgent uploads get priority 2 and all others get 3, while type and channel
                    // are fixed at 0 and 1.
                    jsonCacheEntry.setPriority(urgent ? (byte) 2 : (byte) 3);
                    jsonCacheEntry.setChannel((byte) 1);
                    if (EventLogManager.isNotInitialized()) {
                        // Initialising here means an upload made before setup still reaches the
                        // event log.
                        SdkInitializer.init(AdSdkManager.getContext(), MultiProcessUtils.isMultiProcessEnabled());
                    }

                    // Any Throwable thrown in this block is caught and ignored, so the caller
                    // never learns that an upload failed.
                    EventLogManager.addEvent(jsonCacheEntry);
                } catch (Throwable th) {
                }
            }
        };
        dispatch(iPri);
    }

    private void dispatch(PriorityRunnable iPri) {
        if (iPri == null) {
            return;
        }
        // runs inline on a worker thread, otherwise hands the task to the pool with priority 5
        if (!ThreadUtils.isWorkerThread()) {
            ThreadUtils.execute(iPri, 5);
        } else {
            iPri.run();
        }
    }
}
