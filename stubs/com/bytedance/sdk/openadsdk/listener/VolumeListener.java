// Stand-in for the ad SDK's volume listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.listener;

public interface VolumeListener {
    void onVolumeChanged(int state);
}
