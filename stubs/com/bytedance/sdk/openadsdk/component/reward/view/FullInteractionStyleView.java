// Stand-in for the ad SDK class FullInteractionStyleView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class FullInteractionStyleView {
    public FullInteractionStyleView() { }
    public FullInteractionStyleView(android.app.Activity p0, java.lang.Object p1) { }
    public void bind(com.bytedance.sdk.openadsdk.core.model.AdModel p0, java.lang.Object p1, int p2, int p3, int p4) { }
    public android.view.View getInteractionStyleRootView() { return null; }
    public android.widget.FrameLayout getVideoContainer() { return null; }
    public void setDownloadListener(java.lang.Object p0) { }
    public void setIsMute(boolean p0) { }
}
