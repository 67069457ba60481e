// Stand-in for the ad SDK class InterstitialAdInteractionCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.apiImpl.callback;

public interface InterstitialAdInteractionCallback {
    void onAdClicked() ;
    void onAdDismissed() ;
    void onAdShowed() ;
}
