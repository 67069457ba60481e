/*
 * A BatchQueue of CacheEntry items that passes the config and pending-key queue through and marks
 * its log lines with its own decoded tag.
 */
package com.bytedance.sdk.component.cache.queue;

import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.event.cache.model.config.CacheConfig;
import text.StringDecoder;

import java.util.Queue;

public class CrashQueue extends BatchQueue<CacheEntry> {
    public CrashQueue(CacheConfig config, Queue<String> pendingKeys) {
        super(config, pendingKeys,
                StringDecoder.decode(""));
    }
}
