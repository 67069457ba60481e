// Stand-in for the SDK class com.applovin.impl.sdk.utils.AndroidUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class AndroidUtils {
    public static boolean supportsAudioFocusRequest() {
        return false;
    }

    public static boolean isLollipopOrAbove() {
        return false;
    }

    public static <R> R toMillis(float p0) {
        return null;
    }

    public static long getDefaultCountdown(Object p0) {
        return 0L;
    }

    public static String readRawResource(int p0, android.content.Context p1, Object p2) {
        return null;
    }

    public static Object isMainThread() {
        return null;
    }

    public static boolean isDebuggable(Object p0) {
        return false;
    }

    public static void showAlert(String p0, Object p1, android.app.Activity p2) {
    }

    public static void openUrl(Object p0, Object p1, com.applovin.impl.mediation.debugger.ui.activity.MediationDebuggerListActivity p2) {
    }
}
