/*
 * Supplies fixed table, column and database names for the cache configuration, plus one shared
 * writable database that is opened on first request through CacheDbHelper.
 */
package com.bytedance.sdk.component.cache.info;

import static text.StringDecoder.decode;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.cache.strategy.CacheConfig;
import com.bytedance.sdk.component.logging.LogHelper;

public class SqlDatabaseProvider implements CacheConfig {

    public static final SqlDatabaseProvider INSTANCE = new SqlDatabaseProvider();
    public volatile SQLiteDatabase database;

    @Override
    public String getTableName() {
        return decode("");
    }

    @Override
    public String getKeyColumn() {
        return decode("");
    }

    @Override
    public String getValueColumn() {
        return decode("");
    }

    @Override
    public String getDbName() {
        return decode("");
    }

    /**
     * Both extra settings are reported as absent (null).
     */
    @Override
    public String getExtra1() {
        return null;
    }

    @Override
    public String getExtra2() {
        return null;
    }

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // Double-checked on the volatile field so only the first caller builds a CacheDbHelper and
        // opens the database; later calls from any thread return the same instance.
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    CacheDbHelper dbHelper = new CacheDbHelper(context);
                    database = dbHelper.getWritableDatabase();
                    LogHelper.logInfo(decode(""));
                }
            }
        }
        return database;
    }
}
