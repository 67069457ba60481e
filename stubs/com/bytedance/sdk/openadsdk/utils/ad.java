// Stand-in for the ad SDK class ad (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class ad {
    public static int c(android.view.View p0) { return 0; }
    public static float e(java.lang.Object p0) { return 0f; }
    public static float f(java.lang.Object p0) { return 0f; }
    public static int g(java.lang.Object p0) { return 0; }
    public static class b {
    }
}
