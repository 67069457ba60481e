/*
 * Implements TrainConfigDao over the config table of a Room database. insert and update each run
 * one prepared statement inside their own transaction, and both fill the six column values through
 * bindConfig. findByName reads at most one row back into a TrainConfig. Rows are found by name
 * alone, in the update's WHERE clause and in the query.
 */
package com.evronia.core.body.home.workout.jian032c.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TrainConfigDao_Impl implements TrainConfigDao {
    /**
     * Runs every statement and transaction of this DAO.
     */
    public final RoomDatabase __db;
    /**
     * Holds the INSERT statement and binds one TrainConfig into it per insert.
     */
    public final EntityInsertionAdapter<TrainConfig> __insertionAdapterOfTrainConfig;
    /**
     * Holds the UPDATE statement; handle binds the entity and runs it.
     */
    public final EntityDeletionOrUpdateAdapter<TrainConfig> __updateAdapterOfTrainConfig;

    public TrainConfigDao_Impl(RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfTrainConfig = new EntityInsertionAdapter<TrainConfig>(__db2) {
            @Override
            public String createQuery() {
                // OR ABORT: if the table's constraints reject the row, the statement fails with an
                // exception and the transaction in insert rolls back.
                return "INSERT OR ABORT INTO `config` (`name`,`duration`,`restTime`,`loop`,`sound`,`trainCount`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TrainConfig trainConfig) {
                bindConfig(supportSQLiteStatement, trainConfig);
            }
        };
        this.__updateAdapterOfTrainConfig = new EntityDeletionOrUpdateAdapter<TrainConfig>(__db2) {
            @Override
            public String createQuery() {
                // OR REPLACE: if the new values clash with another row's constraint, that row is
                // deleted so the update can go through. A name with no matching row updates
                // nothing, and that count is not checked by update.
                return "UPDATE OR REPLACE `config` SET `name` = ?,`duration` = ?,`restTime` = ?,`loop` = ?,`sound` = ?,`trainCount` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TrainConfig trainConfig) {
                bindConfig(supportSQLiteStatement, trainConfig);
                // Parameter 7 is the WHERE name, so a config is always updated in place under its
                // current name. A null name binds NULL, and since NULL never equals anything in
                // SQL, no row is updated.
                if (trainConfig.getName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, trainConfig.getName());
                }
            }
        };
    }

    /**
     * Binds parameters 1 to 6 in the column order both statements list; changing either
     * statement's column order means changing this too.
     */
    static void bindConfig(SupportSQLiteStatement supportSQLiteStatement, TrainConfig trainConfig) {
        if (trainConfig.getName() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, trainConfig.getName());
        }
        supportSQLiteStatement.bindLong(2, trainConfig.getDuration());
        supportSQLiteStatement.bindLong(3, trainConfig.getRestTime());
        supportSQLiteStatement.bindLong(4, trainConfig.getLoop());
        // SQLite has no boolean type, so sound is stored as 1 or 0 and read back in findByName as
        // non-zero = true.
        supportSQLiteStatement.bindLong(5, trainConfig.getSound() ? 1L : 0L);
        supportSQLiteStatement.bindLong(6, trainConfig.getTrainCount());
    }

    @Override
    public void insert(TrainConfig trainConfig) {
        // Throws if this thread is inside a suspending Room transaction, where this blocking call
        // must not run.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTrainConfig.insert(trainConfig);
            // Marks the work to be committed; if insert throws first, this line is skipped and
            // endTransaction rolls back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back and always ends the transaction, even when the insert throws.
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(TrainConfig trainConfig) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfTrainConfig.handle(trainConfig);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public TrainConfig findByName(String str) {
        // Takes a pooled query with one argument slot; it must be released after use, which the
        // finally block below does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM config WHERE name = ?", 1);
        if (str == null) {
            // With a null name the query compares name = NULL, which matches no row, so the result
            // is null.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        TrainConfig trainConfig = null;
        // Not copied into memory and not cancellable; the cursor stays open until the finally
        // block closes it.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result has no such column.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "restTime");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "loop");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "sound");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "trainCount");
            // Only the first row is read; no row leaves trainConfig null.
            if (query.moveToFirst()) {
                // Values are passed in the order name, duration, restTime, loop, sound,
                // trainCount; sound becomes true for any non-zero value.
                trainConfig = new TrainConfig(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3),
                        query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, query.getInt(columnIndexOrThrow6));
            }
            return trainConfig;
        } finally {
            query.close();
            // The cursor is closed before the query is returned to the pool.
            acquire.release();
        }
    }
}
