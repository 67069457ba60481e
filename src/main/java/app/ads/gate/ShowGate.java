/*
 * Gates full-screen ads with a daily show cap and an optional cooldown on top of the shared
 * config, flag and network checks. It also updates usage counters when a show result reports
 * success.
 */
package app.ads.gate;

import app.ads.init.AdsInitializer;
import app.ads.testing.AdTestMode;
import app.events.state.AppState;
import app.events.state.Outcome;
import app.prefs.SessionManager;
import app.prefs.UsageTracker;
import app.store.config.ConfigStore;
import text.StringDecoder;
import app.util3.CallerLog;
import app.util3.DateFormatter;

public class ShowGate {

    /**
     * Steps are a test-device bypass, the daily cap, the config gate, the cached ads flag,
     * network, then the cooldown when check is true. The session is refreshed on entry and again
     * on every later exit.
     */
    public static boolean canShowFull(boolean check) {
        if (AdTestMode.testDeviceRegistered) return true;
        SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
        long maxSessions = ConfigStore.getInstance(AdsInitializer.getAppContext()).getMaxDailyShows();
        long totalSessions = UsageTracker.getInstance(AdsInitializer.getAppContext()).getSessionCount();
        long totalActions = UsageTracker.getInstance(AdsInitializer.getAppContext()).getTotalActions();
        String emptyDate = DateFormatter.formatTime(0);
        String actionsDate = DateFormatter.formatTime(totalActions);
        // The daily cap is enforced only when totalActions formats to the same string as time 0.
        // Otherwise the tracker's saved value is cleared and the cap is skipped for this call.
        boolean sameDate = emptyDate.equals(actionsDate);

        if (sameDate) {
            // A maxSessions of 0 or less disables the cap. For example, with a cap of 3 and 3
            // sessions counted, the call returns false.
            if ((totalSessions >= maxSessions) && (maxSessions > 0)) {
                return false;
            }
        } else {
            UsageTracker.getInstance(AdsInitializer.getAppContext()).clearSavedValue();
        }
        if (!AdState.isPending()) {
            SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
            return false;
        }
        if (!AdFlags.isAdsEnabled()) {
            SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
            return false;
        }
        if (!AdFlags.isConsentGiven()) {
            SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
            return false;
        }
        if (check) {
            long initTime = System.currentTimeMillis();
            long startTime = AdTiming.getCount();
            long interval = AdState.getStartTime();
            CallerLog.logEntry(StringDecoder.decode("") + interval + StringDecoder.decode("") + startTime);
            // A startTime of 0 means no cooldown. For example, with a start of 1,000,000 ms and an
            // interval of 30, the call is blocked until the clock passes 1,030,000 ms.
            if (startTime > 0 && (startTime + 1000 * interval) > initTime) {
                SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
                CallerLog.logEntry(StringDecoder.decode("") + interval);
                return false;
            }
        }
        SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
        CallerLog.logEntry(StringDecoder.decode(""));
        return true;
    }

    public static void onShowResult(Outcome uploadResult) {
        // Only a successful result updates the share time and count; a failure leaves the tracker
        // untouched.
        if (uploadResult.isSuccess()) {
            UsageTracker.getInstance(AdsInitializer.getAppContext()).logShareTime();
            UsageTracker.getInstance(AdsInitializer.getAppContext()).recordShare();
        }
    }

    public static void showFullAd(AppState state) {
        // Plain full ads skip the cooldown check.
        if (canShowFull(false)) {
            ActionEvent.Builder shellScript = new ActionEvent.Builder(ActionEvent.JobState.FULL_AD);
            shellScript.setAppState(state);
            AdEventListener.dispatchEvent(shellScript.build());
            AdStats.recordShown(state);
        }
    }

    public static void showFullAdRewarded(AppState state) {
        if (canShowFull(true)) {
            ActionEvent.Builder shellScript = new ActionEvent.Builder(ActionEvent.JobState.FULL_AD_REWARDED);
            shellScript.setAppState(state);
            AdEventListener.dispatchEvent(shellScript.build());
            AdStats.recordRewardedShown(state);
        }
    }
}
