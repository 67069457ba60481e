// Stand-in for the ad SDK's ad model checks (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdModelUtils {
    public static boolean isVideoAd(AdModel adModel) { return false; }
    public static boolean isPlayable(AdModel adModel) { return false; }
    public static boolean isTrackingEnabled(AdModel adModel) { return false; }
    public static boolean skipsViewTracking(AdModel adModel) { return false; }
    public static boolean supportsInAppOpen(AdModel adModel) { return false; }
}
