/*
 * Keeps template cache entries in a database reached through CacheHolder's bundle cache, and
 * mirrors them in an in-memory LruCache guarded by lock. Reads check the LruCache first and fall
 * back to a query. Every row read is copied into the LruCache and into cachedNames. Writes go to
 * the database first and then to the LruCache. Rows map to CacheEntry through seven columns:
 * bundle, id, data, config URL, resource, version and update time. A single shared instance comes
 * from getInstance, and each public data method returns early when the bundle cache is absent.
 */
package com.bytedance.sdk.component.adexpress.cache2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.cache.CacheHolder;
import com.bytedance.sdk.component.adexpress.store.template.CacheEntry;
import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TemplateDao {

    /**
     * Guards every read and write of cache; cachedNames is synchronized on its own and is updated
     * outside this lock.
     */
    public final Object lock = new Object();
    /**
     * sizeOf counts each entry as 1, so the limit is a number of entries, with the least recently
     * used evicted beyond it. The limit is read when the instance is built, so setMaxCacheSize
     * only takes effect if called before the first getInstance.
     */
    public LruCache<String, CacheEntry> cache = new LruCache<String, CacheEntry>(TemplateDao.maxCacheSize) {
        @Override
        public int sizeOf(String key, CacheEntry value) {
            return entryWeight(key, value);
        }

        public int entryWeight(String key, CacheEntry value) {
            return 1;
        }
    };
    public static int maxCacheSize = 20;
    /**
     * Ids of entries loaded or saved through this object; deleteTemplates leaves this set
     * unchanged.
     */
    public Set<String> cachedNames = Collections.synchronizedSet(new HashSet<String>());
    public static volatile TemplateDao instance;

    public static void setMaxCacheSize(int size) {
        maxCacheSize = size;
    }

    /**
     * Drops id from the LruCache only, leaving the database row to the caller; it is skipped for
     * an empty id or when the LruCache holds nothing.
     */
    private void removeFromCache(String id) {
        if (!TextUtils.isEmpty(id) && cache != null && cache.size() > 0) {
            synchronized (lock) {
                cache.remove(id);
            }
        }
    }

    // 无匹配记录或查询出错时返回 null
    public Set<String> findKeys(String resource) {
        // Collects one column from each row matched with resource as the query argument, and the
        // HashSet folds repeated values into one. An empty resource or a missing bundle cache also
        // yields null.
        if (TextUtils.isEmpty(resource) || CacheHolder.getInstance().getBundleCache() == null) {
            return null;
        }
        Set<String> bundles = new HashSet<>();
        Cursor c = CacheHolder.getInstance().getBundleCache().query(StringDecoder.decode(""), null, StringDecoder.decode(""),
                new String[]{resource}, null, null, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        String bundle = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                        bundles.add(bundle);
                    } while (c.moveToNext());
                    return bundles;
                }
            } catch (Exception e) {
                Log.e(StringDecoder.decode(""), "", e);
            } finally {
                // Closed in finally, so the cursor is released on the return path and on the error
                // path alike.
                c.close();
            }
        }
        return null;
    }
    /**
     * Double-checked lazy creation; instance being volatile makes the fully built object visible
     * to other threads.
     */
    public static TemplateDao getInstance() {
        if (instance == null) {
            synchronized (TemplateDao.class) {
                if (instance == null) {
                    instance = new TemplateDao();
                }
            }
        }
        return instance;
    }
    /**
     * Joins a series of decoded fragments in order into one name.
     */
    public static String getTableName() {
        return StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("");
    }

    public CacheEntry getTemplate(String id) {
        // An empty id or a missing bundle cache returns null before the LruCache is consulted.
        if (TextUtils.isEmpty(id) || CacheHolder.getInstance().getBundleCache() == null) {
            return null;
        }
        CacheEntry cacheEntry;
        synchronized (lock) {
            cacheEntry = cache.get(String.valueOf(id));
        }
        // A hit returns the stored object itself without touching the database.
        if (cacheEntry != null) {
            return cacheEntry;
        }
        // On a miss, queries with id as the single argument.
        Cursor c = CacheHolder.getInstance().getBundleCache().query(StringDecoder.decode(""), null, StringDecoder.decode(""),
                new String[]{id}, null, null, null);

        if (c != null) {
            try {
                // Each returned row is cached under its own entry id, and the value returned is
                // the entry built from the last row. With no rows, cacheEntry is still null from
                // the miss, so null is returned.
                if (c.moveToFirst()) {
                    do {
                        String bundle = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                        String entryId = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                        String data = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                        String configUrl = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                        String resource = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                        String version = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                        Long timestamp = c.getLong(c.getColumnIndex(StringDecoder.decode("")));

                        cacheEntry = new CacheEntry().setBundle(bundle).setId(entryId).setData(data).setConfigUrl(configUrl)
                                .setResource(resource).setVersion(version).setUpdateTime(timestamp);
                        synchronized (lock) {
                            cache.put(entryId,cacheEntry);
                        }
                        cachedNames.add(entryId);
                    } while (c.moveToNext());
                }
                return cacheEntry;
            } catch (Throwable th) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""), th);
            } finally {
                c.close();
            }
        }

        return null;
    }

    public List<CacheEntry> getAllTemplates() {
        // Returns null only without a bundle cache. A null cursor gives an empty list, and a
        // failure partway keeps the rows read before it.
        if (CacheHolder.getInstance().getBundleCache() == null) {
            return null;
        }
        List<CacheEntry> bundleList = new ArrayList<>();
        // Reads the whole table with no selection; moveToNext from the initial position visits
        // each row once.
        Cursor c = CacheHolder.getInstance().getBundleCache().query(StringDecoder.decode(""), null, null, null, null, null, null);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    String bundle = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                    String id = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                    String data = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                    String configUrl = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                    String resource = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                    String version = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                    Long timestamp = c.getLong(c.getColumnIndex(StringDecoder.decode("")));
                    bundleList.add(new CacheEntry().setBundle(bundle).setId(id).setData(data).setConfigUrl(configUrl)
                            .setResource(resource).setVersion(version).setUpdateTime(timestamp));
                    // Each row also goes into the LruCache, so with more rows than its limit only
                    // the last ones put remain there. For example, with a limit of 20 and 50 rows,
                    // the last 20 rows read stay cached.
                    synchronized (lock) {
                        cache.put(id,bundleList.get(bundleList.size() - 1));
                    }
                    cachedNames.add(id);
                }
            } catch (Throwable th) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""), th);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return bundleList;
    }

    public void saveTemplate(CacheEntry info) {
        // A null entry, a missing bundle cache or an empty id writes nothing.
        if (info == null || CacheHolder.getInstance().getBundleCache() == null) {
            return;
        }
        if (TextUtils.isEmpty(info.getId())) {
            return;
        }
        // The lookup only counts rows for this id, and the cursor is closed at once with any close
        // failure ignored.
        Cursor c = CacheHolder.getInstance().getBundleCache().query(StringDecoder.decode(""), null, StringDecoder.decode(""),
            new String[]{info.getId()}, null, null, null);
        // Existence decides between update and insert, so saving one id twice through here keeps a
        // single row for it.
        boolean isExist = c != null && c.getCount() > 0;
        if (c != null) {
            try {
                c.close();
            } catch (Throwable e) {

            }
        }
        // All seven fields are written on both paths, so an update replaces every column,
        // including any field that is null in info.
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), info.getBundle());
        cv.put(StringDecoder.decode(""), info.getId());
        cv.put(StringDecoder.decode(""), info.getData());
        cv.put(StringDecoder.decode(""), info.getConfigUrl());
        cv.put(StringDecoder.decode(""), info.getResource());
        cv.put(StringDecoder.decode(""), info.getVersion());
        cv.put(StringDecoder.decode(""), info.getUpdateTime());
        if (isExist) {
            CacheHolder.getInstance().getBundleCache().update(StringDecoder.decode(""),
                    cv, StringDecoder.decode(""), new String[]{info.getId()});
        } else {
            CacheHolder.getInstance().getBundleCache().insert(StringDecoder.decode(""), cv);
        }
        // 缓存
        synchronized (lock) {
            // The LruCache holds the same object that was passed in, so later changes to info are
            // seen by cache hits.
            cache.put(info.getId(),info);
        }
        cachedNames.add(info.getId());
    }

    public void deleteTemplates(Set<String> ids) {
        // Null or empty ids, or a missing bundle cache, do nothing.
        if (ids == null || ids.isEmpty() || CacheHolder.getInstance().getBundleCache() == null) {
            return;
        }
        String[] items = ids.toArray(new String[ids.size()]);
        if (items.length > 0) {
            // For each id the LruCache entry is removed first and the row is then deleted, so a
            // later getTemplate falls through to the database and finds no row.
            for (int i = 0; i < items.length; i++) {
                // 从缓存删除
                removeFromCache(items[i]);
                CacheHolder.getInstance().getBundleCache().delete(StringDecoder.decode(""),
                        StringDecoder.decode(""), new String[]{items[i]});
            }
        }
    }
}
