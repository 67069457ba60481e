/*
 * Holds cache entries in a concurrent queue, decides when enough have built up, and hands them out
 * in batches. shouldFlush compares the queue size with the configured flush threshold; for event
 * types 1 and 2 it needs only one item while ReportHelper reports an active status. pollBatch
 * drains up to the max batch size once shouldFlush agrees, and handleResult puts a batch back
 * unless the result code is -1, 200 or 509. Subclasses only supply the tag used in log lines.
 */
package com.bytedance.sdk.component.cache.queue;

import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.logging.ReportHelper;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.event.cache.model.config.CacheConfig;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BatchQueue<T extends CacheEntry> {
    /**
     * A ConcurrentLinkedQueue lets enqueue run without the lock while shouldFlush, pollBatch and
     * handleResult synchronize on the instance.
     */
    public Queue<T> items = new ConcurrentLinkedQueue<>();
    public CacheConfig config;
    public Queue<String> pendingKeys;
    public String tag = StringDecoder.decode("");

    public BatchQueue(CacheConfig config,
                      Queue<String> pendingKeys, String tag) {
        this.config = config;
        this.pendingKeys = pendingKeys;
        this.tag = tag;
    }

    public void enqueue(T item) {
        if (items != null && item != null) {
            items.offer(item);
        }
    }

    public synchronized boolean shouldFlush(int eventType, int flags) {
        int size = items.size();
        int limit = config.getFlushThreshold();
        LogHelper.logInfo(tag +
                StringDecoder.decode("")
                + size
                + StringDecoder.decode("")
                + limit
                + StringDecoder.decode("")
                + eventType
        );
        // Every event type other than 1 and 2 compares the size with the threshold only.
        if (eventType != 2 && eventType != 1) {
            return size >= limit;
        }
        // Event types 1 and 2 flush on the first item when immediate flushing is on.
        if (ReportHelper.isStatusActive()) {
            return size >= 1;
        }
        return size >= limit;
    }

    /**
     * Returns null, not an empty list, when no flush is due. A threshold of 0 can make the
     * returned list empty.
     */
    public synchronized List<CacheEntry> pollBatch(int eventType, int i) {
        if (shouldFlush(eventType, i)) {
            List<CacheEntry> entries
                    = new ArrayList<>(config.getFlushThreshold());
            while (true) {
                CacheEntry entry = items.poll();
                if (entry != null) {
                    entries.add(entry);
                } else {
                    return entries;
                }
                // The size is checked after each add. With a max of 20 and 35 items queued, 20 are
                // returned and 15 stay queued. A max of zero or less never matches, so the queue
                // is drained.
                if (entries.size() == config.getMaxBatchSize()) {
                    return entries;
                }
            }
        }
        return null;
    }

    public synchronized void handleResult(int code, List<T> entries) {
        if (code == -1 || code == 200 || code == 509) {
            LogHelper.logInfo(tag +
                    StringDecoder.decode("") +
                    items.size());
        } else {
            // Re-added entries go to the tail, behind any items enqueued while the batch was out.
            items.addAll(entries);
        }
    }
}
