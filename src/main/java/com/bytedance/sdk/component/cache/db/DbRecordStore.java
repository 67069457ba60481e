/*
 * Database-backed record store for the main table, layered over BufferedStore's in-memory buffer.
 * queryRecords reads a bounded page of rows and decompresses and parses each into a
 * JsonCacheEntry. It also deletes rows whose content turned out empty. removeEntries and
 * deleteRecords build chunked IN conditions with buildInClause, delete through
 * CacheOps.deleteByUri, then purge the same ids from the pending buffer. getRecordCount and
 * reachedLimit compare the table size with the config's maximum, while subclasses change table,
 * cache type and subtype through overrides.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache.CacheMonitor;
import com.bytedance.sdk.component.logging.CacheStats;
import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.logging.ReportHelper;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.event.cache.model.config.CacheConfig;
import com.bytedance.sdk.component.cache.json.JsonCacheEntry;
import com.bytedance.sdk.component.cache.core.storage.TableConfig;
import com.bytedance.sdk.component.cache.info.CacheOps;
import com.bytedance.sdk.component.task.PoolSizer;
import com.bytedance.sdk.component.task.CacheEventCode;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class DbRecordStore extends BufferedStore
{

    public CacheConfig config;
    public final Context storeContext;
    /**
     * Scratch list of ids whose rows held no content; queryRecords clears it at the start and
     * after deleting them, so it only carries state within one call.
     */
    public List<String> pendingDeleteIds = new ArrayList<>();

    public DbRecordStore(Context context, CacheConfig cacheConfig) {
        super(context);

        this.storeContext = context;
        this.config = cacheConfig;

        // A null config is replaced with the default so that batch size and record limits can be
        // read later.
        if (null == this.config) {
            this.config = CacheConfig.getDefault();
        }
    }


    public int getRecordCount()
    {
        String countField = StringDecoder.decode("");
        Cursor cursor = null;
        try {
            // Selects one decoded column expression with no filter and reads the first row's first
            // column as an int; a null cursor or any exception yields 0.
            cursor = CacheOps.query(
                    this.getContext(), this.getTableName(),
                    new String[]{countField},
                    null,
                    null,
                    null,
                    null,
                    null);
            if (cursor != null) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        } catch (Exception ignored01) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored02) {
                }
            }
        }
        return 0;
    }

    @Override
    public String getTableName()
    {
        TableConfig config =
                CacheManager.getInstance().getConfig();
        if (null != config) {
            return config.getMainTable();
        }
        return null;
    }

    public void removeEntries(List<CacheEntry> records)
    {
        // Null or empty input returns before any logging or delete.
        if ((null == records) || (records.size() == 0)) {
            return;
        }

        List<String> ids = new LinkedList<String>();
        for (CacheEntry record : records) {
            // Each entry is also passed to ReportHelper.logEntry before the delete.
            ids.add(record.getId());
            ReportHelper.logEntry(record);
        }

        LogHelper.logInfoTagged(
                StringDecoder.decode(""),
                getTableName() + StringDecoder.decode("") + ids.size());

        String condition = StringDecoder.decode("");
        condition += getTableName();
        condition += StringDecoder.decode("");
        condition += buildInClause(StringDecoder.decode(""), ids, 1000, true);
        CacheOps.deleteByUri(getContext(), condition);

        // Dropping the ids from the buffer keeps a pending flush from inserting entries whose ids
        // were just deleted.
        removeRecords(ids);
    }

    public List<CacheEntry> queryRecords(int maxRecords, String cacheType)
    {
        long totalLimit = PoolSizer.computeLoggedPoolSize(maxRecords, getContext());
        LogHelper.logWarn(getTableName() + StringDecoder.decode("") + totalLimit + StringDecoder.decode("") + maxRecords);
        // The size from PoolSizer is clamped to the range 1 to 100: for example 250 becomes 100,
        // and 0 or a negative value becomes 1.
        if (totalLimit > 0) {
            if (totalLimit > 100) {
                totalLimit = 100;
            }
        } else {
            // read at least one record
            totalLimit = 1L;
        }
        // Combines the cacheType argument, a decoded separator and the clamped count, and is
        // passed as the query's final argument.
        String limit= cacheType + StringDecoder.decode("") + totalLimit;

        List<CacheEntry> results= new ArrayList<CacheEntry>();
        // Clearing here drops ids left over from an earlier call.
        pendingDeleteIds.clear();

        Cursor cursor = null;

        try {
            // The extra fourth column is requested only when reporting is enabled and getSubType
            // returns 3; the same check later reads it and overrides the entry's subtype.
            if (ReportHelper.isEnabled() && getSubType() == 3) {
                cursor = CacheOps.query(getContext(), getTableName(),
                        new String[]{
                                StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                        },
                        null,
                        null,
                        null,
                        null,
                        limit);
            } else {
                cursor = CacheOps.query(
                        getContext(), getTableName(),
                        new String[]{
                                StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(""),
                        },
                        null,
                        null,
                        null,
                        null,
                        limit);
            }

            if (cursor != null) {
                CacheMonitor monitor = CacheManager.getInstance().getMonitor();
                // Each row is handled in its own try block, so a bad row is logged and skipped
                // without ending the loop.
                while (cursor.moveToNext()) {
                    try {
                        String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        String jsonContent = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        int compressType = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                        int cacheBuffer = 0;
                        if (ReportHelper.isEnabled() && getSubType() == 3) {
                            cacheBuffer = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                        }

                        // Rows with compress type 1 go through the monitor's decompress before
                        // parsing.
                        if (compressType == 1) {
                            jsonContent = monitor.decompress(jsonContent);
                        }

                        if (!TextUtils.isEmpty(jsonContent)) {
                            // Stops reading once the list already holds more than 100 entries.
                            if (results.size() > 100) {
                                break;
                            }

                            JSONObject jsonObject = new JSONObject(jsonContent);

                            JsonCacheEntry c = new JsonCacheEntry(id, jsonObject);
                            c.setSubType(getSubType());
                            // Entries carry this store's subtype and cache type, so subclass
                            // overrides decide how rows are tagged.
                            c.setCacheType(getCacheType());

                            if (ReportHelper.isEnabled() && getSubType() == 3) {
                                c.setSubType(cacheBuffer);
                            }

                            ReportHelper.logResponseTiming(jsonObject, c);

                            results.add(c);
                        } else {
                            LogHelper.logInfo(
                                    StringDecoder.decode(""));
                            // Rows whose text is empty, after decompression where it applies, are
                            // not returned; their ids are gathered for deletion.
                            pendingDeleteIds.add(id);
                        }
                    } catch (Throwable e) {
                        LogHelper.logError(e.getMessage());
                    }
                }
            }
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                    // Deletion runs only after the cursor is closed and only when a cursor was
                    // obtained; any exception here is swallowed.
                    if (!pendingDeleteIds.isEmpty()) {
                        deleteRecords(pendingDeleteIds);
                        pendingDeleteIds.clear();
                    }
                } catch (Exception e) {
                }
            }
        }

        LogHelper.logWarn(getTableName() + StringDecoder.decode("")
                + results.size());
        return results;
    }


    /**
     * Builds a string from a decoded prefix, the table argument and a run of decoded suffix
     * pieces.
     */
    public static String decorate(String table)
    {
        String queryUri = StringDecoder.decode("");
        return queryUri + table + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("");
    }

    public List<CacheEntry> queryRecordsFor(String cacheType)
    {
        // Returns a new empty list instead of querying when config is null; otherwise the page
        // size is the config's batch size.
        if (null == config) {
            List<CacheEntry> none = new ArrayList<CacheEntry>();
            return none;
        }
        return queryRecords(config.getBatchSize(), cacheType);
    }

    public void deleteRecords(List<String> ids)
    {
        // the IN clause is split into chunks of at most 1000 ids
        LogHelper.logInfoTagged(
                StringDecoder.decode(""),
                getTableName() + StringDecoder.decode("") + ids.size());

        String condition = StringDecoder.decode("");
        condition += getTableName();
        condition += StringDecoder.decode("");
        condition += buildInClause(StringDecoder.decode(""), ids, 1000, true);
        CacheOps.deleteByUri(getContext(), condition);

        // Unlike removeEntries, this path records the delete count in CacheStats and does not
        // report each entry.
        CacheStats.record(CacheEventCode.recordsDeleted(), ids.size());

        removeRecords(ids);
    }

    public boolean reachedLimit(int n)
    {
        if (null == config) {
            return false;
        }

        int recordCount = getRecordCount();

        int maxRecords = config.getMaxRecords();

        LogHelper.logWarn(getTableName() + StringDecoder.decode("") + recordCount
                + StringDecoder.decode("") + maxRecords
                + StringDecoder.decode("") + n);

        // When the status is not blocked, or n is anything but 1 or 2, the table is full at the
        // configured maximum: with 500 allowed and 3 stored this returns false. With the status
        // blocked and n of 1 or 2, a single stored row is enough, so the same 3 rows return true.
        if (!ReportHelper.isStatusBlocked() || (n != 1 && n != 2)) {
            return (recordCount >= maxRecords);
        }

        return recordCount >= 1;
    }


    public static String buildInClause(String column, List<?> items, int chunkSize,
                                       boolean stringPrefix)
    {
        // The flag chooses which decoded prefix and separator are used.
        String prefix = StringDecoder.decode(stringPrefix ? "" : "");
        String separator = stringPrefix ? StringDecoder.decode("") : StringDecoder.decode("");

        // The chunk size is capped at 1000 whatever the argument.
        int chunk = Math.min(chunkSize, 1000);

        int total = items.size();

        // Ceiling division: 2500 ids with chunk 1000 give 3 chunks, covering indexes 0 to 999,
        // 1000 to 1999 and 2000 to 2499.
        int times = (total % chunk) == 0 ? (total / chunk) : (1 + total / chunk);
        StringBuilder statement = new StringBuilder();
        for (int i = 0; i < times; i++) {
            int startIndex = i * chunk;
            int endIndex = Math.min(startIndex + chunk, total);
            List<?> sub = items.subList(startIndex, endIndex);
            String joined =
                    defaultIfEmpty(TextUtils.join(StringDecoder.decode(""), sub), "");
            // Chunks after the first are preceded by the separator, and each one is written as
            // column, prefix, opening text, joined ids and closing text.
            if (i != 0) {
                statement.append(separator);
            }
            statement.append(column);
            statement.append(prefix);
            statement.append(StringDecoder.decode(""));
            statement.append(joined).append(StringDecoder.decode(""));
        }

        // An empty list yields no chunks, so the result falls back to column and prefix followed
        // by a decoded suffix.
        return defaultIfEmpty(statement.toString(),
                column + prefix + StringDecoder.decode(""));
    }



    public byte getSubType()
    {
        return 0;
    }

    public static String defaultIfEmpty(String target, String defaultValue)
    {
        return TextUtils.isEmpty(target) ? defaultValue : target;
    }

    /**
     * Cache type 2 marks the main table; queryRecords stamps it on each entry it returns, and
     * AltRecordStore overrides it with 1.
     */
    public byte getCacheType()
    {
        return 2;
    }
}
