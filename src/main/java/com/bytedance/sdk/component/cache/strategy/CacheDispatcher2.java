/*
 * Routes cache entries into up to six queues, chosen by the pair of entry type and sub-type, and
 * reads them back in a fixed priority order. The constructor creates a queue only when its
 * PoolSizer check passes, pairing it with one of CacheManager's cache configurations and the
 * shared keys queue. dispatch, notifyUpdate and fetchRecords repeat that PoolSizer check before
 * touching the queue, so they rely on PoolSizer answering as it did at construction. evictExpired
 * reports whether any enabled queue has reached its configuration's limit.
 */
package com.bytedance.sdk.component.cache.strategy;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache.queue.ApiRequestQueue;
import com.bytedance.sdk.component.cache.queue.BidQueue;
import com.bytedance.sdk.component.cache.queue.CrashQueue;
import com.bytedance.sdk.component.cache.queue.ErrorQueue;
import com.bytedance.sdk.component.cache.queue.FailQueue;
import com.bytedance.sdk.component.cache.queue.GeneralQueue;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.logging.CacheStats;
import com.bytedance.sdk.component.task.PoolSizer;
import com.bytedance.sdk.component.task.CacheEventCode;

import java.util.List;
import java.util.Queue;

public class CacheDispatcher2 implements CacheHandler {

    public ApiRequestQueue apiRequestQueue;
    public GeneralQueue generalQueue;
    public CrashQueue crashQueue;
    public FailQueue failQueue;
    public BidQueue bidQueue;
    public ErrorQueue errorQueue;

    /**
     * The same queue instance is handed to every queue created in the constructor.
     */
    public Queue<String> keys;
    public CacheConfig config;
    public com.bytedance.sdk.component.event.cache.model.config.CacheConfig fileHandler;
    public com.bytedance.sdk.component.event.cache.model.config.CacheConfig memoryHandler;
    public com.bytedance.sdk.component.event.cache.model.config.CacheConfig memoryCache;
    public com.bytedance.sdk.component.event.cache.model.config.CacheConfig diskCache;
    public com.bytedance.sdk.component.event.cache.model.config.CacheConfig imageCache;
    public com.bytedance.sdk.component.event.cache.model.config.CacheConfig bitmapCache;

    /**
     * The fifth check pairs the error queue with the file cache, and the third pairs the bid queue
     * with the media cache, falling back to the memory cache when there is none. The sixth and
     * first checks put the API request and general queues on the memory cache, the second puts the
     * crash queue on the database cache, and the fourth puts the fail queue on the remote cache.
     * Fields for disabled queues stay null.
     */
    public CacheDispatcher2(Queue<String> keys) {
        this.keys = keys;
        config = CacheManager.getInstance().getConfig();
        if (PoolSizer.hasFifthToken()) {
            memoryHandler = CacheManager.getInstance().getFileCache();
            errorQueue = new ErrorQueue(memoryHandler, keys);
        }
        if (PoolSizer.hasThirdToken()) {
            if (CacheManager.getInstance().getMediaCache() != null) {
                fileHandler = CacheManager.getInstance().getMediaCache();
            } else {
                fileHandler = CacheManager.getInstance().getMemoryCache();
            }
            bidQueue = new BidQueue(fileHandler, keys);
        }
        if (PoolSizer.hasSixthToken()) {
            memoryCache = CacheManager.getInstance().getMemoryCache();
            apiRequestQueue = new ApiRequestQueue(memoryCache, keys);
        }
        if (PoolSizer.hasFirstToken()) {
            diskCache = CacheManager.getInstance().getMemoryCache();
            generalQueue = new GeneralQueue(diskCache, keys);
        }
        if (PoolSizer.hasSecondToken()) {
            imageCache = CacheManager.getInstance().getDatabaseCache();
            crashQueue = new CrashQueue(imageCache, keys);
        }
        if (PoolSizer.hasFourthToken()) {
            bitmapCache = CacheManager.getInstance().getRemoteCache();
            failQueue = new FailQueue(bitmapCache, keys);
        }
    }

    // Routes the entry to the queue matching its type and sub-type.
    @Override
    public void dispatch(CacheEntry entry, int level) {
        try {
            byte type = entry.getType();
            byte subType = entry.getSubType();
            // A pair with no branch, such as type 2 with sub-type 1, or one whose queue is
            // disabled, is dropped without notice; any exception is printed and swallowed.
            if (type == 0 && subType == 1) {
                if (PoolSizer.hasFifthToken()) {
                    errorQueue.enqueue(entry);
                }
            } else if (type == 3 && subType == 2) {
                if (PoolSizer.hasThirdToken()) {
                    bidQueue.enqueue(entry);
                }
            } else if (type == 0 && subType == 2) {
                if (PoolSizer.hasSixthToken()) {
                    apiRequestQueue.enqueue(entry);
                }
            } else if (type == 1 && subType == 2) {
                if (PoolSizer.hasFirstToken()) {
                    generalQueue.enqueue(entry);
                }
            } else if (type == 1 && subType == 3) {
                if (PoolSizer.hasSecondToken()) {
                    crashQueue.enqueue(entry);
                }
            } else if (type == 2 && subType == 3) {
                if (PoolSizer.hasFourthToken()) {
                    failQueue.enqueue(entry);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void notifyUpdate(int level, List<CacheEntry> entryList) {
        // A null or empty list, or a null first element, ends the call before any routing.
        if (entryList == null || entryList.size() == 0) {
            return;
        }
        if (entryList.get(0) == null) {
            return;
        }
        // The whole list goes to the queue chosen by its first entry, so a list starting with type
        // 1, sub-type 3 sends every entry to the crash queue whatever the later entries' types
        // are.
        CacheEntry first = entryList.get(0);
        byte subType = first.getSubType();
        byte type = first.getType();
        if (type == 0 && subType == 1) {
            if (PoolSizer.hasFifthToken()) {
                errorQueue.handleResult(level, entryList);
            }
        } else if (type == 3 && subType == 2) {
            if (PoolSizer.hasThirdToken()) {
                bidQueue.handleResult(level, entryList);
            }
        } else if (type == 0 && subType == 2) {
            if (PoolSizer.hasSixthToken()) {
                apiRequestQueue.handleResult(level, entryList);
            }
        } else if (type == 1 && subType == 2) {
            if (PoolSizer.hasFirstToken()) {
                generalQueue.handleResult(level, entryList);
            }
        } else if (type == 1 && subType == 3) {
            if (PoolSizer.hasSecondToken()) {
                crashQueue.handleResult(level, entryList);
            }
        } else if (type == 2 && subType == 3) {
            if (PoolSizer.hasFourthToken()) {
                failQueue.handleResult(level, entryList);
            }
        }
    }

    /**
     * Asks the queues in the order error, bid, API request, general, crash, fail, and returns the
     * first non-empty batch. A queue is polled only when its shouldFlush check passes for the
     * given level and count. For example, if the error queue declines and the bid queue yields
     * three entries, those three are returned and later queues are not consulted. Returns null
     * when no queue yields anything.
     */
    @Override
    public List<CacheEntry> fetchRecords(int level, int count, List<String> keys) {
        if (PoolSizer.hasFifthToken() && errorQueue.shouldFlush(level, count)) {
            List<CacheEntry> entries = errorQueue.pollBatch(level, count);
            if (entries != null && entries.size() != 0) {
                // Load statistics are recorded for the error, API request, general and crash
                // queues only; bid and fail batches return without a record.
                CacheStats.record(CacheEventCode.errorQueueLoaded(), 1);
                return entries;
            }
        }
        if (PoolSizer.hasThirdToken() && bidQueue.shouldFlush(level, count)) {
            List<CacheEntry> entries = bidQueue.pollBatch(level, count);
            if (entries != null && entries.size() != 0) {
                return entries;
            }
        }
        if (PoolSizer.hasSixthToken() && apiRequestQueue.shouldFlush(level, count)) {
            List<CacheEntry> entries = apiRequestQueue.pollBatch(level, count);
            if (entries != null && entries.size() != 0) {
                CacheStats.record(CacheEventCode.apiRequestQueueLoaded(), 1);
                return entries;
            }
        }
        if (PoolSizer.hasFirstToken() && generalQueue.shouldFlush(level, count)) {
            List<CacheEntry> entries = generalQueue.pollBatch(level, count);
            if (entries != null && entries.size() != 0) {
                CacheStats.record(CacheEventCode.generalQueueLoaded(), 1);
                return entries;
            }
        }
        if (PoolSizer.hasSecondToken() && crashQueue.shouldFlush(level, count)) {
            List<CacheEntry> entries = crashQueue.pollBatch(level, count);
            if (entries != null && entries.size() != 0) {
                CacheStats.record(CacheEventCode.crashQueueLoaded(), 1);
                return entries;
            }
        }
        if (PoolSizer.hasFourthToken() && failQueue.shouldFlush(level, count)) {
            List<CacheEntry> entries = failQueue.pollBatch(level, count);
            if (entries != null && entries.size() != 0) {
                return entries;
            }
        }
        return null;
    }

    /**
     * Unlike the other methods, this null-checks each queue and its configuration as well as the
     * PoolSizer flag. It returns true at the first queue whose shouldFlush accepts the size and
     * that configuration's limit, and false when none does.
     */
    @Override
    public boolean evictExpired(int size, boolean flag) {
        if (PoolSizer.hasFifthToken() && errorQueue != null && memoryHandler != null) {
            if (errorQueue.shouldFlush(size, memoryHandler.getLimit())) {
                return true;
            }
        }
        if (PoolSizer.hasThirdToken() && bidQueue != null && fileHandler != null) {
            if (bidQueue.shouldFlush(size, fileHandler.getLimit())) {
                return true;
            }
        }
        if (PoolSizer.hasSixthToken() && apiRequestQueue != null && memoryCache != null) {
            if (apiRequestQueue.shouldFlush(size, memoryCache.getLimit())) {
                return true;
            }
        }
        if (PoolSizer.hasFirstToken() && generalQueue != null && diskCache != null) {
            if (generalQueue.shouldFlush(size, diskCache.getLimit())) {
                return true;
            }
        }
        if (PoolSizer.hasSecondToken() && crashQueue != null && imageCache != null) {
            if (crashQueue.shouldFlush(size, imageCache.getLimit())) {
                return true;
            }
        }
        if (PoolSizer.hasFourthToken() && failQueue != null && bitmapCache != null) {
            if (failQueue.shouldFlush(size, bitmapCache.getLimit())) {
                return true;
            }
        }
        return false;
    }
}
