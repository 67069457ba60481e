// Stand-in for the ad SDK class AdConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress;

public class AdConfig {
    public static android.content.MutableContextWrapper getContext() { return null; }
    public static int getStyleMode() { return 0; }
    public static boolean isCompatMode() { return false; }
    public static boolean isInternational() { return false; }
    public static boolean isStrictMode() { return false; }
    public static boolean isWebViewCacheEnabled() { return false; }
}
