// Stand-in for the ad SDK class AdConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress;

public class AdConfig {
    public static int styleMode;
    public static boolean compatMode;
    public static boolean strictMode;
    public static boolean international;
    public static boolean webViewCacheEnabled;

    public static android.content.MutableContextWrapper getContext() { return null; }
    public static int getStyleMode() { return styleMode; }
    public static boolean isCompatMode() { return compatMode; }
    public static boolean isStrictMode() { return strictMode; }
    public static boolean isInternational() { return international; }
    public static boolean isWebViewCacheEnabled() { return webViewCacheEnabled; }
}
