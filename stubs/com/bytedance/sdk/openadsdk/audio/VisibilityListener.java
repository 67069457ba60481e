// Stand-in for the ad SDK's visibility listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.audio;

public interface VisibilityListener {
    void onVisibilityChanged(int visibility);
}
