/*
 * Opens and versions the cache's SQLite database, building its schema from SQL statements supplied
 * by the record-store helpers and the task store. createTables reads names from the configuration
 * held by the CacheManager singleton, so that configuration must be set before the database is
 * first opened. onCreate and onUpgrade both run createTables. When the old version is greater than
 * the new one, onUpgrade first drops every listed table. Errors in either callback are swallowed.
 */
package com.bytedance.sdk.component.cache.info;

import static text.StringDecoder.decode;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache.db.AltRecordStore;
import com.bytedance.sdk.component.cache.db.DbPageCache;
import com.bytedance.sdk.component.cache.db.DbRecordStore;
import com.bytedance.sdk.component.cache.db.ExtraRecordStore;
import com.bytedance.sdk.component.dispatch2.DatabaseTaskStore;
import com.bytedance.sdk.component.logging.LogHelper;

import java.util.ArrayList;

public class CacheDbHelper extends SQLiteOpenHelper {

    public final Context appContext;

    /**
     * Fixed at schema version 1; the context is stored as given, not converted to the application
     * context.
     */
    public CacheDbHelper(Context context) {
        super(context, decode(""), null,
                1);
        this.appContext = context;
    }

    /**
     * Runs five statements in order: the first four are built from the configured table, database,
     * key-column and value-column names, and the fifth comes from the task store.
     */
    private void createTables(SQLiteDatabase database) {
        LogHelper.logInfoTagged(decode(""), decode(""));
        database.execSQL(DbRecordStore.decorate(CacheManager.getInstance().getConfig().getTableName()));
        database.execSQL(AltRecordStore.wrapQuery(CacheManager.getInstance().getConfig().getDbName()));
        database.execSQL(DbPageCache.quote(CacheManager.getInstance().getConfig().getKeyColumn()));
        database.execSQL(ExtraRecordStore.wrapValue(CacheManager.getInstance().getConfig().getValueColumn()));
        database.execSQL(DatabaseTaskStore.getTableName());
    }

    private void dropTables(SQLiteDatabase database) {
        ArrayList<String> tables = listTables(database);
        if (tables != null && tables.size() > 0) {
            String deleteSql = decode("");
            for (String str : tables) {
                // Each table name is substituted into the same format template, so one statement
                // runs per table.
                String sql = String.format(deleteSql, str);
                database.execSQL(sql);
            }
        }
    }

    /**
     * Collects the first column of every row the lookup query returns, skipping two fixed names.
     * An exception ends the scan early and returns the names gathered so far, so the result is
     * never null.
     */
    private ArrayList<String> listTables(SQLiteDatabase database) {
        ArrayList<String> tables = new ArrayList<String>();
        try {
            Cursor cursor = database.rawQuery(decode(""), null);
            if (cursor != null) {
                for (; cursor.moveToNext(); ) {
                    String name = cursor.getString(0);
                    if (!name.equals(decode("")) && !name
                            .equals(decode(""))) {
                        tables.add(name);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return tables;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            createTables(database);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            LogHelper.logInfoTagged(decode(""), decode("") + oldVersion + decode("") + newVersion);
            if (oldVersion > newVersion) {
                dropTables(database);
                createTables(database);
                LogHelper.logInfoTagged(decode(""), decode(""));
            } else {
                createTables(database);
            }
        } catch (Throwable th) {
            // Ignore errors during upgrade
        }
    }
}
