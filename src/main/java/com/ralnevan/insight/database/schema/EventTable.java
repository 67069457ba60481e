/*
 * Stores EventRecord rows in one table and keeps them unique by their data value. getColumns gives
 * the column definitions that DbTable.createTable turns into a create statement, and
 * toContentValues maps a record for DbTable.insert. The overriding insert checks exists first,
 * then delegates to the base insert and afterwards runs one more statement built against the same
 * table.
 */
package com.ralnevan.insight.database.schema;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralnevan.insight.database.model.EventRecord;
import com.ralnevan.insight.util2.DebugLog;

import text.StringDecoder;

import java.util.HashMap;

public class EventTable extends DbTable<EventRecord> {

    public EventTable() {
        super(StringDecoder.decode(""));
    }

    @Override
    public ContentValues toContentValues(EventRecord record) {
        ContentValues values = new ContentValues();
        // Only two values are put, the record's data and time; the other columns declared in
        // getColumns get no value here.
        values.put(StringDecoder.decode(""), record.data);
        values.put(StringDecoder.decode(""), record.time);
        return values;
    }

    @Override
    public HashMap<String, String> getColumns() {
        HashMap<String, String> columnMap = new HashMap<>();
        columnMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        columnMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        columnMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        columnMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return columnMap;
    }

    /**
     * insert record unless a record with the same data already exists .
     *
     * @param db     database to be applied .
     * @param record data to be inserted .
     */
    @Override
    public void insert(SQLiteDatabase db, EventRecord record) {
        // A null record or a duplicate returns before any write, so neither path reaches the
        // follow-up statement below.
        try {
            if (record == null) {
                return;
            }
            // skip records that already exist .
            if (exists(db, record.data)) {
                return;
            }
            super.insert(db, record);
            // Built from decoded fragments, the table name twice and the literal 500, and run
            // after every insert that passes the duplicate check, even when the base insert
            // swallowed a failure.
            String sb = StringDecoder.decode("")
                    + tableName
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + tableName
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + 500
                    + StringDecoder.decode("");
            db.execSQL(sb);
        } catch (Exception e) {
            DebugLog.warn(e);
        }
    }

    /**
     * @param db   database to be applied .
     * @param data data to look up .
     * @return if already exists ,TRUE ,else return FALSE
     */
    public boolean exists(SQLiteDatabase db, String data) {
        boolean flag = false;
        // A null database or empty data reports false without querying.
        if (db == null || TextUtils.isEmpty(data)) {
            return flag;
        }
        int count = 0;
        try {
            // The selection's placeholder is bound to data, and any row count above zero means the
            // record exists; if the query throws, count stays 0 and insert treats the record as
            // new.
            Cursor cursor = db.query(tableName, null, StringDecoder.decode(""),
                    new String[]{data}, null, null, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Throwable e) {
            DebugLog.warn(e);
        }
        if (count > 0) {
            flag = true;
        }
        return flag;
    }
}
