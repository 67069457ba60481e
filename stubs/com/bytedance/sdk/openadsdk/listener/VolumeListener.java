// Stand-in for the ad SDK class VolumeListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.listener;

public interface VolumeListener {
    default String getName() { return null; }
    void onVolumeChanged(int state) ;
}
