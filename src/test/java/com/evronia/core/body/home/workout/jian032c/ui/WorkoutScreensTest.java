package com.evronia.core.body.home.workout.jian032c.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.WorkoutFixture;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.ui.activity.DesActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.FinishTrainingActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.HistoryActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.IndexActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.MainActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.PlanActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.TrainingActivity;
import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkRestView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkStartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import app.nav.Navigator;
import app.util7.TrainSession;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** J2-J6: the workout screens as the app joins them, on the fixture's training (WorkoutFixture). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkoutScreensTest {

    private Training training;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        training = WorkoutFixture.startWithTraining();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        TrainSession.INSTANCE.getActionsCache().clear();
        AppDatabase.instance = null;
    }

    private static Intent with(Class<?> screen, java.io.Serializable extra) {
        return new Intent().setClassName("com.evronia.core.body.home.workout.jian032c", screen.getName())
                .putExtra(Navigator.extraKey, extra);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    @Test
    public void browseListsTrainingsAndOpensPlanAndHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        View card = list.getChildAt(0);
        assertEquals("ABS", ((android.widget.TextView) card.findViewById(R.id.tv_name)).getText().toString());

        card.findViewById(R.id.main_item_layout).performClick();
        Intent plan = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(training, Navigator.getExtra(plan));

        main.findViewById(2131362059).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void planDurationChoiceIsSaved() throws Exception {
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, with(PlanActivity.class, training)).setup().get();
        RecyclerView list = plan.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.duration).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.d40).performClick();
        dialog.findViewById(2131361844).performClick();
        await(() -> AppDatabase.Companion.getInstance().trainConfigDao().findByName(WorkoutFixture.TRAINING).getDuration() == 40);
    }

    @Test
    public void instructionsPageEachExercise() {
        DesActivity des = Robolectric.buildActivity(DesActivity.class,
                with(DesActivity.class, new DesActivity.TrainingSelection("", training))).setup().get();
        ViewPager pager = des.findViewById(R.id.instructions);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void sortSavesTheNewOrder() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, with(IndexActivity.class, training)).setup().get();
        index.moveItem(1, 2);
        index.findViewById(R.id.save).performClick();
        await(() -> AppDatabase.Companion.getInstance().trainingDao().getAll().get(0).getActionList().get(0).equals("2"));
    }

    @Test
    public void sessionRunsExerciseRestAndRecordsTheWorkout() throws Exception {
        TrainingActivity host = Robolectric.buildActivity(TrainingActivity.class,
                with(TrainingActivity.class, training)).setup().get();
        host.onCountdownFinished();
        WorkStartView start = host.findViewById(R.id.training_start);
        WorkRestView rest = host.findViewById(R.id.training_rest);
        assertEquals(View.VISIBLE, start.getVisibility());

        start.completeCurrent();
        assertEquals(View.VISIBLE, rest.getVisibility());
        host.onRestEnd();
        start.completeCurrent();
        await(() -> AppDatabase.Companion.getInstance().trainingDataDao().countByAction(WorkoutFixture.TRAINING) == 1);
        Intent finish = shadowOf(host).getNextStartedActivity();
        assertNotNull(finish);
        assertEquals(FinishTrainingActivity.class.getName(), finish.getComponent().getClassName());
    }
}
