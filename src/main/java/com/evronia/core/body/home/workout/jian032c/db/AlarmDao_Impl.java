/*
 * Stores and reads the training alarm through Room. Writes go through two adapters that bind the
 * alarm's id, its time converted to a long, and its repeat list converted to JSON text. getAlarm
 * reverses both conversions when it reads the first row back. One Converters instance is shared by
 * both adapters and by the read. insertAlarm and updateAlarm each run in their own transaction,
 * and upsertAlarm wraps the interface's default logic in an outer transaction.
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

import text.StringDecoder;

public final class AlarmDao_Impl implements AlarmDao {
    /**
     * Database used for every transaction and query; set once in the constructor.
     */
    public final RoomDatabase __db;
    /**
     * Binds three values per alarm; insertAlarm uses it to get back the new row id.
     */
    public final EntityInsertionAdapter<TrainingAlarm> __insertionAdapterOfTrainingAlarm;
    /**
     * Binds the same three values as the insert adapter, plus the id again in fourth place.
     */
    public final EntityDeletionOrUpdateAdapter<TrainingAlarm> __updateAdapterOfTrainingAlarm;
    /**
     * Shared by both adapters and getAlarm, so writes and reads go through the same conversion
     * methods.
     */
    public final Converters converters = new Converters();

    public AlarmDao_Impl(RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfTrainingAlarm = new EntityInsertionAdapter<TrainingAlarm>(__db2) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TrainingAlarm trainingAlarm) {
                if (trainingAlarm.getAlarmId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, trainingAlarm.getAlarmId());
                }
                // The time needs no null check because fromDateTime yields a primitive long for
                // bindLong.
                supportSQLiteStatement.bindLong(2, AlarmDao_Impl.this.converters.fromDateTime(trainingAlarm.getAlarmTime()));
                String integerListToJson = AlarmDao_Impl.this.converters.integerListToJson(trainingAlarm.getAlarmRepeatable());
                // A null JSON result is stored as SQL NULL, because bindString does not take null.
                if (integerListToJson == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, integerListToJson);
                }
            }
        };
        this.__updateAdapterOfTrainingAlarm = new EntityDeletionOrUpdateAdapter<TrainingAlarm>(__db2) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TrainingAlarm trainingAlarm) {
                if (trainingAlarm.getAlarmId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, trainingAlarm.getAlarmId());
                }
                supportSQLiteStatement.bindLong(2, AlarmDao_Impl.this.converters.fromDateTime(trainingAlarm.getAlarmTime()));
                String integerListToJson = AlarmDao_Impl.this.converters.integerListToJson(trainingAlarm.getAlarmRepeatable());
                if (integerListToJson == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, integerListToJson);
                }
                // Position 4 repeats the id after the three column values; an alarm with id x
                // binds x at both position 1 and position 4.
                if (trainingAlarm.getAlarmId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, trainingAlarm.getAlarmId());
                }
            }
        };
    }

    @Override
    public long insertAlarm(TrainingAlarm trainingAlarm) {
        // Fails fast if called inside a suspending Room transaction, since this write blocks.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId gives the SQLite row id of the inserted row, and that value is
            // returned to the caller.
            long insertAndReturnId = this.__insertionAdapterOfTrainingAlarm.insertAndReturnId(trainingAlarm);
            // Marked successful only after the insert returns; if it throws, endTransaction in the
            // finally block rolls the write back.
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateAlarm(TrainingAlarm trainingAlarm) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns how many rows changed, but the count is discarded here, so an alarm
            // whose id matches no row updates nothing and raises no error.
            this.__updateAdapterOfTrainingAlarm.handle(trainingAlarm);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public TrainingAlarm getAlarm() {
        StringDecoder.decode("");
        // Takes zero bind arguments; the pooled query goes back to the pool through release in the
        // finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        this.__db.assertNotSuspendingTransaction();
        TrainingAlarm trainingAlarm = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            // Only the first row is read; with no rows, getAlarm returns null.
            if (query.moveToFirst()) {
                // The stored long goes back through toDateTime and the stored text through
                // jsonToIntegerList, the reverse of the conversions the adapters apply on write.
                trainingAlarm = new TrainingAlarm(query.getString(columnIndexOrThrow), this.converters.toDateTime(query.getLong(columnIndexOrThrow2)), this.converters.jsonToIntegerList(query.getString(columnIndexOrThrow3)));
            }
            return trainingAlarm;
        } finally {
            query.close();
            acquire.release();
        }
    }

    // Runs the interface's default implementation inside a transaction.
    @Override
    public void upsertAlarm(TrainingAlarm trainingAlarm) {
        // insertAlarm and updateAlarm open their own transactions, so any call to them from inside
        // this one is nested, and nothing commits until this outer transaction ends successfully.
        this.__db.beginTransaction();
        try {
            // Passes this DAO as the instance the default implementation runs against.
            AlarmDao.DefaultImpls.upsertAlarm(this, trainingAlarm);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
