// Stand-in for the ad SDK class VideoProgressProvider (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.click;

public interface VideoProgressProvider {
    long getVideoProgress() ;
}
