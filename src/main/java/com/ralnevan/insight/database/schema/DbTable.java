package com.ralnevan.insight.database.schema;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.util2.DebugLog;

import text.StringDecoder;

import java.util.HashMap;

/**
 * SQLiteDatabase table abstraction .
 *
 */
public abstract class DbTable<T> {
    public final String prefix;
    public final String tableName;

    /**
     * to construct table instance .
     *
     * @param tableName table name
     */
    public DbTable(String tableName) {
        prefix = StringDecoder.decode("");
        this.tableName = tableName;
    }

    public abstract ContentValues toContentValues(T object);

    public abstract HashMap<String, String> getColumns();

    /**
     * execute creating table sql to construct table instance .
     *
     * @param db database to be applied .
     */
    public void createTable(SQLiteDatabase db) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(tableName);
            builder.append(StringDecoder.decode(""));
            HashMap<String, String> columnMap = getColumns();
            if (columnMap != null) {
                for (String key : columnMap.keySet()) {
                    builder.append(key).append(" ").append(columnMap.get(key)).append(StringDecoder.decode(""));
                }
                // 去掉最后一个,
                builder.delete(builder.length() - 1, builder.length());
                builder.append(StringDecoder.decode(""));
                db.execSQL(builder.toString());
            }
        } catch (Throwable throwable) {
            ApmLogger.getInstance().error(StringDecoder.decode(""), throwable);
        }
    }

    /**
     * insert by SQLiteDatabase and table abstract object.
     *
     * @param db   database to be applied .
     * @param data data to be inserted .
     */
    public void insert(SQLiteDatabase db, T data) {
        if (db == null || data == null) {
            return;
        }
        try {
            db.insert(tableName, null, toContentValues(data));
        } catch (Throwable e) {
            DebugLog.warn(e);
        }
    }
}
