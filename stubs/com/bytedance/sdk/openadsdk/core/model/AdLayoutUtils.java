// Stand-in for the ad SDK class AdLayoutUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdLayoutUtils {
    public static boolean isSmallScreen(java.lang.Object p0) { return false; }
}
