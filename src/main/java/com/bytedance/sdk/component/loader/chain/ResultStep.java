/*
 * Delivers a successful load. Each context waiting in the works map under the request's work key
 * gets a result built from the value, the response headers and the flag. The list is then cleared
 * and the key removed, so later requests load again. When no list is queued, only the given
 * context is notified.
 */
package com.bytedance.sdk.component.loader.chain;

import com.bytedance.sdk.component.loader.LoadListener;
import com.bytedance.sdk.component.loader.NetResponse;
import com.bytedance.sdk.component.loader.core.LoadContext;
import com.bytedance.sdk.component.loader.core.ResultBuilder;

import java.util.List;
import java.util.Map;

import text.StringDecoder;

public class ResultStep<T> extends LoadStep {

    /**
     * The loaded value, either a Bitmap from the decode or bitmap lookup paths or raw bytes passed
     * on by ByteArrayLoader.
     */
    public T t;

    public NetResponse response;

    public boolean fromMemory;

    public ResultStep(T t, NetResponse response, boolean fromMemory) {
        this.t = t;
        this.response = response;
        this.fromMemory = fromMemory;
    }

    /**
     * Headers are null for results not tied to a network response, such as cached bytes or
     * bitmaps.
     */
    private Map<String, String> headers() {
        return response != null ? response.getHeaders() : null;
    }

    @Override
    public void process(LoadContext context) {
        String key = context.getWorkKey();
        Map<String, List<LoadContext>> worksMap = context.getCacheManager().getWorksMap();
        List<LoadContext> works = worksMap.get(key);
        if (works == null) {
            deliver(context);
        } else {
            synchronized (works) {
                for (LoadContext work : works) {
                    deliver(work);
                }
                works.clear();
                worksMap.remove(key);
            }
        }
    }

    private void deliver(LoadContext context) {
        LoadListener listener = context.getListener();
        if (listener != null) {
            // Each waiting context builds its own result object, but all of them share the same
            // value instance.
            listener.onSuccess(new ResultBuilder().build(context, t, headers(), fromMemory));
        }
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
