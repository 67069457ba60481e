/*
 * Gates banner requests the same way AdGate gates interstitials, posting BANNER or BANNER_REWARDED
 * action events and recording them in AdStats.
 */
package app.ads.gate;

import app.ads.init.AdsInitializer;
import app.ads.testing.AdTestMode;
import app.events.state.AppState;
import app.prefs.SessionManager;
import text.StringDecoder;

public class BannerGate {

    /**
     * Applies the same ordered checks as AdGate.canShow: test device bypass, config gate, cached
     * ads flag, then network. Only the last two refresh the session on failure.
     */
    public static boolean canShowBanner() {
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

    public static void showBanner(AppState state) {
        if (canShowBanner()) {
            ActionEvent.Builder shellScript = new ActionEvent.Builder(ActionEvent.JobState.BANNER);
            shellScript.setAppState(state);
            AdEventListener.dispatchEvent(shellScript.build());
            // Plain banners count as ordinary shows, while the rewarded variant below is recorded
            // with recordRewardedShown.
            AdStats.recordShown(state);
        }
    }

    public static void showBannerRewarded(AppState state) {
        if (canShowBanner()) {
            ActionEvent.Builder shellScript = new ActionEvent.Builder(ActionEvent.JobState.BANNER_REWARDED);
            shellScript.setAppState(state);
            AdEventListener.dispatchEvent(shellScript.build());
            AdStats.recordRewardedShown(state);
        }
    }
}
