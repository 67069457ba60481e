/*
 * Exercises the Room DAOs on a database built by WorkoutFixture. A new database is opened before
 * each test and closed after it, so no rows carry over between tests. The tests cover insert and
 * count for training records, a timestamp range query and its order, config lookup and update, and
 * updating a Training row that was written through raw SQL.
 */
package com.evronia.core.body.home.workout.jian032c.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;


import com.evronia.core.body.home.workout.jian032c.WorkoutFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

// The create SQL of AppDatabase_Impl is hidden: the tables are made by WorkoutFixture's open helper instead.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        // A new database for every test, so counts such as the three rows below start from empty
        // tables.
        db = WorkoutFixture.database();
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

        // Two of the three rows have action "abs"; an action with no rows gives 0, not an error.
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

        // Both ends of the range are included: 2000 ("legs") and 3000 ("arms") are returned, while
        // 1000 and 4000 fall outside.
        List<TrainingData> list = dao.getBetweenTimestamps(2000L, 3000L);
        assertEquals(2, list.size());
        // Newest first: timestamp 3000 comes before 2000.
        assertEquals("arms", list.get(0).getAction());
        assertEquals("legs", list.get(1).getAction());
        // The kcal value is compared with a delta of 0 because 3f must be stored and read back
        // unchanged.
        assertEquals(3f, list.get(0).getKcal(), 0f);
    }

    @Test
    public void trainConfigInsertFindAndUpdate() {
        TrainConfigDao dao = db.trainConfigDao();
        // A name with no row gives null rather than throwing, so callers must check for null.
        assertNull(dao.findByName("abs"));
        dao.insert(new TrainConfig("abs", 30, 10, 1, true, 0));
        TrainConfig config = dao.findByName("abs");
        config.setLoop(3);
        config.setSound(false);
        // The update writes back through the row that was read, so loop and sound change while
        // duration keeps its inserted 30.
        dao.update(config);

        TrainConfig saved = dao.findByName("abs");
        assertEquals(3, saved.getLoop());
        assertEquals(30, saved.getDuration());
        assertFalse(saved.getSound());
    }

    @Test
    public void trainingUpdateKeepsActionList() {
        // The row is written as raw SQL with action_list as JSON text, so reading it through the
        // DAO checks that the text is parsed into a one-element list.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO `Training` (`action`, `action_list`) VALUES (?, ?)",
                new Object[]{"abs", "[\"a1\"]"});
        TrainingDao dao = db.trainingDao();
        assertEquals(Arrays.asList("a1"), dao.getAll().get(0).getActionList());

        // Updating with the same action replaces the list in place; the size check below shows no
        // second row is added.
        dao.update(new Training("abs", Arrays.asList("a2", "a3")));
        List<Training> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals(Arrays.asList("a2", "a3"), all.get(0).getActionList());
    }
}
