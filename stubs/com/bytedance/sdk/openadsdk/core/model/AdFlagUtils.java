// Stand-in for the ad SDK's ad flag checks (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdFlagUtils {
    public static boolean supportsDeepLinkJump(AdModel adModel) { return false; }
    public static boolean shouldReportClick(AdModel adModel) { return false; }
    public static boolean shouldFitVideo(AdModel adModel) { return false; }
    public static boolean isPlayable(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isEndCardEnabled(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isPlayableEndCard(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean allowRepeatClick(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isClickReportDisabled(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean shouldSkipLoad(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isReportDisabled(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isStyleOne(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public static boolean isStyleTwo(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
}
