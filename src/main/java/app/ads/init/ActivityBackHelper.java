package app.ads.init;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Simple utility class used to move the referenced activity's task to the background.
 */
public class ActivityBackHelper {

    /** Holds a weak reference to the current Activity. */
    public static WeakReference<Activity> activityRef;

    /**
     * Moves the current Activity task to the background if a valid reference exists.
     * Any exception is ignored.
     */
    public static void moveActivityToBack() {
        try {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().moveTaskToBack(true);
            }
        } catch (Exception e) {
            // Ignore any exceptions
        }
    }
}
