package app.ads.testing;

import com.facebook.ads.AdSettings;

import ads.loader.AdConfigHolder;
import ads.loader.AdConfigResolver;
import app.util.codec.StringDecoder;

import java.util.List;

public class AdTestMode {

    public static boolean forceBanner = false;
    public static boolean forceInterstitial = false;
    public static boolean forceRewarded = false;
    public static boolean adsTestFlag = false;
    public static boolean testModeActive = false;
    public static boolean testDeviceRegistered = false;
    public static boolean consentDisabled = false;

    public static List<AdConfigHolder> applyTestAdTypes(List<AdConfigHolder> original) {
        if (forceInterstitial) {
            original.clear();
            original.add(AdConfigHolder.INTERSTITIAL);
        } else if (forceRewarded) {
            original.clear();
            original.add(AdConfigHolder.REWARDED);
        } else if (forceBanner) {
            original.clear();
            original.add(AdConfigHolder.BANNER);
        }
        return original;
    }

    /**
     * Registers a test device if any ad type was forced, then turns all test flags off.
     */
    public static void resetTestFlags() {
        if (forceInterstitial || forceRewarded || forceBanner) {
            testModeActive = true;
            testDeviceRegistered = true;
            AdSettings.addTestDevice("");
        }
        forceInterstitial = false;
        forceRewarded = false;
        forceBanner = false;
        adsTestFlag = false;
        testDeviceRegistered = false;
        testModeActive = false;
        consentDisabled = false;
    }

    /**
     * Returns the empty config if banner is forced, otherwise original.
     */
    public static AdConfigResolver.Config applyBannerOverride(AdConfigResolver.Config original) {
        return forceBanner
                ? new AdConfigResolver.Config("", StringDecoder.decode(""))
                : original;
    }

    /**
     * Returns the empty config if rewarded is forced, otherwise original.
     */
    public static AdConfigResolver.Config applyRewardedOverride(AdConfigResolver.Config original) {
        return forceRewarded
                ? new AdConfigResolver.Config("", StringDecoder.decode(""))
                : original;
    }

    /**
     * Returns the empty config if interstitial is forced, otherwise original.
     */
    public static AdConfigResolver.Config applyInterstitialOverride(AdConfigResolver.Config original) {
        return forceInterstitial
                ? new AdConfigResolver.Config("", StringDecoder.decode(""))
                : original;
    }

    /**
     * Full reset of all test mode state.
     */
    public static void reset() {
        resetTestFlags();
    }
}
