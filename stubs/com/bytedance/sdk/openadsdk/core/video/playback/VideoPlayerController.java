// Stand-in for the ad SDK class VideoPlayerController (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.video.playback;

public class VideoPlayerController extends com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity {
    public long ad;
    public void pauseVideo() { }
    public int playCount;
    public Object volume;
    public void onDownloadStart() { }
}
