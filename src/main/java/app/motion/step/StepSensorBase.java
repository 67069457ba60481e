/*
 * Shared base for step detectors that holds the context, callback and SensorManager. start fetches
 * a fresh SensorManager, then lets the subclass register and returns whether that worked.
 */
package app.motion.step;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import text.StringDecoder;

public abstract class StepSensorBase implements SensorEventListener {
    public interface StepCallback {
        void onSteps(int totalSteps);
    }

    public Context context;
    public StepCallback callback;
    public SensorManager sensorManager;
    public boolean registered = false;
    /**
     * Static, so every detector instance reads and writes one shared total.
     */
    public static int totalSteps = 0;

    public StepSensorBase(Context context, StepCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public boolean start() {
        // Any earlier registration is dropped so that restarting does not leave a second listener
        // attached.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }

        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
        // register runs only after sensorManager is assigned, because subclasses use it to
        // register and set registered.
        register();
        return registered;
    }

    public abstract void register();

    public abstract void unregister();
}
