// Stand-in for the ad SDK class RewardView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardView {
    public void clearProgress() { }
    public Object getCloseView() { return null; }
    public void hideBar() { }
    public boolean isCloseVisible() { return false; }
    public void pausePlayback() { }
    public void refresh() { }
    public void resumePlayback() { }
    public void setAlpha(float p0) { }
    public void setBottomMargin(int p0) { }
    public void setSize(int p0, int p1) { }
    public void show() { }
    public void showAt(int p0) { }
    public void startCountdown(int p0) { }
}
