package com.evronia.core.body.home.workout.jian032c.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

// The create SQL of AppDatabase_Impl is hidden: the tables are made by the test's open helper instead.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoTest {
    private AppDatabase db;

    // Tables from the entities' columns, and Room's identity row with the (hidden, empty) hash AppDatabase_Impl expects.
    private static final String[] TABLES = {
            "CREATE TABLE `Training` (`action` TEXT NOT NULL, `action_list` TEXT NOT NULL, PRIMARY KEY(`action`))",
            "CREATE TABLE `TrainingData` (`action` TEXT NOT NULL, `duration` INTEGER NOT NULL, `exercises` INTEGER NOT NULL, "
                    + "`timestamp` INTEGER NOT NULL, `kcal` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE `config` (`name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `restTime` INTEGER NOT NULL, "
                    + "`loop` INTEGER NOT NULL, `sound` INTEGER NOT NULL, `trainCount` INTEGER NOT NULL, PRIMARY KEY(`name`))",
            "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)",
            "INSERT INTO room_master_table (id, identity_hash) VALUES (42, '')"
    };

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .openHelperFactory(configuration -> new FrameworkSQLiteOpenHelperFactory().create(
                        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                                .name(configuration.name)
                                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                                    @Override
                                    public void onCreate(SupportSQLiteDatabase sql) {
                                        for (String table : TABLES) {
                                            sql.execSQL(table);
                                        }
                                    }

                                    @Override
                                    public void onOpen(SupportSQLiteDatabase sql) {
                                        configuration.callback.onOpen(sql);
                                    }

                                    @Override
                                    public void onUpgrade(SupportSQLiteDatabase sql, int oldVersion, int newVersion) {
                                    }
                                }).build()))
                .build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void trainingDataInsertAndCountByAction() {
        TrainingDataDao dao = db.trainingDataDao();
        dao.insert(new TrainingData("abs", 5, 3, 1000L, 12.5f));
        dao.insert(new TrainingData("abs", 7, 4, 2000L, 20f));
        dao.insert(new TrainingData("legs", 6, 2, 3000L, 9f));

        assertEquals(2, dao.countByAction("abs"));
        assertEquals(0, dao.countByAction("arms"));
        assertEquals(3, dao.getAll().size());
    }

    @Test
    public void trainingDataBetweenTimestampsNewestFirst() {
        TrainingDataDao dao = db.trainingDataDao();
        dao.insert(new TrainingData("abs", 5, 3, 1000L, 1f));
        dao.insert(new TrainingData("legs", 5, 3, 2000L, 2f));
        dao.insert(new TrainingData("arms", 5, 3, 3000L, 3f));
        dao.insert(new TrainingData("back", 5, 3, 4000L, 4f));

        List<TrainingData> list = dao.getBetweenTimestamps(2000L, 3000L);
        assertEquals(2, list.size());
        assertEquals("arms", list.get(0).getAction());
        assertEquals("legs", list.get(1).getAction());
        assertEquals(3f, list.get(0).getKcal(), 0f);
    }

    @Test
    public void trainConfigInsertFindAndUpdate() {
        TrainConfigDao dao = db.trainConfigDao();
        assertNull(dao.findByName("abs"));
        dao.insert(new TrainConfig("abs", 30, 10, 1, true, 0));
        TrainConfig config = dao.findByName("abs");
        config.setLoop(3);
        config.setSound(false);
        dao.update(config);

        TrainConfig saved = dao.findByName("abs");
        assertEquals(3, saved.getLoop());
        assertEquals(30, saved.getDuration());
        assertFalse(saved.getSound());
    }

    @Test
    public void trainingUpdateKeepsActionList() {
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO `Training` (`action`, `action_list`) VALUES (?, ?)",
                new Object[]{"abs", "[\"a1\"]"});
        TrainingDao dao = db.trainingDao();
        assertEquals(Arrays.asList("a1"), dao.getAll().get(0).getActionList());

        dao.update(new Training("abs", Arrays.asList("a2", "a3")));
        List<Training> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals(Arrays.asList("a2", "a3"), all.get(0).getActionList());
    }
}
