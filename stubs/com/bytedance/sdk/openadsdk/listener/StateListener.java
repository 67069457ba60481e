// Stand-in for the ad SDK's state listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.listener;

public interface StateListener {
    void onComplete();

    void onProgress(int progress);

    void onError();
}
