// Stand-in for the ad SDK's ad show bookkeeping (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdShowHelper {
    public static void onAdShown(com.bytedance.sdk.openadsdk.core.model.AdModel adModel) { }
    public static void onAdReported(com.bytedance.sdk.openadsdk.core.model.AdModel adModel) { }
}
