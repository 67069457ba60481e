/*
 * Fetches the image with the cache manager's fetcher, using the context's URL, request options and
 * extras. It marks the context as not served from cache and stores the response extras. On status
 * 200, the body bytes go to ByteArrayLoader together with the response. The bytes are also put in
 * the memory byte cache when it is enabled, and written to disk on the manager's executor. Any
 * other status is logged and fails with the response's own code and message, and any thrown error
 * fails with code 1004.
 */
package com.bytedance.sdk.component.loader.chain;

import com.bytedance.sdk.component.loader.CacheConfig;
import com.bytedance.sdk.component.loader.Fetcher;
import com.bytedance.sdk.component.loader.NetResponse;
import com.bytedance.sdk.component.loader.core.CacheManager;
import com.bytedance.sdk.component.loader.core.LoadContext;
import com.bytedance.sdk.component.loader.HttpRequest;

import text.StringDecoder;

public class NetworkStep extends LoadStep {

    @Override
    public void process(LoadContext context) {
        CacheManager cacheManager = context.getCacheManager();
        Fetcher fetcher = cacheManager.getFetcher();
        context.setFromCache(false);
        try {
            NetResponse response = fetcher.fetch(new HttpRequest(context.getUrl(),
                    context.getRequestOptions(), context.getRequestExtras()));
            int code = response.getCode();
            context.setResponseExtra(response.getExtra());
            if (response.getCode() == 200) {
                // The body is cast to a byte array; a body of any other type throws a
                // ClassCastException here, which the catch below turns into code 1004.
                byte[] bytes = (byte[]) response.getBody();
                context.next(new ByteArrayLoader(bytes, response));
                String key = context.getRawKey();
                CacheConfig config = context.getCacheConfig();
                if (config.isMemoryCacheEnabled()) {
                    cacheManager.getMemoryByteCache(context.getCacheConfig()).put(key, bytes);
                }
                // Disk writes run off the loading thread
                cacheManager.getExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        // The disk-enabled check runs inside the task on the executor thread,
                        // using the config captured when the fetch returned.
                        if (config.isDiskCacheEnabled()) {
                            cacheManager.getDiskCache(context.getCacheConfig()).put(key, bytes);
                        }
                    }
                });
            } else {
                cacheManager.getLogger().log(String.valueOf(response));
                Object o = response.getBody();
                // A failed response may carry its cause in the body; any body that is not a
                // Throwable is dropped.
                Throwable error = o instanceof Throwable ? (Throwable) o : null;
                fail(code, response.getMessage(), error, context);
            }
        } catch (Throwable e) {
            fail(1004, StringDecoder.decode(""), e, context);
        }
    }

    private void fail(int code, String msg, Throwable th, LoadContext context) {
        context.next(new ErrorStep(code, msg, th));
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
