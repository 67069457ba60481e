/*
 * Reports whether the device has a usable network, and of what kind, from the
 * ConnectivityManager's active NetworkInfo and, for cellular data, from the TelephonyManager
 * network type. getNetworkType2 maps these to a NetworkType, getNetworkName turns a NetworkType
 * into a decoded label, and getNetworkName(Context) chains the two. System services are looked up
 * by decoded names, and failures turn into a fallback value instead of an exception.
 */
package com.ralnevan.insight.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ralnevan.insight.upload.Environment2.NetworkType;

import text.StringDecoder;

public final class NetworkUtils
{
    public static String getNetworkName(Context context) 
    {
        return getNetworkName(getNetworkType2(context));
    }

    public static boolean isNetworkAvailable(Context context) 
    {
        // Any exception, such as one from a null context or a SecurityException when the
        // network-state permission is missing, becomes false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            return activeNetworkInfo.isAvailable();
        }
        catch (Exception e) {
            return false;
        }
    }

    public static NetworkType getNetworkType2(Context context) 
    {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            if (connectivityManager == null) {
                return NetworkType.NONE;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return NetworkType.NONE;
            }
            if (!activeNetworkInfo.isAvailable()) {
                return NetworkType.NONE;
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Any other active
            // type, such as ethernet or VPN, is reported as plain MOBILE.
            int type = activeNetworkInfo.getType();
            if (1 == type) {
                return NetworkType.WIFI;
            }
            if (type != 0) {
                return NetworkType.MOBILE;
            }
            // Telephony network type codes grouped by mobile generation
            switch (((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getNetworkType()) {
                // Codes not listed here, including GPRS (1) and EDGE (2), fall to the default
                // case, so this method never returns MOBILE_2G.
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return NetworkType.MOBILE_3G;
                case 13:
                    return NetworkType.MOBILE_4G;
                case 20:
                    return NetworkType.MOBILE_5G;
                default:
                    return NetworkType.MOBILE;
            }
        }
        catch (Throwable unused) {
            // Any throwable, even one from the connectivity lookup before the WiFi check, yields
            // MOBILE here, whereas isNetworkAvailable falls back to false.
            return NetworkType.MOBILE;
        }
    }

    public static String getNetworkName(NetworkType networkType) 
    {
        String encoded;
        try {
            // A null networkType makes the switch throw a NullPointerException, which the catch
            // turns into an empty string. NONE and any other unlisted constant return an empty
            // string from the default branch without decoding.
            switch (networkType) {
                case WIFI:
                    encoded = "";
                    break;
                case MOBILE_2G:
                    encoded = "";
                    break;
                case MOBILE_3G:
                    encoded = "";
                    break;
                case MOBILE_4G:
                    encoded = "";
                    break;
                case MOBILE:
                    encoded = "";
                    break;
                case MOBILE_5G:
                    encoded = "";
                    break;
                default:
                    return "";
            }
            return StringDecoder.decode(encoded);
        }
        catch (Exception unused) {
            return "";
        }
    }
}
