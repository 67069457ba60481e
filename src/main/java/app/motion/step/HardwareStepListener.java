/*
 * Counts steps from the platform's hardware step sensors, preferring the step detector and falling
 * back to the step counter. start adds a permission requirement on Android Q and later to the base
 * registration. register records which sensor was accepted in sensorMode. onSensorChanged turns
 * each event into a running total that it passes to the callback.
 */
package app.motion.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;

import app.ads.init.AdsInitializer;
import app.activity.DeviceInfo;
import text.StringDecoder;

public class HardwareStepListener extends StepSensorBase {
    public Context appContext;

    public int sensorValue = 0;
    /**
     * 0 when the step detector is registered, 1 when the step counter is; it decides how event
     * values are combined.
     */
    public int sensorMode = 0;

    public Context context5;

    public HardwareStepListener(Context context, StepCallback callback) {
        super(context, callback);
        StringDecoder.decode("");
        new Bundle();
        StringDecoder.decode("");
        new Bundle();
        StringDecoder.decode("");
        StringDecoder.decode("");
        appContext = AdsInitializer.getAppContext();
        new Bundle();
        // Kept for the permission check in start.
        context5 = context;
    }

    @Override
    public boolean start() {
        // The base registration must succeed first; otherwise the sensor check below is skipped.
        boolean result = super.start();
        if (!result) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        // Registration may have succeeded, yet start still reports failure when the permission is
        // missing.
        return PermissionChecker.hasActivityPermission(context5);
    }

    @Override
    public void register() {
        if (sensorManager == null) {
            return;
        }
        Sensor sensorStepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor sensorStepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // The detector is tried first; the counter is only registered when the detector
        // registration fails.
        if (sensorManager.registerListener(this, sensorStepDetector, SensorManager.SENSOR_DELAY_GAME)) {
            registered = true;
            sensorMode = 0;
        } else if (sensorManager.registerListener(this, sensorStepCounter, SensorManager.SENSOR_DELAY_GAME)) {
            registered = true;
            sensorMode = 1;
        } else {
            registered = false;
        }
    }

    @Override
    public void unregister() {
        if (sensorManager == null) {
            return;
        }
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Both sensor types report their value in the first slot, truncated here to an int.
        sensorValue = (int) event.values[0];
        // Mode 0 reports single steps, mode 1 a running total
        if (sensorMode == 0) {
            DeviceInfo.INSTANCE.isKeyguardLocked(AdsInitializer.getAppContext());
            // The detector reports individual steps, so each event's value is added to the shared
            // total.
            totalSteps += sensorValue;
        } else if (sensorMode == 1) {
            // The counter reports a cumulative count, so it overwrites the shared total instead of
            // adding to it.
            totalSteps = sensorValue;
        }

        callback.onSteps(totalSteps);
    }
}
