/*
 * Supplies the settings and hooks that a caching and event-log component reads through
 * CacheMonitor. These include AES encryption and decryption with a key from CoreContextHolder,
 * network checks, executors, the event store, the cache path and a set of fixed flags. Retry and
 * upload outcomes go to StatsReporter. Each upload result is also sent as a sampled log through
 * LogReporter. Most flag methods return constants, so their answers do not change at run time.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.crypto.AesCipher;
import com.bytedance.sdk.component.cache.CacheMonitor;
import com.bytedance.sdk.component.event.log.EventStore;
import com.bytedance.sdk.component.cache.core.RequestConfig;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.task2.HttpConnection;
import com.bytedance.sdk.component.network.util.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.CoreContextHolder;
import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.log.LogStatsProvider;
import com.bytedance.sdk.openadsdk.stats.model.LogStats;
import com.bytedance.sdk.openadsdk.stats.model.StatsBuilder;
import com.bytedance.sdk.openadsdk.multipro.aidl.BinderPoolService;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import text.StringDecoder;

public class AdSdkConfigImpl implements CacheMonitor {
    public final String configKey;

    public AdSdkConfigImpl() {
        // configKey is set once here and returned unchanged by getConfigKey.
        this.configKey = StringDecoder.decode("");
    }

    @Override
    public String encrypt(String s) {
        // encrypt and decrypt both read the key from CoreContextHolder on every call, so text
        // encrypted here decrypts only while that key stays the same.
        return AesCipher.encrypt(s, CoreContextHolder.getKey());
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public CacheEntry parseEntry(JSONObject jsonObject) {
        // parseEntry always returns null, so this implementation builds no CacheEntry from JSON.
        return null;
    }

    @Override
    public String getConfigKey() {
        return this.configKey;
    }

    @Override
    public boolean isTestEnvironment() {
        return false;
    }

    @Override
    public Executor getExecutor() {
        return ThreadUtils.getExecutor();
    }

    @Override
    public Executor getSecondaryExecutor() {
        return ThreadUtils.getSecondaryExecutor();
    }

    @Override
    public HttpConnection getHttpConnection() {
        // Each call creates a new ComponentLoggerAdapter, and none is kept for reuse.
        return new ComponentLoggerAdapter();
    }

    @Override
    public RequestConfig getRequest() {
        return null;
    }

    @Override
    public EventStore getEventStore() {
        // Locking on this instance stops concurrent callers from entering EventStore.get at the
        // same time.
        synchronized (this) {
            return EventStore.get(AdSdkManager.getContext());
        }
    }

    @Override
    public void recordRetry() {
        // A retry is counted under feedStatsRetry, and onRetryResult later records its outcome
        // under the same key.
        StatsReporter.recordOther(StatsReporter.feedStatsRetry);
    }

    @Override
    public boolean isStrictMode() {
        return false;
    }

    @Override
    public boolean isEncryptionEnabled() {
        return true;
    }

    @Override
    public boolean isServiceRunning() {
        // Reads the static BinderPoolService.isRunning flag at the moment of the call, so the
        // answer can change between calls.
        return BinderPoolService.isRunning;
    }

    @Override
    public void onRetryResult(boolean z) {
        StatsReporter.recordCount(StatsReporter.feedStatsRetry, z);
    }

    @Override
    public int getUploadStrategy() {
        return 1;
    }

    @Override
    public String getCachePath() {
        return AdCacheUtils.getCachePath();
    }

    @Override
    public boolean isReportEnabled() {
        return true;
    }

    @Override
    public String decrypt(String str) {
        return AesCipher.decrypt(str, CoreContextHolder.getKey());
    }

    @Override
    public void onUploadResult(final boolean success, final int code, final String message, final String extra, long time) {
        // The load result is recorded at once, but the JSON for the sampled log is built only when
        // LogReporter asks the provider for its LogStats.
        StatsReporter.recordLoad(StatsReporter.feedStats, success, code, time);
        LogReporter.sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Override
            @Nullable
            public LogStats getLogStats() throws Exception {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(""), success);
                jSONObject.put(StringDecoder.decode(""), extra);
                // failure details are only added when the upload did not succeed
                if (!success) {
                    jSONObject.put(StringDecoder.decode(""), code);
                    // putOpt adds nothing when message is null, so a failure without a message
                    // carries only the code.
                    jSONObject.putOpt(StringDecoder.decode(""), message);
                }
                // The whole JSON object is passed as text through setReportUrl on the built
                // LogStats.
                return StatsBuilder.create().setExtra(StringDecoder.decode("")).setReportUrl(jSONObject.toString());
            }
        });
    }
}
