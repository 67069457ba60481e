/*
 * Reads and updates Training rows through Room. The constructor builds an update adapter that
 * finds the row by its `action` value and rewrites both columns, turning action_list into one
 * string with the shared Converters instance. update runs that adapter inside a transaction.
 * getAll reads every row and turns the stored string back into a list with the same Converters, so
 * both directions must use one format.
 */
package com.evronia.core.body.home.workout.jian032c.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TrainingDao_Impl implements TrainingDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<Training> __updateAdapterOfTraining;
    public final Converters converters = new Converters();

    public TrainingDao_Impl(RoomDatabase __db2) {
        this.__db = __db2;
        this.__updateAdapterOfTraining = new EntityDeletionOrUpdateAdapter<Training>(__db2) {
            @Override
            public String createQuery() {
                // The action is bound both as the new value and as the WHERE key. A call therefore
                // rewrites action_list on the matching row and leaves the key as it was; with no
                // match, nothing changes.
                return "UPDATE OR REPLACE `Training` SET `action` = ?,`action_list` = ? WHERE `action` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Training training) {
                if (training.getAction() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, training.getAction());
                }
                // A null result from the converter is stored as SQL NULL, not as text.
                String stringListToJson = TrainingDao_Impl.this.converters.stringListToJson(training.getActionList());
                if (stringListToJson == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, stringListToJson);
                }
                // A null action binds NULL here, and `action` = NULL matches no row in SQL, so the
                // update then does nothing.
                if (training.getAction() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, training.getAction());
                }
            }
        };
    }

    @Override
    public void update(Training training) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        try {
            this.__updateAdapterOfTraining.handle(training);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Training> getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Training", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are found by name, so their order in SELECT * does not matter; a missing
            // column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "action_list");
            ArrayList<Training> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                arrayList.add(new Training(string, this.converters.jsonToStringList(query.getString(columnIndexOrThrow2))));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when reading throws;
            // the query must not be used after release.
            query.close();
            acquire.release();
        }
    }
}
