// Stand-in for the ad SDK class TTRoundRectImageView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.widget;

public class TTRoundRectImageView extends android.view.View {
    public TTRoundRectImageView(android.content.Context p0) { super(p0); }
    public void setAnimation(android.view.animation.Animation p0) { }
    public void setBackgroundColor(int p0) { }
    public void setId(java.lang.String p0) { }
    public void setLayoutParams(android.widget.LinearLayout.LayoutParams p0) { }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams p0) { }
    public void setVisibility(int p0) { }
}
