package app.util3;

import ads.loader.PlacementCache;
import app.ads.init.AdsInitializer;
import app.prefs.UsageTracker;

/** Follow-ups of a shown full-screen ad: refill the placement, note the show time. */
public class AdScheduler {

    public static void preload() {
        PlacementCache.requestLoad(PlacementCache.Placement.PRIMARY);
    }

    public static void preloadIfAllowed(boolean allowed) {
        if (allowed) preload();
    }

    public static void markShown() {
        UsageTracker.getInstance(AdsInitializer.getAppContext()).logShareTime();
    }

    public static void markShownAt(boolean shown) {
        if (shown) markShown();
    }
}
