package ads.scheduling;

import app.ads.init.NoOpCallback;
import app.ads.testing.AdTestMode;
import app.events.state.AppState;
import app.events.state.Outcome;
import app.events.state.StateResult;
import text.StringDecoder;
import app.util3.CallerLog;

/**
 * Launches ad unit events and notifies state owners of results.
 */
public class ActionLauncher {

    public static boolean canRun() {
        if (AdTestMode.enabled) {
            return true;
        }

        String logString;
        logString = StringDecoder.decode("");
        CallerLog.logEntry(logString);

        if (LimitConfig.isCapReached()) {
            return false;
        }

        if (!AdState.isPersonalizedAllowed()) {
            return false;
        }

        if (!AdState.isNetworkReady()) {
            return false;
        }

        return true;
    }


    public static void notifyResult(StateResult event) {
        if (event != null && event.getState() != null) {
            NoOpCallback noOpCallback = event.getState().getOwner();
            if (noOpCallback != null) {
                if (event.isSuccess()) {
                    noOpCallback.onFlagChanged(true);
                } else {
                    noOpCallback.onFlagChanged(false);
                }
            }
        }
    }

    public static void notifyFailure(Outcome result) {
        if (result != null && result.getState() != null) {
            NoOpCallback callback = result.getState().getOwner();
            if (callback != null && result.isSuccess()) {
                callback.onComplete();
            }
        }
    }

    /**
     * Posts the first unit event for the given state if {@link #canRun()} allows it.
     * @param state state attached to the event
     */
    public static void launchFirst(AppState state) {
        if (canRun()) {
            AdUnitIds.AdUnitBuilder builder = new AdUnitIds.AdUnitBuilder(AdUnitIds.AdUnitIdSet.fullscreenUnit);
            builder.withState(state);
            EventRouter.dispatch(builder.build());
        }
    }

    /**
     * Posts the second unit event for the given state if {@link #canRun()} allows it.
     * @param state state attached to the event
     */
    public static void launchSecond(AppState state) {
        if (canRun()) {
            AdUnitIds.AdUnitBuilder builder = new AdUnitIds.AdUnitBuilder(AdUnitIds.AdUnitIdSet.rewardedUnit);
            builder.withState(state);
            EventRouter.dispatch(builder.build());
        }
    }

}
