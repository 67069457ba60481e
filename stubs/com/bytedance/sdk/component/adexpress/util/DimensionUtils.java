// Stand-in for the ad SDK class DimensionUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.util;

public class DimensionUtils {
    public static int dpToPx(android.content.Context p0, float p1) { return 0; }
    public static String getLanguage(java.lang.Object p0) { return null; }
    public static int getScreenHeight(java.lang.Object p0) { return 0; }
    public static int getScreenWidth(java.lang.Object p0) { return 0; }
    public static int pxToDp(java.lang.Object p0, int p1) { return 0; }
}
