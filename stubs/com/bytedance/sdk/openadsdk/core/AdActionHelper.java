// Stand-in for the ad SDK class AdActionHelper (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class AdActionHelper {
    public static Object handle(android.content.Context p0, java.lang.String p1, com.bytedance.sdk.openadsdk.core.model.AdModel p2, java.lang.String p3, java.lang.String p4, boolean p5) { return null; }
}
