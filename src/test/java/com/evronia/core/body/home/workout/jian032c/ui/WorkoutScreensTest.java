/*
 * Runs the workout screens as the app links them: the main list, plan, instructions, sort, the
 * live training session, the round step and the finish screen, all on WorkoutFixture's training.
 * Before each test, Rx work is made to run at once on the calling thread and every media source
 * reports a 1000 ms duration. After each test, every EventBus subscriber is removed, the Rx hooks
 * are reset, the session's action cache is cleared and the static database is dropped. Intents are
 * either built with the extra key that Navigator reads, or taken from the previous screen's
 * started activities.
 */
package com.evronia.core.body.home.workout.jian032c.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.evronia.core.body.home.workout.jian032c.WorkoutFixture.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.WorkoutFixture;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainConfig;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.ui.activity.DesActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.FinishTrainingActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.HistoryActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.IndexActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.MainActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.PlanActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.ReminderActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.TrainingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import app.nav.Navigator;
import app.util7.TrainSession;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The workout screens as the app joins them, on the fixture's training (WorkoutFixture). */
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
        // Each MediaPlayer source is given a 1000 ms duration, so playback can be prepared under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() throws Exception {
        // screens a test leaves open stay on the app-wide EventBus and would reload on the next test's events
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object screen : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // The session singleton's action cache is cleared, so the next test loads actions from its
        // own database.
        TrainSession.INSTANCE.getActionsCache().clear();
        AppDatabase.instance = null;
    }

    /**
     * Builds an explicit intent to the app's screen class, carrying the argument under Navigator's
     * extra key, as the app's own navigation does.
     */
    private static Intent with(Class<?> screen, java.io.Serializable extra) {
        return new Intent().setClassName("com.evronia.core.body.home.workout.jian032c", screen.getName())
                .putExtra(Navigator.extraKey, extra);
    }

    /**
     * Polls up to 300 times, sleeping 10 ms and running the main looper on each pass, which gives
     * background work about 3 s. The closing assertion turns a timeout into a failure.
     */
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
        // Runs the looper so the list binds its card before the card is read.
        ShadowLooper.idleMainLooper();
        View card = list.getChildAt(0);
        assertEquals("ABS", ((android.widget.TextView) card.findViewById(R.id.tv_name)).getText().toString());

        tap(card.findViewById(R.id.main_item_layout));
        Intent plan = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), plan.getComponent().getClassName());
        // The plan screen receives a training equal to the fixture's.
        assertEquals(training, Navigator.getExtra(plan));

        tap(main.findViewById(2131362059));
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void planListsTheExercisesAndStopsAtTheHiddenDialogColour() {
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, with(PlanActivity.class, training)).setup().get();
        RecyclerView list = plan.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        View header = list.getChildAt(0);
        // The header shows the loop count, duration and rest of the training's config, formatted
        // as "× 1", "30s" and "10s".
        assertEquals("× 1", ((android.widget.TextView) header.findViewById(R.id.circuits_text)).getText().toString());
        assertEquals("30s", ((android.widget.TextView) header.findViewById(R.id.duration_text)).getText().toString());
        assertEquals("10s", ((android.widget.TextView) header.findViewById(R.id.reset_text)).getText().toString());
        // the duration dialog colours its options with hidden colour strings: Color.parseColor("") stops it
        assertThrows(StringIndexOutOfBoundsException.class, () -> tap(header.findViewById(R.id.duration)));
    }

    @Test
    @Config(shadows = MoreScreensTest.HiddenColorShadow.class)
    public void instructionsStopWhereTheHiddenArgumentKeysMeet() {
        // the exercise strip's cards are coloured with a hidden colour (read as black here)
        // InstructionFragment keeps the exercise and its index under two hidden keys, both "": the index wins
        assertThrows(ClassCastException.class, () -> Robolectric.buildActivity(DesActivity.class,
                with(DesActivity.class, new DesActivity.TrainingSelection("", training))).setup());
    }

    @Test
    public void sortSavesTheNewOrder() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, with(IndexActivity.class, training)).setup().get();
        RecyclerView list = index.findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        // Three children, with the first exercise at position 1.
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(1);
        assertEquals("Jumping jacks", ((android.widget.TextView) first.findViewById(R.id.name)).getText().toString());
        // a long press on the first exercise, dragged below the second
        WorkoutFixture.drag(first, list.getChildAt(2).getBottom() - first.getBottom() + 6);
        tap(index.findViewById(R.id.save));
        // The save runs off the main thread, so the test polls until the stored first action id
        // becomes "2".
        await(() -> AppDatabase.Companion.getInstance().trainingDao().getAll().get(0).getActionList().get(0).equals("2"));
    }

    @Test
    @Config(shadows = MoreScreensTest.HiddenColorShadow.class)
    public void sessionRunsPrepareExerciseRestAndRecordsIt() throws Exception {
        // past the hidden names: a blank colour reads as black, and the exercise panel's audio manager,
        // asked of the app as getSystemService(""), is handed to it under that name
        BaseApp app = BaseApp.instance;
        // A BaseApp with the real app as its base context stands in while the session is built. It
        // answers an empty service name with the audio manager and passes every other name
        // through.
        BaseApp.instance = new BaseApp() {
            {
                attachBaseContext(app);
            }

            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(name.isEmpty() ? AUDIO_SERVICE : name);
            }
        };
        // A one-hour duration for every source, instead of setUp's 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, with(PlanActivity.class, training)).setup().get();
        // The tap on this view is expected to start the training session, whose intent is replayed
        // below.
        tap(plan.findViewById(2131361844));
        TrainingActivity session = Robolectric.buildActivity(TrainingActivity.class,
                shadowOf(plan).getNextStartedActivity()).setup().get();
        // The real app is put back once the session exists, so later code uses it again.
        BaseApp.instance = app;
        assertEquals(View.VISIBLE, session.findViewById(R.id.training_prepare).getVisibility());
        // Advances the clock 100 ms at a time, for up to 10 s, until the start panel shows that
        // the prepare phase is over.
        for (int i = 0; i < 100 && session.findViewById(R.id.training_start).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // pause and continue, then back: the quit panel, and resume from it
        tap(session.findViewById(2131362618));
        assertEquals(View.VISIBLE, session.findViewById(R.id.training_pause).getVisibility());
        tap(session.findViewById(R.id.tv_continue));
        assertEquals(View.GONE, session.findViewById(R.id.training_pause).getVisibility());
        // Back does not leave the session; it shows the quit panel, and the tap below hides it
        // again.
        session.onBackPressed();
        assertEquals(View.VISIBLE, session.findViewById(R.id.training_quit).getVisibility());
        tap(session.findViewById(2131362459));
        assertEquals(View.GONE, session.findViewById(R.id.training_quit).getVisibility());
        // the host's animators end on their first frame: each exercise ends, the rest panel starts the next one
        for (int i = 0; i < 600 && shadowOf(session).peekNextStartedActivity() == null; i++) {
            // Up to 600 steps of 100 ms, 60 s of clock time, until the session starts its next
            // activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(FinishTrainingActivity.class.getName(),
                shadowOf(session).getNextStartedActivity().getComponent().getClassName());
        // The record written at the end of the session counts 2 exercises.
        assertEquals(2, AppDatabase.Companion.getInstance().trainingDataDao().getAll().get(0).getExercises());
    }

    @Test
    public void stepPastTheLastExerciseStartsTheNextRoundAtTheFirst() {
        TrainConfig config = TrainSession.INSTANCE.getTrainConfig(training);
        config.setLoop(2);
        // With 2 loops stored, reset must begin from the updated config.
        AppDatabase.Companion.getInstance().trainConfigDao().update(config);
        TrainSession.INSTANCE.reset();
        // One past the last exercise still counts as active, because it leads into the next round.
        assertTrue(training.isActiveAt(training.getActionList().size()));
        assertEquals(2, TrainSession.INSTANCE.getRoundIndex());
        // Round 2 starts again at the first exercise, id "1".
        assertEquals("1", TrainSession.INSTANCE.getCurrentAction(training).getActionId());
    }

    @Test
    public void finishShowsTheLastWorkoutAndTheTenthBadge() {
        for (int i = 1; i <= 10; i++) {
            // Ten records, i = 1 to 10; the last one carries the numbers 10 and 2 and 30 kcal,
            // which are the values the finish screen shows below.
            AppDatabase.Companion.getInstance().trainingDataDao()
                    .insert(new com.evronia.core.body.home.workout.jian032c.db.TrainingData(WorkoutFixture.TRAINING, i, 2, i, 30f));
        }
        FinishTrainingActivity finish = Robolectric.buildActivity(FinishTrainingActivity.class).setup().get();
        assertEquals("10", ((android.widget.TextView) finish.findViewById(R.id.minutes_value)).getText().toString());
        assertEquals("2", ((android.widget.TextView) finish.findViewById(R.id.exercises_value)).getText().toString());
        assertEquals("30", ((android.widget.TextView) finish.findViewById(R.id.kcal_value)).getText().toString());
        // A dialog is showing once the tenth record exists.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void finishPromptsForAReminder() {
        AppDatabase.Companion.getInstance().trainingDataDao()
                .insert(new com.evronia.core.body.home.workout.jian032c.db.TrainingData(WorkoutFixture.TRAINING, 1, 2, 1, 30f));
        // Each pass builds a new finish screen: confirm is expected to start MainActivity, cancel
        // ReminderActivity.
        for (int button : new int[]{R.id.confirm, R.id.cancel}) {
            FinishTrainingActivity finish = Robolectric.buildActivity(FinishTrainingActivity.class).setup().get();
            tap(finish.findViewById(R.id.done));
            tap(ShadowDialog.getLatestDialog().findViewById(button));
            assertEquals((button == R.id.confirm ? MainActivity.class : ReminderActivity.class).getName(),
                    shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
