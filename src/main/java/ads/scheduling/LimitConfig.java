package ads.scheduling;

/** Remote limits of the scheduled ad units. */
public class LimitConfig {

    public static long getWindowEnd() { return FrequencyConfig.store().getLong("limit_window_end"); }
    public static boolean isCapReached() { return FrequencyConfig.store().getFlag("limit_cap"); }
}
