// Stand-in for the ad SDK class NativeVideoPlayer (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoPlayer {
    public NativeVideoPlayer() { }
}
