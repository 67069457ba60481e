// Stand-in for the SDK class com.applovin.impl.sdk.utils.AnimationUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class AnimationUtils {
    public static void fadeIn(com.applovin.impl.adview.AdWebView p0, long p1, Object p2) {
    }

    public static void fadeOut(com.applovin.impl.adview.AdWebView p0, long p1, Object p2) {
    }
}
