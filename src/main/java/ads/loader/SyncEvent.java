package ads.loader;

import app.events.StateEvent;
import app.events.state.AppState;
import app.events.state.StateResult;

/** What happened to a request for a placement's ad: ready, queued, delivered, unavailable or pending. */
public class SyncEvent extends StateEvent implements StateResult {

    public enum SyncType {
        READY_PRIMARY, READY_SECONDARY, READY_TERTIARY, READY_QUATERNARY, READY_SHARED, READY_AUXILIARY,
        QUEUED_PRIMARY, QUEUED_SECONDARY, QUEUED_TERTIARY, QUEUED_QUATERNARY, QUEUED_SHARED, QUEUED_AUXILIARY,
        DELIVERED_PRIMARY, DELIVERED_SECONDARY, DELIVERED_TERTIARY, DELIVERED_QUATERNARY, DELIVERED_SHARED, DELIVERED_AUXILIARY,
        UNAVAILABLE_PRIMARY, UNAVAILABLE_SECONDARY, UNAVAILABLE_TERTIARY, UNAVAILABLE_QUATERNARY, UNAVAILABLE_SHARED, UNAVAILABLE_AUXILIARY,
        PENDING_PRIMARY, PENDING_SECONDARY, PENDING_TERTIARY, PENDING_QUATERNARY, PENDING_SHARED, PENDING_AUXILIARY,
        FULL, PARTIAL, SYNC_START, SYNC_FINISH, SYNC_RETRY, SYNC_FAIL
    }

    public final SyncType type;

    public SyncEvent(SyncType type, AppState appState) {
        super(appState);
        this.type = type;
    }

    public SyncType getType() { return type; }
    @Override public AppState getState() { return appState; }
    @Override public Object getData() { return appState == null ? null : appState.getData(); }
    @Override public boolean isSuccess() { return getData() != null; }

    public static class Builder {
        public final SyncType type;
        public AppState state;

        public Builder(SyncType type) {
            this.type = type;
        }

        public Builder setState(AppState state) {
            this.state = state;
            return this;
        }

        public SyncEvent build() {
            return new SyncEvent(type, state);
        }
    }
}
