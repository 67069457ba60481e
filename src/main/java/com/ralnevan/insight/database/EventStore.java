/*
 * Keeps a database of report paths that have already been handled. add writes a path record.
 * contains checks whether a path is already stored. Both methods are synchronized on the single
 * instance and log failures instead of throwing.
 */
package com.ralnevan.insight.database;

import android.database.sqlite.SQLiteDatabase;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.database.model.EventRecord;
import com.ralnevan.insight.database.schema.EventTable;
import com.ralnevan.insight.util2.DebugLog;

/**
 * Remembers report paths already handled, so an undeletable report is not sent twice.
 */
public class EventStore {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile EventStore instance;
    private final EventTable table = new EventTable();
    private final CrashDatabaseHelper helper;

    private EventStore() {
        // Takes ApmInsight's context at the time of the first getInstance call, so ApmInsight.init
        // must run before that.
        helper = new CrashDatabaseHelper(ApmInsight.getContext());
    }

    public static EventStore getInstance() {
        if (instance == null) {
            synchronized (EventStore.class) {
                if (instance == null) {
                    instance = new EventStore();
                }
            }
        }
        return instance;
    }

    public synchronized void add(EventRecord record) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            table.insert(db, record);
        } catch (Throwable t) {
            // A failed insert is logged and dropped, so the path is not remembered.
            DebugLog.warn(t);
        }
    }

    public synchronized boolean contains(String path) {
        try {
            return table.exists(helper.getReadableDatabase(), path);
        } catch (Throwable t) {
            DebugLog.warn(t);
            // A failed lookup counts as "not handled", so that report can be treated again.
            return false;
        }
    }
}
