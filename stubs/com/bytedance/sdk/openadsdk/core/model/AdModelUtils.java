// Stand-in for the ad SDK's ad model checks (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdModelUtils {
    public static boolean isVideoAd(AdModel adModel) { return false; }
    public static boolean isPlayable(AdModel adModel) { return false; }
    public static boolean isTrackingEnabled(AdModel adModel) { return false; }
    public static boolean skipsViewTracking(AdModel adModel) { return false; }
    public static boolean supportsInAppOpen(AdModel adModel) { return false; }
    public static boolean isFullScreenAd(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean hasJsBridge(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isLoadTracked(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean hasEndCard(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isPlayableReward(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static String getPlayableExtra(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public static boolean isFullLandingPage(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean hasSecondaryPage(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static String getLandingUrl(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public static int getSceneType(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return 0; }
    public static boolean isExpired(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isTimedEndCard(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isRewardAd(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isInteractiveAdModel(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isPlayableAd(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
}
