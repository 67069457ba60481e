/*
 * Read-only accessors over the app.store.config ConfigStore for the app context, fetching the
 * store again on every call.
 */
package app.ads.gate;

import app.ads.init.AdsInitializer;
import app.store.config.ConfigStore;

public class AdState {

    /**
     * Returns the full-ad interval, which ShowGate multiplies by 1000 and uses as its cooldown.
     */
    public static long getStartTime() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getFullAdInterval();
    }

    public static long getInterval() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getVideoInterval();
    }

    public static boolean isEnabled() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isAdsFlagSet();
    }

    public static boolean isLoaded() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isBannerFlagSet();
    }

    /**
     * Reads the same setting as isPending; VideoGate calls this one, while the other gates call
     * isPending.
     */
    public static boolean isReady() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isGateEnabled();
    }

    public static boolean isPending() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isGateEnabled();
    }

}
