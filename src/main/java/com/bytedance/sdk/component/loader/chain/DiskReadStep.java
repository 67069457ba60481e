/*
 * Checks the in-memory byte cache, under the raw key, for undecoded image data. A hit goes to
 * ByteArrayLoader with no response, which marks the bytes as not freshly fetched. A miss moves on
 * to FallbackStep.
 */
package com.bytedance.sdk.component.loader.chain;

import com.bytedance.sdk.component.loader.core.CacheManager;
import com.bytedance.sdk.component.loader.core.LoadContext;

import text.StringDecoder;

public class DiskReadStep extends LoadStep {

    @Override
    public void process(LoadContext context) {
        CacheManager cacheManager = context.getCacheManager();
        byte[] bytes = cacheManager.getMemoryByteCache(context.getCacheConfig())
                        .get(context.getRawKey());
        if (bytes == null) {
            context.next(new FallbackStep());
        } else {
            context.next(new ByteArrayLoader(bytes, null));
        }
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
