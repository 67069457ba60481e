// Stand-in for the ad SDK class PAGLoadingBaseLayout (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class PAGLoadingBaseLayout extends android.view.View {
    public PAGLoadingBaseLayout(android.content.Context p0) { super(p0); }
    public com.bytedance.sdk.openadsdk.core.widget.TwoSemicirclesView getInnerCircle() { return null; }
    public android.widget.TextView getLoadingAppName() { return null; }
    public com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView getLoadingIcon() { return null; }
    public com.bytedance.sdk.openadsdk.core.widget.PAGLogoView getLoadingLogo() { return null; }
    public com.bytedance.sdk.openadsdk.core.customview.PAGProgressBar getLoadingProgressBar() { return null; }
    public android.widget.TextView getLoadingProgressNumber() { return null; }
    public com.bytedance.sdk.openadsdk.core.widget.TwoSemicirclesView getOuterCircle() { return null; }
    public android.widget.LinearLayout getWaveContainer() { return null; }
}
