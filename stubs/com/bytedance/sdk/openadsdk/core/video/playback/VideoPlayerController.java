// Stand-in for the ad SDK class VideoPlayerController (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.video.playback;

public class VideoPlayerController extends com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity {
    public android.app.Activity activity;
    public long ad;
    public com.bytedance.sdk.openadsdk.audio.VolumeController adScreenHandler;
    public com.bytedance.sdk.openadsdk.component.reward.view.BottomBarView bottomBarView;
    public void onDownloadStart() { }
    public void pauseVideo() { }
    public int playCount;
    public Object playableHandler;
    public Object preloadEnabled;
    public String slotId;
    public com.bytedance.sdk.openadsdk.component.reward.controller.RewardStatusHandler statusHandler;
    public Object volume;
}
