package app.ads.gate;

import app.events.StateEvent;
import app.events.state.AppState;
import app.util3.CallerLog;

/** Records what the gates let through and what the loaders report. */
public class AdStats {

    public static int shownCount;
    public static int rewardedShownCount;

    public static void recordEvent(StateEvent event) {
        CallerLog.logEntry(String.valueOf(event.getState()));
    }

    public static void recordStatus(StateEvent event) {
        CallerLog.logEntry(String.valueOf(event.getState()));
    }

    public static synchronized void recordShown(AppState state) {
        shownCount++;
    }

    public static synchronized void recordRewardedShown(AppState state) {
        rewardedShownCount++;
    }
}
