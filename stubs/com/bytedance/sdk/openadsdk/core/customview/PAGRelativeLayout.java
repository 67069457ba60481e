// Stand-in for the ad SDK class PAGRelativeLayout (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGRelativeLayout extends android.widget.RelativeLayout {
    public PAGRelativeLayout(android.content.Context p0) { super(p0); }
    public void addView(com.bytedance.sdk.openadsdk.component.reward.view.RatioImageView p0) { }
    public void addView(com.bytedance.sdk.openadsdk.core.customview.PAGImageView p0) { }
    public void addView(com.bytedance.sdk.openadsdk.core.customview.PAGLinearLayout p0) { }
    public void addView(com.bytedance.sdk.openadsdk.core.customview.PAGRelativeLayout p0) { }
    public void addView(com.bytedance.sdk.openadsdk.core.customview.PAGTextView p0) { }
    public void addView(com.bytedance.sdk.openadsdk.core.widget.PAGLogoView p0) { }
    public void addView(com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView p0) { }
    public void setBackgroundColor(int p0) { }
    public void setDescVisible(boolean p0) { }
    public void setDislikeVisible(boolean p0) { }
    public void setGravity(int p0) { }
    public void setId(int p0) { }
    public void setLayoutParams(android.view.ViewGroup.LayoutParams p0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams p0) { }
    public void setLayoutParams(android.widget.LinearLayout.LayoutParams p0) { }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams p0) { }
    public void setPadding(int p0, int p1, int p2, int p3) { }
    public void setTitleVisible(boolean p0) { }
    public void setVisibility(int p0) { }
    public void show() { }
}
