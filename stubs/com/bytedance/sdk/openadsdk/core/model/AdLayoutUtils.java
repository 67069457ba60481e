// Stand-in for the ad SDK's ad layout helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdLayoutUtils {
    public static boolean isSmallScreen(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
}
