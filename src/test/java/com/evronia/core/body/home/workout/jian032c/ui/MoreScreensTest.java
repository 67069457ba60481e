/*
 * Drives the history, side-menu, settings, reminder, reset, rate, feedback and quit screens under
 * Robolectric on a 360×640 dp xhdpi screen. Before each test, Rx io and main-thread work is made
 * to run at once on the calling thread, and WorkoutFixture seeds one training. After each test,
 * the Rx hooks are reset and the static database is dropped. Screens are built with Robolectric
 * and tapped through WorkoutFixture.tap. Started intents are read from the activity shadows and
 * replayed to build the next screen. Two helpers lay out a RecyclerView and find a fragment's view
 * inside HistoryActivity.
 */
package com.evronia.core.body.home.workout.jian032c.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.evronia.core.body.home.workout.jian032c.WorkoutFixture.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.WorkoutFixture;
import com.evronia.core.body.home.workout.jian032c.databinding.CalendarDayLayoutBinding;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.lib.rate.ScaleRatingBar;
import com.evronia.core.body.home.workout.jian032c.ui.activity.HistoryActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.MainActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.QuitActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.ReminderActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.ReminderMoreActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.SaveActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.SecureActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.WorkoutSettingActivity;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.FeedbackDialog;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.RateUsDialog;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.ResetAllDialog;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.SetTimeDialog;
import com.evronia.core.body.home.workout.jian032c.ui.fragment.AchievementsFragment;
import com.evronia.core.body.home.workout.jian032c.ui.fragment.JourneyFragment;
import com.evronia.core.body.home.workout.jian032c.ui.fragment.MenuFragment;
import com.evronia.core.body.home.workout.jian032c.ui.holder.JourneyCalendarHolder;
import com.evronia.core.body.home.workout.jian032c.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import app.display.Schedule;
import app.format.calendar.CalendarDay;
import app.format.calendar.DayPosition;
import app.prefs.UsageTracker;
import com.zhihu.android.sugaradapter.SugarAdapter;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * History, side menu, settings, reminders, reset, rate, feedback and quit. The rate prompt on Main's back
 * reads a hidden system-service name, so the quit and rate screens are started directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = MoreScreensTest.HiddenColorShadow.class)
public class MoreScreensTest {

    /** The screens' status-bar colours are hidden strings (README): a blank one stands for black here. */
    @Implements(Color.class)
    public static class HiddenColorShadow {
        @Implementation
        public static int parseColor(String colorString) {
            // The real Color.parseColor throws on an empty string, as a test in WorkoutScreensTest
            // expects, so that single case is answered here.
            if (colorString.isEmpty()) {
                return Color.BLACK;
            }
            // Every other string goes to the real implementation, so valid colours parse as usual
            // and bad ones still throw.
            return Shadow.directlyOn(Color.class, "parseColor", ReflectionHelpers.ClassParameter.from(String.class, colorString));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Trampoline runs io and main-thread Rx work at once on the calling thread, so database
        // loads finish before setup() returns and the views can be read straight away.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        WorkoutFixture.startWithTraining();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Drops the static database reference so the next test does not work on this test's rows.
        AppDatabase.instance = null;
    }

    /**
     * Measures exactly 720×1280 px, which is the configured 360×640 dp at xhdpi's factor of 2,
     * then lays out, so the list creates child views that getChildAt can return.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * Returns the view of the first fragment of the given type. If there is none, it throws an
     * AssertionError naming the type, so a missing page fails the test by name.
     */
    private static View page(HistoryActivity history, Class<? extends Fragment> type) {
        for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void historyShowsTotalsBadgesAndTheMonth() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap on this view is expected to start an activity; its intent is replayed so
        // HistoryActivity receives the same extras.
        tap(main.findViewById(2131362059));
        Intent open = shadowOf(main).getNextStartedActivity();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, open).setup().get();
        ViewPager pager = history.findViewById(R.id.viewpager);
        RecyclerView achievements = laidOut(page(history, AchievementsFragment.class).findViewById(R.id.recycler_view));
        // totals, badges heading, nine badge cards, bottom space
        assertEquals(12, achievements.getAdapter().getItemCount());
        // The first card is the totals card, and its exercises value is expected to read "0" for
        // the fixture's data.
        assertEquals("0", ((android.widget.TextView) achievements.getChildAt(0).findViewById(R.id.exercises_value)).getText().toString());

        tap(history.findViewById(R.id.journey));
        // The journey tab moves the pager to page 1, the second page.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView journey = page(history, JourneyFragment.class).findViewById(R.id.recycler_view);
        assertEquals(1, journey.getAdapter().getItemCount());
        // the month is read from the first day's start to the last day's end, whatever the time now
        Schedule month = (Schedule) ((SugarAdapter) journey.getAdapter()).getList().get(0);
        assertEquals(LocalTime.MIN, month.startTime.toLocalTime());
        assertEquals(LocalTime.MAX, month.endTime.toLocalTime());
    }

    @Test
    public void aTrainedDayNumberInAnotherMonthStillShowsItsDate() {
        Schedule schedule = new Schedule();
        // Day 5 is marked as trained, and the cell bound below is the 5th of next month.
        schedule.dayNumbers.add(5);
        JourneyCalendarHolder.JourneyCalendarDayViewHolder cell = new JourneyCalendarHolder.JourneyCalendarDayViewHolder(
                CalendarDayLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).getRoot());
        new JourneyCalendarHolder.JourneyDayBinder(schedule).bind(cell,
                new CalendarDay(LocalDate.now().plusMonths(1).withDayOfMonth(5), DayPosition.NEXT_MONTH));
        // The badge stays hidden even though the day number 5 matches, because the day belongs to
        // another month; the date text still shows.
        assertEquals(View.GONE, cell.getBadge().getVisibility());
        assertEquals(View.VISIBLE, cell.getDayText().getVisibility());
    }

    @Test
    public void sideMenuListsItsRowsAndOpensWorkoutSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap on this view is expected to open the side menu, whose fragment is then looked up
        // by its container id.
        tap(main.findViewById(2131361979));
        MenuFragment menu = (MenuFragment) main.getSupportFragmentManager().findFragmentById(2131362039);
        RecyclerView list = menu.getView().findViewById(R.id.recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());

        // Clears intents started earlier, so the next started activity read is the one from the
        // row tap.
        shadowOf(main).clearNextStartedActivities();
        // The row at position 1 is expected to open WorkoutSettingActivity.
        tap(list.getChildAt(1));
        assertEquals(WorkoutSettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // An animator is expected even for a zero origin.
        assertNotNull(menu.prepareUnravelAnimator(0, 0));
    }

    @Test
    public void workoutSettingsListDefaultModeAndEachTraining() {
        WorkoutSettingActivity settings = Robolectric.buildActivity(WorkoutSettingActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        // Two rows: the default-mode row and one row for the fixture's single training.
        assertEquals(2, list.getAdapter().getItemCount());

        tap(list.getChildAt(1).findViewById(R.id.set));
        ActivityController<SaveActivity> save = Robolectric.buildActivity(SaveActivity.class, shadowOf(settings).getNextStartedActivity());
        // the options' labels are hidden strings: parsing them stops onCreate once the groups are in the list
        assertThrows(RuntimeException.class, save::setup);
        // The activity object can still be read after onCreate throws, and its list is laid out so
        // its cards exist as children.
        RecyclerView groups = laidOut(save.get().findViewById(R.id.recycler_view));
        // duration, rest and loops, each a card with its own row of options
        assertEquals(3, groups.getChildCount());
        assertNotNull(groups.getChildAt(0).findViewById(R.id.setting_recycler));
    }

    @Test
    public void saveBeforeTheOptionsHaveLoadedLeavesTheScreenOpen() {
        WorkoutSettingActivity settings = Robolectric.buildActivity(WorkoutSettingActivity.class).setup().get();
        tap(((RecyclerView) settings.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.set));
        // After the settings tap has run under trampoline, io work is switched to a TestScheduler
        // that is never advanced. SaveActivity's option load therefore never completes, and a save
        // tap must leave the screen open.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        tap(save.findViewById(R.id.save));
        assertFalse(save.isFinishing());
    }

    @Test
    public void reminderTimeIsPickedOnTheWheels() {
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // Set before the dialog opens, so the hour wheel starts at hour 6.
        reminder.alarmDate = LocalDateTime.now().withHour(6).withMinute(0);
        tap(reminder.findViewById(R.id.reminder_parent));
        SetTimeDialog dialog = (SetTimeDialog) ShadowDialog.getLatestDialog();
        WheelView hours = dialog.findViewById(R.id.wheel_hour);
        // One item for each hour, 0 to 23.
        assertEquals(24, hours.getItemSize());
        assertEquals("6", hours.getCurrentItem().toString());

        View minutes = dialog.findViewById(R.id.wheel_min);
        View confirm = dialog.findViewById(R.id.action);
        // the wheels side by side, the confirm word below them: each can be reached by a tap
        assertTrue(minutes.getLeft() >= hours.getRight() && confirm.getTop() >= hours.getBottom());
        assertFalse(((android.widget.TextView) confirm).getText().toString().isEmpty());

        // Index 7 is hour 7, because index 6 showed "6".
        hours.setCurrentIndex(7);
        tap(confirm);
        assertEquals(7, reminder.alarmDate.getHour());
        // Confirm both writes the hour back and dismisses the dialog.
        assertFalse(dialog.isShowing());

        // a second pick, and the reminder screen opens again
        tap(reminder.findViewById(R.id.reminder_parent));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        // After a second confirm, a new reminder screen still builds and sets up without error.
        assertNotNull(Robolectric.buildActivity(ReminderActivity.class).setup().get());
    }

    @Test
    public void aTouchStopsTheWheelsScrollWhereTheFingerTakesIt() {
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        reminder.alarmDate = LocalDateTime.now().withHour(6).withMinute(0);
        tap(reminder.findViewById(R.id.reminder_parent));
        WheelView hours = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_hour);
        hours.setCurrentIndex(3);
        // The wheel starts an animated scroll from index 3 toward 10, and the touch lands while
        // that scroll is still running.
        hours.setCurrentIndex(10, true);
        // the finger lands while the wheel still scrolls, and drags it on by one hour; then the next frame
        hours.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        // Moving the finger up by one itemHeight drags the wheel by one item.
        hours.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100 - hours.itemHeight, 0));
        hours.computeScroll();
        // 3 + 1 = 4: the touch stopped the scroll at 3, and the drag moved the wheel one item, not
        // toward 10.
        assertEquals(4, hours.getCurrentIndex());
    }

    @Test
    public void moreRemindersSwitchOnAndOffThroughTheDialog() {
        ReminderMoreActivity more = Robolectric.buildActivity(ReminderMoreActivity.class).setup().get();
        View water = more.findViewById(R.id.waterSwitch);
        tap(water);
        // The first tap switches the option on at once, with no dialog.
        assertTrue(UsageTracker.getInstance(more).isOptionOne());

        // The second tap does not switch the option off directly; it opens a dialog fragment whose
        // off button does.
        tap(water);
        Fragment dialog = more.getSupportFragmentManager().getFragments().get(0);
        tap(dialog.getView().findViewById(R.id.off_btn));
        assertFalse(water.isSelected());
        assertFalse(UsageTracker.getInstance(more).isOptionOne());
    }

    @Test
    public void resetAllAsksBeforeClearing() {
        Activity host = Robolectric.buildActivity(SecureActivity.class).setup().get();
        AtomicBoolean confirmed = new AtomicBoolean();
        // Confirming must run the callback and close the dialog; the flag records that the
        // callback ran.
        ResetAllDialog.show(host.findViewById(R.id.header), () -> confirmed.set(true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.confirm));
        assertTrue(confirmed.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        Activity host = Robolectric.buildActivity(SecureActivity.class).setup().get();
        RateUsDialog.show(host);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ScaleRatingBar rating = dialog.findViewById(R.id.rating);
        // a touch on the last star
        tap(rating, 0.95f);
        assertEquals(5f, rating.getRating(), 0f);

        // The looper clock is advanced 400 ms so delayed work after the rating runs before the
        // started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent store = shadowOf(host).getNextStartedActivity();
        assertNotNull(store);
        // The store page is opened directly, not through a chooser.
        assertNotEquals(Intent.ACTION_CHOOSER, store.getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackGoesToTheMailSender() {
        Activity host = Robolectric.buildActivity(SecureActivity.class).setup().get();
        FeedbackDialog.show(host.findViewById(R.id.header));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.ok));
        // no mail app on the test device: sendEmail says so in a toast
        assertEquals(1, ShadowToast.shownToastCount());
        // The dialog closes even though no mail app was found.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void quitReturnsOkAndStayJustCloses() {
        QuitActivity quit = Robolectric.buildActivity(QuitActivity.class).setup().get();
        assertFalse(((android.widget.TextView) quit.findViewById(R.id.quitBtn)).getText().toString().isEmpty());
        assertFalse(((android.widget.TextView) quit.findViewById(R.id.stayBtn)).getText().toString().isEmpty());
        tap(quit.findViewById(R.id.quitBtn));
        // Quit sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(quit).getResultCode());
        assertTrue(quit.isFinishing());

        QuitActivity stay = Robolectric.buildActivity(QuitActivity.class).setup().get();
        tap(stay.findViewById(R.id.stayBtn));
        // RESULT_CANCELED is Android's result code for an activity that never sets one; stay must
        // finish the screen without setting OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(stay).getResultCode());
        assertTrue(stay.isFinishing());
    }
}
