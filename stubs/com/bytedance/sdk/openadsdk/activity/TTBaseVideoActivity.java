// Stand-in for the ad SDK class TTBaseVideoActivity (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.activity;

public class TTBaseVideoActivity extends android.app.Activity {
    public String slotId;
    public String eventTag;
    public String a_4;
    /**
     * This stub always returns null, unlike Android's Activity, which returns the application's
     * context once attached.
     */
    public android.content.Context getApplicationContext() { return null; }
    public boolean getOrientation() { return false; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() { return null; }
    public boolean p() { return false; }
    public void g() { }
    public void onRewardBarClick(android.view.View view) { }
    public boolean isFullScreenAllowed() { return false; }
    public boolean isRewardVideo() { return false; }
    public boolean isReadyToShow() { return false; }
    public boolean isPaused() { return false; }
    public boolean isActive() { return false; }
    public void updateViews() { }
    public org.json.JSONObject getPlayableParams() { return null; }
    public void onPlayableStart() { }
}
