/*
 * Keeps cache-entry records in per-type in-memory maps and in a SQLite table opened through
 * CacheDbHelper, using one shared instance from getInstance. Lookups check the map first and fall
 * back to a synchronous query, then cache any hit. Inserts and type-wide deletes update the map at
 * once and queue the database write on a single background thread. Key deletes run against the
 * database on the caller's thread.
 */
package com.bykv.vk.openvk.component.video.proxy.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.executor.NamedThreadFactory;
import text.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheDbManager {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    public static volatile CacheDbManager instance;

    /**
     * The pool has zero core threads and at most one worker, so queued writes run one at a time in
     * the order they were submitted. An idle worker ends after 60 seconds.
     */
    public final Executor executor;
    public final CacheDbHelper dbHelper;
    /**
     * Maps are indexed by entry type. Only types 0 and 1 get a map, so any other type skips the
     * memory layer and goes straight to the database.
     */
    public final SparseArray<Map<String, CacheEntry>> cacheMaps;
    /**
     * The statement is compiled lazily on the executor thread and then reused. Because the
     * executor has one worker, two writes never rebind it at the same time.
     */
    public volatile SQLiteStatement insertStatement;

    public CacheDbManager(Context context) {
        this.cacheMaps = new SparseArray(2);

        this.executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory(5, StringDecoder.decode("")));

        this.dbHelper = new CacheDbHelper(context.getApplicationContext());

        this.cacheMaps.put(0, new ConcurrentHashMap());
        this.cacheMaps.put(1, new ConcurrentHashMap());
    }

    /**
     * Appends one piece, then count-1 copies of a second piece, with the buffer sized at two chars
     * per item. For count 3 the loop appends twice. A count of zero or less yields an empty
     * string.
     */
    private String buildPlaceholders(int count) {
        if (count <= 0) return "";
        StringBuilder sb = new StringBuilder(count << 1);
        sb.append(StringDecoder.decode(""));
        for (int i = 1; i < count; i++) {
            sb.append(StringDecoder.decode(""));
        }
        return sb.toString();
    }

    public static CacheDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheDbManager.class) {
                if (instance == null) {
                    instance = new CacheDbManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty key returns null with no lookup. A memory hit returns at once; otherwise the
     * first matching row becomes a CacheEntry. Any database error yields null.
     */
    public CacheEntry queryEntry(String key, int type) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Map<String, CacheEntry> map = (Map) this.cacheMaps.get(type);
        CacheEntry usedCacheEntry = map == null ? null : map.get(key);
        if (usedCacheEntry != null) {
            return usedCacheEntry;
        }
        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            Cursor cursor = db.query(StringDecoder.decode(""), null, StringDecoder.decode(""), new String[]{key, String.valueOf(type)}, null, null, null, StringDecoder.decode(""));
            if (cursor != null) {
                if ((cursor.getCount() > 0) && (cursor.moveToNext())) {
                    String queryKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    int size = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    String extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    usedCacheEntry = new CacheEntry(queryKey, path, size, type, extra);
                }
                cursor.close();
            }
            // The row is stored in the type's map, when one exists, so later lookups for this key
            // skip the query until the key is deleted.
            if ((usedCacheEntry != null) && (map != null)) {
                map.put(key, usedCacheEntry);
            }
            return usedCacheEntry;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public void putEntry(CacheEntry entry) {
        if (entry == null) {
            return;
        }
        // The map is updated before the insert is queued, so a queryEntry made right after this
        // call already sees the entry even if its row is not written yet.
        Map<String, CacheEntry> map = (Map) this.cacheMaps.get(entry.type);
        if (map != null) {
            map.put(entry.key, entry);
        }
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (CacheDbManager.this.insertStatement == null) {
                        CacheDbManager.this.insertStatement = CacheDbManager.this.dbHelper.getWritableDatabase().compileStatement(StringDecoder.decode(""));
                    } else {
                        // Clears the previous insert's values before the new ones are bound.
                        CacheDbManager.this.insertStatement.clearBindings();
                    }
                    CacheDbManager.this.insertStatement.bindString(1, entry.key);
                    CacheDbManager.this.insertStatement.bindString(2, entry.path);
                    CacheDbManager.this.insertStatement.bindLong(3, entry.size);
                    CacheDbManager.this.insertStatement.bindLong(4, entry.type);
                    CacheDbManager.this.insertStatement.bindString(5, entry.extra);
                    CacheDbManager.this.insertStatement.executeInsert();
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public void deleteKeys(Collection<String> keys, int type) {
        if ((keys == null) || (keys.isEmpty())) {
            return;
        }
        // The array holds every key and then the type as its last argument. For two keys it has
        // three slots: the keys at 0 and 1 and the type at 2.
        String[] selectionArgs = new String[keys.size() + 1];

        int i = -1;
        Map<String, CacheEntry> map = (Map) this.cacheMaps.get(type);
        for (String key : keys) {
            if (map != null) {
                map.remove(key);
            }
            selectionArgs[(++i)] = key;
        }
        selectionArgs[(++i)] = String.valueOf(type);
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            db.delete(StringDecoder.decode(""), StringDecoder.decode("") + buildPlaceholders(selectionArgs.length) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode(""), selectionArgs);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The map is cleared at once, but the row delete is queued behind pending inserts on the same
     * single thread. As a result, inserts of this type queued earlier are also removed.
     */
    public void deleteByType(final int type) {
        Map<String, CacheEntry> map = (Map) this.cacheMaps.get(type);
        if (map != null) {
            map.clear();
        }
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CacheDbManager.this.dbHelper.getWritableDatabase().delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{String.valueOf(type)});
                } catch (Throwable ignored) {
                }
            }
        });
    }
}
