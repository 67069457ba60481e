/*
 * Fills in the cache keys before queuing. When the context has no processed key, the key generator
 * produces both the processed and the raw key. A preset processed key leaves both keys as they
 * are. The request then moves to QueueStep.
 */
package com.bytedance.sdk.component.loader.chain;

import android.text.TextUtils;

import com.bytedance.sdk.component.loader.KeyGenerator;
import com.bytedance.sdk.component.loader.core.LoadContext;

import text.StringDecoder;

public class PrepareStep extends LoadStep {

    @Override
    public void process(LoadContext context) {
        if (TextUtils.isEmpty(context.getKey())) {
            KeyGenerator generator = context.getCacheManager().getKeyGenerator();
            context.setKey(generator.generateKey(context));
            context.setRawKey(generator.generateRawKey(context));
        }
        context.next(new QueueStep());
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
