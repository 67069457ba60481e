package ads.loader;

import app.events.StateEvent;
import app.events.state.AppState;
import app.events.state.StateResult;

/** A loader's result for a placement: success and the loaded ad. */
public class ConnectEvent extends StateEvent implements StateResult {

    public enum ConnectType {
        PRIMARY, SECONDARY, TERTIARY, QUATERNARY, BY_AD_TYPE, AUXILIARY, CONNECTED,
        CONNECT_START, CONNECT_STOP, CONNECT_RETRY, CONNECT_FAIL,
        ONE, TWO, THREE, FOUR, FIVE, SIX
    }

    public final ConnectType type;
    public final boolean success;
    public final Object data;
    public Object detail;

    public ConnectEvent(ConnectType type, boolean success, Object data, AppState appState) {
        super(appState);
        this.type = type;
        this.success = success;
        this.data = data;
    }

    public ConnectType getType() { return type; }
    @Override public boolean isSuccess() { return success; }
    @Override public Object getData() { return data; }
    @Override public AppState getState() { return appState; }
    public Object getDetail() { return detail; }

    public static class AdResultBuilder {
        public final ConnectType type;
        public final boolean success;
        public final Object data;
        public AppState appState;

        public AdResultBuilder(ConnectType type, boolean success, Object data) {
            this.type = type;
            this.success = success;
            this.data = data;
        }

        public AdResultBuilder setAppState(AppState appState) {
            this.appState = appState;
            return this;
        }

        public ConnectEvent build() {
            return new ConnectEvent(type, success, data, appState);
        }
    }
}
