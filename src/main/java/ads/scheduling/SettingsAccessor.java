/*
 * Static wrappers that look up the UsageTracker or ConfigStore instance for the app context on
 * every call and forward a single getter or setter. Several accessor names differ from the tracker
 * methods they call, so check the forwarded method rather than the name.
 */
package ads.scheduling;

import app.ads.init.AdsInitializer;
import app.prefs.ConfigStore;
import app.prefs.UsageTracker;

/**
 * Static accessors for stored scheduling settings.
 */

public class SettingsAccessor {

    public static long getPrimaryTime() {
        return UsageTracker.getInstance(AdsInitializer.getAppContext()).getCounterTotal();
    }

    public static long getSecondaryTime() {
        return UsageTracker.getInstance(AdsInitializer.getAppContext()).getPendingTotal();
    }


    /**
     * Returns the tracker's remaining count; setCount writes through saveInterval.
     */
    public static long getInterval() {
        return UsageTracker.getInstance(AdsInitializer.getAppContext()).getRemainingCount();
    }

    public static boolean isEnabled() {
        return UsageTracker.getInstance(AdsInitializer.getAppContext()).isPending();
    }

    public static long getCount() {
        return UsageTracker.getInstance(AdsInitializer.getAppContext()).getBaseCount();
    }


    public static boolean isStored() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isEnabled();
    }

    public static void setPrimaryTime(long time) {
        UsageTracker.getInstance(AdsInitializer.getAppContext()).setThreshold(time);
    }

    public static void setEnabled(boolean enabled) {
        UsageTracker.getInstance(AdsInitializer.getAppContext()).setEnabled(enabled);
    }

    public static void setCount(long count) {
        UsageTracker.getInstance(AdsInitializer.getAppContext()).saveInterval(count);
    }
}
