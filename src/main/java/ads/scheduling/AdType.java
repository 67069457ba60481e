package ads.scheduling;

import ads.loader.PlacementCache;

/** Kinds used to address placements and scheduling windows. */
public class AdType {

    public enum TimeWindowType { DEFAULT }

    /** A placement given by its number (the order of {@link PlacementCache.Placement}). */
    public static class BannerType {
        public final int value;

        public BannerType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static PlacementCache.Placement toPlacement(int value) {
        PlacementCache.Placement[] all = PlacementCache.Placement.values();
        return value >= 0 && value < all.length ? all[value] : PlacementCache.Placement.NONE;
    }
}
