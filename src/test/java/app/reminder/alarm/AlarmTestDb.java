/*
 * Replaces the app's Room database with an in-memory object whose AlarmDao reads and writes one
 * TrainingAlarm field. install first waits for the background executor to drain and only then sets
 * AppDatabase.instance, so work queued by an earlier test does not touch the new row. Tests call
 * awaitBackground again after triggering app code, so its database work has finished before they
 * assert.
 */
package app.reminder.alarm;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evronia.core.body.home.workout.jian032c.db.ActionsDao;
import com.evronia.core.body.home.workout.jian032c.db.AlarmDao;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainConfigDao;
import com.evronia.core.body.home.workout.jian032c.db.TrainingAlarm;
import com.evronia.core.body.home.workout.jian032c.db.TrainingDao;
import com.evronia.core.body.home.workout.jian032c.db.TrainingDataDao;

import java.util.concurrent.ThreadPoolExecutor;

import app.util7.AppExecutors;

// The alarm row in memory (the DAO's SQL is hidden), installed as AppDatabase.instance.
public class AlarmTestDb extends AppDatabase {
    /**
     * Public so tests can read back the row the app last wrote, as the once-a-day reminder test
     * does.
     */
    public TrainingAlarm alarm;

    public static AlarmTestDb install(TrainingAlarm alarm) throws InterruptedException {
        awaitBackground();
        AlarmTestDb db = new AlarmTestDb();
        db.alarm = alarm;
        AppDatabase.instance = db;
        return db;
    }

    public static void awaitBackground() throws InterruptedException {
        // The cast assumes the executor is a ThreadPoolExecutor; any other type throws
        // ClassCastException here.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AppExecutors.getBackgroundExecutor();
        long end = System.currentTimeMillis() + 10_000;
        // Waits while submitted tasks outnumber completed ones, for at most 10 seconds; both
        // counts are approximate by contract, and a timeout returns without error.
        while (pool.getCompletedTaskCount() < pool.getTaskCount() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    @Override
    public AlarmDao alarmDao() {
        // A new DAO on each call still shares state, because every instance writes through to the
        // outer alarm field; insertAlarm always reports row id 1.
        return new AlarmDao() {
            @Override public TrainingAlarm getAlarm() { return alarm; }
            @Override public void updateAlarm(TrainingAlarm a) { alarm = a; }
            @Override public long insertAlarm(TrainingAlarm a) { alarm = a; return 1L; }
            @Override public void upsertAlarm(TrainingAlarm a) { alarm = a; }
        };
    }

    /**
     * The other DAOs and the Room plumbing return null, so any call made through them throws a
     * NullPointerException.
     */
    @Override public TrainingDao trainingDao() { return null; }
    @Override public ActionsDao actionsDao() { return null; }
    @Override public TrainingDataDao trainingDataDao() { return null; }
    @Override public TrainConfigDao trainConfigDao() { return null; }
    @Override protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) { return null; }
    @Override protected InvalidationTracker createInvalidationTracker() { return null; }
    @Override public void clearAllTables() { }
}
