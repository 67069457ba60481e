/*
 * Reads usage values from UsageTracker and one flag from app.prefs.ConfigStore, a different class
 * from the ConfigStore that AdState reads.
 */
package app.ads.gate;

import app.ads.init.AdsInitializer;
import app.prefs.ConfigStore;
import app.prefs.UsageTracker;

public class AdTiming {

    /**
     * ShowGate treats this as a millisecond timestamp, where 0 means no cooldown applies.
     */
    public static long getCount() {
        return UsageTracker.getInstance(AdsInitializer.getAppContext()).getActiveCount();
    }

    public static long getTime() {
        return UsageTracker.getInstance(AdsInitializer.getAppContext()).getCombinedCount();
    }

    public static boolean isNetworkOk() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isEnabled();
    }
}
