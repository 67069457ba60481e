/*
 * Chooses the first lookup for a queued request from its cache config. With memory caching enabled
 * it starts at the bitmap lookup; otherwise, with disk caching enabled, it starts at the disk or
 * source byte lookup. When neither is enabled, or the config is null, it goes straight to the
 * network.
 */
package com.bytedance.sdk.component.loader.chain;

import com.bytedance.sdk.component.loader.CacheConfig;
import com.bytedance.sdk.component.loader.core.LoadContext;

import text.StringDecoder;

public class RouteStep extends LoadStep {

    @Override
    public void process(LoadContext context) {
        CacheConfig config = context.getCacheConfig();
        if (config != null) {
            if (config.isMemoryCacheEnabled()) {
                context.next(new BitmapLoadStep());
                return;
            }
            if (config.isDiskCacheEnabled()) {
                context.next(new FallbackStep());
                return;
            }
        }
        context.next(new NetworkStep());
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
