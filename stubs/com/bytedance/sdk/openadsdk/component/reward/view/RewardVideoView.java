// Stand-in for the ad SDK class RewardVideoView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardVideoView extends com.bytedance.sdk.openadsdk.component.reward.view.RewardView {
    public RewardVideoView() { }
    public void clearProgress() { }
    public Object getCloseView() { return null; }
    public void hideBar() { }
    public boolean isCloseVisible() { return false; }
    public void refresh() { }
    public void setAlpha(float p0) { }
    public void setBottomMargin(int p0) { }
    public void showAt(int p0) { }
    public void startCountdown(int p0) { }
}
