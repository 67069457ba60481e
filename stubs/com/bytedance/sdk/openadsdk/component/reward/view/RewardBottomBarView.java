// Stand-in for the ad SDK's reward bottom bar holder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardBottomBarView extends BottomBarView {
    public RewardBottomBarView(com.bytedance.sdk.openadsdk.component.reward.controller.RewardContext rewardContext) {
    }
    public void setVisible(boolean p0) { }
    public void setClickable(boolean p0) { }
    public boolean isRenderFallback() { return false; }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView getExpressView() { return null; }
    public void setAnimated(boolean p0) { }
    public void setExpanded(boolean p0) { }
    public void refresh() { }
    public void setDislikeVisible(boolean p0) { }
    public void setTitleVisible(boolean p0) { }
    public void setDescVisible(boolean p0) { }
    public void show() { }
}
