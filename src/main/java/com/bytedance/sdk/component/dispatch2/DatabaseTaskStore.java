/*
 * Persists dispatch task records in a database table through CacheOps, one row per record keyed by
 * its id. Each row holds the id, the url, a replace flag stored as 1 or 0, and the remaining retry
 * count. loadAll rebuilds records from all rows, while insert, update and delete each write a
 * single row.
 */
package com.bytedance.sdk.component.dispatch2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.component.cache.info.CacheOps;

import text.StringDecoder;

import java.util.LinkedList;
import java.util.List;

public class DatabaseTaskStore implements TaskStore {

    public DatabaseTaskStore(Context context) {
        this.context = context;
    }

    public Context context;

    @Override
    public List<TaskRecord> loadAll() {
        List<TaskRecord> records = new LinkedList<>();
        // Queries all rows with no selection or ordering arguments; a null cursor gives an empty
        // list.
        Cursor cursor = CacheOps.query(this.context, StringDecoder.decode(""), null, null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String url = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    // Any positive stored value counts as true, which matches the 1 or 0 written
                    // by insert and update.
                    boolean replace = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(""))) > 0;
                    int retry = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    records.add(new TaskRecord(id, url, replace, retry));
                }
            } catch (Throwable e) {
                // Return the records read so far.
            } finally {
                // The cursor is closed even when a row fails to read.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return records;
    }

    @Override
    public void update(TaskRecord record) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), record.getId());
        values.put(StringDecoder.decode(""), record.getUrl());
        values.put(StringDecoder.decode(""), record.needsReplace() ? 1 : 0);
        values.put(StringDecoder.decode(""), record.getRetryCount());
        // Rewrites all four columns of the row matched by the selection, with record.getId() bound
        // as its argument.
        CacheOps.update(context, StringDecoder.decode(""), values, StringDecoder.decode(""), new String[]{record.getId()});
    }

    @Override
    public void delete(TaskRecord record) {
        // Removes the row by id, using the same selection-argument form as update.
        CacheOps.delete(context, StringDecoder.decode(""), StringDecoder.decode(""), new String[]{record.getId()});
    }

    public static String getTableName() {
        // Builds the name by joining decoded fragments on every call.
        return StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("");

    }

    @Override
    public void insert(TaskRecord record) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), record.getId());
        values.put(StringDecoder.decode(""), record.getUrl());
        values.put(StringDecoder.decode(""), record.needsReplace() ? 1 : 0);
        values.put(StringDecoder.decode(""), record.getRetryCount());
        // Writes a new row with the same four columns that update rewrites.
        CacheOps.insert(context, StringDecoder.decode(""), values);
    }
}
