/*
 * Each test sets the notification and overlay grant state through Robolectric shadows and builds a
 * PermissionFlow for one request option. It then calls requestPermission and looks among the
 * activity's fragments for a ForcePermissionDialog. setUp puts a true value into ConfigStore's
 * config under a decoded key before each test. notVipUserIsNotAsked replaces the config with an
 * empty object, and no dialog appears then. The cases cover notification before overlay, overlay
 * alone, nothing missing, and an option changed through updateOptions.
 */
package app.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evronia.core.body.home.workout.jian032c.permission.ForcePermissionDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import app.reminder.alarm.RemTestApp;
import app.store.config.ConfigStore;
import text.StringDecoder;

// Which permission dialog the screens' permission flow brings up: notification first, then overlay, or none.
@RunWith(RobolectricTestRunner.class)
@Config(application = RemTestApp.class)
public class PermissionFlowTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // take dialog transactions.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only the config object is replaced per test; the ConfigStore instance itself is shared
        // across tests.
        ConfigStore.getInstance(activity).config = new JSONObject().put(StringDecoder.decode(""), true);
    }

    private void grant(boolean notifications, boolean overlay) {
        // Notification permission is the shadow NotificationManager's enabled flag, and overlay
        // permission is ShadowSettings.canDrawOverlays; every test sets both before building the
        // flow.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(notifications);
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    private ForcePermissionDialog shownDialog() {
        // Fragment transactions are posted to the main looper, so it is drained before the
        // fragment list is read; null means no dialog was added.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ForcePermissionDialog) return (ForcePermissionDialog) f;
        }
        return null;
    }

    @Test
    public void notificationIsAskedFirst() {
        grant(false, false);
        new PermissionFlow(activity, PermissionConstants.RequestOptions.DISPLAY).requestPermission();
        // With neither permission granted, the notification dialog is the one shown.
        assertEquals(PermissionUtils.Kind.NOTIFICATION, shownDialog().getType());
    }

    @Test
    public void overlayIsAskedWhenNotificationsAreOn() {
        grant(true, false);
        new PermissionFlow(activity, PermissionConstants.RequestOptions.PLAN).requestPermission();
        // With notifications on and overlay off, the dialog shown has type ACTIVITY.
        assertEquals(PermissionUtils.Kind.ACTIVITY, shownDialog().getType());
    }

    @Test
    public void nothingIsAskedWhenAllIsGranted() {
        grant(true, true);
        new PermissionFlow(activity, PermissionConstants.RequestOptions.DEFAULT).requestPermission();
        assertNull(shownDialog());
    }

    @Test
    public void coveredScreenSkipsNotification() {
        grant(false, true);
        PermissionFlow flow = new PermissionFlow(activity, PermissionConstants.RequestOptions.DISPLAY);
        // updateOptions swaps DISPLAY for OVERLAY before the request, and with that option a
        // missing notification permission brings up no dialog.
        flow.updateOptions(PermissionConstants.RequestOptions.OVERLAY);
        flow.requestPermission();
        assertNull(shownDialog());
    }

    @Test
    public void notVipUserIsNotAsked() throws Exception {
        ConfigStore.getInstance(activity).config = new JSONObject();
        grant(false, false);
        new PermissionFlow(activity, PermissionConstants.RequestOptions.DISPLAY).requestPermission();
        assertNull(shownDialog());
    }
}
