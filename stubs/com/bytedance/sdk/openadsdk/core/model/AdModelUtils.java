// Stand-in for the ad SDK class AdModelUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdModelUtils {
    public static String getLandingUrl(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public static java.lang.CharSequence getPlayableExtra(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public static int getSceneType(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return 0; }
    public static boolean hasEndCard(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean hasJsBridge(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean hasSecondaryPage(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isExpired(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isFullLandingPage(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isFullScreenAd(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isInteractiveAdModel(java.lang.Object p0) { return false; }
    public static boolean isLoadTracked(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isPlayable(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isPlayableAd(java.lang.Object p0) { return false; }
    public static boolean isPlayableReward(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isRewardAd(java.lang.Object p0) { return false; }
    public static boolean isTimedEndCard(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isTrackingEnabled(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isVideoAd(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean skipsViewTracking(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean supportsInAppOpen(java.lang.Object p0) { return false; }
}
