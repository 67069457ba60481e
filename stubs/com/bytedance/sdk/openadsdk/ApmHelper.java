// Stand-in for the ad SDK class ApmHelper (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk;

public class ApmHelper {
    public static Object reportCustomError(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return null; }
}
