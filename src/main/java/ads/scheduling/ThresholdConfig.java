package ads.scheduling;

import app.store.config.ConfigStore;

/** The remote threshold flag that picks the eye-rest reminder's variant (ConfigStore). */
public class ThresholdConfig {

    public static boolean isThresholdLocked() {
        return FrequencyConfig.store().getFlag("schedule_threshold_locked");
    }
}
