/*
 * Stores and queries TrainingData rows through Room. insert writes one row with INSERT OR REPLACE
 * inside a transaction. getAll and getBetweenTimestamps only build their query and hand it to
 * readAll, which maps each row to a TrainingData and then frees the cursor and the query.
 * countByAction reads a single count the same way.
 */
package com.evronia.core.body.home.workout.jian032c.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TrainingDataDao_Impl implements TrainingDataDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TrainingData> __insertionAdapterOfTrainingData;

    public TrainingDataDao_Impl(RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfTrainingData = new EntityInsertionAdapter<TrainingData>(__db2) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in place of an id of 0, so an entity still holding 0
                // does not write 0 as its key. With OR REPLACE, a row whose key clashes with an
                // existing row replaces it instead of failing.
                return "INSERT OR REPLACE INTO `TrainingData` (`action`,`duration`,`exercises`,`timestamp`,`kcal`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TrainingData trainingData) {
                if (trainingData.getAction() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, trainingData.getAction());
                }
                supportSQLiteStatement.bindLong(2, trainingData.getDuration());
                supportSQLiteStatement.bindLong(3, trainingData.getExercises());
                supportSQLiteStatement.bindLong(4, trainingData.getTimestamp());
                // kcal is bound as a double but read back with getFloat in readAll, so stored
                // values come back at float precision.
                supportSQLiteStatement.bindDouble(5, trainingData.getKcal());
                supportSQLiteStatement.bindLong(6, trainingData.getId());
            }
        };
    }

    @Override
    public void insert(TrainingData trainingData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If insert throws, the transaction is never marked successful and endTransaction
            // rolls it back.
            this.__insertionAdapterOfTrainingData.insert(trainingData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TrainingData> getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM TrainingData", 0);
        return readAll(acquire);
    }

    @Override
    public List<TrainingData> getBetweenTimestamps(long startTime, long endTime) {
        // BETWEEN includes both ends: with startTime 1000 and endTime 2000, rows stamped 1000 and
        // 2000 are both returned. A startTime above endTime gives an empty list. Rows come newest
        // first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM TrainingData WHERE timestamp BETWEEN (?) AND (?) ORDER BY timestamp DESC", 2);
        acquire.bindLong(1, startTime);
        acquire.bindLong(2, endTime);
        return readAll(acquire);
    }

    @Override
    public int countByAction(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count() FROM TrainingData WHERE `action` = ?", 1);
        // A null action binds NULL, and `action` = NULL is never true in SQL, so the count is then
        // 0.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // count() yields one row; the 0 covers a cursor that has none.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Used by both list queries. It releases the query it is given, so the caller must not touch
     * that query afterwards.
     */
    private List<TrainingData> readAll(RoomSQLiteQuery acquire) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "action");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "exercises");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "kcal");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
            ArrayList<TrainingData> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // duration and exercises are read as int and timestamp as long. The id is not a
                // constructor argument, so it is set on the object afterwards.
                TrainingData trainingData = new TrainingData(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2),
                        query.getInt(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getFloat(columnIndexOrThrow5));
                trainingData.setId(query.getLong(columnIndexOrThrow6));
                arrayList.add(trainingData);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
