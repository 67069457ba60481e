/*
 * Helpers that turn view geometry and session data into JSON and compare those JSON snapshots.
 * Pixel values become density-independent units through the shared density field, which starts
 * from the system display metrics. initialize replaces it with the app context's metrics and
 * stores the WindowManager that getMaxDimensions reads for the screen size. The write helpers
 * catch JSONException and log it, so callers never see a failure. areJsonEqual decides group by
 * group whether two view snapshots match and recurses through the child object arrays.
 */
package com.iab.omid.library.applovin.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.applovin.adsession.OutputDeviceStatus;
import com.iab.omid.library.applovin.internal.SessionInfo;
import com.iab.omid.library.applovin.walking.WalkingCache.WalkingData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class JsonUtils2 {

    /**
     * Static and mutable: each conversion uses whatever value was set last, so geometry built
     * before initialize uses the system metrics.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Stays null until initialize receives a non-null context; until then getMaxDimensions reports
     * 0 by 0 on API 17 and above.
     */
    public static WindowManager windowManager;
    /**
     * Keys that areNumericFieldsEqual compares as doubles.
     */
    public static String[] numericKeys = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    /**
     * Divides by density; for example, 300 px at density 2.0 gives 150.0.
     */
    public static float pxToDp(int px) {
        return px / density;
    }

    /**
     * On API 17 and above the display's real size comes from getRealSize and is converted to dp;
     * below that, the size is the furthest right and bottom edge of the child rectangles in the
     * given object.
     */
    public static Dimensions getMaxDimensions(JSONObject view) {
        float maxWidth = 0;
        float maxHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (windowManager != null) {
                Point screenSize = new Point(0, 0);
                Display display = windowManager.getDefaultDisplay();
                display.getRealSize(screenSize);
                maxWidth = pxToDp(screenSize.x);
                maxHeight = pxToDp(screenSize.y);
            }
        } else {
            JSONArray viewTree = view.optJSONArray(StringDecoder.decode(""));
            if (viewTree != null) {
                for (int i = 0, size = viewTree.length(); i < size; i++) {
                    JSONObject detailed = viewTree.optJSONObject(i);
                    if (detailed != null) {
                        double x = detailed.optDouble(StringDecoder.decode(""));
                        double y = detailed.optDouble(StringDecoder.decode(""));
                        double w = detailed.optDouble(StringDecoder.decode(""));
                        double h = detailed.optDouble(StringDecoder.decode(""));
                        // Each child's extent is its origin plus its size; for example, children
                        // at x 10 with width 100 and x 50 with width 80 give a maximum width of
                        // 130.
                        maxWidth = Math.max(maxWidth, (float) (x + w));
                        maxHeight = Math.max(maxHeight, (float) (y + h));
                    }
                }
            }
        }
        return new Dimensions(maxWidth, maxHeight);
    }


    /**
     * Arguments are in pixels, and each passes through pxToDp, so the object stores dp values.
     */
    public static JSONObject createRectJson(int left, int top, int x, int y) {
        JSONObject rect = new JSONObject();
        try {
            rect.put(StringDecoder.decode(""), pxToDp(left));
            rect.put(StringDecoder.decode(""), pxToDp(top));
            rect.put(StringDecoder.decode(""), pxToDp(x));
            rect.put(StringDecoder.decode(""), pxToDp(y));
        } catch (JSONException e) {
            Logger.errorLog(StringDecoder.decode(""), e);
        }
        return rect;
    }

    public static void initialize(Context context) {
        // A null context leaves both density and windowManager unchanged.
        if (context != null) {
            Resources r = context.getResources();
            density = r.getDisplayMetrics().density;
            windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        }
    }

    public static void putOutputDeviceStatus(JSONObject jo, OutputDeviceStatus outputDeviceStatus) {
        // Only NOT_DETECTED maps to true; every other status, including UNKNOWN, is written as
        // false.
        boolean isNotDetected = isNotDetected(outputDeviceStatus);
        try {
            jo.put(StringDecoder.decode(""), isNotDetected);
        } catch (JSONException e) {
            Logger.errorLog(StringDecoder.decode(""), e);
        }
    }

    public static void putWalkingData(JSONObject jo, WalkingData walkingData) {
        SessionInfo sessionData = walkingData.getSessionInfo();
        JSONArray friendlyObstructions = new JSONArray();
        // Ids are copied in iteration order into a fresh array, so the JSON order matches the
        // walking data.
        for (String id : walkingData.getFriendlyObstructions()) {
            friendlyObstructions.put(id);
        }
        try {
            jo.put(StringDecoder.decode(""), friendlyObstructions);
            jo.put(StringDecoder.decode(""), sessionData.getSessionId());
            jo.put(StringDecoder.decode(""), sessionData.getPartnerName());
            jo.put(StringDecoder.decode(""), sessionData.getPartnerVersion());
        } catch (JSONException e) {
            Logger.errorLog(StringDecoder.decode(""), e);
        }
    }

    public static void putBoolean(JSONObject jo, Boolean isHidden) {
        try {
            jo.put(StringDecoder.decode(""), isHidden);
        } catch (JSONException e) {
            Logger.errorLog(StringDecoder.decode(""), e);
        }
    }


    public static void putString(JSONObject jo, String s) {
        try {
            jo.put(StringDecoder.decode(""), s);
        } catch (JSONException e) {
            Logger.errorLog(StringDecoder.decode(""), e);
        }
    }


    public static class Dimensions {
        public final float width;
        public final float height;

        public Dimensions(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    public static void putValue(JSONObject jo, String key, Object objValue) {
        try {
            jo.put(key, objValue);
        } catch (NullPointerException | JSONException e) {
            Logger.errorLog(StringDecoder.decode("") + key + StringDecoder.decode(""), e);
        }
    }

    public static void appendToArray(JSONObject jo, JSONObject jsonObject) {
        try {
            // The array is created and attached on first use, so repeated calls add children to
            // one array in call order.
            JSONArray array = jo.optJSONArray(StringDecoder.decode(""));
            if (array == null) {
                array = new JSONArray();
                jo.put(StringDecoder.decode(""), array);
            }
            array.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static boolean isNotDetected(OutputDeviceStatus outputDeviceStatus) {
        switch (outputDeviceStatus) {
            case NOT_DETECTED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Two nulls count as equal and exactly one null does not; otherwise only the lengths are
     * compared, not the contents.
     */
    public static boolean sameLength(JSONArray arr1, JSONArray arr2) {
        if (arr1 == null && arr2 == null) {
            return true;
        }
        if (arr1 == null || arr2 == null) {
            return false;
        }
        return arr1.length() == arr2.length();
    }

    public static void putDimensions(JSONObject jo) {
        // Width and height are computed from the object's own content and then written back into
        // the same object.
        Dimensions dimensions = getMaxDimensions(jo);
        try {
            jo.put(StringDecoder.decode(""), dimensions.width);
            jo.put(StringDecoder.decode(""), dimensions.height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putStringKey(JSONObject jo, String s) {
        try {
            jo.put(StringDecoder.decode(""), s);
        } catch (JSONException e) {
            Logger.errorLog(StringDecoder.decode(""), e);
        }
    }

    public static boolean areObjectArraysEqual(JSONObject jo1, JSONObject jo2) {
        JSONArray array1 = jo1.optJSONArray(StringDecoder.decode(""));
        JSONArray array2 = jo2.optJSONArray(StringDecoder.decode(""));
        // Past sameLength both arrays are non-null, because sameLength returns false when exactly
        // one of them is null.
        if (array1 == null && array2 == null) {
            return true;
        }
        if (!sameLength(array1, array2)) {
            return false;
        }
        for (int i = 0; i < array1.length(); i++) {
            // Elements are compared pairwise by position through areJsonEqual, so the comparison
            // recurses through every nested child array.
            if (!areJsonEqual(array1.optJSONObject(i), array2.optJSONObject(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean areStringArraysEqual(JSONObject jo1, JSONObject jo2) {
        JSONArray array1 = jo1.optJSONArray(StringDecoder.decode(""));
        JSONArray array2 = jo2.optJSONArray(StringDecoder.decode(""));
        if (array1 == null && array2 == null) {
            return true;
        }
        if (!sameLength(array1, array2)) {
            return false;
        }
        for (int i = 0; i < array1.length(); i++) {
            // Comparison is by position, so the same ids in a different order count as different.
            final String id1 = array1.optString(i, "");
            final String id2 = array2.optString(i, "");
            if (!id1.equals(id2)) {
                return false;
            }
        }
        return true;
    }

    public static boolean areBoolFieldEqual(JSONObject jo1, JSONObject jo2) {
        // optBoolean returns false for an absent key, so an absent value and false compare equal.
        return Boolean.valueOf(jo1.optBoolean(StringDecoder.decode(""))).equals(jo2.optBoolean(StringDecoder.decode("")));
    }

    public static boolean areBoolFlagEqual(JSONObject jo1, JSONObject jo2) {
        return Boolean.valueOf(jo1.optBoolean(StringDecoder.decode(""))).equals(jo2.optBoolean(StringDecoder.decode("")));
    }

    /**
     * Values are read as doubles, so 10 and 10.0 compare equal. optDouble yields NaN for an absent
     * key, and NaN never equals NaN, so this returns false when either object lacks one of these
     * keys.
     */
    public static boolean areNumericFieldsEqual(JSONObject jo1, JSONObject jo2) {
        for (String key : numericKeys) {
            final double s1 = jo1.optDouble(key);
            final double s2 = jo2.optDouble(key);
            if (s1 != s2) {
                return false;
            }
        }
        return true;
    }

    public static boolean areStringFieldsEqual(JSONObject jo1, JSONObject jo2) {
        // Absent values default to the empty string, so an absent value and an empty string
        // compare equal.
        final String id1 = jo1.optString(StringDecoder.decode(""), "");
        final String id2 = jo2.optString(StringDecoder.decode(""), "");
        return id1.equals(id2);
    }

    public static boolean areJsonEqual(@NonNull JSONObject jo1, @Nullable JSONObject jo2) {
        if (jo1 == null && jo2 == null) {
            return true;
        }
        if (jo1 == null || jo2 == null) {
            return false;
        }
        // The && chain stops at the first group that differs, and the recursive child comparison
        // comes last.
        return areNumericFieldsEqual(jo1, jo2) &&
                areStringFieldsEqual(jo1, jo2) &&
                areBoolFlagEqual(jo1, jo2) &&
                areBoolFieldEqual(jo1, jo2) &&
                areStringArraysEqual(jo1, jo2) &&
                areObjectArraysEqual(jo1, jo2);
    }

}
