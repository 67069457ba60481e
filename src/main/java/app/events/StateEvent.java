package app.events;

import app.events.state.AppState;

/** An event posted through {@link EventManager}, carrying the state of the request that caused it. */
public class StateEvent {

    public AppState appState;

    public StateEvent() {
    }

    public StateEvent(AppState appState) {
        this.appState = appState;
    }

    public Object getState() {
        return appState;
    }

    public AppState getAppState() {
        return appState;
    }

    public AppState getPayload() {
        return appState;
    }

    public void setAppState(AppState appState) {
        this.appState = appState;
    }
}
