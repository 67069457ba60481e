/*
 * Buffers cache entries in memory and writes them to a table in batches. enqueue adds a valid
 * entry and posts flushTask on the background handler after its timeout, at most once until that
 * task runs. flushTask copies the buffer under the object lock, empties it and writes the copy
 * through CacheOps.insertBatch outside the lock. Subclasses supply the table name, and
 * removeRecords drops buffered entries by id so a later flush does not write them.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.cache.info.CacheOps;
import com.bytedance.sdk.component.thread.BackgroundHandler;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BufferedStore {
    public final List<CacheEntry> pendingRecords = new ArrayList<CacheEntry>();
    /**
     * True while a flush is posted and not yet run, which keeps enqueue from posting a second one.
     */
    public boolean flushScheduled = false;
    public final Context context;

    public BufferedStore(Context ctx) {
        this.context = ctx;
    }

    public Context getContext() {
        return this.context;
    }

    public abstract String getTableName();

    public void writeRecords(List<CacheEntry> records) {
        CacheOps.insertBatch(getContext(), getTableName(), records);
    }

    public void removeRecords(List<String> ids) {
        try {
            if (ids == null || ids.isEmpty()) {
                return;
            }
            Iterator<CacheEntry> it = pendingRecords.iterator();
            while (it.hasNext()) {
                CacheEntry record = it.next();
                if (record == null) {
                    continue;
                }

                String id = record.getId();
                if (!TextUtils.isEmpty(id) && ids.contains(id)) {
                    it.remove();
                }
            }
        } catch (Throwable e) {
            LogHelper.logDebugTagged(
                    StringDecoder.decode(""),
                    getTableName() + StringDecoder.decode("") + e.getMessage());
        }
    }

    private void scheduleFlush() {
        if (!flushScheduled) {
            // Only called from the synchronized enqueue, so the flag check and set happen under
            // the object lock.
            BackgroundHandler.getHandler().postDelayed(flushTask, BackgroundHandler.getTimeout());
            flushScheduled = true;
        }
    }

    public final Runnable flushTask = new Runnable() {
        public void run() {
            List<CacheEntry> snapshot;
            synchronized (BufferedStore.this) {
                if (pendingRecords.isEmpty()) {
                    flushScheduled = false;
                    return;
                }
                snapshot = new ArrayList<CacheEntry>(pendingRecords);
                pendingRecords.clear();
                flushScheduled = false;
            }
            // Runs after the lock is released, so enqueue can keep adding entries during the
            // database write.
            writeRecords(snapshot);
        }
    };

    public synchronized void enqueue(CacheEntry record) {
        // Entries with null data or an empty id are dropped without notice.
        if (record.getData() != null && !TextUtils.isEmpty(record.getId())) {
            this.pendingRecords.add(record);
            this.scheduleFlush();
        }
    }
}
