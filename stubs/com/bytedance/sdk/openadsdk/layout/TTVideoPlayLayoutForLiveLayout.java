// Stand-in for the ad SDK class TTVideoPlayLayoutForLiveLayout (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.layout;

public class TTVideoPlayLayoutForLiveLayout {
    public TTVideoPlayLayoutForLiveLayout() { }
    public TTVideoPlayLayoutForLiveLayout(android.content.Context p0) { }
}
