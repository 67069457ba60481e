// Stand-in for the SDK class com.applovin.sdk.AppLovinSdkUtils (only the members the callers use).
package com.applovin.sdk;

public class AppLovinSdkUtils {
    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Drops the runnable; the SDK runs it after the delay.
     */
    public static void runOnUiThreadDelayed(Runnable p0, long p1, android.os.Handler p2) {
    }

    /**
     * Always false; the SDK accepts non-empty strings.
     */
    public static boolean isValidString(String p0) {
        return false;
    }

    public static void runOnUiThread(Runnable runnable) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
    }

    public static <R> R dpToPx(android.app.Activity p0, int p1) {
        return null;
    }

    public static void runOnUiThreadDelayed(Runnable p0, long p1) {
    }

    public static int pxToDp(android.content.Context context, int px) {
        return (int) Math.ceil(px / context.getResources().getDisplayMetrics().density);
    }
}
