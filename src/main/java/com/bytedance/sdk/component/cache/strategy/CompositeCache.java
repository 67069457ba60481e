/*
 * Combines two handlers over the same entries: a primary strategy built around the shared
 * pendingKeys queue, and a CacheDispatcher fallback. Writes can go to both, and reads prefer the
 * strategy, then top up from the fallback or fall back to it. pendingKeys holds the ids handed out
 * by loadRecords until removeRecords drops them, so fallback reads skip entries that are still in
 * flight. Every public method is synchronized on the instance, so loading, saving and removing
 * never interleave.
 */
package com.bytedance.sdk.component.cache.strategy;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.logging.CacheStats;
import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.task.CacheEventCode;
import com.bytedance.sdk.component.task.TaskScheduler;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CompositeCache extends AbstractCache {
    public final CacheDispatcher fallback;
    /**
     * Shared with the strategy handler through its constructor; it is filled at the end of
     * loadRecords and drained in removeRecords.
     */
    public final Queue<String> pendingKeys = new ConcurrentLinkedQueue<String>();
    public final CacheHandler strategy = new CacheDispatcher2(pendingKeys);

    public CompositeCache() {
        this.fallback = new CacheDispatcher();
    }

    @Override
    public synchronized void saveRecord(CacheEntry entry, int event) {
        if (event != 5) {
            boolean canCache = CacheManager.getInstance().getMonitor().isAllowed(CacheManager.getInstance().getContext());
            if (canCache && this.strategy != null && entry != null) {
                this.strategy.dispatch(entry, event);
            }
        }

        if (this.fallback != null && entry != null) {
            this.fallback.dispatch(entry, event);
        }
    }

    @Override
    public synchronized void removeRecords(int event, List<CacheEntry> list) {
        for (CacheEntry item : list) {
            pendingKeys.remove(item.getId());
        }

        if (strategy != null) {
            strategy.notifyUpdate(event, list);
        }

        if (fallback != null) {
            fallback.notifyUpdate(event, list);
        }
    }

    @Override
    public synchronized List<CacheEntry> loadRecords(int eventCode, int eventType, List<String> blacklist) {
        List<CacheEntry> result = strategy.fetchRecords(eventCode, eventType, blacklist);

        if (result != null && result.size() != 0) {
            LogHelper.logInfo(StringDecoder.decode("") + result.size());
            // Only event codes 1 and 2 are topped up. The strategy result's size is passed as the
            // count already collected, so the fallback adds up to its batch size minus that.
            if (eventCode == 1 || eventCode == 2) {
                // fill up the batch from the fallback stores
                List<CacheEntry> overflow = fallback.fetchOverflow(result.get(0), result.size());
                if (overflow != null && overflow.size() != 0) {
                    LogHelper.logInfo(StringDecoder.decode("") + overflow.size());
                    // Example: the strategy returns [a, b], the overflow is [b, c, d] and d is
                    // pending. The map drops d, then a and b from the strategy overwrite, giving
                    // a, b and c in HashMap order rather than the original order.
                    HashMap<String, CacheEntry> mergeMap = new HashMap<String, CacheEntry>();
                    for (CacheEntry e : overflow) {
                        mergeMap.put(e.getId(), e);
                    }

                    // skip entries that are already pending
                    List<String> queuedKeys = new ArrayList<String>(pendingKeys);
                    for (CacheEntry e : overflow) {
                        for (String key : queuedKeys) {
                            if (TextUtils.equals(e.getId(), key)) {
                                LogHelper.logInfo(StringDecoder.decode(""));
                                mergeMap.remove(e.getId());
                                break;
                            }
                        }
                    }

                    for (CacheEntry e : result) {
                        mergeMap.put(e.getId(), e);
                    }

                    result.clear();
                    for (String key : mergeMap.keySet()) {
                        result.add(mergeMap.get(key));
                    }
                    overflow.clear();
                }
            }
        } else {
            // from fallback
            List<String> candidateKeys = new ArrayList<String>(pendingKeys);
            if (blacklist != null && !blacklist.isEmpty()) {
                candidateKeys.addAll(blacklist);
            }

            // Pending ids and the caller's blacklist together form the exclusion list, so the
            // fallback returns nothing that is already in flight.
            result = fallback.fetchRecords(eventCode, eventType, candidateKeys);

            if (result != null && result.size() != 0) {
                HashMap<String, CacheEntry> filterMap = new HashMap<String, CacheEntry>();
                for (CacheEntry e : result) {
                    filterMap.put(e.getId(), e);
                }

                LogHelper.logInfo(StringDecoder.decode("") + candidateKeys.size());

                // The fallback has already filtered out these ids; this second pass works on the
                // map, which also folds any duplicate ids into a single entry.
                if (candidateKeys.size() != 0) {
                    for (String key : candidateKeys) {
                        if (filterMap.get(key) != null) {
                            LogHelper.logInfo(StringDecoder.decode(""));
                            filterMap.remove(key);
                        }
                    }
                }

                result.clear();
                for (String key : filterMap.keySet()) {
                    result.add(filterMap.get(key));
                }
            }
        }

        // Callers get an empty list instead of null, and every id that is returned is queued as
        // pending.
        if (result == null || result.isEmpty()) {
            return new ArrayList<CacheEntry>();
        } else {
            for (CacheEntry item : result) {
                pendingKeys.offer(item.getId());
            }

            return result;
        }
    }

    @Override
    public synchronized boolean clearExpired(int eventCode, boolean force) {
        if (strategy.evictExpired(eventCode, force)) {
            LogHelper.logWarn(StringDecoder.decode(""));
            CacheStats.record(CacheEventCode.strategyLimitReached(), 1);
            return true;
        } else if (eventCode == 1 || eventCode == 2) {
            boolean maxCountExceeded = fallback.evictExpired(eventCode, force);
            if (maxCountExceeded) {
                LogHelper.logWarn(StringDecoder.decode(""));
                CacheStats.record(CacheEventCode.fallbackLimitReached(), 1);
                return true;
            }
        }

        return false;
    }
}
