/*
 * Keeps the global step state: the last total reported by the active detector and a map of
 * ten-minute buckets of step increments. startDetector chooses a detector on a background thread,
 * trying the hardware listener before the accelerometer one, and gives both stepCallback. The
 * callback turns each reported total into a delta, and recordSteps adds positive deltas to the
 * current bucket. sumRecentSteps totals the buckets inside a window and removes older ones. All
 * state is static, and bucket access is synchronized on the map.
 */
package app.motion.step;

import android.content.Context;

import ads.scheduling.ScheduleConfig;
import app.ads.init.AdsInitializer;
import app.prefs.UsageTracker;
import text.StringDecoder;
import app.util3.EventSender;
import app.util3.MainThreadPoster;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StepManager {

    /**
     * Last total reported by a detector; 0 means no total has been seen yet.
     */
    public static int impl;
    /**
     * Keys are bucket start times in epoch milliseconds aligned to ten minutes; values are the
     * steps recorded in that bucket.
     */
    public static HashMap<Long, Integer> listener = new HashMap<>();
    public static StepSensorBase assembler;
    /**
     * Set after a start without permission, so only one such start happens.
     */
    public static boolean getter = false;
    /**
     * Set once a start with permission has happened, after which startIfNeeded does nothing.
     */
    public static boolean verifier = false;
    
    public static StepSensorBase.StepCallback stepCallback = new StepSensorBase.StepCallback() {
        @Override
        public void onSteps(int totalSteps) {

            // The first report only seeds the stored total. Example: stored 100 and reported 104
            // record 4 steps. A lower report gives a negative delta, which recordSteps ignores.
            if (getStepCount() != 0) {
                if (totalSteps != 0 && getStepCount() != totalSteps) {
                    if (UsageTracker.getInstance(AdsInitializer.getAppContext()).getInstallCount() == 0) {
                        EventSender.logEvent(AdsInitializer.getAppContext(), StringDecoder.decode(""));
                    }
                    UsageTracker.getInstance(AdsInitializer.getAppContext()).logResetTime();
                    addSteps(totalSteps - getStepCount());
                }
            }
            setStepCount(totalSteps);
        }
    };    

    public static long getWindowStart(long currentTime) {
        // Example: if the current bucket starts at 1,200,000 ms and the minimum gap is 600
        // seconds, the window starts at 600,000 ms.
        return alignToTenMinutes(currentTime) - (ScheduleConfig.getMinGap() * 1000L);
    }
    
    public static void addSteps(int stepDelta) {
        recordSteps(stepDelta);
    }

    public static int sumRecentSteps() {

        long now = System.currentTimeMillis();
        long windowStart = getWindowStart(now);
        
        int cumulative = 0;
        synchronized(listener) {
            
            // Drop buckets older than the window while summing the rest
            Iterator<Map.Entry<Long, Integer>> iterator = listener.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<Long, Integer> entry = iterator.next();
                long startEpoch = entry.getKey();
                // Buckets that start before the window are removed while the rest are summed.
                if(startEpoch < windowStart) {
                    iterator.remove();
                    continue;
                }
                cumulative += entry.getValue();
            }
            return cumulative;
        }
    }

    public static long alignToTenMinutes(long timestamp) {
        long TEN_MINUTES_MS = 10L * 60L * 1000L;
        // Example: 1,234,567 ms leaves a remainder of 34,567 against 600,000, so it aligns to
        // 1,200,000.
        return timestamp - (timestamp % TEN_MINUTES_MS);
    }

    public static void recordSteps(int steps) {
        // Zero and negative deltas, such as those after a counter reset, are dropped.
        if (steps <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        Long bucketStart = alignToTenMinutes(now);

        synchronized (listener) {
            Integer current = listener.get(bucketStart);
            if (current== null) current= 0;
            listener.put(bucketStart,  current + steps);
        }
        // Called to prune old buckets; the returned sum is not used here.
        sumRecentSteps();
    }
    
    public static int getStepCount() { return impl; }
    public static int setStepCount(int value) { return impl = value; }
    public static StepSensorBase getDetector() { return assembler; }
    public static StepSensorBase setDetector(StepSensorBase value) { return assembler = value; }
    public static StepSensorBase.StepCallback getStepCallback() { return stepCallback; }

    public static void startDetector(Context context) {
        MainThreadPoster.INSTANCE.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (getDetector() != null) {
                    // The previous detector is unregistered before a new one replaces it.
                    getDetector().unregister();
                }

                boolean success = false;
                setDetector(new HardwareStepListener(context, getStepCallback()));
                if (getDetector() != null) {
                    success = getDetector().start();
                }

                // Fall back to the accelerometer when no hardware step sensor is usable
                if (!success) {
                    if (getDetector() != null) {
                        getDetector().unregister();
                    }
                    // Replaces the hardware detector that failed to start; its start result is not
                    // checked.
                    setDetector(new AccelerometerStepListener(context, StepManager.getStepCallback()));
                    if (getDetector() != null) {
                        getDetector().start();
                    }
                }
            }
        });
    }

    public static void startIfNeeded(Context context) {

        // Without permission a detector is started at most once; once permission is granted, a
        // later call starts a fresh detector and stops further calls.
        if (!verifier) {
            if (PermissionChecker.hasActivityPermission(context)) {
                startDetector(context);
                verifier = true;
            } else if (!getter) {
                startDetector(context);
                getter = true;
            }
        }
    }
}
