// Stand-in for the ad SDK's native ad type (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAd {
}
