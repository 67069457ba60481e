package com.iab.omid.library.bytedance2.utils;

import android.os.Build;

import org.json.JSONObject;

import text.StringDecoder;

public final class DeviceInfo
{
    public static String getDeviceModel()
    {
        // building model data text string
        return Build.MANUFACTURER + StringDecoder.decode("") + Build.MODEL;
    }

    public static String getFixedLabel()
    {
        // returning a constant label
        return StringDecoder.decode("");
    }

    public static String getSdkVersion()
    {
        // returning sdk integer value
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static JSONObject getDeviceInfo()
    {
        // creating json object
        JSONObject jsObject = new JSONObject();

        // fetching model info
        String deviceModel = getDeviceModel();

        // inserting model info
        JsonHelper.putValue(jsObject, StringDecoder.decode(""), deviceModel);

        // fetching sdk version info
        String sdkVersion = getSdkVersion();

        // inserting sdk version info
        JsonHelper.putValue(jsObject, StringDecoder.decode(""), sdkVersion);

        // fetching the constant label
        String label = getFixedLabel();

        // inserting the constant label
        JsonHelper.putValue(jsObject, StringDecoder.decode(""), label);
        return jsObject;
    }
}
