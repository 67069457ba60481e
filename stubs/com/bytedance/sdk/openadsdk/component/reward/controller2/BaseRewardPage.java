// Stand-in for the ad SDK class BaseRewardPage (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller2;

public class BaseRewardPage {
    public BaseRewardPage() { }
    public int adHeight;
    public com.bytedance.sdk.openadsdk.core.model.AdModel adModel;
    public int adWidth;
    public void addInteractionView(android.widget.FrameLayout parent) { }
    public void attachTo(android.widget.FrameLayout container) { }
    public void attachToFullLayout(com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout p0) { }
    public com.bytedance.sdk.openadsdk.core.customview.PAGRelativeLayout bottomBar;
    public android.content.Context context;
    public Object countdownBar;
    public Object countdownHelper;
    public Object downloadListener;
    public com.bytedance.sdk.openadsdk.jsbridge.AdJsHandler handler;
    public Object interactionBar;
    public boolean isBarEnabled() { return false; }
    public boolean isInteractiveOrPlayable() { return false; }
    public boolean isLayoutEnabled() { return false; }
    public boolean isSkippable() { return false; }
    public com.bytedance.sdk.openadsdk.core.model.AdModel model;
    public void onCreateView() { }
    public void onResumeTimer() { }
    public void onShow() { }
    public void onVideoStateChanged(com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayerController p0, com.bytedance.sdk.component.utils.WeakHandler p1) { }
    public com.bytedance.sdk.openadsdk.component.reward.controller.PlaybackController playbackController;
    public Object screenOrientation;
    public Object topBar;
    public void updateButtons() { }
    public void updateSkipState() { }
}
