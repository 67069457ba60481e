// Stand-in for the ad SDK class NativeFeedAd (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.apiImpl.feed;

public class NativeFeedAd extends com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd {
    public NativeFeedAd() { }
    public NativeFeedAd(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, int p2, com.bytedance.sdk.openadsdk.AdSlot p3) { }
}
