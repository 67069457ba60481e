/*
 * Second-level byte lookup under the raw key, reached after a memory byte miss or directly from
 * RouteStep when only disk caching is on. It reads from the registered byte sources when the
 * context or its config prefers sources, and from the disk cache otherwise. Found bytes go to
 * ByteArrayLoader with no response and are copied into the memory byte cache. When nothing is
 * found, the request goes to the network.
 */
package com.bytedance.sdk.component.loader.chain;

import com.bytedance.sdk.component.loader.ByteCache;
import com.bytedance.sdk.component.loader.ByteSource;
import com.bytedance.sdk.component.loader.core.CacheManager;
import com.bytedance.sdk.component.loader.core.LoadContext;

import java.util.Collection;

import text.StringDecoder;

public class FallbackStep extends LoadStep {

    /**
     * The config may have no disk cache; a null cache counts as a miss.
     */
    private byte[] loadFromCache(LoadContext context, String key) {
        CacheManager cacheManager = context.getCacheManager();
        ByteCache byteCache = cacheManager.getDiskCache(context.getCacheConfig());
        if (byteCache == null) {
            return null;
        } else {
            return byteCache.get(key);
        }
    }

    @Override
    public void process(LoadContext context) {
        String key = context.getRawKey();
        byte[] bytes = null;
        if (context.isSourcesPreferred() || context.getCacheConfig().isSourcesPreferred()) {
            bytes = loadFromProviders(context, key);
        } else {
            bytes = loadFromCache(context, key);
        }
        if (bytes == null) {
            context.next(new NetworkStep());
        } else {
            context.next(new ByteArrayLoader(bytes, null));
            // Copying the bytes into memory lets a later DiskReadStep for the same raw key find
            // them without reaching this step.
            context.getCacheManager().getMemoryByteCache(context.getCacheConfig()).put(key, bytes);
        }
    }

    /**
     * Returns the first non-null result from the sources in iteration order, or null when there
     * are no sources or all of them miss.
     */
    private byte[] loadFromProviders(LoadContext context, String key) {
        CacheManager cacheManager = context.getCacheManager();
        Collection<ByteSource> sourceCollection = cacheManager.getByteSources();
        if (sourceCollection == null) {
            return null;
        }
        for (ByteSource fallback : sourceCollection) {
            byte[] bytes = fallback.load(key);
            if (bytes != null) {
                return bytes;
            }
        }
        return null;
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
