/*
 * Sets up and drives the event cache registry. init builds a RegistryConfig that wires in
 * BidResponseHandler as the batch processor, AdDatabaseConfig as the cache config and the app
 * identity from AdSdkManager, then registers and starts it. sendEvent, prefetchUrls and
 * clearCacheKey each call init first when the registry is not running, so they work before any
 * explicit init. release stops the registry and then flushes it.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import android.content.Context;

import com.bytedance.sdk.component.cache.ListenerRegistry;
import com.bytedance.sdk.component.event.cache.RegistryConfig;
import com.bytedance.sdk.component.event.cache.entry.defaults.CacheDefaults;
import com.bytedance.sdk.component.cache.json.JsonCacheEntry;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.log.callback.LogStatsCallback;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.report.AdEvent;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkInitializer {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static AtomicInteger initCount = new AtomicInteger(0);

    public static void init(Context context, boolean isDebug) {
        // CAS 保证只初始化一次，防止多线程重复初始化
        if (initialized.compareAndSet(false, true)) {
            // The debug flag comes from the caller; the lazy init paths below pass whether the
            // current process is the remote one.
            RegistryConfig configuration = new RegistryConfig.Builder()
                    .setBatchProcessor(new BidResponseHandler())
                    .setCacheStore(CacheDefaults.getCacheStore())
                    .setMonitor(CacheDefaults.getMonitor())
                    .setLogger(CacheDefaults.getLogger())
                    .setDebug(isDebug)
                    .setConfig(new AdSdkConfigImpl())
                    .setCacheConfig(AdDatabaseConfig.instance)
                    .setAppId(AdSdkManager.getInstance().getAppId())
                    .setAppName(AdSdkManager.getInstance().getAppName())
                    .build();
            ListenerRegistry.register(configuration, context);
            start();
        }
    }

    public static void start() {
        ListenerRegistry.start();
    }

    public static void release() {
        try {
            ListenerRegistry.stop();
            // Stops first, then flushes; an error from either step is logged and swallowed, so
            // release never throws.
            ListenerRegistry.flush();
        } catch (Throwable e) {
            Logger.error(text.StringDecoder.decode(""), e.getMessage());
        }
    }

    public static void sendEvent(AdEvent event) {
        JsonCacheEntry cacheEvent = new JsonCacheEntry(event.getRequestId(), event);
        // The type byte is 1 for blacklisted events and 2 for all others, and the priority is
        // always 0.
        cacheEvent.setType((byte) (event.isInBlacklist() ? 1 : 2));
        cacheEvent.setPriority((byte) 0);
        // Lazy init, so an event sent before any explicit setup still gets a registered, started
        // registry.
        if (!ListenerRegistry.isRunning()) {
            init(AdSdkManager.getContext(), MultiProcessUtils.isRemoteProcess());
        }
        ListenerRegistry.sendEvent(cacheEvent);
    }

    public static LogStatsCallback getConfig() {
        // Returns the LogStatsUploader singleton, not the registry configuration.
        return LogStatsUploader.INSTANCE;
    }

    public static void prefetchUrls(List<String> urls) {
        if (urls == null) return;
        // Runs on AdEventLogger's task queue, so the caller's thread does neither the init nor the
        // batch send; a null list returns before anything is posted.
        AdEventLogger.postTask(new PriorityRunnable(text.StringDecoder.decode("")) {
            @Override
            public void run() {
                if (!ListenerRegistry.isRunning()) {
                    init(AdSdkManager.getContext(), MultiProcessUtils.isRemoteProcess());
                }
                // Sends the whole URL list as one batch keyed by the device id, with the flag set
                // to true.
                ListenerRegistry.sendBatch(DeviceIdHelper.getDeviceId(AdSdkManager.getContext()), urls, true);
            }
        });
    }

    public static void clearCacheKey(String key) {
        if (!ListenerRegistry.isRunning()) {
            init(AdSdkManager.getContext(), MultiProcessUtils.isRemoteProcess());
        }
        ListenerRegistry.remove(key);
    }

}
