package ads.scheduling;

/** Remote setting of the smallest gap (seconds) between scheduled runs. */
public class ScheduleConfig {

    public static long getMinGap() {
        return FrequencyConfig.store().getLong("schedule_min_gap");
    }
}
