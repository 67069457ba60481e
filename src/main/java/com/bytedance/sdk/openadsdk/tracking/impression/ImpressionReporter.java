/*
 * Sends the impression for an ad. It first marks the ad as show-reported on the calling thread.
 * Then, on a background task, it sends a cache report when the ad needs one and logs the
 * impression event with view metrics attached. ImpressionTracker.report calls it, guarded by the
 * tracker's reported flag.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.TrackingItem;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import org.json.JSONObject;

import text.StringDecoder;

/**
 * 展示上报器：按需补发缓存相关埋点并上报展示事件。
 */
public class ImpressionReporter {

    public static void report(final AdModel ad, final ViewMetrics metrics, final int trackType) {
        // The mark is set synchronously, before the async task, so TrackerRegistry.track sees
        // isShowReported as true immediately and stops creating trackers for this ad.
        ad.markShowReported();
        ThreadUtils.runAsync(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                if (ad.isCacheReportNeeded()) {
                    // Tracking URLs take precedence; the cache event logger is used only when the
                    // ad has none.
                    if (ad.hasTrackingUrls()) {
                        TrackingItem.report(ad.getTrackingUrls(),
                                new TrackingItem.ReportParams(StringDecoder.decode(""), ad));
                    } else {
                        AdEventLogger.reportAdCache(ad);
                    }
                }

                String cacheSource = AdCacheUtils.getCacheSource(ad);
                String overrideLabel = StringDecoder.decode("");
                JSONObject extra = new JSONObject();
                // Without metrics the extra object is sent empty. A failure while filling it is
                // swallowed, so the impression is still reported.
                if (metrics != null) {
                    try {
                        extra.put(StringDecoder.decode(""), ViewMetrics.toJson(metrics));
                        // -1 means no track type, which TrackerRegistry passes for ads that skip
                        // view tracking; in that case the field is omitted.
                        if (trackType != -1) {
                            extra.put(StringDecoder.decode(""), trackType);
                        }
                    } catch (Throwable ignored) {
                    }
                }
                AdEventLogger.reportWithExtra(ad, cacheSource, overrideLabel, extra);
            }
        });
    }

}
