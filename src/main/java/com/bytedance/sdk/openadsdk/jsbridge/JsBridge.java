/*
 * Turns named calls from a JavaScript page, each carrying a JSON argument, into actions on a host
 * AdJsHandler, returns a JSON answer, and streams motion-sensor readings back to the page as
 * events. The constructor stores the host's Context, holds the host only through a weak reference
 * and fills the name-to-MethodHandler map, after which dispatch looks a name up and runs its
 * handler. Most handlers fetch the host afresh on each call and report 1 or -1 under a key from
 * StringDecoder.decode, depending on whether the host is still reachable. Sensor handlers attach
 * or detach four shared listeners through SensorHelper, and unregisterSensors detaches all four.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * The anonymous listeners and handlers inside reach the bridge's state through the static get…
 * accessors below, passing JsBridge.this, rather than reading the fields directly.
 */
public class JsBridge {
    /**
     * Held weakly so the bridge does not keep the host alive; once the host is collected,
     * currentHandler yields null, every host-dependent operation answers -1 and the sensor
     * listeners drop their readings.
     */
    public WeakReference<AdJsHandler> handlerRef;
    /**
     * Taken once from the host in the constructor and held strongly; every SensorHelper call uses
     * it, so registering sensors, vibrating and unregisterSensors keep working after the weak host
     * reference has been cleared.
     */
    public Context context;
    /**
     * Maps a call name to its handler; keys come from StringDecoder.decode, so a later put with an
     * equal key replaces the earlier handler, and because this is a HashMap the order in which
     * getHandlerNames reports names is unspecified.
     */
    public Map<String, MethodHandler> handlers = new HashMap<String, MethodHandler>();
    /**
     * Forwards each accelerometer reading, in the m/s² units Android reports, as one event whose
     * object holds the three axis values under decoded keys.
     */
    public SensorEventListener accelerometerListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The type check makes the listener ignore events from any other sensor it might be
            // attached to, so only accelerometer samples become events.
            if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
                return;

            // The host is looked up on every sample; after it is collected, samples are silently
            // dropped while the listener itself stays registered until one of the unregister paths
            // removes it.
            AdJsHandler handler = getHandler(JsBridge.this);
            if (handler == null)
                return;

            // Android's SensorEvent stores the x, y and z axes at indices 0, 1 and 2.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Any failure while building or sending the event is swallowed, so the sensor callback
            // never throws and that single sample is simply lost.
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(""), x);
                obj.put(StringDecoder.decode(""), y);
                obj.put(StringDecoder.decode(""), z);
                handler.sendEvent(StringDecoder.decode(""), obj);
                return;
            } catch (Throwable t) {
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    /**
     * Forwards gyroscope samples, which Android delivers in radians per second, after converting
     * each axis to degrees per second; for example 1.5708 rad/s is sent as roughly 90.0.
     */
    public SensorEventListener gyroscopeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE)
                return;

            AdJsHandler handler = getHandler(JsBridge.this);
            if (handler == null)
                return;

            // Math.toDegrees returns a double, which is narrowed to float here; 0.5 rad/s becomes
            // about 28.6479.
            float x = (float) Math.toDegrees(event.values[0]);
            float y = (float) Math.toDegrees(event.values[1]);
            float z = (float) Math.toDegrees(event.values[2]);

            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(""), x);
                obj.put(StringDecoder.decode(""), y);
                obj.put(StringDecoder.decode(""), z);
                handler.sendEvent(StringDecoder.decode(""), obj);
                return;
            } catch (Throwable t) {
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    /**
     * Same shape as the accelerometer listener but for TYPE_LINEAR_ACCELERATION, which Android
     * reports with gravity removed, so a device lying still reads near 0 on every axis instead of
     * about 9.81 on one.
     */
    public SensorEventListener linearAccelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_LINEAR_ACCELERATION)
                return;

            AdJsHandler handler = getHandler(JsBridge.this);
            if (handler == null)
                return;

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(""), x);
                obj.put(StringDecoder.decode(""), y);
                obj.put(StringDecoder.decode(""), z);
                handler.sendEvent(StringDecoder.decode(""), obj);
                return;
            } catch (Throwable t) {
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    /**
     * One listener is fed by two sensors; each event refreshes only its own input array in
     * SensorHelper, then the orientation is recomputed from the latest values of both and sent.
     */
    public SensorEventListener orientationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // SensorHelper's arrays are class-level, so their contents are shared by every
                // bridge; the copy length comes from the destination array, so its size decides
                // how many values are taken from the event.
                System.arraycopy(event.values, 0, SensorHelper.accelValues, 0, SensorHelper.accelValues.length);
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // Magnetic-field samples are stored in the array SensorHelper names gyroValues;
                // that array is what getRotationMatrix below receives as its geomagnetic input.
                System.arraycopy(event.values, 0, SensorHelper.gyroValues, 0, SensorHelper.gyroValues.length);
            }

            // The boolean result is not checked; Android leaves the matrix unmodified when it
            // cannot compute one (for example in free fall), so getOrientation then works from the
            // matrix's earlier contents. Passing null skips the inclination matrix.
            SensorManager.getRotationMatrix(SensorHelper.rotationMatrix, null, SensorHelper.accelValues, SensorHelper.gyroValues);
            // getOrientation writes azimuth, pitch and roll in radians into orientationValues;
            // they are sent unconverted, unlike the gyroscope values, which go out in degrees.
            SensorManager.getOrientation(SensorHelper.rotationMatrix, SensorHelper.orientationValues);

            // The orientation is computed before the host check, so the shared arrays keep
            // updating even when no host is left to receive the result.
            AdJsHandler handler = getHandler(JsBridge.this);
            if (handler == null)
                return;

            float x = SensorHelper.orientationValues[0];
            float y = SensorHelper.orientationValues[1];
            float z = SensorHelper.orientationValues[2];

            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(""), x);
                obj.put(StringDecoder.decode(""), y);
                obj.put(StringDecoder.decode(""), z);
                handler.sendEvent(StringDecoder.decode(""), obj);
                return;
            } catch (Throwable t) {
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * The handler must be non-null because its Context is read immediately; registerHandlers runs
     * last so the map is complete before any caller can reach dispatch.
     */
    public JsBridge(AdJsHandler handler) {
        this.context = handler.getContext();
        handlerRef = new WeakReference<AdJsHandler>(handler);
        registerHandlers();
    }

    /**
     * Static forwarder to currentHandler; returns null once the weak reference has been cleared.
     */
    public static AdJsHandler getHandler(JsBridge bridge) {
        return bridge.currentHandler();
    }

    /**
     * Returns null both when the host is gone and when the host supplies no sensor callback, and
     * the callback-based handlers answer -1 in either case.
     */
    public static SensorBase getCallback(JsBridge bridge) {
        return bridge.currentCallback();
    }

    /**
     * Gives the listeners and handlers the Context captured at construction, independent of
     * whether the host is still alive.
     */
    public static Context getContext(JsBridge bridge) {
        return bridge.context;
    }

    public static SensorEventListener getAccelerometerListener(JsBridge bridge) {
        return bridge.accelerometerListener;
    }

    public static SensorEventListener getGyroscopeListener(JsBridge bridge) {
        return bridge.gyroscopeListener;
    }

    public static SensorEventListener getLinearAccelListener(JsBridge bridge) {
        return bridge.linearAccelListener;
    }

    public static SensorEventListener getOrientationListener(JsBridge bridge) {
        return bridge.orientationListener;
    }

    /**
     * Most entries share one shape: resolve the host, answer a fresh object with -1 when it is
     * absent, otherwise act and add 1. Getter-style entries add the code directly to the object
     * the host returned, so that object itself is modified and sent back.
     */
    private void registerHandlers() {
        // Returns the host's status object with 1 added; when the host is gone or returns null, a
        // new object carrying only -1 is returned instead.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                if (handler != null) {
                    JSONObject result = handler.getStatusInfo();
                    if (result != null) {
                        result.put(StringDecoder.decode(""), 1);
                    } else {
                        result = new JSONObject();
                        result.put(StringDecoder.decode(""), -1);
                    }
                    return result;
                } else {
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }
            }
        });
        // Describes the bridge: code 1, two fixed decoded strings and the list of registered
        // names, then, when the host is present, its name, version, id, SDK version, network type
        // and every extra entry.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decode(""), 1);
                result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                result.put(StringDecoder.decode(""), StringDecoder.decode(""));

                JSONArray funcs = new JSONArray();
                // getHandlerNames is a live view of the map, so the list contains this entry and
                // every other one registered in this method, in HashMap order.
                for (String init : getHandlerNames()) {
                    funcs.put(init);
                }

                result.put(StringDecoder.decode(""), funcs);

                // Without a host the answer still carries code 1 and the name list; only the host
                // fields are missing.
                AdJsHandler handler = getHandler(JsBridge.this);
                if (handler != null) {
                    result.put(StringDecoder.decode(""), handler.getHostName());
                    result.put(StringDecoder.decode(""), handler.getHostVersion());
                    result.put(StringDecoder.decode(""), handler.getHostId());
                    result.put(StringDecoder.decode(""), handler.getSdkVersion());
                    result.put(StringDecoder.decode(""), handler.getNetworkType());
                    // Extras are written last as top-level fields, so an extra whose key equals an
                    // earlier field replaces that field's value.
                    Map<String, String> extras = handler.getExtraInfo();
                    for (String key : extras.keySet()) {
                        String value = extras.get(key);
                        result.put(key, value);
                    }
                }

                return result;
            }
        });
        // Answers a fixed object, code 1 plus three decoded strings, without consulting the host
        // or the parameters.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decode(""), 1);
                result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                return result;
            }
        });
        // Hands the parameters unchanged to the host's SensorBase callback; -1 means no callback
        // was reachable, and 1 is added only after onConfigure returns without throwing.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                SensorBase callback = getCallback(JsBridge.this);

                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }

                callback.onConfigure(params);
                result.put(StringDecoder.decode(""), 1);
                return result;
            }
        });
        // Same shape as the previous entry, forwarding the parameters to onStartRecording.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                SensorBase callback = getCallback(JsBridge.this);

                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }

                callback.onStartRecording(params);
                result.put(StringDecoder.decode(""), 1);
                return result;
            }
        });
        // Reports the host's current state next to code 1; the value is whatever getCurrentState
        // returns, stored under its own decoded key.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    result.put(StringDecoder.decode(""), 1);
                    result.put(StringDecoder.decode(""), handler.getCurrentState());
                    return result;
                }
            }
        });
        // Same as the state entry but reports getCurrentMode.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    result.put(StringDecoder.decode(""), 1);
                    result.put(StringDecoder.decode(""), handler.getCurrentMode());
                    return result;
                }
            }
        });
        // Unlike most getters, the prepared object is discarded and replaced by the host's config
        // object, to which the code is added; an exception from put propagates to dispatch, which
        // then logs and returns null.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    result = handler.getConfig();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Attaches the accelerometer listener; the sampling rate comes from the parameters and the
        // answer is 1 on success.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    // Sensor delay: SENSOR_DELAY_NORMAL = 3, SENSOR_DELAY_UI = 2,
                    // SENSOR_DELAY_GAME = 1, SENSOR_DELAY_FASTEST = 0
                    int sensorDelay = params != null
                            ? params.optInt(StringDecoder.decode(""), SensorManager.SENSOR_DELAY_UI)
                            : SensorManager.SENSOR_DELAY_UI;
                    // Only the stored Context and the shared listener are used, so this works even
                    // without a reachable host.
                    SensorHelper.registerAccelerometer(getContext(JsBridge.this), getAccelerometerListener(JsBridge.this), sensorDelay);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } catch (Throwable t) {
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    result.put(StringDecoder.decode(""), -1);
                    result.put(StringDecoder.decode(""), t.toString());
                    return result;
                }
            }
        });
        // Detaches the accelerometer listener; the parameters are ignored, and a failure is
        // reported as -1 with the exception text.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregisterSensor(getContext(JsBridge.this), getAccelerometerListener(JsBridge.this));
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } catch (Throwable t) {
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    result.put(StringDecoder.decode(""), -1);
                    result.put(StringDecoder.decode(""), t.toString());
                    return result;
                }
            }
        });
        // Gyroscope counterpart of the accelerometer registration, with the same default of
        // SENSOR_DELAY_UI when no rate is given.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int sensorDelay = params != null
                            ? params.optInt(StringDecoder.decode(""), SensorManager.SENSOR_DELAY_UI)
                            : SensorManager.SENSOR_DELAY_UI;
                    // Samples then flow to gyroscopeListener, which converts them to degrees per
                    // second before sending.
                    SensorHelper.registerGyroscope(getContext(JsBridge.this), getGyroscopeListener(JsBridge.this), sensorDelay);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } catch (Throwable t) {
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    result.put(StringDecoder.decode(""), -1);
                    result.put(StringDecoder.decode(""), t.toString());
                    return result;
                }
            }
        });
        // Detaches the gyroscope listener using the stored Context.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregisterSensor(getContext(JsBridge.this), getGyroscopeListener(JsBridge.this));
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } catch (Throwable t) {
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    result.put(StringDecoder.decode(""), -1);
                    result.put(StringDecoder.decode(""), t.toString());
                    return result;
                }
            }
        });
        // Registers linearAccelListener, again with the rate defaulting to 2 when the parameter is
        // missing.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int sensorDelay = params != null
                            ? params.optInt(StringDecoder.decode(""), SensorManager.SENSOR_DELAY_UI)
                            : SensorManager.SENSOR_DELAY_UI;
                    SensorHelper.registerLinearAcceleration(getContext(JsBridge.this), getLinearAccelListener(JsBridge.this),
                            sensorDelay);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } catch (Throwable t) {
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    result.put(StringDecoder.decode(""), -1);
                    result.put(StringDecoder.decode(""), t.toString());
                    return result;
                }
            }
        });
        // Detaches the linear-acceleration listener; errors are caught and reported like the other
        // sensor entries.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregisterSensor(getContext(JsBridge.this), getLinearAccelListener(JsBridge.this));
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } catch (Throwable t) {
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    result.put(StringDecoder.decode(""), -1);
                    result.put(StringDecoder.decode(""), t.toString());
                    return result;
                }
            }
        });
        // A single helper call attaches the orientation listener to both the accelerometer and the
        // magnetic-field sensor, since that listener needs both inputs to compute a rotation
        // matrix.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int sensorDelay = params != null
                            ? params.optInt(StringDecoder.decode(""), SensorManager.SENSOR_DELAY_UI)
                            : SensorManager.SENSOR_DELAY_UI;
                    SensorHelper.registerAccelerometerAndMagnetic(getContext(JsBridge.this), getOrientationListener(JsBridge.this),
                            sensorDelay);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } catch (Throwable t) {
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    result.put(StringDecoder.decode(""), -1);
                    result.put(StringDecoder.decode(""), t.toString());
                    return result;
                }
            }
        });
        // Only the listener is passed to unregisterSensor, not a sensor, matching how the
        // orientation listener was registered for two sensors.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregisterSensor(getContext(JsBridge.this), getOrientationListener(JsBridge.this));
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } catch (Throwable t) {
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    result.put(StringDecoder.decode(""), -1);
                    result.put(StringDecoder.decode(""), t.toString());
                    return result;
                }
            }
        });
        // Vibrates for 300 ms through the stored Context, with no host needed; failures become -1
        // plus the exception text.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.vibrate2(getContext(JsBridge.this), 300L);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } catch (Throwable t) {
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    result.put(StringDecoder.decode(""), -1);
                    result.put(StringDecoder.decode(""), t.toString());
                    return result;
                }
            }
        });
        // Same as the previous entry but with a 150 ms pulse, half the length.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.vibrate2(getContext(JsBridge.this), 150L);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } catch (Throwable t) {
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    result.put(StringDecoder.decode(""), -1);
                    result.put(StringDecoder.decode(""), t.toString());
                    return result;
                }
            }
        });
        // Returns the host's display-info object with code 1 added, or a fresh -1 object when the
        // host is gone.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                if (handler != null) {
                    JSONObject result = handler.getDisplayInfo();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } else {
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }
            }
        });
        // Asks the host to close its page; 1 is added only after closePage returns.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler != null) {
                    handler.closePage();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } else {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }
            }
        });

        // Ignores both the parameters and the host and returns an empty object, so the page
        // receives neither 1 nor -1 from this entry.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                return result;
            }
        });

        // Requires both a host and non-null parameters; otherwise -1 is returned.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler != null && params != null) {
                    // optString with a null default leaves objectName null when the key is
                    // missing, and optJSONObject gives null when the nested value is absent or not
                    // an object; both are passed to callMethod as they are.
                    String objectName = params.optString(StringDecoder.decode(""), null);
                    JSONObject newParams = params.optJSONObject(StringDecoder.decode(""));
                    handler.callMethod(objectName, newParams);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                } else {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }
            }
        });

        // The parameters, possibly null, are handed to openUrl without inspection; the host
        // decides what to do with them.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.openUrl(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }

            }
        });
        // Forwards the parameters to the host's sendLog and reports 1 once that call returns.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.sendLog(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Passes the page's parameters to updateState; 1 means the call completed, not that any
        // state actually changed.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.updateState(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Returns the host's media-info object with the code added to it.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    JSONObject receiveResult = handler.getMediaInfo();
                    receiveResult.put(StringDecoder.decode(""), 1);
                    return receiveResult;
                }
            }
        });
        // Triggers the host's refresh; the parameters are ignored.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.refresh();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Forwards the parameters to showDialog.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.showDialog(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Returns the host's download-state object, tagged with 1.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    JSONObject notifyResult = handler.getDownloadState();
                    notifyResult.put(StringDecoder.decode(""), 1);
                    return notifyResult;
                }
            }
        });
        // Returns the host's user-info object, tagged with 1.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    JSONObject callResult = handler.getUserInfo();
                    callResult.put(StringDecoder.decode(""), 1);
                    return callResult;
                }
            }
        });
        // Unlike the other getters, the code depends on the host's data rather than only on
        // whether the host is present.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    JSONObject startCallResult = handler.getLocation();
                    // isNull is true when the key is absent or holds JSONObject.NULL, giving -1;
                    // for example, an empty object from getLocation is answered with -1, while one
                    // holding a value under that key gets 1.
                    if (startCallResult.isNull(StringDecoder.decode(""))) {
                        startCallResult.put(StringDecoder.decode(""), -1);
                    } else {
                        startCallResult.put(StringDecoder.decode(""), 1);
                    }
                    return startCallResult;
                }
            }
        });
        // Media pause, resume, seek and mute entries each pass the parameters straight to the host
        // and report 1 after the call.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.pauseMedia(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.resumeMedia(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.seekMedia(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Forwards the parameters to setMuted.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.setMuted(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Returns the host's video-info object with 1 added.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    JSONObject resumeResult = handler.getVideoInfo();
                    resumeResult.put(StringDecoder.decode(""), 1);
                    return resumeResult;
                }
            }
        });
        // Download start, pause, resume and cancel take no parameters and only report whether the
        // host was reachable.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.startDownload();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Hands the parameters to reportEvent on the host.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.reportEvent(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.pauseDownload();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.resumeDownload();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.cancelDownload();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Triggers installApp on the host; the parameters are ignored.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.installApp();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Visibility and layout changes forward the page's parameters unchanged.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.setVisibility(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.setLayout(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // skip, reward, finish, show and hide take no parameters; each reports 1 once the host
        // method returns.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.skip();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.reward();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });

        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.finish();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Passes the parameters to setOrientation on the host.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.setOrientation(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.show();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Forwards the parameters to setCountdown.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.setCountdown(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.hide();
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });
        // Relays the page's message object to the host's sendMessage.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    handler.sendMessage(params);
                    result.put(StringDecoder.decode(""), 1);
                    return result;
                }
            }
        });

        // The host builds the answer from the parameters; the code is added to the object it
        // returns.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    JSONObject obj = handler.requestData(params);
                    obj.put(StringDecoder.decode(""), 1);
                    return obj;
                }
            }
        });

        // Same as the previous entry but through requestConfig.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                AdJsHandler handler = getHandler(JsBridge.this);
                JSONObject result = new JSONObject();
                if (handler == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                } else {
                    JSONObject obj = handler.requestConfig(params);
                    obj.put(StringDecoder.decode(""), 1);
                    return obj;
                }
            }
        });

        // The remaining entries forward to the SensorBase callback in the same way as the
        // configure entry, answering -1 when no callback is reachable.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                SensorBase callback = getCallback(JsBridge.this);

                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }

                callback.onBind(params);
                result.put(StringDecoder.decode(""), 1);
                return result;
            }
        });

        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                SensorBase callback = getCallback(JsBridge.this);

                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }

                callback.onUnbind(params);
                result.put(StringDecoder.decode(""), 1);
                return result;
            }
        });

        // onEnd takes no argument, so the page's parameters are dropped.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                SensorBase callback = getCallback(JsBridge.this);

                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }

                callback.onEnd();
                result.put(StringDecoder.decode(""), 1);
                return result;
            }
        });

        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                SensorBase callback = getCallback(JsBridge.this);

                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }

                callback.onNotify(params);
                result.put(StringDecoder.decode(""), 1);
                return result;
            }
        });

        // Forwards the parameters to onFlush and answers 1 once it returns.
        handlers.put(StringDecoder.decode(""), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                SensorBase callback = getCallback(JsBridge.this);

                JSONObject result = new JSONObject();
                if (callback == null) {
                    result.put(StringDecoder.decode(""), -1);
                    return result;
                }

                callback.onFlush(params);
                result.put(StringDecoder.decode(""), 1);
                return result;
            }
        });
    }

    /**
     * The null check covers the public field being set to null; a cleared weak reference also
     * yields null through get.
     */
    private AdJsHandler currentHandler() {
        if (handlerRef == null) {
            return null;
        }
        return handlerRef.get();
    }

    /**
     * Resolves the callback through the host each time, so it disappears together with the host.
     */
    private SensorBase currentCallback() {
        AdJsHandler handler = currentHandler();
        if (handler == null) {
            return null;
        }
        return handler.getSensorCallback();
    }

    /**
     * Returns the map's live key view rather than a copy, so it reflects later changes to
     * handlers, and removing a name through it removes that handler.
     */
    public Set<String> getHandlerNames() {
        return handlers.keySet();
    }

    /**
     * Call before exiting to unregister all listeners
     */
    public void unregisterSensors() {
        // Uses the Context captured at construction, not the host, so all four listeners can be
        // detached after the host has been collected.
        SensorHelper.unregisterSensor(context, accelerometerListener);
        SensorHelper.unregisterSensor(context, gyroscopeListener);
        SensorHelper.unregisterSensor(context, linearAccelListener);
        SensorHelper.unregisterSensor(context, orientationListener);
    }

    /**
     * Callers get one of three shapes: the handler's answer, a fresh object with -1 for an unknown
     * name, or null when a handler throws. The parameters are passed through as given, including
     * null.
     */
    public JSONObject dispatch(String methodName, JSONObject params) {
        try {
            MethodHandler handler = handlers.get(methodName);
            if (handler == null) {
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decode(""), -1);
                return result;
            }

            return handler.handle(params);
        } catch (Throwable t) {
            // Exceptions that a handler does not catch itself end up here; they are logged and
            // turned into a null result instead of propagating to the caller.
            Logger.logError(StringDecoder.decode(""),
                    StringDecoder.decode(""), t);
            return null;
        }
    }

    /**
     * Contract for each named operation: data may be null because dispatch forwards the caller's
     * parameters unchanged, the returned object is the answer sent back, and throwing makes
     * dispatch log the error and return null.
     */
    public interface MethodHandler {
        JSONObject handle(JSONObject data) throws Throwable;
    }
}
