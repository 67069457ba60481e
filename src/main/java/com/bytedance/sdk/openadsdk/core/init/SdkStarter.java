/*
 * Runs a one-time startup of the image loader's request client and a later cache sync, both gated
 * on the module being enabled. init checks the setting, the flag and a context, then initializes
 * the client and refreshes its cache. The flag is set only after both calls return, so a failed
 * attempt is logged and a later init may retry. clearCache does nothing until init has succeeded.
 */
package com.bytedance.sdk.openadsdk.core.init;

import android.content.Context;

import com.bytedance.sdk.component.cache4.ConfigFetcher;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.system.DeviceInfoProvider;
import com.bytedance.sdk.openadsdk.system.ImageLoader;

import text.StringDecoder;

public class SdkStarter {
    public static boolean initialized = false;
    /**
     * Parsed once when the class loads. A non-numeric string would throw NumberFormatException and
     * fail class initialization.
     */
    public static final int cacheLimit = Integer.parseInt(StringDecoder.decode(""));

    public static void init() {
        if (!AdSdkManager.getSettings().isModuleEnabled()) {
            return;
        }

        if (initialized) {
            return;
        }

        Context context = AdSdkManager.getContext();
        if (context == null) {
            return;
        }

        try {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));

            // The client must be initialized before refreshCache is called on it.
            ImageLoader.getInstance().getRequestClient().init(context, true, new DeviceInfoProvider(context));
            ImageLoader.getInstance().getRequestClient().refreshCache(context, MultiProcessUtils.isMultiProcess());

            initialized = true;
        } catch (Exception e) {
            // Only the exception message is logged, and initialized stays false.
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
        }
    }

    public static void clearCache() {
        // Both a successful earlier init and a currently enabled module are required. Disabling
        // the module after init blocks this call.
        if (!initialized || !AdSdkManager.getSettings().isModuleEnabled()) {
            return;
        }

        Context context = AdSdkManager.getContext();
        if (context == null) {
            return;
        }

        ConfigFetcher.syncIfEnabled(context, cacheLimit);
    }
}
