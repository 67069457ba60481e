// Stand-in for the ad SDK class AdFlagUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdFlagUtils {
    public static boolean allowRepeatClick(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isClickReportDisabled(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isEndCardEnabled(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isPlayable(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isPlayableEndCard(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isReportDisabled(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isStyleOne(java.lang.Object p0) { return false; }
    public static boolean isStyleTwo(java.lang.Object p0) { return false; }
    public static boolean shouldFitVideo(java.lang.Object p0) { return false; }
    public static boolean shouldReportClick(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean shouldSkipLoad(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean supportsDeepLinkJump(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
}
