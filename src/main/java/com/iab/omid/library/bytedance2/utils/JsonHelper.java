package com.iab.omid.library.bytedance2.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.bytedance2.adsession.OutputDeviceStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class JsonHelper
{
    // double keys array
    public static String[] doubleKeys = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    // scale density
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    // global windowManager handle
    public static WindowManager windowManager;

    public static float pxToDp(int pixelValue)
    {
        return (float) pixelValue / density;
    }

    public static Dimensions getDimensions(JSONObject jsonObject)
    {
        float width = 0.0f;
        float height = width;
        float otherMax;

        // checking sdk version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            // if window handle present
            if (windowManager != null)
            {
                // initializing point parm
                Point point = new Point(0, 0);

                // fetching display size
                windowManager.getDefaultDisplay().getRealSize(point);

                // converting x point to density dpi
                width = pxToDp(point.x);

                // converting y point to density dpi
                height = pxToDp(point.y);
            }
        } else
        {
            // fetching child array
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(""));

            // if array present
            if (jsonArray != null)
            {
                // fetching length from array
                int length = jsonArray.length();

                // looping all arguments with length amount
                for (int i = 0; i < length; i++)
                {
                    // fetching array json object at i index
                    JSONObject childJsonObject = jsonArray.optJSONObject(i);

                    // if object present
                    if (childJsonObject != null)
                    {
                        // fetching x point
                        double x = childJsonObject.optDouble(StringDecoder.decode(""));

                        // fetching y point
                        double y = childJsonObject.optDouble(StringDecoder.decode(""));

                        // fetching width
                        double w = childJsonObject.optDouble(StringDecoder.decode(""));

                        // fetching height
                        double h = childJsonObject.optDouble(StringDecoder.decode(""));

                        // keeping the largest right and bottom edges
                        width = Math.max(width, (float) (x + w));
                        otherMax = Math.max(height, (float) (y + h));

                        height = otherMax;
                    }
                }
            }
        }

        // returning dimensions value
        return new Dimensions(width, height);
    }

    public static JSONObject createRect(int x, int y, int width, int height)
    {
        JSONObject jsonObject = new JSONObject();

        try
        {
            // put in density pixel (DP) for screen dpi with x-coordinate
            jsonObject.put(StringDecoder.decode(""), pxToDp(x));

            // put in density pixel (DP) for screen dpi with y-coordinate
            jsonObject.put(StringDecoder.decode(""), pxToDp(y));

            // put in density pixel (DP) for screen dpi with width
            jsonObject.put(StringDecoder.decode(""), pxToDp(width));

            // put in density pixel (DP) for screen dpi with height
            jsonObject.put(StringDecoder.decode(""), pxToDp(height));
        } catch (JSONException jsonException)
        {
            // logging json exception
            Logger.logError(StringDecoder.decode(""), jsonException);
        }

        // return initial json object
        return jsonObject;
    }

    public static void init(Context context)
    {
        // if context not null
        if (context != null)
        {
            // fetching +context+ display metrics: device screen density
            density = context.getResources().getDisplayMetrics().density;

            // fetching window-manager service handle
            windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        }
    }

    public static boolean isNotDetected(OutputDeviceStatus outputDeviceStatus)
    {
        boolean z = false;

        // if condition matched
        switch (outputDeviceStatus)
        {
            // if NOT DETECTED
            case NOT_DETECTED:

                // set TRUE
                z = true;
                break;
        }

        // returning value
        return z;
    }

    public static void putDeviceStatus(JSONObject jSONObject, OutputDeviceStatus outputDeviceStatus)
    {
        // setting not-detected flag
        boolean notDetected = JsonHelper.isNotDetected(outputDeviceStatus);

        try
        {
            // putting not-detected flag key-value
            jSONObject.put(StringDecoder.decode(""), notDetected);
        } catch (JSONException jsonException)
        {
            // log exception if happen
            Logger.logError(StringDecoder.decode(""), jsonException);
        }
    }


    public static void putSessionData(JSONObject jsonObject, com.iab.omid.library.bytedance2.walking.ViewCache.Entry sessionStorage)
    {
        // fetching internal session data
        com.iab.omid.library.bytedance2.internal.SessionInfo session = sessionStorage.getSessionInfo();

        // initializing object array
        JSONArray jsonArray = new JSONArray();

        // looping all labels of the entry
        for (String item : sessionStorage.getLabels())
        {
            // inserting label
            jsonArray.put(item);
        }

        try
        {
            // putting labels array
            jsonObject.put(StringDecoder.decode(""), jsonArray);

            // putting session data values
            jsonObject.put(StringDecoder.decode(""), session.getKind());

            jsonObject.put(StringDecoder.decode(""), session.getKey());

            jsonObject.put(StringDecoder.decode(""), session.getStatus());
        }
        // JSON exception occurred
        catch (JSONException e)
        {
            // logging exception
            Logger.logError(StringDecoder.decode(""), e);
        }
    }


    public static void putBoolean(JSONObject jsonObject, Boolean value)
    {
        try
        {
            // putting boolean value
            jsonObject.put(StringDecoder.decode(""), value);
        } catch (JSONException e)
        {
            // logging exception
            Logger.logError(StringDecoder.decode(""), e);
        }
    }


    public static void putString(JSONObject jsonObject, String value)
    {
        try
        {
            // putting string value
            jsonObject.put(StringDecoder.decode(""), value);
        } catch (JSONException e)
        {
            // logging exception
            Logger.logError(StringDecoder.decode(""), e);
        }
    }


    public static void putValue(JSONObject jsonObject, String key, Object value)
    {
        try
        {
            // putting json object key value pair
            jsonObject.put(key, value);
        } catch (NullPointerException | JSONException e)
        {
            // logging exception with the key
            Logger.logError(StringDecoder.decode("") + key + StringDecoder.decode(""), e);
        }
    }


    public static void appendJsonObject(JSONObject dstJsonObject, JSONObject srcJsonObject)
    {
        try
        {
            // fetching the target array
            JSONArray jsonArray = dstJsonObject.optJSONArray(StringDecoder.decode(""));

            // if the array is not present
            if (jsonArray == null)
            {
                // instantiating array object
                jsonArray = new JSONArray();

                // inserting the new array
                dstJsonObject.put(StringDecoder.decode(""), jsonArray);
            }

            // putting object in array
            jsonArray.put(srcJsonObject);
        } catch (JSONException e)
        {
            // exception occurred during appendJsonObject
            e.printStackTrace();
        }
    }

    public static boolean areJsonObjectsEqual(@NonNull JSONObject jsonObject, @Nullable JSONObject otherJsonObject) {

        // both dataset fields empty
        if (jsonObject == null && otherJsonObject == null)
            return true;

        // any of dataset fields empty
        if (jsonObject == null || otherJsonObject == null)
            return false;

        // performing compare operation
        return !areDoublesEqual(jsonObject, otherJsonObject) || !areStringsEqual(jsonObject, otherJsonObject)
                || !areBooleansEqualAlt(jsonObject, otherJsonObject) || !areBooleansEqual(jsonObject, otherJsonObject)
                || !areStringArraysEqual(jsonObject, otherJsonObject) || !areObjectArraysEqual(jsonObject, otherJsonObject)
                ? false : true;
    }


    public static boolean areDoublesEqual(JSONObject firstJASONObject, JSONObject secondJSONObject)
    {
        // looping jsonObject with doubledKeys arr
        for (String key : doubleKeys)
        {
            // fetching double data from jsonObject
            double doubleObject = firstJASONObject.optDouble(key);

            // fetching double data from otherJsonObject
            double doubleObject2 = secondJSONObject.optDouble(key);

            // value are not equal
            if (doubleObject != doubleObject2)
                return false;
        }
        return true;
    }


    public static boolean areStringsEqual(JSONObject firstJsonObject, JSONObject secondJsonObject)
    {
        // fetching string data
        String stringData = firstJsonObject.optString(StringDecoder.decode(""), "");

        // fetching other string data
        String otherStringData = secondJsonObject.optString(StringDecoder.decode(""), "");

        // returning comparison for string data
        return stringData.equals(otherStringData);
    }


    public static boolean areBooleansEqual(JSONObject firstJsonObject, JSONObject secondJsonObject)
    {
        // fetching boolean data
        Boolean booleanData = firstJsonObject.optBoolean(StringDecoder.decode(""));

        // fetching other boolean data
        Boolean otherBooleanData = secondJsonObject.optBoolean(StringDecoder.decode(""));

        // returning comparison for boolean data, expecting both are equal
        return booleanData.equals(otherBooleanData);
    }


    public static boolean areBooleansEqualAlt(JSONObject firstJsonObject, JSONObject secondJsonObject)
    {
        // fetching boolean data
        Boolean booleanData = firstJsonObject.optBoolean(StringDecoder.decode(""));

        // fetching other boolean data
        Boolean otherBooleanData = secondJsonObject.optBoolean(StringDecoder.decode(""));

        // returning comparison for boolean data, expecting both are equal
        return booleanData.equals(otherBooleanData);
    }

    public static boolean areStringArraysEqual(JSONObject firstJSONObject, JSONObject secondJSONObject) {
        // checking if null
        JSONArray jsonArray1 = firstJSONObject.optJSONArray(StringDecoder.decode(""));
        JSONArray jsonArray2 = secondJSONObject.optJSONArray(StringDecoder.decode(""));
        if (jsonArray1 == null && jsonArray2 == null) {
            return true;
        }

        // checking JSONArray lengths
        if (!sameLength(jsonArray1, jsonArray2)) {
            return false;
        }
        for (int i = 0; i < jsonArray1.length(); i++) {
            // fetching for index i
            String firstString = jsonArray1.optString(i, "");
            String secondString = jsonArray2.optString(i, "");

            // returning false firstString and secondString at i index is not equal otherwise true
            if (!firstString.equals(secondString)) {
                return false;
            }
        }
        return true;
    }

    /**
     * check two JSONArray's length
     * @param jsonArray1 : first JSONArray
     * @param jsonArray2 : second JSONArray
     * @return true if both are null or both have the same length
     */
    public static boolean sameLength(JSONArray jsonArray1 , JSONArray jsonArray2) {
        // checking if null
        if (jsonArray1 == null && jsonArray2 == null) {
            return true;
        }
        if (jsonArray1 == null || jsonArray2 == null) {
            return false;
        }

        // checking JSONArray lengths
        if (jsonArray1.length() != jsonArray2.length()) {
            return false;
        }
        return true;
    }

    public static boolean areObjectArraysEqual(JSONObject firstJSONObject, JSONObject secondJSONObject) {
        JSONArray jsonArray1 = firstJSONObject.optJSONArray(StringDecoder.decode(""));
        JSONArray jsonArray2 = secondJSONObject.optJSONArray(StringDecoder.decode(""));

        if (jsonArray1 == null && jsonArray2 == null) {
            return true;
        }

        if (!sameLength(jsonArray1, jsonArray2)) {
            return false;
        }

        for (int i = 0; i < jsonArray1.length(); i++) {
            JSONObject firstJsonObject = jsonArray1.optJSONObject(i);
            JSONObject secondJsonObject = jsonArray2.optJSONObject(i);

            if(!areJsonObjectsEqual(firstJsonObject, secondJsonObject)){
                return false;
            }
        }
        return true;
    }

    public static void putDimensions(JSONObject jsonObject) {
        Dimensions screenSize = getDimensions(jsonObject);
        try {
            jsonObject.put(StringDecoder.decode(""), screenSize.width);
            jsonObject.put(StringDecoder.decode(""), screenSize.height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putStringValue(JSONObject jsonObject, String str) {
        try {
            jsonObject.put(StringDecoder.decode(""), str);
        } catch (JSONException ex) {
            Logger.logError(StringDecoder.decode(""), ex);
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
}
