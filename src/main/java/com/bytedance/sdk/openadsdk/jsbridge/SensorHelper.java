/*
 * Registers sensor listeners by forwarding each request, with a normalized delay, to the shared
 * SensorBase handler. Registration is skipped when the listener or context is null, no handler is
 * set, or the handler reports itself disabled. Any Throwable is caught and passed to the jsbridge
 * Logger. Unregistration skips the handler and goes straight to a SensorManager that is fetched on
 * first use and cached; vibrate2 drives the system vibrator.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import text.StringDecoder;

/**
 * 传感器统一采集入口，用于注册加速度、陀螺仪等传感器监听。
 */
public class SensorHelper {
    public static SensorManager sensorManager = null;

    public static final float[] accelValues = new float[3];
    public static final float[] gyroValues = new float[3];
    public static final float[] rotationMatrix = new float[9];
    public static final float[] orientationValues = new float[3];

    /**
     * Shared by every register method. setSensorHandler must run before any registration, or
     * requests are silently dropped.
     */
    public static SensorBase sensorHandler;

    public static void setSensorHandler(SensorBase sensorBase) {
        sensorHandler = sensorBase;
    }

    public static void registerGyroscope(Context context, SensorEventListener sensorCB, int sampleRate) {
        try {
            if (sensorCB != null && context != null) {
                if (sensorHandler != null && sensorHandler.isEnabled()) {
                    sensorHandler.registerListener(context, sensorCB, Sensor.TYPE_GYROSCOPE, normalizeDelay(sampleRate));
                }
            }
        } catch (Throwable e) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    public static void registerLinearAcceleration(Context context, SensorEventListener sensorCB, int sampleRate) {
        try {
            if (sensorCB != null && context != null) {
                if (sensorHandler != null && sensorHandler.isEnabled()) {
                    sensorHandler.registerListener(context, sensorCB, Sensor.TYPE_LINEAR_ACCELERATION, normalizeDelay(sampleRate));
                }
            }
        } catch (Throwable e) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    public static void registerAccelerometerAndMagnetic(Context context, SensorEventListener eventListener, int rate) {
        try {
            if (eventListener != null && context != null) {
                if (sensorHandler != null && sensorHandler.isEnabled()) {
                    // One listener receives both accelerometer and magnetic field events, so it
                    // has to tell them apart by each event's sensor type.
                    sensorHandler.registerListener(context, eventListener, Sensor.TYPE_ACCELEROMETER, normalizeDelay(rate));
                    sensorHandler.registerListener(context, eventListener, Sensor.TYPE_MAGNETIC_FIELD, normalizeDelay(rate));
                }
            }
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }

    public static SensorManager getSensorManager(Context context) {
        // Fetched once on first use and cached in the static field; the context passed on later
        // calls is ignored.
        if (sensorManager == null) {
            synchronized (SensorHelper.class) {
                if (sensorManager == null) {
                    sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
                }
            }
        }
        return sensorManager;
    }

    public static void registerAccelerometer(Context context, SensorEventListener sensorCB, int interval) {
        try {
            if (sensorCB != null && context != null) {
                if (sensorHandler != null && sensorHandler.isEnabled()) {
                    sensorHandler.registerListener(context, sensorCB, Sensor.TYPE_ACCELEROMETER, normalizeDelay(interval));
                }
            }
        } catch (Throwable e) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    public static void unregisterSensor(Context context, SensorEventListener sensorCB) {
        if (sensorCB == null || context == null) {
            return;
        }

        try {
            // Calls SensorManager directly rather than the handler, and removes this listener from
            // every sensor it was registered for.
            getSensorManager(context).unregisterListener(sensorCB);
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }

    /**
     * Returns without vibrating when the context is null.
     */
    public static void vibrate2(Context context, long milliseconds) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(""));
        vibrator.vibrate(milliseconds);
    }

    /**
     * Passes the four SensorManager delay constants through unchanged and maps any other value to
     * SENSOR_DELAY_UI. For example, SENSOR_DELAY_GAME stays as it is, while 20000 or -1 becomes
     * SENSOR_DELAY_UI.
     */
    public static int normalizeDelay(int type) {
        if (type == SensorManager.SENSOR_DELAY_FASTEST
            || type == SensorManager.SENSOR_DELAY_GAME
            || type == SensorManager.SENSOR_DELAY_NORMAL
            || type == SensorManager.SENSOR_DELAY_UI) {
            return type;
        }
        return SensorManager.SENSOR_DELAY_UI;
    }
}
