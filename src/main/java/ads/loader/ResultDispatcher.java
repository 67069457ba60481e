package ads.loader;

import app.events.state.AppState;
import app.events.state.DefaultAppState;
import app.events.state.StateResult;
import ads.loader.PlacementCache.Placement;

/**
 * Passes results and states per placement to PlacementCache
 * and posts the matching SyncEvent through EventHub
 */
public class ResultDispatcher {

    /**
     * Takes a result for a placement
     * Hands the data to a pending state, or stores it
     */
    public static void deliverResult(Placement target, StateResult state) {
        // Check validity
        if (state == null) {
            return;
        }

        // Check data
        if (state.getData() == null) {
            return;
        }

        if (!state.isSuccess()) {
            return;
        }

        // Process
        AppState storedStatus = PlacementCache.getPendingState(target);
        if (storedStatus != null) {
            // A pending state exists, give it the data.
            storedStatus.setData(state.getData());

            sendTertiary(target, storedStatus);
        } else {
            // No pending state in target, store new value.
            PlacementCache.putData(target, state.getData());
        }
    }

    /**
     * Sends the ready event when the placement is ready,
     * else requests a load and sends the queued event
     */
    public static void deliverOrQueue(Placement target, AppState state) {
        if (PlacementCache.isReady(target)) {
            sendPrimary(target, state);
            return;
        }

        PlacementCache.requestLoad(target);

        sendSecondary(target, state);
    }

    // Send ready event with state
    public static void sendPrimary(Placement placement, app.events.state.AppState state) {
        // Select a type
        SyncEvent.SyncType type = null;
        switch (placement) {
            case PRIMARY:
                type = SyncEvent.SyncType.READY_PRIMARY;
                break;
            case TERTIARY:
                type = SyncEvent.SyncType.READY_TERTIARY;
                break;
            case SECONDARY:
                type = SyncEvent.SyncType.READY_SECONDARY;
                break;
            case QUATERNARY:
                type = SyncEvent.SyncType.READY_QUATERNARY;
                break;
            case SHARED_PRIMARY:
            case SHARED_SECONDARY:
            case SHARED_TERTIARY:
            case SHARED_QUATERNARY:
                type = SyncEvent.SyncType.READY_SHARED;
                break;
            case AUXILIARY:
                type = SyncEvent.SyncType.READY_AUXILIARY;
                break;
            case NONE:
                break;
        }

        // Build and post the event
        if (type != null) {
            // Build
            SyncEvent.Builder eventBuilder = new SyncEvent.Builder(type);

            // Set
            eventBuilder.setState(state);

            // Send
            EventHub.forward(eventBuilder.build());
        }
    }

    // Send queued event with state
    public static void sendSecondary(Placement placement, app.events.state.AppState state) {
        // Select a type
        SyncEvent.SyncType type = null;
        switch (placement) {
            case PRIMARY:
                type = SyncEvent.SyncType.QUEUED_PRIMARY;
                break;
            case TERTIARY:
                type = SyncEvent.SyncType.QUEUED_TERTIARY;
                break;
            case SECONDARY:
                type = SyncEvent.SyncType.QUEUED_SECONDARY;
                break;
            case QUATERNARY:
                type = SyncEvent.SyncType.QUEUED_QUATERNARY;
                break;
            case SHARED_PRIMARY:
            case SHARED_SECONDARY:
            case SHARED_TERTIARY:
            case SHARED_QUATERNARY:
                type = SyncEvent.SyncType.QUEUED_SHARED;
                break;
            case AUXILIARY:
                type = SyncEvent.SyncType.QUEUED_AUXILIARY;
                break;
            case NONE:
                break;
        }

        // Build and post the event
        if (type != null) {
            // Build
            SyncEvent.Builder eventBuilder = new SyncEvent.Builder(type);

            // Set
            eventBuilder.setState(state);

            // Send
            EventHub.forward(eventBuilder.build());
        }
    }

    // Send delivered event with state
    public static void sendTertiary(Placement placement, app.events.state.AppState state) {
        // Select a type
        SyncEvent.SyncType type = null;
        switch (placement) {
            case PRIMARY:
                type = SyncEvent.SyncType.DELIVERED_PRIMARY;
                break;
            case TERTIARY:
                type = SyncEvent.SyncType.DELIVERED_TERTIARY;
                break;
            case SECONDARY:
                type = SyncEvent.SyncType.DELIVERED_SECONDARY;
                break;
            case QUATERNARY:
                type = SyncEvent.SyncType.DELIVERED_QUATERNARY;
                break;
            case SHARED_PRIMARY:
            case SHARED_SECONDARY:
            case SHARED_TERTIARY:
            case SHARED_QUATERNARY:
                type = SyncEvent.SyncType.DELIVERED_SHARED;
                break;
            case AUXILIARY:
                type = SyncEvent.SyncType.DELIVERED_AUXILIARY;
                break;
            case NONE:
                break;
        }

        // Build and post the event
        if (type != null) {
            // Build
            SyncEvent.Builder eventBuilder = new SyncEvent.Builder(type);

            // Set
            eventBuilder.setState(state);

            // Send
            EventHub.forward(eventBuilder.build());
        }
    }

    // Send unavailable event with state
    public static void sendQuaternary(Placement placement, AppState state) {
        // Select a type
        SyncEvent.SyncType type = null;
        switch (placement) {
            case PRIMARY:
                type = SyncEvent.SyncType.UNAVAILABLE_PRIMARY;
                break;
            case TERTIARY:
                type = SyncEvent.SyncType.UNAVAILABLE_TERTIARY;
                break;
            case SECONDARY:
                type = SyncEvent.SyncType.UNAVAILABLE_SECONDARY;
                break;
            case QUATERNARY:
                type = SyncEvent.SyncType.UNAVAILABLE_QUATERNARY;
                break;
            case SHARED_PRIMARY:
            case SHARED_SECONDARY:
            case SHARED_TERTIARY:
            case SHARED_QUATERNARY:
                type = SyncEvent.SyncType.UNAVAILABLE_SHARED;
                break;
            case AUXILIARY:
                type = SyncEvent.SyncType.UNAVAILABLE_AUXILIARY;
                break;
            case NONE:
                break;
        }

        // Build and post the event
        if (type != null) {
            // Build
            SyncEvent.Builder eventBuilder = new SyncEvent.Builder(type);

            // Set
            eventBuilder.setState(state);

            // Send
            EventHub.forward(eventBuilder.build());
        }
    }

    // Send pending event with state
    public static void sendQuinary(Placement placement, AppState state) {
        // Select a type
        SyncEvent.SyncType type = null;
        switch (placement) {
            case PRIMARY:
                type = SyncEvent.SyncType.PENDING_PRIMARY;
                break;
            case TERTIARY:
                type = SyncEvent.SyncType.PENDING_TERTIARY;
                break;
            case SECONDARY:
                type = SyncEvent.SyncType.PENDING_SECONDARY;
                break;
            case QUATERNARY:
                type = SyncEvent.SyncType.PENDING_QUATERNARY;
                break;
            case SHARED_PRIMARY:
            case SHARED_SECONDARY:
            case SHARED_TERTIARY:
            case SHARED_QUATERNARY:
                type = SyncEvent.SyncType.PENDING_SHARED;
                break;
            case AUXILIARY:
                type = SyncEvent.SyncType.PENDING_AUXILIARY;
                break;
            case NONE:
                break;
        }

        // Build and post the event
        if (type != null) {
            // Build
            SyncEvent.Builder eventBuilder = new SyncEvent.Builder(type);

            // Set
            eventBuilder.setState(state);

            // Send
            EventHub.forward(eventBuilder.build());
        }
    }

    /**
     * Deliver
     * Sends the stored data if there is any, else keeps or rejects the state
     */
    public static void deliver(Placement type, AppState state) {
        Object data = PlacementCache.getData(type);

        // Shared placements skip the load request
        if (type != Placement.SHARED_PRIMARY
                && type != Placement.SHARED_SECONDARY
                && type != Placement.SHARED_TERTIARY
                && type != Placement.SHARED_QUATERNARY) {
            PlacementCache.requestLoad(type);
        }

        // Check for existence
        if (data == null) {
            if (state == null || state.isActive()) {
                sendQuaternary(type, state);
            } else {
                PlacementCache.putPendingState(type, state);
                sendQuinary(type, state);
            }
            return;
        }

        if (state == null) {
            state = new DefaultAppState();
        }

        // Use stored data
        state.setData(data);

        sendTertiary(type, state);
    }
}
