// Stand-in for the ad SDK's close callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.listener;

public interface CloseCallback {
    void onClose();
}
