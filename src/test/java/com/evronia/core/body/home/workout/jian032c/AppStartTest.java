/*
 * Checks the app's start in two ways. Started on its own database setup, BaseApp must stop with an
 * IllegalArgumentException about an empty name while its helper is already set. Started on
 * WorkoutFixture's prepared database, the launcher Activity must open MainActivity and finish
 * itself.
 */
package com.evronia.core.body.home.workout.jian032c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.SplashActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The app's start, BaseApp then the launcher, as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void startRunsUpToTheHiddenDatabaseName() throws Exception {
        // Clearing the static instance makes the start build the app's own database rather than
        // reuse one left by another test.
        AppDatabase.instance = null;
        try {
            WorkoutFixture.startApp();
            fail("the database name is a hidden string");
        } catch (IllegalArgumentException e) {
            // The message is passed to assertTrue, so an unexpected exception text shows up in the
            // failure.
            assertTrue(e.getMessage(), e.getMessage().contains("empty name"));
        }
        // BaseApp's helper must already be in place even though the start threw.
        assertNotNull(BaseApp.getInstance().getHelper());
    }

    @Test
    public void launcherShowsSplashThenOpensMain() throws Exception {
        WorkoutFixture.startWithTraining();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        // Up to 200 rounds of 10 ms, each running the pending main-looper tasks, until the splash
        // asks to start another Activity.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that the splash called finish when it handed over.
        assertTrue(splash.isFinishing());
    }
}
