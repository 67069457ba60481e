/*
 * Routes cache entries to as many as six record stores, picking the store from the entry's type
 * and level: (0,1) local, (3,2) disk, (0,2) memory, (1,2) network, (1,3) sql and (2,3) file. A
 * store is built only when its PoolSizer flag is on at construction, and each method checks the
 * same flag again before using it. dispatch writes entries, fetchRecords reads a batch back, and
 * fetchOverflow tops a batch up. notifyUpdate applies the outcome of a sent batch to the store
 * chosen by the batch's first entry, and evictExpired reports whether an enabled store is at its
 * limit.
 */
package com.bytedance.sdk.component.cache.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.event.cache.model.config.CacheConfig;
import com.bytedance.sdk.component.logging.CacheStats;
import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.cache.db.AltRecordStore;
import com.bytedance.sdk.component.cache.db.DbPageCache;
import com.bytedance.sdk.component.cache.db.DbRecordStore;
import com.bytedance.sdk.component.cache.db.ExtraRecordStore;
import com.bytedance.sdk.component.task.PoolSizer;
import com.bytedance.sdk.component.task.CacheEventCode;
import com.bytedance.sdk.component.task.TaskScheduler;
import text.StringDecoder;

import java.util.Iterator;
import java.util.List;

public class CacheDispatcher implements CacheHandler {
    /**
     * Each store is paired with the CacheConfig it was built from. fetchOverflow reads that
     * config's batch size again later, so a store and its config are set together.
     */
    public DbRecordStore memoryCache;
    public CacheConfig memoryStore;
    public AltRecordStore localCache;
    public CacheConfig localStore;
    public CacheConfig fileStore;
    public DbPageCache fileCache;
    public ExtraRecordStore sqlCache;
    public CacheConfig sqlStore;
    public DbPageCache networkCache;
    public CacheConfig networkStore;
    public DbRecordStore diskCache;
    public CacheConfig diskStore;

    public CacheDispatcher() {
        // The context and configs are read from the CacheManager singleton only here, so they must
        // be set there before this constructor runs; later changes in CacheManager are not picked
        // up.
        Context context = CacheManager.getInstance().getContext();
        if (PoolSizer.hasFifthToken()) {
            localStore = CacheManager.getInstance().getFileCache();
            localCache = new AltRecordStore(context, localStore);
        }
        if (PoolSizer.hasThirdToken()) {
            // The disk store uses the media config when one is set and otherwise shares the memory
            // config, which the memory and network stores also use.
            if (CacheManager.getInstance().getMediaCache() != null) {
                diskStore = CacheManager.getInstance().getMediaCache();
            } else {
                diskStore = CacheManager.getInstance().getMemoryCache();
            }
            diskCache = new DbRecordStore(context, diskStore);
        }
        if (PoolSizer.hasSixthToken()) {
            memoryStore = CacheManager.getInstance().getMemoryCache();
            memoryCache = new DbRecordStore(context, memoryStore);
        }
        if (PoolSizer.hasFirstToken()) {
            networkStore = CacheManager.getInstance().getMemoryCache();
            networkCache = new DbPageCache(context, networkStore);
        }
        if (PoolSizer.hasSecondToken()) {
            sqlStore = CacheManager.getInstance().getDatabaseCache();
            sqlCache = new ExtraRecordStore(context, sqlStore);
        }
        if (PoolSizer.hasFourthToken()) {
            fileStore = CacheManager.getInstance().getRemoteCache();
            fileCache = new DbPageCache(context, fileStore);
        }
    }

    /**
     * Tries the enabled stores in a fixed order: local, disk, memory, network, sql, then file. It
     * returns the first list that still has entries after excluded ids are removed, and the stores
     * after it are not read. Example: if the local store yields only ids already in excludeList,
     * filtering empties that list and the disk store is tried next. Returns null, not an empty
     * list, when every store is off or comes back empty.
     */
    @Override
    public List<CacheEntry> fetchRecords(int sourceType, int quality, List<String> excludeList) {
        if (PoolSizer.hasFifthToken()) {
            List<CacheEntry> mediaResults = localCache.queryRecordsFor(StringDecoder.decode(""));
            if (filterExisting(mediaResults, excludeList)) {
                LogHelper.logInfo(StringDecoder.decode("") + mediaResults.size());
                // Only the local, memory, network and sql stores record a read stat; disk and file
                // hits are logged but not counted.
                CacheStats.record(CacheEventCode.localStoreRead(), 1);
                return mediaResults;
            }
        }

        if (PoolSizer.hasThirdToken()) {
            List<CacheEntry> entries = diskCache.queryRecordsFor(StringDecoder.decode(""));
            if (filterExisting(entries, excludeList)) {
                LogHelper.logInfo(StringDecoder.decode("") + entries.size());
                return entries;
            }
        }

        if (PoolSizer.hasSixthToken()) {
            List<CacheEntry> memResults = memoryCache.queryRecordsFor(StringDecoder.decode(""));
            if (filterExisting(memResults, excludeList)) {
                LogHelper.logInfo(StringDecoder.decode("") + memResults.size());
                CacheStats.record(CacheEventCode.memoryStoreRead(), 1);
                return memResults;
            }
        }

        if (PoolSizer.hasFirstToken()) {
            List<CacheEntry> nwCacheResults = networkCache.loadPage(StringDecoder.decode(""));
            if (filterExisting(nwCacheResults, excludeList)) {
                LogHelper.logInfo(StringDecoder.decode("") + nwCacheResults.size());
                CacheStats.record(CacheEventCode.networkStoreRead(), 1);
                return nwCacheResults;
            }
        }

        if (PoolSizer.hasSecondToken()) {
            List<CacheEntry> sqlResults = sqlCache.loadPage(StringDecoder.decode(""));
            if (filterExisting(sqlResults, excludeList)) {
                LogHelper.logInfo(StringDecoder.decode("") + sqlResults.size());
                CacheStats.record(CacheEventCode.sqlStoreRead(), 1);
                return sqlResults;
            }
        }

        if (PoolSizer.hasFourthToken()) {
            List<CacheEntry> sqlCacheResults = fileCache.loadPage(StringDecoder.decode(""));
            if (filterExisting(sqlCacheResults, excludeList)) {
                LogHelper.logInfo(StringDecoder.decode("") + sqlCacheResults.size());
                return sqlCacheResults;
            }
        }

        return null;
    }
    @Override
    public boolean evictExpired(int kind, boolean limitExceeded) {
        if (PoolSizer.hasFifthToken() && localCache != null) {
            if (localCache.reachedLimit(kind)) {
                CacheStats.record(CacheEventCode.localStoreFull(), 1);
                return true;
            }
        }

        if (PoolSizer.hasThirdToken() && diskCache != null) {
            if (diskCache.reachedLimit(kind)) {
                return true;
            }
        }

        if (PoolSizer.hasSixthToken() && memoryCache != null) {
            if (memoryCache.reachedLimit(kind)) {
                CacheStats.record(CacheEventCode.memoryStoreFull(), 1);
                return true;
            }
        }

        if (PoolSizer.hasFirstToken() && networkCache != null) {
            if (networkCache.isFull(kind)) {
                CacheStats.record(CacheEventCode.networkStoreFull(), 1);
                return true;
            }
        }

        if (PoolSizer.hasSecondToken() && sqlCache != null) {
            if (sqlCache.isFull(kind)) {
                CacheStats.record(CacheEventCode.sqlStoreFull(), 1);
                return true;
            }
        }

        if (PoolSizer.hasFourthToken() && fileCache != null) {
            if (fileCache.isFull(kind)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Works out how many more entries a batch may take and reads them from the store matching the
     * given entry's type and level. quality is the count already collected; when the store's
     * configured batch size exceeds it, the difference is requested. Example: a batch size of 50
     * with 30 in hand asks for 20. Null comes back when the batch size is equal or smaller, when
     * the flag is off, or when the pair matches no store. entry must be non-null, and the chosen
     * config must be non-null because its batch size is read without a check.
     */
    public List<CacheEntry> fetchOverflow(CacheEntry entry, int quality) {
        if (entry.getType() == 0 && entry.getLevel() == 1) {
            if (PoolSizer.hasFifthToken()) {
                // Strict greater-than: a batch that is already full requests nothing, so no
                // zero-sized query is made.
                if (localStore.getBatchSize() > quality) {
                    int overflow = localStore.getBatchSize() - quality;

                    List<CacheEntry> overflowItems = localCache.queryRecords(overflow,
                            StringDecoder.decode(""));

                    // Only reads that produced at least one entry are counted; an empty or null
                    // result is still returned as it is.
                    if (overflowItems != null && overflowItems.size() != 0) {
                        CacheStats.record(CacheEventCode.localStoreOverflowRead(), 1);
                    }

                    return overflowItems;
                }
            }
        } else if (entry.getType() == 3 && entry.getLevel() == 2) {
            if (PoolSizer.hasThirdToken()) {
                if (diskStore.getBatchSize() > quality) {
                    int overflow = diskStore.getBatchSize() - quality;
                    return diskCache.queryRecords(overflow, StringDecoder.decode(""));
                }
            }
        } else if (entry.getType() == 0 && entry.getLevel() == 2) {
            if (PoolSizer.hasSixthToken()) {
                if (memoryStore.getBatchSize() > quality) {
                    int overflow = memoryStore.getBatchSize() - quality;

                    List<CacheEntry> overflowItems = memoryCache.queryRecords(overflow,
                            StringDecoder.decode(""));

                    if (overflowItems != null && overflowItems.size() != 0) {
                        CacheStats.record(CacheEventCode.memoryStoreOverflowRead(), 1);
                    }

                    return overflowItems;
                }
            }
        } else if (entry.getType() == 1 && entry.getLevel() == 2) {
            if (PoolSizer.hasFirstToken()) {
                if (networkStore.getBatchSize() > quality) {
                    int overflow = networkStore.getBatchSize() - quality;

                    List<CacheEntry> overflowItems = networkCache.loadEntries(overflow,
                            StringDecoder.decode(""));

                    if (overflowItems != null && overflowItems.size() != 0) {
                        CacheStats.record(CacheEventCode.networkStoreOverflowRead(), 1);
                    }

                    return overflowItems;
                }
            }
        } else if (entry.getType() == 1 && entry.getLevel() == 3) {
            if (PoolSizer.hasSecondToken()) {
                if (sqlStore.getBatchSize() > quality) {
                    int overflow = sqlStore.getBatchSize() - quality;

                    List<CacheEntry> overflowItems = sqlCache.loadEntries(overflow,
                            StringDecoder.decode(""));

                    if (overflowItems != null && overflowItems.size() != 0) {
                        CacheStats.record(CacheEventCode.sqlStoreOverflowRead(), 1);
                    }

                    return overflowItems;
                }
            }
        } else if (entry.getType() == 2 && entry.getLevel() == 3) {
            if (PoolSizer.hasFourthToken()) {
                if (fileStore.getBatchSize() > quality) {
                    int overflow = fileStore.getBatchSize() - quality;
                    return fileCache.loadEntries(overflow, StringDecoder.decode(""));
                }
            }
        }

        return null;
    }

    /**
     * Removes, in place, each entry whose non-empty id appears in excludeList, then reports
     * whether any entries are left. Callers return this same list, so they depend on that
     * mutation. Null entries and entries with empty ids are kept. Example: ids [a, b] with
     * exclusions [b] leave [a] and return true; exclusions [a, b] leave the list empty and return
     * false. With no exclusions the list is only tested for emptiness.
     */
    private boolean filterExisting(List<CacheEntry> entries, List<String> excludeList) {
        if (entries != null && !entries.isEmpty() && excludeList != null && !excludeList.isEmpty()) {
            try {
                Iterator<CacheEntry> iterator = entries.iterator();

                while (iterator.hasNext()) {
                    CacheEntry entry = iterator.next();
                    if (entry != null) {
                        String key = entry.getId();
                        if (!TextUtils.isEmpty(key) && excludeList.contains(key)) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Throwable t) {
                // A Throwable, such as one from an iterator that does not support remove, is
                // logged and leaves the list partly filtered; the emptiness check below still runs
                // on what is left.
                LogHelper.logDebugTagged(StringDecoder.decode(""),
                        StringDecoder.decode("") + t.getMessage());
            }
        }

        return entries != null && !entries.isEmpty();
    }
    @Override
    public void notifyUpdate(int sourceType, List<CacheEntry> entries) {
        LogHelper.logInfo(StringDecoder.decode(""));
        // An empty list or a null first entry skips everything except the two log calls.
        if (entries != null && entries.size() != 0 && entries.get(0) != null) {
            // 只用第一个来判断
            CacheEntry entry = entries.get(0);
            if (sourceType == 200 || sourceType == -1) {
                CacheStats.record(CacheEventCode.batchFinished(), entries.size());
                if (sourceType != 200) {
                    CacheStats.record(CacheEventCode.batchFailed(), entries.size());
                }

                // The local, disk and memory stores receive removeEntries, while the network, sql
                // and file stores receive saveEntries with the same list.
                if (entry.getType() == 0 && entry.getLevel() == 1) {
                    if (PoolSizer.hasFifthToken()) {
                        localCache.removeEntries(entries);
                    }
                } else if (entry.getType() == 3 && entry.getLevel() == 2) {
                    if (PoolSizer.hasThirdToken()) {
                        diskCache.removeEntries(entries);
                    }
                } else if (entry.getType() == 0 && entry.getLevel() == 2) {
                    if (PoolSizer.hasSixthToken()) {
                        memoryCache.removeEntries(entries);
                    }
                } else if (entry.getType() == 1 && entry.getLevel() == 2) {
                    if (PoolSizer.hasFirstToken()) {
                        networkCache.saveEntries(entries);
                    }
                } else if (entry.getType() == 1 && entry.getLevel() == 3) {
                    if (PoolSizer.hasSecondToken()) {
                        sqlCache.saveEntries(entries);
                    }
                } else if (entry.getType() == 2 && entry.getLevel() == 3) {
                    if (PoolSizer.hasFourthToken()) {
                        fileCache.saveEntries(entries);
                    }
                }
            }
        }

        LogHelper.logInfo(StringDecoder.decode(""));
    }

    @Override
    public void dispatch(CacheEntry entry, int type) {
        if (entry == null) {
            return;
        }

        try {
            entry.setInsertTime(System.currentTimeMillis());
            if (entry.getType() == 0 && entry.getLevel() == 1) {
                if (PoolSizer.hasFifthToken()) {
                    localCache.enqueue(entry);
                }
            } else if (entry.getType() == 3 && entry.getLevel() == 2) {
                if (PoolSizer.hasThirdToken()) {
                    diskCache.enqueue(entry);
                }
            } else if (entry.getType() == 0 && entry.getLevel() == 2) {
                if (PoolSizer.hasSixthToken()) {
                    memoryCache.enqueue(entry);
                }
            } else if (entry.getType() == 1 && entry.getLevel() == 2) {
                if (PoolSizer.hasFirstToken()) {
                    networkCache.enqueue(entry);
                }
            } else if (entry.getType() == 1 && entry.getLevel() == 3) {
                if (PoolSizer.hasSecondToken()) {
                    sqlCache.enqueue(entry);
                }
            } else if (entry.getType() == 2 && entry.getLevel() == 3) {
                if (PoolSizer.hasFourthToken()) {
                    fileCache.enqueue(entry);
                }
            }
        } catch (Throwable t) {
            // Any Throwable from stamping or enqueueing is printed and counted as a failed insert
            // instead of reaching the caller.
            t.printStackTrace();
            CacheStats.record(CacheEventCode.insertFailed(), 1);
        }
    }
}
