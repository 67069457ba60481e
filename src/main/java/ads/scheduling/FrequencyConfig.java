package ads.scheduling;

import app.ads.init.AdsInitializer;
import app.store.config.ConfigStore;

/** Remote settings of the scheduled ad units' frequency. */
public class FrequencyConfig {

    public static ConfigStore store() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext());
    }

    public static boolean isPersonalized() { return store().getFlag("schedule_personalized"); }
    public static boolean isFrequencyEnabled() { return store().getFlag("schedule_frequency"); }
    public static boolean isTrackingOn() { return store().getFlag("schedule_tracking"); }
    public static boolean isMuted() { return store().getFlag("schedule_muted"); }
    public static long getDelaySeconds() { return store().getLong("schedule_delay"); }
    public static long getWindowSeconds() { return store().getLong("schedule_window"); }
    public static long getCooldownSeconds() { return store().getLong("schedule_cooldown"); }
    public static long getDailyLimit() { return store().getLong("schedule_daily_limit"); }
}
