/*
 * Registered as an application lifecycle callback. It keeps a weak reference to the last created
 * or resumed activity, and it counts activities that are started but not yet stopped so it can
 * answer isForeground. Listeners in the static list are told about each newly created activity.
 * The started count lives in the instance, while the current activity and the listener list are
 * static.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Tracks the current activity and whether the app is in the foreground; tells listeners of new activities. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public interface ActivityCreatedListener {
        void onActivityCreated(Activity activity, Bundle savedInstanceState);
    }

    public static final List<ActivityCreatedListener> listeners = new ArrayList<>();
    /**
     * Held weakly so a finished activity can be collected, which means getCurrentActivity may then
     * return null.
     */
    public static WeakReference<Activity> currentActivity;
    public int startedCount;

    public static synchronized void addListener(ActivityCreatedListener listener) {
        listeners.add(listener);
    }

    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
        List<ActivityCreatedListener> copy;
        // Listeners are called from a copy taken under the class lock that addListener also uses,
        // so a listener may add others without breaking the loop.
        synchronized (ActivityTracker.class) {
            copy = new ArrayList<>(listeners);
        }
        for (ActivityCreatedListener l : copy) {
            l.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Guarded at zero, so a stop without a matching start can't push the count negative.
        if (startedCount > 0) startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one. For example, destroying a
        // background activity leaves the resumed one in place.
        if (getCurrentActivity() == activity) currentActivity = null;
    }
}
