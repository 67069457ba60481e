// Stand-in for the ad SDK class PAGNativeAd (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeAd {
}
