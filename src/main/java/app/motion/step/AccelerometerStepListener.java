/*
 * Turns raw accelerometer readings into step counts by finding rise-then-fall peaks in the
 * acceleration magnitude. onSensorChanged passes accelerometer events to processAcceleration,
 * which takes the vector length and hands it to processMagnitude. processMagnitude compares each
 * sample with the previous one through detectPeak, which records peak and valley levels. A step is
 * emitted when the peak-to-valley swing reaches an adaptive threshold and the gap since the last
 * step is plausible. Qualifying swings feed a five-value history that computeStepThreshold maps to
 * a new threshold. Detection state lives in instance fields, except lastMagnitude and the
 * inherited step total, which are static.
 */
package app.motion.step;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;

import app.ads.init.AdsInitializer;
import app.display.TextFormatter;
import app.util5.TextHelper;
import app.util7.MiscUtils;
import text.StringDecoder;
import i.a.a.a.a.a.a.l.util.AndroidUtils;
import i.a.a.a.a.a.a.l.util.TimeUtil;

public class AccelerometerStepListener extends StepSensorBase {


    /**
     * Time of the step before the current peak; detection copies lastStepTime into it before
     * measuring the gap.
     */
    public long previousStepTime = 0;
    public long currentStepTime = 0;
    /**
     * Zero means no sample has arrived yet, so processMagnitude uses the first reading only to
     * seed the comparison.
     */
    public float previousMagnitude = 0;
    /**
     * Static, so it holds the latest magnitude from whichever instance processed an event last.
     */
    public static float lastMagnitude = 0;
    /**
     * Minimum peak-to-valley swing for a step. It starts at 2.0 and is replaced by updateThreshold
     * once five swings have been collected.
     */
    public float stepThreshold = 2.0f;
    /**
     * Peaks are only accepted when the peak magnitude lies in the range from MIN_PEAK up to but
     * not including MAX_PEAK.
     */
    public float MIN_PEAK = 11.0f;
    public float MAX_PEAK = 19.6f;
 
    public long lastStepTime = 0;
    private static final int THRESHOLD_SAMPLE_SIZE = 5;
    /**
     * The last five qualifying swings, oldest first, which computeStepThreshold averages.
     */
    public float[] recentValues = new float[THRESHOLD_SAMPLE_SIZE];
    /**
     * Counts how many slots of recentValues are filled; it stops growing at THRESHOLD_SAMPLE_SIZE.
     */
    public int sampleCount = 0;
    
    public boolean aboveThreshold = false;
    public int consecutiveAbove = 0;
    /**
     * Length of the rising run that just ended, which detectPeak checks when deciding whether a
     * fall marks a peak.
     */
    public int previousConsecutive = 0;
    public boolean wasAbove = false;
    
    /**
     * Magnitude at the last reported peak; processMagnitude subtracts valleyAccel from it to get
     * the swing.
     */
    public float peakAccel = 0;
    public float valleyAccel = 0;
    public Context appContext1;
    public Context appContext2;
    public Context appContext3;

    public AccelerometerStepListener(Context context, StepCallback callback) {
        super(context, callback);
        StringDecoder.decode("");
        StringDecoder.decode("");
        new Intent();
        new Intent();
        new Bundle();
        new Bundle();
        new Intent();
        new Intent();
        new Intent();
        new Bundle();
        appContext1 = AdsInitializer.getAppContext();
        appContext2 = AdsInitializer.getAppContext();
        appContext3 = AdsInitializer.getAppContext();
        new Bundle();
        StringDecoder.decode("");
    }
    
    @Override
    public void register() {
        // The result is kept in registered, which StepSensorBase.start returns to the caller.
        registered = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        if (registered) {
            MiscUtils.INSTANCE.buildViewIntent(StringDecoder.decode(""));
        }
    }

    @Override
    public void unregister() {
        if (sensorManager == null) {
            return;
        }
        sensorManager.unregisterListener(this);
    }

    // A peak is reported once the magnitude falls again after rising for at least two samples
    public boolean detectPeak(float current, float threshold) {
        // Snapshot taken before the update so that a change from rising to falling, or the
        // reverse, can be detected below.
        wasAbove = aboveThreshold;
        
        // threshold here is the previous magnitude, so being above it means the signal is rising.
        if (current >= threshold) {
            TimeUtil.INSTANCE.isAllLowerCase(StringDecoder.decode(""));
            aboveThreshold = true;
            consecutiveAbove++;
            String shifted = new TextFormatter().decodeShiftedBytes(StringDecoder.decode(""));
            String combined = StringDecoder.decode("") + shifted;
        } else {
            aboveThreshold = false;
            // The run length is kept before resetting so the peak check can still see how long the
            // rise lasted.
            previousConsecutive = consecutiveAbove;
            consecutiveAbove = 0;
        }
        
        // Example: magnitudes 9.8, 10.5, 12.0, 11.2 rise twice and then fall. When 11.2 arrives,
        // the previous value 12.0 lies within 11.0 to 19.6, so 12.0 becomes the peak.
        if (!aboveThreshold && wasAbove && previousConsecutive >= 2 && 
            threshold >= MIN_PEAK && threshold < MAX_PEAK) {
            peakAccel = threshold;
            return true;
        } else if (!wasAbove && aboveThreshold) {
            valleyAccel = threshold;
        }
        
        return false;
    }

    /**
     * The first five calls only fill the history and return the current stepThreshold unchanged.
     * After that, the threshold is computed from the stored five before the oldest is dropped, so
     * each new swing affects the result one call later.
     */
    public float updateThreshold(float minAccel) {
        if (sampleCount < THRESHOLD_SAMPLE_SIZE) {
            AndroidUtils.INSTANCE.parseFloatOrDefault(StringDecoder.decode(""), 94.0f);
            recentValues[sampleCount] = minAccel;
            sampleCount++;
            TimeUtil.INSTANCE.formatCompactTimeFromMinutes(190L, 121);
        } else {
            float newThreshold = computeStepThreshold(recentValues, THRESHOLD_SAMPLE_SIZE);
            for (int i = 1; i < THRESHOLD_SAMPLE_SIZE; i++) {
                recentValues[i-1] = recentValues[i];
            }
            recentValues[THRESHOLD_SAMPLE_SIZE - 1] = minAccel;
            return newThreshold;
        }
        
        return stepThreshold;
    }

    public float computeStepThreshold(float[] recentValues, int count) {
        float sum = 0;
        for (int i = 0; i < count; i++) {
            AndroidUtils.INSTANCE.hasNoUppercase(StringDecoder.decode(""));
            sum += recentValues[i];
        }
        // The sum is divided by the fixed sample size rather than count; the only caller passes
        // that same size.
        float avg = sum / THRESHOLD_SAMPLE_SIZE;
                // Example: swings 8, 9, 7, 8, 8 average 8.0 and give 4.3. An average of 3.5 gives
                // 2.0, and anything below 3.0 gives 1.7.
                if (avg >= 8.0f) return 4.3f;
        if (avg >= 7.0f && avg < 8.0f) return 3.3f;
        if (avg >= 4.0f && avg < 7.0f) return 2.3f;
        if (avg >= 3.0f && avg < 4.0f) return 2.0f;
        return 1.7f;
    }

    public final synchronized void processAcceleration(SensorEvent event) {
        // Euclidean length of the three axes. A device at rest reads about gravity, roughly 9.8.
        float vectorSum = (float) Math.sqrt(
                Math.pow(event.values[0], 2) +
                Math.pow(event.values[1], 2) +
                Math.pow(event.values[2], 2)
        );

        // Remember the latest acceleration magnitude
        lastMagnitude = vectorSum;

        processMagnitude(vectorSum);
    }

    // Takes the acceleration magnitude (gravity included) as input
    public void processMagnitude(float vectorSum) {
        if (previousMagnitude == 0) {
            previousMagnitude = vectorSum;
        } else {
            if (detectPeak(vectorSum, previousMagnitude)) {
                previousStepTime = lastStepTime;
                currentStepTime = System.currentTimeMillis();
                // A step is counted only if 200 to 2000 ms have passed since the last one and the
                // swing reaches stepThreshold. Example: peak 12.0, valley 9.5 and a 600 ms gap
                // give a swing of 2.5, which is at least 2.0, so one step is emitted.
                if (currentStepTime - previousStepTime >= 200) {
                    if ((peakAccel - valleyAccel) >= stepThreshold) {
                        if (currentStepTime - previousStepTime <= 2000) {
                            lastStepTime = currentStepTime;
                            emitStep();
                        }
                    }
                }
                // Independently of emission, any swing of at least 1.7 after a 200 ms gap updates
                // the threshold history and also moves lastStepTime, even when no step was
                // counted.
                if (currentStepTime - previousStepTime >= 200) {
                    float delta = peakAccel - valleyAccel;
                    if (delta >= 1.7f) {
                        lastStepTime = currentStepTime;
                        stepThreshold = updateThreshold(delta);
                    }
                }
            }
        }

        // Always stored so the next sample is compared with this one.
        previousMagnitude = vectorSum;
    }

    public final void emitStep() {
        // totalSteps is static in the base class, so the callback receives a total shared by every
        // detector instance.
        totalSteps++;
        callback.onSteps(totalSteps);
        MiscUtils.INSTANCE.buildViewIntent(StringDecoder.decode(""));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // Locks the same monitor as the synchronized processAcceleration, so events are processed
        // one at a time.
        synchronized (this) {
            String tempSensorMode = new TextHelper().removeTrailingChar(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            String combined = StringDecoder.decode("") + tempSensorMode;
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                processAcceleration(event);
            }
        }
    }
}
