// Stand-in for the ad SDK's ad load listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.common;

public interface AdLoadListener {
    void onError(int code, String message);
}
