/*
 * Keeps one impression tracker per ad in a static concurrent map keyed by a hash of the ad ID plus
 * the request ID, and is the entry point for callers. track creates or rebinds the tracker for a
 * view and starts it. onEvent forwards numbered events to the tracker, and untrack destroys it and
 * removes the entry. Trackers also leave the map through remove when the scheduler finds them
 * reported or invalid.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;

import java.util.concurrent.ConcurrentHashMap;

import text.StringDecoder;

import java.util.Map;

public class TrackerRegistry {
    /**
     * Shared with ImpressionTracker and TrackerScheduler, which remove entries by key.
     */
    public static final Map<Integer, ImpressionTracker> trackers = new ConcurrentHashMap<>();

    public static void track(View view, AdModel ad, int trackType) {
        // Ads already marked as show-reported by ImpressionReporter are not tracked again.
        if (view == null || ad == null || ad.isShowReported()) {
            return;
        }
        // true selects StateImpressionTracker and false selects ViewAreaTracker.
        boolean type = isTrackable(ad);
        // Ads that skip view tracking get trackType -1, which ImpressionReporter leaves out of the
        // extra data.
        ImpressionTracker tracker = getOrCreate(view, ad, type,
                AdModelUtils.skipsViewTracking(ad) ? -1 : trackType);
        start(tracker);
    }

    public static void remove(Integer key) {
        trackers.remove(key);
    }

    public static boolean isTrackable(AdModel ad) {
        if (ad == null) return false;
        String adCacheSource = AdCacheUtils.getCacheSource(ad);
        boolean fallback = StringDecoder.decode("").equals(adCacheSource)
                || StringDecoder.decode("").equals(adCacheSource)
                || StringDecoder.decode("").equals(adCacheSource);
        // The cache source must equal one of three decoded values; interaction type 5, a missing
        // tracking config or failing supportsImpressionCheck each rule the ad out.
        boolean allowImpression = fallback && !AdModelUtils.skipsViewTracking(ad);
        int interactionType = ad.getInteractionType();
        allowImpression = allowImpression && (interactionType != 5);
        allowImpression = allowImpression && AdModel.supportsImpressionCheck(ad)
                && (ad.getTrackingConfig() != null);
        return allowImpression;
    }

    public static Integer keyOf(AdModel ad) {
        // The same key also serves as the Handler message what in TrackerScheduler.
        return (ad.getAdId() + ad.getRequestId()).hashCode();
    }

    public static ImpressionTracker getOrCreate(View view, AdModel ad, boolean is, int trackType) {
        if (view == null || ad == null || ad.getRequestId() == null) return null;
        Integer key = keyOf(ad);
        // An existing tracker is reused with its original type and trackType; only its view is
        // rebound, which retags the new view with this key.
        if (trackers.containsKey(key)) {
            ImpressionTracker tracker = trackers.get(key);
            if (tracker != null) {
                tracker.bindView(view);
            }
            return tracker;
        }
        ImpressionTracker tracker = ImpressionTracker.create(is, key, view, ad, trackType);
        trackers.put(key, tracker);
        return tracker;
    }

    public static void start(ImpressionTracker tracker) {
        if (tracker == null) return;
        tracker.start();
    }

    public static void dispatchEvent(ImpressionTracker tracker, int event) {
        if (tracker == null) return;
        tracker.onEvent(event);
    }

    // 销毁并移除广告对应的追踪器；注册表为空时清理调度器
    public static void untrack(AdModel ad) {
        if (ad == null || ad.getRequestId() == null) return;
        Integer key = keyOf(ad);
        ImpressionTracker tracker = trackers.get(key);
        if (tracker != null) {
            // destroy cancels pending scheduler messages before the entry leaves the map.
            tracker.destroy();
        }
        remove(key);
        if (trackers.size() <= 0) {
            TrackerScheduler.clear();
        }
    }

    public static void onEvent(AdModel ad, int event) {
        if (ad == null || ad.getRequestId() == null) return;
        Integer key = keyOf(ad);
        // A missing tracker gives null and dispatchEvent ignores null, so events for untracked ads
        // are dropped.
        ImpressionTracker tracker = get(key);
        dispatchEvent(tracker, event);
    }

    // 获取当前注册表中的跟踪器
    public static ImpressionTracker get(Integer key) {
        return trackers.get(key);
    }
}
