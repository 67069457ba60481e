// Stand-in for the ad SDK class IAppOpenAdInteractionListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk;

public class IAppOpenAdInteractionListener {
    public void onAdClicked() { }
    public void onAdShow() { }
    public void onAdSkip() { }
    public void onAdTimeOver() { }
    public void onDestroy() { }
}
