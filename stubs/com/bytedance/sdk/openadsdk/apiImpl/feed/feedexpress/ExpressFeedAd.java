// Stand-in for the ad SDK class ExpressFeedAd (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.apiImpl.feed.feedexpress;

public class ExpressFeedAd extends com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd {
    public ExpressFeedAd() { }
    public ExpressFeedAd(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, com.bytedance.sdk.openadsdk.AdSlot p2) { }
}
