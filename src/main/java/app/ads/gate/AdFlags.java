/*
 * Caches two flags derived from config, recomputed only when refreshAds or refreshBanner is
 * called, and adds a network check for the gates.
 */
package app.ads.gate;

import app.ads.init.AdsInitializer;
import app.util3.DeviceInfo2;

public class AdFlags {

    /**
     * False until the first AppStartEvent triggers a refresh.
     */
    public static boolean adsEnabled = false;
    public static boolean bannerEnabled = false;

    /**
     * Despite its name, this returns whether the app context reports a network connection.
     */
    public static boolean isConsentGiven() {
        return DeviceInfo2.isNetworkConnected(AdsInitializer.getAppContext());
    }

    public static boolean isAdsEnabled() {
        return adsEnabled;
    }

    public static boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public static synchronized void refreshAds() {
        // Set when the config ads flag is on or AdTiming.isNetworkOk is false; for example, flag
        // off and isNetworkOk true gives false.
        adsEnabled = AdState.isEnabled() || !AdTiming.isNetworkOk();
    }

    public static synchronized void refreshBanner() {
        bannerEnabled = AdState.isLoaded() || !AdTiming.isNetworkOk();
    }

}
