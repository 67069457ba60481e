// Stand-in for the ad SDK class RatioImageView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RatioImageView extends android.view.View {
    public RatioImageView(android.content.Context p0) { super(p0); }
    public void setId(java.lang.String p0) { }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams p0) { }
    public void setRatio(float p0) { }
    public void setScaleType(android.widget.ImageView.ScaleType p0) { }
}
