package ads.loader;

import java.util.EnumMap;
import java.util.Map;

import app.events.state.AppState;
import app.events.state.DefaultAppState;

/** The loaded ad and the waiting request of each placement; asks the placement's loader for more. */
public class PlacementCache {

    public enum Placement {
        NONE, PRIMARY, SECONDARY, TERTIARY, QUATERNARY,
        SHARED_PRIMARY, SHARED_SECONDARY, SHARED_TERTIARY, SHARED_QUATERNARY, AUXILIARY
    }

    public static final Map<Placement, Object> data = new EnumMap<>(Placement.class);
    public static final Map<Placement, AppState> pending = new EnumMap<>(Placement.class);

    public static synchronized boolean isReady(Placement placement) {
        return data.get(placement) != null;
    }

    public static synchronized void putData(Placement placement, Object value) {
        data.put(placement, value);
    }

    /** Hands the stored ad out once. */
    public static synchronized Object getData(Placement placement) {
        return data.remove(placement);
    }

    /** Takes the request that waits for this placement's next ad. */
    public static synchronized AppState getPendingState(Placement placement) {
        return pending.remove(placement);
    }

    public static synchronized void putPendingState(Placement placement, AppState state) {
        pending.put(placement, state);
    }

    /** Starts the placement's loader unless an ad is already there. */
    public static void requestLoad(Placement placement) {
        if (isReady(placement)) return;
        if (placement == Placement.PRIMARY) {
            InterstitialLoader2.refreshQueue(new DefaultAppState());
        } else if (placement == Placement.SECONDARY) {
            NativeLoader2.refreshQueue(new DefaultAppState());
        } else if (placement == Placement.TERTIARY) {
            AdLoader2.refillProviders(new DefaultAppState());
        }
    }
}
