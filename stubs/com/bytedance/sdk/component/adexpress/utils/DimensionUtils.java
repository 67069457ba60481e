// Stand-in for the ad SDK class DimensionUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.utils;

public class DimensionUtils {
    public static int dipToPx(java.lang.Object p0, float p1) { return 0; }
    public static float dipToPx(java.lang.Object p0, java.lang.Object p1) { return 0f; }
}
