// Stand-in for the SDK class com.applovin.impl.sdk.utils.AndroidUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class AndroidUtils {
    /**
     * This is fixed at false here, whatever the device runs, unlike the SDK's method, which
     * answers from the device's Android API level.
     */
    public static boolean supportsAudioFocusRequest() {
        return false;
    }

    public static boolean isLollipopOrAbove() {
        return false;
    }

    public static long toMillis(float seconds) {
        return (long) (seconds * 1000L);
    }

    public static long getDefaultCountdown(Object p0) {
        return 0L;
    }

    public static String readRawResource(int resourceId, android.content.Context context, String defaultValue) {
        try (java.io.InputStream in = context.getResources().openRawResource(resourceId)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    public static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    public static boolean isDebuggable(Object p0) {
        return false;
    }

    public static void showAlert(String p0, Object p1, android.app.Activity p2) {
    }

    public static void openUrl(String title, String url, android.content.Context context) {
    }
}
