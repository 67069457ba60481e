// Stand-in for the ad SDK class PAGImageView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGImageView extends android.view.View {
    public PAGImageView(android.content.Context p0) { super(p0); }
    public void setId(int p0) { }
    public void setImageResource(java.lang.String p0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams p0) { }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams p0) { }
    public void setScaleType(android.widget.ImageView.ScaleType p0) { }
}
