// Stand-in for the ad SDK class TTBaseVideoActivity (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.activity;

public class TTBaseVideoActivity extends android.app.Activity {
    public Object a_4;
    public String eventTag;
    public android.view.View findViewById(int p0) { return null; }
    public void g() { }
    public String getAdId() { return null; }
    public android.content.Context getApplicationContext() { return null; }
    public boolean getDisplayPercent() { return false; }
    public boolean getLayoutMode() { return false; }
    public boolean getLayoutOverride() { return false; }
    public boolean getOrientation() { return false; }
    public Object getPlayableParams() { return null; }
    public boolean getScaleType() { return false; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() { return null; }
    public boolean isActive() { return false; }
    public boolean isFinishing() { return false; }
    public boolean isFullScreenAllowed() { return false; }
    public boolean isPaused() { return false; }
    public boolean isReadyToShow() { return false; }
    public boolean isRewardVideo() { return false; }
    public void onPlayableStart() { }
    public void onRewardBarClick(android.view.View p0) { }
    public Object p() { return null; }
    public void setCurrentPosition(long p0) { }
    public String slotId;
    public void updateViews() { }
}
