/*
 * Reads cached entries from a database table and deletes them by id. loadEntries queries a bounded
 * number of rows, decodes content flagged as zipped, turns each non-empty content into a
 * JsonCacheEntry and collects the ids of empty rows, which it deletes after the cursor is closed.
 * saveEntries and deleteEntries both build a where clause with buildBatchedInClause, pass it to
 * CacheOps.deleteByUri and then hand the same ids to the inherited removeRecords. count and isFull
 * compare the row count from a one-column query with the configured flush threshold. getTableName
 * reads the table name from the CacheManager singleton's config.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.logging.CacheStats;
import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.logging.ReportHelper;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.event.cache.model.config.CacheConfig;
import com.bytedance.sdk.component.cache.json.JsonCacheEntry;
import com.bytedance.sdk.component.cache.info.CacheOps;
import com.bytedance.sdk.component.task.PoolSizer;
import com.bytedance.sdk.component.event.cache.task.monitor.StatKeys;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class DbPageCache extends BufferedStore {
    /**
     * Set to CacheConfig.getDefault() when the constructor receives null; the field is public, so
     * loadPage and isFull still check it for null.
     */
    public CacheConfig config;
    /**
     * Instance state reused across calls: loadEntries clears it at the start and again after the
     * collected ids are deleted.
     */
    public List<String> emptyIds = new ArrayList<>();

    public DbPageCache(Context context, CacheConfig config) {
        super(context);
        this.config = config;
        if (config == null) {
            this.config = CacheConfig.getDefault();
        }
    }

    /**
     * Puts one decoded string before the input and appends a fixed sequence of decoded strings
     * after it.
     */
    public static String quote(String input) {
        return StringDecoder.decode("") + input
                + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("");
    }

    /**
     * The sort text and the limit text are concatenated into the query's final argument. A null
     * cursor yields an empty list and no deletions.
     */
    public List<CacheEntry> loadEntries(int maxBatchSize, String sort) {
        long poolSize = PoolSizer.computeLoggedPoolSize(maxBatchSize, getContext());
        // The limit is capped at 100 and floored at 1: a pool size of 250 gives 100, a pool size
        // of 40 gives 40, and zero or a negative size gives 1.
        long limit = poolSize > 0L ? Math.min(poolSize, 100L) : 1L;
        String limitStr = StringDecoder.decode("") + limit;
        List<CacheEntry> entries = new ArrayList<>();
        // Clearing first keeps ids gathered by an earlier call from being deleted a second time.
        emptyIds.clear();
        Cursor cursor = CacheOps.query(
                getContext(), getTableName(),
                new String[]{
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                },
                null, null, null, null, sort + limitStr);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // A row that fails, for example on invalid JSON or a failed decode, is skipped
                    // and the loop moves on to the next row.
                    try {
                        String id = cursor.getString(
                                cursor.getColumnIndex(
                                        StringDecoder.decode("")));
                        String content = cursor.getString(
                                cursor.getColumnIndex(
                                        StringDecoder.decode("")));
                        int isZipped = cursor.getInt(
                                cursor.getColumnIndex(
                                        StringDecoder.decode("")));
                        // Only a flag of exactly 1 sends content through the monitor's decode; the
                        // empty check below runs on the decoded text.
                        if (isZipped == 1) {
                            content = CacheManager.getInstance()
                                    .getMonitor().decode(content);
                        }
                        if (TextUtils.isEmpty(content)) {
                            emptyIds.add(id);
                        } else if (entries.size() > 100) {
                            break;
                        } else {
                            JSONObject jsonObject = new JSONObject(content);
                            JsonCacheEntry entry = new JsonCacheEntry(id, jsonObject);
                            // Each entry takes the flags from getTypeFlagAlt and scheduleFlush, so
                            // a subclass that overrides them changes what loaded entries carry.
                            entry.setTypeFlagAlt(getTypeFlagAlt());
                            entry.setScheduleFlush(scheduleFlush());
                            entries.add(entry);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                        // Empty rows are deleted only after the cursor is closed; an exception
                        // here is swallowed and leaves emptyIds filled until the next call clears
                        // it.
                        if (!emptyIds.isEmpty()) {
                            deleteEntries(emptyIds);
                            emptyIds.clear();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return entries;
    }

    @Override
    public String getTableName() {
        return CacheManager.getInstance().getConfig().getTableName();
    }

    /**
     * Reads column 0 of the first row as the count. If the query returns null, or anything throws,
     * such as getInt on an empty cursor, the result is 0.
     */
    public int count() {
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = CacheOps.query(
                    getContext(), getTableName(),
                    new String[]{
                            StringDecoder.decode("")
                    },
                    null, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        } catch (Throwable ignored) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return count;
    }

    /**
     * Passes the config's max batch size on as the pool-size input that sets the row limit.
     */
    public List<CacheEntry> loadPage(String sort) {
        if (config == null) {
            return new ArrayList<>();
        }
        return loadEntries(config.getMaxBatchSize(), sort);
    }

    /**
     * Null or empty input returns without touching the table. Each entry is logged through
     * ReportHelper.logEntry before its row is deleted; unlike deleteEntries, this method records
     * no deleted count in CacheStats.
     */
    public void saveEntries(List<CacheEntry> entries) {
        if (entries == null || entries.size() == 0) {
            return;
        }
        List ids = new LinkedList();
        for (CacheEntry entry : entries) {
            ids.add(entry.getId());
            ReportHelper.logEntry(entry);
        }
        LogHelper.logInfoTagged(
                StringDecoder.decode(""),
                getTableName() +
                        StringDecoder.decode("") +
                        ids.size());
        // The table name sits between decoded strings, followed by a quoted clause built in
        // batches of up to 1000 ids.
        String where = StringDecoder.decode("")
                + getTableName()
                + StringDecoder.decode("")
                + buildBatchedInClause(
                StringDecoder.decode(""),
                ids, 1000, true);
        CacheOps.deleteByUri(getContext(), where);
        // The inherited removeRecords runs only after the delete call has returned, and it gets
        // the same ids.
        removeRecords(ids);
    }

    /**
     * ids must not be null, because its size is read for logging before anything else happens. The
     * count is recorded under StatKeys.deletedCountKey() before removeRecords runs.
     */
    public void deleteEntries(List<String> ids) {
        LogHelper.logInfoTagged(
                StringDecoder.decode(""),
                getTableName() +
                        StringDecoder.decode("") +
                        ids.size());
        String where = StringDecoder.decode("")
                + getTableName()
                + StringDecoder.decode("")
                + buildBatchedInClause(
                StringDecoder.decode(""),
                ids, 1000, true);
        CacheOps.deleteByUri(getContext(), where);
        CacheStats.record(StatKeys.deletedCountKey(), ids.size());
        removeRecords(ids);
    }

    /**
     * Compares a fresh row count from count() with the flush threshold: with a threshold of 50, a
     * table of 50 rows gives true. Without a config the result is false.
     */
    public boolean isFull(int count) {
        if (config == null) {
            return false;
        }
        return count() >= config.getFlushThreshold();
    }

    // Splits the values into batches of at most 1000 and joins one clause per batch.
    public static String buildBatchedInClause(
            String column, List<?> values, int batchSize, boolean quoted) {
        // The quoted flag selects between two decoded strings, one for the quote text and one for
        // the separator between batches.
        String quote = quoted
                ? StringDecoder.decode("")
                : StringDecoder.decode("");
        String orJoin = quoted
                ? StringDecoder.decode("")
                : StringDecoder.decode("");
        // batchSize must be positive; a value of zero would divide by zero in the batch count
        // below.
        int batch = Math.min(batchSize, 1000);
        int size = values.size();
        // Ceiling division: 2500 values in batches of 1000 give 3 batches covering indexes 0–999,
        // 1000–1999 and 2000–2499. Zero values give 0 batches.
        int batches = size % batch == 0
                ? size / batch
                : size / batch + 1;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < batches; i++) {
            int start = i * batch;
            int end = Math.min(start + batch, size);
            // Joins one batch's values with a decoded separator; an empty join falls back to "".
            String joined = firstNonEmpty(
                    TextUtils.join(
                            StringDecoder.decode(""),
                            values.subList(start, end)),
                    "");
            // The separator goes only between batches, never before the first one.
            if (i != 0) {
                builder.append(orJoin);
            }
            builder.append(column);
            builder.append(quote);
            builder.append(
                    StringDecoder.decode(""));
            builder.append(joined);
            builder.append(
                    StringDecoder.decode(""));
        }
        // With no values the builder stays empty, so the result falls back to the column, the
        // quote text and one decoded string.
        return firstNonEmpty(builder.toString(),
                column + quote + StringDecoder.decode(""));
    }

    /**
     * Returns a when s is null or empty, otherwise s.
     */
    public static String firstNonEmpty(String s, String a) {
        return TextUtils.isEmpty(s) ? a : s;
    }

    /**
     * Constant copied onto every entry built in loadEntries; overriding it changes that value.
     */
    public byte scheduleFlush() {
        return (byte) 1;
    }

    /**
     * Constant copied onto every entry built in loadEntries alongside scheduleFlush.
     */
    public byte getTypeFlagAlt() {
        return (byte) 2;
    }
}
