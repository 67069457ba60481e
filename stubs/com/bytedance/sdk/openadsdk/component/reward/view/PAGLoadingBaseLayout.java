// Stand-in for the ad SDK's view PAGLoadingBaseLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class PAGLoadingBaseLayout extends android.widget.FrameLayout {
    public PAGLoadingBaseLayout(android.content.Context context) {
        super(context);
    }
    public com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView getLoadingIcon() { return null; }
    public android.widget.TextView getLoadingAppName() { return null; }
    public com.bytedance.sdk.openadsdk.core.customview.PAGProgressBar getLoadingProgressBar() { return null; }
    public android.widget.TextView getLoadingProgressNumber() { return null; }
    public com.bytedance.sdk.openadsdk.core.widget.PAGLogoView getLoadingLogo() { return null; }
    public android.widget.LinearLayout getWaveContainer() { return null; }
    public com.bytedance.sdk.openadsdk.core.widget.TwoSemicirclesView getInnerCircle() { return null; }
    public com.bytedance.sdk.openadsdk.core.widget.TwoSemicirclesView getOuterCircle() { return null; }
}
