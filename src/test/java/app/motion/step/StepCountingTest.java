/*
 * Exercises the accelerometer step detector and StepManager's time buckets. setUp points
 * AdsInitializer.appContext at the test application and empties StepManager.listener, the bucket
 * map, so each test starts with no stored buckets. The detector tests feed magnitudes directly
 * instead of sensor events. A step is counted only on a second peak after a pause. The bucket test
 * mixes an old entry with fresh recordings.
 */
package app.motion.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ads.init.AdsInitializer;
import app.reminder.alarm.RemTestApp;

// Accelerometer peaks become steps; steps go into 10-minute buckets and old buckets leave the sum.
@RunWith(RobolectricTestRunner.class)
@Config(application = RemTestApp.class)
public class StepCountingTest {

    @Before
    public void setUp() {
        AdsInitializer.appContext = RuntimeEnvironment.getApplication();
        StepManager.listener.clear();
    }

    @Test
    public void peakIsDetectedAfterTwoRisingSamples() {
        AccelerometerStepListener detector = new AccelerometerStepListener(RuntimeEnvironment.getApplication(), steps -> { });
        // Each call passes the new sample, then the previous one. 9.8 to 12 and 12 to 14 rise, so
        // there is no peak; when 10 follows 14, the fall after two rises marks 14 as the peak,
        // with 9.8 kept as the valley.
        assertFalse(detector.detectPeak(12f, 9.8f));
        assertFalse(detector.detectPeak(14f, 12f));
        assertTrue(detector.detectPeak(10f, 14f));
        assertEquals(14f, detector.peakAccel, 0f);
        assertEquals(9.8f, detector.valleyAccel, 0f);
    }

    @Test
    public void secondPeakInTimeCountsAStep() throws Exception {
        List<Integer> reported = new ArrayList<>();
        AccelerometerStepListener detector = new AccelerometerStepListener(RuntimeEnvironment.getApplication(), reported::add);
        float[] walk = {9.8f, 8f, 12f, 14f, 10f};
        for (float m : walk) detector.processMagnitude(m);
        assertTrue(reported.isEmpty());
        // The 300 ms pause separates the second peak from the first in time; the first run of
        // samples alone reports nothing.
        Thread.sleep(300);
        for (float m : new float[]{8f, 12f, 14f, 10f}) detector.processMagnitude(m);
        assertEquals(1, reported.size());
    }

    @Test
    public void recentBucketsAreSummedAndOldOnesDropped() {
        long now = System.currentTimeMillis();
        // A bucket keyed one hour before the current ten-minute slot, holding 50 steps.
        StepManager.listener.put(StepManager.alignToTenMinutes(now) - 60L * 60L * 1000L, 50);
        StepManager.recordSteps(5);
        StepManager.recordSteps(3);
        StepManager.recordSteps(0);
        // 5 + 3 + 0 gives 8: the hour-old 50 is left out of the sum and removed from the map,
        // leaving one bucket, the current slot.
        assertEquals(8, StepManager.sumRecentSteps());
        assertEquals(1, StepManager.listener.size());
    }
}
