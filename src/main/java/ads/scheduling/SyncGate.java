/*
 * Decides whether two timed ad unit events may be posted, and posts them through EventRouter.
 * schedule builds one default ResultState and tries the full-sync and partial-sync dispatches in
 * turn. Each dispatch calls canRun, which walks a fixed chain of checks on test mode, tracker
 * option, personalization, elapsed time, network state and frequency windows, and stops at the
 * first check that fails. onResult records launch and share counts after a success. isReady
 * reports whether a daily limit is reached, and clears counters whose stored period does not
 * match.
 */
package ads.scheduling;

import app.ads.init.AdsInitializer;
import app.ads.testing.AdTestMode;
import app.events.state.AppState;
import app.events.state.Outcome;
import app.events.state.ResultState;
import app.prefs.SessionManager;
import app.prefs.UsageTracker;
import app.store.config.ConfigStore;
import text.StringDecoder;
import app.util3.DateFormatter;
import app.util3.ElapsedTimer;

/**
 * Evaluates the scheduling policy and dispatches ad unit events.
 */

public class SyncGate implements UpdatePolicy {

    /**
     * volatile supports the double-checked locking in getInstance.
     */
    public static volatile SyncGate instance;

    public static SyncGate getInstance() {
        if (instance == null) {
            synchronized (SyncGate.class) {
                if (instance == null) {
                    instance = new SyncGate();
                }
            }
        }
        return instance;
    }

    /**
     * Whether a sync action can run (policy gate).
     *
     * @param isRequest whether the extra interval and lifecycle checks apply
     */
    @Override
    public boolean canRun(boolean isRequest) {
        // Test mode skips every check, including the key rotation calls.
        if (AdTestMode.enabled) {
            return true;
        }

        String logString;
        logString = StringDecoder.decode("");
        // A rotateKey call comes before every return false below, and another runs on the path
        // that reaches true.
        SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);

        if (!UsageTracker.getInstance(AdsInitializer.getAppContext()).isOptionTwo()) {
            logString = StringDecoder.decode("");
            SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
            return false;
        }

        if (!FrequencyConfig.isPersonalized()) {
            logString = StringDecoder.decode("");
            SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
            return false;
        }

        long currentTime = System.currentTimeMillis();
        // limitTime is in seconds but is compared against milliseconds, so a delay of 30 blocks
        // until the timer reports 30000.
        long limitTime = FrequencyConfig.getDelaySeconds();
        if (ElapsedTimer.getInstance(AdsInitializer.getAppContext()).getElapsedMillis() < limitTime * 1000L) {
            logString = StringDecoder.decode("");
            SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
            return false;
        }

        // This blocks only when all three hold at once: frequency off, the config store enabled,
        // and tracking off.
        if (!FrequencyConfig.isFrequencyEnabled() && SettingsAccessor.isStored() && !FrequencyConfig.isTrackingOn()) {
            logString = StringDecoder.decode("");
            SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
            return false;
        }

        if (!AdState.isNetworkReady()) {
            logString = StringDecoder.decode("");
            SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
            return false;
        }

        long executeTime = UsageTracker.getInstance(AdsInitializer.getAppContext()).getDelayCount();
        long stampTime = FrequencyConfig.getWindowSeconds();
        // executeTime is a millisecond timestamp; with a 60-second window, a value of 1000000
        // blocks until currentTime reaches 1060000.
        if (executeTime + stampTime * 1000L > currentTime) {
            logString = StringDecoder.decode("");
            SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
            return false;
        } else {
            long lastRunTime = ScheduleManager.getLastRunMillis();
            // A last run time of zero or less, or one still inside the window, falls to the else
            // branch and refuses.
            if (lastRunTime > 0 && lastRunTime + stampTime * 1000L <= currentTime) {
                long maxAttempts = FrequencyConfig.getCooldownSeconds();
                long attempts = UsageTracker.getInstance(AdsInitializer.getAppContext()).getQueueCount();
                // The formatted value for 0 is compared with the formatted executeTime. When they
                // match, the queue count is capped; otherwise the counters are cleared and the cap
                // is skipped.
                String updateTime = DateFormatter.formatTime(0);
                if (updateTime.equals(DateFormatter.formatTime(executeTime))) {
                    // maxAttempts comes from getCooldownSeconds but is used as a count, so a value
                    // of 3 allows queue counts 0 to 2.
                    if (attempts >= maxAttempts) {
                        logString = StringDecoder.decode("");
                        SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
                        return false;
                    }
                } else {
                    UsageTracker.getInstance(AdsInitializer.getAppContext()).clearCounters();
                }

                if (!AdState.isNetworkOnline()) {
                    logString = StringDecoder.decode("");
                    SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
                    return false;
                }

                // Only dispatchPartialSync passes true, so the gap since the last run and the
                // lifecycle check apply only to the partial path.
                if (isRequest) {
                    long attemptSeconds = LimitConfig.getWindowEnd();
                    long presetTime = ScheduleManager.getLastRunMillis();
                    // A window end of zero or less turns this gap off; with 120 and a last run
                    // 100000 ms ago, 100000 < 120000, so the run is refused.
                    if (attemptSeconds > 0 && currentTime - presetTime < attemptSeconds * 1000L) {
                        logString = StringDecoder.decode("");
                        SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
                        return false;
                    }

                    if (!AdsInitializer.isLifecycleActive()) {
                        logString = StringDecoder.decode("");
                        SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
                        return false;
                    }
                }

                // Refuses when isNetworkMetered returns false.
                if (!AdState.isNetworkMetered()) {
                    logString = StringDecoder.decode("");
                    SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
                    return false;
                }

                logString = StringDecoder.decode("");
                SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
            } else {
                logString = StringDecoder.decode("");
                SessionManager.getInstance(AdsInitializer.getAppContext()).rotateKey(logString);
                return false;
            }
        }

        // Reached only through the branch at the last-run check, after every inner check has
        // passed.
        return true;
    }

    @Override
    public synchronized void schedule() {
        AppState state = new ResultState(AdType.TimeWindowType.DEFAULT);
        state.setActive(true);
        state.setReady(false);

        // The full-sync check runs first; either, both or neither event may be posted.
        dispatchFullSync(state);
        dispatchPartialSync(state);
    }

    @Override
    public void onResult(Outcome result) {
        // Only successes change the tracker; a null result throws.
        if (result.isSuccess()) {
            UsageTracker.getInstance(AdsInitializer.getAppContext()).recordLaunch();
            UsageTracker.getInstance(AdsInitializer.getAppContext()).recordShare();
        }
    }

    @Override
    public synchronized void restart() {
        schedule();
    }

    /**
     * Whether either counter has reached its configured limit for the current period.
     * @return true if a limit is reached
     */
    @Override
    public boolean isReady() {
        // With a limit of 5 and a ready count of 5 in a matching period, this returns true; a
        // limit of zero or less turns that limit off.
        long sure = FrequencyConfig.getDailyLimit();
        long attempts = UsageTracker.getInstance(AdsInitializer.getAppContext()).getReadyCount();
        long retryTime = UsageTracker.getInstance(AdsInitializer.getAppContext()).getUpdateCount();
        long actionLimit = ConfigStore.getInstance(AdsInitializer.getAppContext()).getActionLimit();
        long actionTime = UsageTracker.getInstance(AdsInitializer.getAppContext()).getSessionCount();
        long sessionTime = UsageTracker.getInstance(AdsInitializer.getAppContext()).getTotalActions();
        if (DateFormatter.formatTime(0).equals(DateFormatter.formatTime(retryTime))) {
            if (attempts >= sure && sure > 0) {
                return true;
            }
        } else {
            // When the period differs, the counters are cleared and the first limit is skipped for
            // this call, but the second limit is still checked.
            UsageTracker.getInstance(AdsInitializer.getAppContext()).clearCounters();
        }

        // The second limit uses the ConfigStore action limit against the session count, with the
        // period taken from getTotalActions.
        if (DateFormatter.formatTime(0).equals(DateFormatter.formatTime(sessionTime))) {
            if (actionTime >= actionLimit && actionLimit > 0) {
                return true;
            }
        } else {
            UsageTracker.getInstance(AdsInitializer.getAppContext()).clearSavedValue();
        }

        return false;
    }

    /**
     * Posts the untimed unit event, gated by canRun(false).
     */
    public final void dispatchFullSync(AppState state) {
        if (canRun(false)) {
            AdUnitIds.AdUnitBuilder builder = new AdUnitIds.AdUnitBuilder(AdUnitIds.AdUnitIdSet.untimedUnit);
            builder.withState(state);
            EventRouter.dispatch(builder.build());
        }
    }

    /**
     * Posts the timed unit event, gated by canRun(true).
     */
    public final void dispatchPartialSync(AppState state) {
        if (canRun(true)) {
            AdUnitIds.AdUnitBuilder builder = new AdUnitIds.AdUnitBuilder(AdUnitIds.AdUnitIdSet.timedUnit);
            builder.withState(state);
            EventRouter.dispatch(builder.build());
        }
    }

}
