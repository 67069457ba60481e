package com.ralnevan.insight.util2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bit switches that force the fallback paths of the crash writer; all off unless set.
 */
public final class FeatureSwitch {
    public static volatile int flags = 0;

    public static boolean isEnabled(int flag) {
        return (flags & flag) != 0;
    }

    // Collection steps use the bits above the fixed switches.
    public static int toFlag(int step) {
        return 1 << (20 + step);
    }

    public static int stepFlag(int step) {
        return toFlag(step);
    }

    public static void appendFlags(JSONObject json) {
        if (flags == 0 || json == null) {
            return;
        }
        try {
            json.put(FeatureSwitch.class.getSimpleName(), flags);
        } catch (JSONException ignored) {
        }
    }

    public static void apply(JSONObject json) {
        appendFlags(json);
    }

    public static float sumValues(Map<String, Float> values) {
        float sum = 0;
        for (Float value : values.values()) {
            if (value != null) {
                sum += value;
            }
        }
        return sum;
    }
}
