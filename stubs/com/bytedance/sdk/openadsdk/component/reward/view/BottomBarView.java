// Stand-in for the ad SDK class BottomBarView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class BottomBarView {
    public void hide() { }
}
