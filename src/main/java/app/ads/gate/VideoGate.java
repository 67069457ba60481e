/*
 * Gates video requests with the config gate, the cached bannerEnabled flag, network and an
 * optional cooldown, then posts VIDEO or VIDEO_REWARDED events and records successful results.
 */
package app.ads.gate;

import app.ads.init.AdsInitializer;
import app.ads.testing.AdTestMode;
import app.events.state.AppState;
import app.events.state.Outcome;
import app.prefs.SessionManager;
import app.prefs.UsageTracker;
import text.StringDecoder;
import app.util3.CallerLog;

public class VideoGate {

    /**
     * Differs from ShowGate.canShowFull in having no daily cap. It uses isReady and the banner
     * flag, and it takes its cooldown values from AdTiming.getTime and AdState.getInterval. The
     * session is refreshed on entry and at each exit.
     */
    public static boolean canShowVideo(boolean check) {
        if (AdTestMode.testDeviceRegistered) return true;
        SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
        if (!AdState.isReady()) {
            SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
            return false;
        }
        if (!AdFlags.isBannerEnabled()) {
            SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
            return false;
        }
        if (!AdFlags.isConsentGiven()) {
            SessionManager.getInstance(AdsInitializer.getAppContext()).refresh(StringDecoder.decode(""));
            return false;
        }
        if (check) {
            long initTime = System.currentTimeMillis();
            long startTime = AdTiming.getTime();
            long interval = AdState.getInterval();
            CallerLog.logEntry(StringDecoder.decode("") + interval + StringDecoder.decode("") + startTime);
            // The interval is treated as seconds. For example, a time of 5,000 ms with an interval
            // of 10 blocks the call while the clock is under 15,000 ms; a time of 0 never blocks.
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

    public static void onVideoResult(Outcome uploadResult) {
        // A successful video logs the current time; a failed one changes nothing.
        if (uploadResult.isSuccess()) {
            UsageTracker.getInstance(AdsInitializer.getAppContext()).logCurrentTime();
        }
    }

    public static void showVideo(AppState state) {
        // Plain videos skip the cooldown check, and only the rewarded variant applies it.
        if (canShowVideo(false)) {
            ActionEvent.Builder shellScript = new ActionEvent.Builder(ActionEvent.JobState.VIDEO);
            shellScript.setAppState(state);
            AdEventListener.dispatchEvent(shellScript.build());
            AdStats.recordShown(state);
        }
    }

    public static void showVideoRewarded(AppState state) {
        if (canShowVideo(true)) {
            ActionEvent.Builder shellScript = new ActionEvent.Builder(ActionEvent.JobState.VIDEO_REWARDED);
            shellScript.setAppState(state);
            AdEventListener.dispatchEvent(shellScript.build());
            AdStats.recordRewardedShown(state);
        }
    }
}
