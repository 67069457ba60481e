/*
 * Builds a small JSON object describing the device from android.os.Build: a model string made of
 * manufacturer and model joined by a separator, the API level as text, and a fixed OS name. Values
 * go in through JsonUtils2.putValue, so a failed put is logged rather than thrown.
 */
package com.iab.omid.library.applovin.utils;

import android.os.Build;

import org.json.JSONObject;

import text.StringDecoder;

public final class DeviceInfo {

    public static String getDeviceModel() {
        return Build.MANUFACTURER + StringDecoder.decode("") + Build.MODEL;
    }

    public static String getOsName() {
        return StringDecoder.decode("");
    }

    /**
     * @return the Android API level as a string
     */
    public static String getSdkVersion() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static JSONObject getDeviceInfoJson() {
        JSONObject jsonObject = new JSONObject();
        String model = getDeviceModel();

        JsonUtils2.putValue(jsonObject, StringDecoder.decode(""), model);
        String version = getSdkVersion();
        JsonUtils2.putValue(jsonObject, StringDecoder.decode(""), version);
        String osName = getOsName();
        JsonUtils2.putValue(jsonObject, StringDecoder.decode(""), osName);

        return jsonObject;
    }
}
