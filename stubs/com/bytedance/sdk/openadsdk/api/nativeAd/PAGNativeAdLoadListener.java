// Stand-in for the ad SDK's native ad load listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.common.AdLoadListener;

public interface PAGNativeAdLoadListener extends AdLoadListener {
    void onAdLoaded(PAGNativeAd ad);
}
