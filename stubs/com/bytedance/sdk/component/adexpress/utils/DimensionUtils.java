// Stand-in for the ad SDK class DimensionUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.utils;

public class DimensionUtils {
    public static int dipToPx(java.lang.Object p0, float p1) { return 0; }
    public static float dipToPx(java.lang.Object p0, java.lang.Object p1) { return 0f; }

    public static float dpToPx(android.content.Context context, float dp) {
        return dp * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static int pxToDp(android.content.Context context, float px) {
        return (int) (px / android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(android.content.Context context) {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(android.content.Context context) {
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static String getLanguage(android.content.Context context) {
        return java.util.Locale.getDefault().getLanguage();
    }
}
