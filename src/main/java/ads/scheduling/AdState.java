package ads.scheduling;

import app.ads.init.AdsInitializer;
import app.util3.DeviceInfo2;

/** Connectivity and remote flags the scheduled ad units depend on; flags are re-read on each config load. */
public class AdState {

    public static boolean personalizedAllowed;
    public static boolean meteredAllowed;

    public static synchronized void refreshAdState() {
        personalizedAllowed = FrequencyConfig.store().getFlag("state_personalized");
        meteredAllowed = FrequencyConfig.store().getFlag("state_metered");
    }

    public static boolean isNetworkReady() {
        return DeviceInfo2.isNetworkConnected(AdsInitializer.getAppContext());
    }

    public static boolean isNetworkOnline() {
        return DeviceInfo2.isNetworkConnected(AdsInitializer.getAppContext());
    }

    public static boolean isNetworkMetered() {
        return meteredAllowed;
    }

    public static boolean isPersonalizedAllowed() {
        return personalizedAllowed;
    }
}
