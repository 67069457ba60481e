/*
 * Turns image bytes into a bitmap with the decoder that the cache manager picks for this context.
 * On success the bitmap is passed on as a result and then stored in the bitmap cache under the
 * processed key. A null bitmap or any thrown error goes through fail. There, the response field
 * decides between refetching from the network and reporting code 1002.
 */
package com.bytedance.sdk.component.loader.chain;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.loader.NetResponse;
import com.bytedance.sdk.component.loader.core.CacheManager;
import com.bytedance.sdk.component.loader.core.LoadContext;
import com.bytedance.sdk.component.loader.core.decode.BitmapDecoder;

import text.StringDecoder;

public class DecodeStep extends LoadStep {

    public byte[] bytes;

    public NetResponse response;

    public DecodeStep(byte[] bytes, NetResponse response) {
        this.bytes = bytes;
        this.response = response;
    }

    @Override
    public void process(LoadContext context) {
        CacheManager cacheManager = context.getCacheManager();
        BitmapDecoder decoder = cacheManager.getDecoder(context);
        try {
            Bitmap bitmap = decoder.decode(bytes);
            if (bitmap != null) {
                context.next(new ResultStep<Bitmap>(bitmap, response, false));
                String key = context.getKey();
                // The bitmap cache is keyed by the processed key, while the byte caches in the
                // other steps use the raw key.
                cacheManager.getBitmapCache(context.getCacheConfig()).put(key, bitmap);
            } else {
                fail(1002, StringDecoder.decode(""), null, context);
            }
        } catch (Throwable e) {
            // Catching Throwable means decoder errors, such as running out of memory, also end in
            // fail instead of escaping the chain.
            fail(1002, StringDecoder.decode("") + e.getMessage(), e, context);
        }
    }

    /**
     * The code, message and cause are used only when a response exists; on the refetch path they
     * are dropped.
     */
    private void fail(int code, String msg, Throwable th, LoadContext context) {
        // Cached data that cannot be decoded is fetched again from the network
        if (response == null) {
            context.next(new NetworkStep());
        } else {
            context.next(new ErrorStep(code, msg, th));
        }
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
