/*
 * Describes one permission the reminders need, by mode number. It can check whether the system
 * grants that permission now, and it hands the activity to the matching AppUtils settings opener
 * so the user can grant it. ofMode builds an instance and fills its title and subtitle through the
 * string decoder. isAvailable and launch branch on mode in the same way, so any mode other than 1
 * is handled as the overlay permission.
 */
package app.display;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import app.util7.AppUtils;
import text.StringDecoder;

/** A permission the reminders need: 1 posting notifications, 2 drawing over other apps. */
public class Destination {
    public static final int MODE_NOTIFICATION = 1;
    public static final int MODE_DISPLAY = 2;

    public final int mode;
    public String title;
    public String subtitle;

    public Destination(int mode) {
        this.mode = mode;
    }

    public static Destination ofMode(int mode) {
        Destination destination = new Destination(mode);
        destination.title = StringDecoder.decode("");
        destination.subtitle = StringDecoder.decode("");
        return destination;
    }

    public boolean isAvailable() {
        if (mode == MODE_NOTIFICATION) {
            return NotificationManagerCompat.from(AppUtils.getAppContext()).areNotificationsEnabled();
        }
        // Before Android M, drawing over other apps needs no runtime grant, so the permission
        // counts as available on older systems.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(AppUtils.getAppContext());
    }

    /** Opens the system page where the permission is granted. */
    public void launch(Activity activity) {
        if (mode == MODE_NOTIFICATION) {
            AppUtils.openNotificationSettings(activity, 0);
        } else {
            AppUtils.openOverlaySettings(activity);
        }
    }
}
