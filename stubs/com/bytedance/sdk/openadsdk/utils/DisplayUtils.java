// Stand-in for the ad SDK class DisplayUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class DisplayUtils {
    public static int dipToPx(android.content.Context p0, float p1) { return 0; }
    public static int[] getLocation(android.view.View p0) { return null; }
    public static int getScreenHeight(android.content.Context p0) { return 0; }
    public static int getScreenWidth(android.content.Context p0) { return 0; }
    public static int[] getSize(android.view.View p0) { return null; }
    public static int getStatusBarHeight() { return 0; }
    public static int pxToDp(android.content.Context p0, float p1) { return 0; }
    public static void setAlpha(com.bytedance.sdk.component.widget.SSWebView p0, float p1) { }
    public static void setVisibility(android.widget.LinearLayout p0, int p1) { }
    public static void setVisibility(com.bytedance.sdk.component.widget.SSWebView p0, int p1) { }
    public static int getDensityDpi(android.content.Context context) { return 0; }
    public static android.graphics.Bitmap captureView(com.bytedance.sdk.component.widget.SSWebView view) { return null; }
    public static void uploadScreenshot(com.bytedance.sdk.openadsdk.core.model.AdModel adModel, String tag, String label, android.graphics.Bitmap bitmap, String url, long sourceId) { }
    public static float getDensity(android.content.Context context) { return 0; }
    public static int[] getScreenSize(android.content.Context context) { return null; }
    public static int dpToPx(android.content.Context p0, float p1) { return 0; }
    public static int dpToPx(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, float p1) { return 0; }
    public static int dpToPx(android.content.Context p0, int p1) { return 0; }
    public static int dipToPxCompat(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, float p1) { return 0; }
    public static void bindRating(Object p0, com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2 p1, com.bytedance.sdk.openadsdk.core.model.AdModel p2) { }
    public static void bindSource(com.bytedance.sdk.openadsdk.core.customview.PAGTextView p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p2, java.lang.String p3) { }
    public static boolean isHidden(com.bytedance.sdk.component.widget.SSWebView p0) { return false; }
    public static void setVisibility(android.view.View p0, int p1) { }
}
