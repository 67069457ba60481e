package app.ads.testing;

import com.facebook.ads.AdSettings;

import ads.loader.AdSource;
import ads.loader.AdConfigResolver;
import text.StringDecoder;

import java.util.List;

public class AdTestMode {

    public static boolean forceBanner = false;
    public static boolean forceInterstitial = false;
    public static boolean forceRewarded = false;
    public static boolean adsTestFlag = false;
    public static boolean testModeActive = false;
    public static boolean testDeviceRegistered = false;
    public static boolean consentDisabled = false;
    public static boolean enabled = false;

    public static List<AdSource> applyTestAdTypes(List<AdSource> original) {
        if (forceInterstitial) {
            original.clear();
            original.add(AdSource.ADMOB);
        } else if (forceRewarded) {
            original.clear();
            original.add(AdSource.MAX);
        } else if (forceBanner) {
            original.clear();
            original.add(AdSource.FACEBOOK);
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
    public static AdConfigResolver.AdUnitEntry applyBannerOverride(AdConfigResolver.AdUnitEntry original) {
        return forceBanner
                ? new AdConfigResolver.AdUnitEntry("", StringDecoder.decode(""))
                : original;
    }

    /**
     * Returns the empty config if rewarded is forced, otherwise original.
     */
    public static AdConfigResolver.AdUnitEntry applyRewardedOverride(AdConfigResolver.AdUnitEntry original) {
        return forceRewarded
                ? new AdConfigResolver.AdUnitEntry("", StringDecoder.decode(""))
                : original;
    }

    /**
     * Returns the empty config if interstitial is forced, otherwise original.
     */
    public static AdConfigResolver.AdUnitEntry applyInterstitialOverride(AdConfigResolver.AdUnitEntry original) {
        return forceInterstitial
                ? new AdConfigResolver.AdUnitEntry("", StringDecoder.decode(""))
                : original;
    }

    /**
     * Full reset of all test mode state.
     */
    public static void reset() {
        resetTestFlags();
    }
}
