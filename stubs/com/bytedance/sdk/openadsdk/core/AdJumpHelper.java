// Stand-in for the ad SDK class AdJumpHelper (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class AdJumpHelper {
    public static boolean open(android.content.Context p0, java.lang.Object p1, java.lang.Object p2, boolean p3, java.lang.Object p4, java.lang.String p5, java.lang.Object p6, boolean p7, int p8) { return false; }
    public static void setVideoClick(boolean p0) { }
}
