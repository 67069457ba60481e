// Stand-in for the ad SDK class PAGLinearLayout (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGLinearLayout extends android.widget.LinearLayout {
    public PAGLinearLayout(android.content.Context p0) { super(p0); }
    public static int HORIZONTAL;
    public static int VERTICAL;
    public void addView(com.bytedance.sdk.openadsdk.core.customview.PAGLinearLayout p0) { }
    public void addView(com.bytedance.sdk.openadsdk.core.customview.PAGTextView p0) { }
    public void addView(com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2 p0) { }
    public void addView(com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView p0) { }
    public void setGravity(int p0) { }
    public void setLayoutParams(android.widget.LinearLayout.LayoutParams p0) { }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams p0) { }
    public void setOrientation(int p0) { }
}
