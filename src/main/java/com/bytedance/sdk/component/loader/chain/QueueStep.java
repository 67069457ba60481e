/*
 * Merges concurrent requests for the same work key into one load. The shared works map holds, for
 * each work key, the list of contexts waiting on it. ResultStep and ErrorStep later notify each
 * context in that list and remove the entry.
 */
package com.bytedance.sdk.component.loader.chain;

import com.bytedance.sdk.component.loader.core.CacheManager;
import com.bytedance.sdk.component.loader.core.LoadContext;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import text.StringDecoder;

public class QueueStep extends LoadStep {

    @Override
    public void process(LoadContext context) {
        String key = context.getWorkKey();
        CacheManager cacheManager = context.getCacheManager();
        Map<String, List<LoadContext>> worksMap = cacheManager.getWorksMap();
        List<LoadContext> works = null;
        // The map lock covers only the get-or-create, so two requests for a new key end up sharing
        // one list instead of each making their own.
        synchronized (worksMap) {
            works = worksMap.get(key);
            if (works == null) {
                works = new LinkedList<>();
                worksMap.put(key, works);
            }
        }
        // Adding and checking the size under the list's lock lets only one context see a size of
        // 1. For example, when two requests race, the second sees 2 and just waits.
        synchronized (works) {
            works.add(context);
            worksMap.put(key, works);
            // Only the first request for a key starts loading; later ones wait for its result
            if (works.size() <= 1) {
                context.next(new RouteStep());
            }
        }
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
