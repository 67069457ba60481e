// Stand-in for the ad SDK's reward video view holder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardVideoView extends RewardView {
    public RewardVideoView(com.bytedance.sdk.openadsdk.component.reward.controller.RewardContext rewardContext) {
    }
    public void clearProgress() { }
    public void setBottomMargin(int p0) { }
    public void hideBar() { }
    public void showAt(int p0) { }
    public android.view.View getCloseView() { return null; }
    public void startCountdown(int p0) { }
    public void refresh() { }
    public boolean isCloseVisible() { return false; }
    public void setAlpha(float p0) { }
    public void setFullVolume(boolean p0) { }
}
