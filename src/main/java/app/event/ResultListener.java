/*
 * Wraps an AppState as a StateEvent and offers an onResults hook, empty here, that receives
 * Metrics keyed by status code.
 */
package app.event;

import android.util.ArrayMap;

import app.events.StateEvent;
import app.events.state.AppState;

public class ResultListener extends StateEvent {
    public ResultListener(AppState appState) {
        super(appState);
    }

    public void onResults(ArrayMap<EventDispatcher.StatusCode, Metrics> arrayMap) {
    }
}
