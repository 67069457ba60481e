/*
 * Wraps the PglSSManager security library. init builds a PglSSConfig from the app id, passes it to
 * PglSSManager.init with the device id and advertising id, then caches the manager instance. Every
 * public operation first calls ensureInitialized, which reruns init while setup has not succeeded
 * and classAvailable is still true, so a missing app id at startup is retried on later calls. A
 * failed init probes for a platform class. If that class cannot be loaded, classAvailable turns
 * false, retries stop, and each operation becomes a no-op or returns an empty result.
 */
package com.bytedance.sdk.openadsdk.core.security;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.core.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;
import com.com.bytedance.overseas.sdk.config.OverseasConfig;
import com.welvarix.ssdk.ces.out.PglSSConfig;
import com.welvarix.ssdk.ces.out.PglSSManager;
import text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 反作弊相关方法调用具体实现
 */
public class AntiFraudManager {

    public PglSSManager sdkManager;
    public volatile boolean initialized;
    public volatile boolean classAvailable = true;

    public AntiFraudManager() {
        init();
    }

    /**
     * 确保SDK已初始化，如果未初始化且类可用，则重新初始化
     */
    private boolean ensureInitialized() {
        // initialized is volatile and read here without the lock. init itself is synchronized and
        // rechecks the flag, so concurrent callers run the setup only once.
        if (!initialized && classAvailable) {
            init();
        }
        return initialized;
    }

    private void ensureManager() {
        if (sdkManager == null) {
            sdkManager = PglSSManager.getInstance();
        }
    }

    private Class loadPlatformClass() {
        Class cls = null;
        try {
            cls = Class.forName(StringDecoder.decode(""));
            classAvailable = true;
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Throwable throwable) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            classAvailable = false;
        }
        return cls;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void reportEvent(String event) {
        if (!ensureInitialized()) return;
        ensureManager();
        if (this.sdkManager != null) {
            this.sdkManager.reportNow(event);
        }
    }

    public synchronized void init() {
        if (!initialized) {
            try {
                Context ctx = AdSdkManager.getContext();
                String appId = ConfigManager.getInstance().getAppId();
                // Falls back to a cached app id. If both are empty, the method returns with
                // initialized still false, so the next ensureInitialized call tries again.
                if (TextUtils.isEmpty(appId)) {
                    appId = ConfigManager.getCachedString(StringDecoder.decode(""), Long.MAX_VALUE);
                }
                if (TextUtils.isEmpty(appId)) {
                    return;
                }
                String deviceId = DeviceIdHelper.getDeviceId(ctx);
                String aaid = OverseasConfig.getInstance().getAaid();

                PglSSConfig config = PglSSConfig.builder().setAppId(appId).setOVRegionType(0).setAdsdkVersionCode(5601).build();
                PglSSManager.init(ctx, config, null, null, deviceId, aaid);

                // The manager is fetched before initialized is set. getFeatureHash relies on this,
                // since it uses sdkManager without calling ensureManager.
                ensureManager();
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                initialized = true;
            } catch (Throwable throwable) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), throwable);
                // Only this path can clear classAvailable, so an exception thrown while the class
                // still loads leaves retries enabled.
                loadPlatformClass();
                initialized = false;
            }
        }
    }

    public void setDeviceId(final String deviceId) {
        if (!ensureInitialized()) return;
        ensureManager();
        if (this.sdkManager == null) return;

        // 确保在子线程里执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtils.execute(new PriorityRunnable(StringDecoder.decode("")) {
                @Override
                public void run() {
                    if (sdkManager != null) {
                        sdkManager.setDeviceId(deviceId);
                    }
                }
            });
        } else {
            this.sdkManager.setDeviceId(deviceId);
        }
    }

    public String getToken() {
        if (!ensureInitialized()) return "";
        ensureManager();
        if (this.sdkManager != null) {
            return this.sdkManager.getToken();
        }
        return "";
    }

    public void setGaid(String gaid) {
        if (!ensureInitialized()) return;
        ensureManager();
        if (this.sdkManager != null) {
            this.sdkManager.setGaid(gaid);
        }
    }

    /**
     * Returns an empty map, never null, when setup has not succeeded or when the library yields
     * null.
     */
    public Map<String, String> getFeatureHash(String source, byte[] content) {
        if (ensureInitialized()) {
            Map<String, String> result = sdkManager.getFeatureHash(source, content);
            if (result != null) {
                return result;
            }
        }
        return new HashMap<>();
    }

}
