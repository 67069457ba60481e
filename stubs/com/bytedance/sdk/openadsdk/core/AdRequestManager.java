// Stand-in for the ad SDK class AdRequestManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public interface AdRequestManager<T> {
    Object loadAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.core.model.AdRequestParams p1, int p2, com.bytedance.sdk.openadsdk.core.AdRequestManager.AdRequestCallback p3);
    com.bytedance.sdk.openadsdk.report.BidResponse request(org.json.JSONObject p0);
    public static interface AdRequestCallback {
        void onError(int p0, java.lang.String p1);
        default void onSuccess(com.bytedance.sdk.openadsdk.core.model.AdRequest2 p0, com.bytedance.sdk.openadsdk.core.model.AdLoadResult p1) { }
        default void onSuccess(com.bytedance.sdk.openadsdk.core.model.AdResponse adResponse, com.bytedance.sdk.openadsdk.core.model.AdLoadResult result) { }
    }
    default com.bytedance.sdk.openadsdk.report.BidResponse requestWithSlot(org.json.JSONObject report, String slotId, boolean probe) { return null; }
}
