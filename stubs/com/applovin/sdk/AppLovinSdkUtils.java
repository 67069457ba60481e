// Stand-in for the SDK class com.applovin.sdk.AppLovinSdkUtils (only the members the callers use).
package com.applovin.sdk;

public class AppLovinSdkUtils {
    public static class Size {
    }

    public static void runOnUiThread(com.applovin.impl.b.a.i_2$2 p0) {
    }

    public static void runOnUiThread(Object p0) {
    }

    public static void runOnUiThreadDelayed(Runnable p0, long p1, android.os.Handler p2) {
    }

    public static boolean isValidString(String p0) {
        return false;
    }

    public static <R> R runOnUiThreadDelayed(Object p0, long p1) {
        return null;
    }

    public static <R> R dpToPx(android.app.Activity p0, int p1) {
        return null;
    }

    public static void runOnUiThreadDelayed(Runnable p0, long p1) {
    }
}
