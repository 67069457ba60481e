// Stand-in for the ad SDK class IFullScreenVideoAdInteractionListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk;

public class IFullScreenVideoAdInteractionListener {
    public void onAdClose() { }
    public void onAdShow() { }
    public void onAdVideoBarClick() { }
    public void onDestroy() { }
}
