/*
 * Reads workout actions through Room. getAllActions maps every row of its query into a list of
 * Actions, and findActionById returns the first row matching one bound id, or null. Both methods
 * take a pooled RoomSQLiteQuery, look up four columns by name, and build each Actions from those
 * four string columns in that order. In a finally block they close the cursor and release the
 * query. The constructor keeps the database and also builds an update adapter that binds an
 * Actions as four column values followed by its id.
 */
package com.evronia.core.body.home.workout.jian032c.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class ActionsDao_Impl implements ActionsDao {
    /**
     * Database that every query runs against; set once in the constructor.
     */
    public final RoomDatabase __db;

    public ActionsDao_Impl(RoomDatabase __db2) {
        this.__db = __db2;
        new EntityDeletionOrUpdateAdapter<Actions>(__db2) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Actions actions) {
                // Each getter is checked for null before binding, because bindString does not take
                // null, so a missing value is stored as SQL NULL instead.
                if (actions.getActionId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, actions.getActionId());
                }
                if (actions.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, actions.getName());
                }
                if (actions.getCalories() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, actions.getCalories());
                }
                if (actions.getDescription() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, actions.getDescription());
                }
                // The id is bound a second time at position 5, after the four column values; an
                // Actions with id a1 binds a1 at both position 1 and position 5.
                if (actions.getActionId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, actions.getActionId());
                }
            }
        };
    }

    @Override
    public List<Actions> getAllActions() {
        StringDecoder.decode("");
        // Takes zero bind arguments; acquire draws the query from Room's shared pool, which is why
        // the finally block must release it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        // Fails fast if called inside a suspending Room transaction, since this query blocks the
        // calling thread.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are looked up by name, so their order in the result does not matter, but a
            // missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            // Sized to the row count up front; an empty result returns an empty list, not null.
            ArrayList<Actions> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                // Constructor arguments follow the four index lookups in order; a NULL cell
                // arrives as a null string.
                arrayList.add(new Actions(string, string2, string3, query.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // Runs on every path, including a failed column lookup, so the cursor is never left
            // open and the query always goes back to the pool.
            query.close();
            acquire.release();
        }
    }

    @Override
    public Actions findActionById(String str) {
        StringDecoder.decode("");
        // One placeholder for the id; a null id is bound as SQL NULL rather than skipped.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Actions actions = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            // Only the first row is read: with no match the method returns null, and any further
            // matching rows are ignored.
            if (query.moveToFirst()) {
                actions = new Actions(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4));
            }
            return actions;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
