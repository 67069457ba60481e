/*
 * Two Robolectric tests of scheduled reminder launches. The first starts the workout fixture,
 * waits for ScheduleManager to start, runs SyncGate.schedule with test mode on and collects the
 * class name of every activity started. The second checks that ActionLauncher.canRun turns false
 * once the remote config adds limit_cap.
 */
package ads.scheduling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evronia.core.body.home.workout.jian032c.WorkoutFixture;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.drink.DrinkReminderActivity;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.eye.EyeReminderActivity;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.init.AdsInitializer;
import app.ads.testing.AdTestMode;
import app.events.state.ResultState;
import app.store.config.ConfigStore;

/** The scheduled units SyncGate dispatches open the drink-water and eye-rest reminders, until the remote cap. */
@RunWith(RobolectricTestRunner.class)
public class ReminderLaunchTest {

    @Test
    public void scheduledUnitsOpenTheReminderScreens() throws Exception {
        WorkoutFixture.startWithTraining();
        // Polls at most 500 times at 10 ms, about 5 s, and stops early once the scheduler has
        // started; if it never starts, the assertions decide.
        for (int i = 0; i < 500 && (ScheduleManager.instance == null || !ScheduleManager.instance.started); i++) {
            Thread.sleep(10);
        }
        AdTestMode.enabled = true;
        SyncGate.getInstance().schedule();
        // The launches are posted to the main looper and only happen when it is idled.
        ShadowLooper.idleMainLooper();

        Set<String> opened = new HashSet<>();
        // Each call takes one started intent off the queue and returns null when it is empty, so
        // the loop collects them all.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
        }
        assertTrue(opened.contains(DrinkReminderActivity.getReminderClass().getName()));
        assertTrue(opened.contains(EyeReminderActivity.getReminderClass().getName()));
    }

    @Test
    public void unitsLaunchUntilTheRemoteCapIsReached() throws Exception {
        AdsInitializer.appContext = RuntimeEnvironment.getApplication();
        AdTestMode.enabled = false;
        // The config is applied and the looper idled before refreshAdState, so posted updates land
        // first.
        ConfigStore.getInstance(AdsInitializer.appContext).apply(new JSONObject("{\"state_personalized\":true}"));
        ShadowLooper.idleMainLooper();
        AdState.refreshAdState();
        assertTrue(ActionLauncher.canRun());

        // state_personalized is repeated, so limit_cap is the only change.
        ConfigStore.getInstance(AdsInitializer.appContext).apply(
                new JSONObject("{\"state_personalized\":true,\"limit_cap\":true}"));
        ShadowLooper.idleMainLooper();
        assertFalse(ActionLauncher.canRun());
    }
}
