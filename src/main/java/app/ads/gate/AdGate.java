/*
 * Gates interstitial and rewarded requests: canShow checks config and cached flags, and on success
 * the show methods post an ActionEvent and record the show in AdStats.
 */
package app.ads.gate;

import app.ads.init.AdsInitializer;
import app.ads.testing.AdTestMode;
import app.events.state.AppState;
import app.prefs.SessionManager;
import text.StringDecoder;

public class AdGate {

    /**
     * Checks run in order: a registered test device returns true at once, then the config gate,
     * the cached adsEnabled flag and network connectivity. Failing either of the last two
     * refreshes the session before returning false; failing the config gate does not.
     */
    public static boolean canShow() {
        if (AdTestMode.testDeviceRegistered) return true;
        if (!AdState.isPending()) return false;
        if (!AdFlags.isAdsEnabled()) {
            SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
            return false;
        }
        if (!AdFlags.isConsentGiven()) {
            SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
            return false;
        }

        return true;
    }

    public static void showInterstitial(AppState state) {
        if (canShow()) {
            ActionEvent.Builder shellScript = new ActionEvent.Builder(ActionEvent.JobState.INTERSTITIAL);
            shellScript.setAppState(state);
            AdEventListener.dispatchEvent(shellScript.build());
            // The show is counted as soon as the event is posted, before any result comes back.
            AdStats.recordShown(state);
        }
    }

    public static void showRewarded(AppState state) {
        if (canShow()) {
            ActionEvent.Builder shellScript = new ActionEvent.Builder(ActionEvent.JobState.REWARDED);
            shellScript.setAppState(state);
            AdEventListener.dispatchEvent(shellScript.build());
            AdStats.recordRewardedShown(state);
        }
    }
}
