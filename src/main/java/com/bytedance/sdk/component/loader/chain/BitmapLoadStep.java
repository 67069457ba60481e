/*
 * Looks up an already decoded bitmap for the request before any raw bytes are read. For NETWORK or
 * DISK load types, it asks either the registered bitmap sources or the bitmap cache for the
 * processed key. Which one it asks depends on whether the context or its cache config prefers
 * sources. Any other load type skips the lookup entirely. A hit ends the chain with a result step,
 * and a miss hands the context to DiskReadStep to look for raw bytes.
 */
package com.bytedance.sdk.component.loader.chain;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.loader.BitmapSource;
import com.bytedance.sdk.component.loader.LoadType;
import com.bytedance.sdk.component.loader.core.CacheManager;
import com.bytedance.sdk.component.loader.core.LoadContext;

import java.util.Collection;

import text.StringDecoder;

public class BitmapLoadStep extends LoadStep {

    /**
     * Tries each bitmap source in iteration order with the processed key and returns the first
     * non-null bitmap; it returns null when the collection is null or empty, or when every source
     * misses.
     */
    private Bitmap loadFromProviders(LoadContext context) {
        CacheManager cacheManager = context.getCacheManager();
        Collection<BitmapSource> sourceCollection = cacheManager.getBitmapSources();
        if (sourceCollection == null) {
            return null;
        }
        Bitmap bitmap = null;
        for (BitmapSource fallback : sourceCollection) {
            bitmap = fallback.load(context.getKey());
            if (bitmap != null) {
                return bitmap;
            }
        }
        return bitmap;
    }

    private Bitmap loadFromCache(LoadContext context) {
        CacheManager cacheManager = context.getCacheManager();
        return cacheManager.getBitmapCache(context.getCacheConfig()).get(context.getKey());
    }

    @Override
    public void process(LoadContext context) {
        LoadType type = context.getLoadType();
        Bitmap bitmap = null;
        if (type == LoadType.NETWORK || type == LoadType.DISK) {
            // Preference on either the context or the config is enough to switch from the cache to
            // the sources; the cache is then not consulted at all.
            if (context.isSourcesPreferred() || context.getCacheConfig().isSourcesPreferred()) {
                bitmap = loadFromProviders(context);
            } else {
                bitmap = loadFromCache(context);
            }
        }
        if (bitmap == null) {
            context.next(new DiskReadStep());
        } else {
            context.next(new ResultStep<Bitmap>(bitmap, null, false));
        }
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
