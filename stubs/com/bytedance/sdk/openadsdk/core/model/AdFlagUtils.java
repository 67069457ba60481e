// Stand-in for the ad SDK's ad flag checks (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdFlagUtils {
    public static boolean supportsDeepLinkJump(AdModel adModel) { return false; }
    public static boolean shouldReportClick(AdModel adModel) { return false; }
    public static boolean shouldFitVideo(AdModel adModel) { return false; }
}
