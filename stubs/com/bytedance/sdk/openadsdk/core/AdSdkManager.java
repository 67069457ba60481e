// Stand-in for the ad SDK class AdSdkManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class AdSdkManager {
    public static com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity getContext() { return null; }
    public static com.bytedance.sdk.openadsdk.core.SdkStateManager getInstance() { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.SdkSettings getSettings() { return null; }
    public static void init(android.content.Context p0) { }
    public static com.bytedance.sdk.openadsdk.log.callback.LogStatsCallback getStatsDispatcher() { return null; }
    // Ad service stand-in: requests are taken but never answered.
    private static final com.bytedance.sdk.openadsdk.core.AdRequestManager<com.bytedance.sdk.openadsdk.report.AdEvent> requestManager = new com.bytedance.sdk.openadsdk.core.AdRequestManager<com.bytedance.sdk.openadsdk.report.AdEvent>() {
        @Override
        public Object loadAd(com.bytedance.sdk.openadsdk.AdSlot adSlot, com.bytedance.sdk.openadsdk.core.model.AdRequestParams params, int type, AdRequestCallback callback) { return null; }
        @Override
        public com.bytedance.sdk.openadsdk.report.BidResponse request(org.json.JSONObject body) { return null; }
    };
    public static com.bytedance.sdk.openadsdk.core.AdRequestManager<com.bytedance.sdk.openadsdk.report.AdEvent> getRequestManager() { return requestManager; }
    public static com.bytedance.sdk.openadsdk.core.settings.SdkSettings getSdkSettings() { return null; }
    public static int getTouchSlop() { return 0; }
}
