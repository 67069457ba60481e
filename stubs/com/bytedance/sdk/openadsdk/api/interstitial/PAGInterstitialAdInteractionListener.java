// Stand-in for the ad SDK class PAGInterstitialAdInteractionListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialAdInteractionListener {
    public void onAdClicked() { }
    public void onAdDismissed() { }
    public void onAdShowed() { }
}
