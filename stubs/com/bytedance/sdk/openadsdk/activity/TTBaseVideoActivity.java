// Stand-in for the ad SDK class TTBaseVideoActivity (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.activity;

public class TTBaseVideoActivity extends android.app.Activity {
    public String eventTag;
    public String a_4;
    public android.content.Context getApplicationContext() { return null; }
    public boolean getOrientation() { return false; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() { return null; }
    public boolean p() { return false; }
    public void g() { }
    public void onRewardBarClick(android.view.View view) { }
}
