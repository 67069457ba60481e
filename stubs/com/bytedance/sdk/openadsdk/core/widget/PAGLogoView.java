// Stand-in for the ad SDK class PAGLogoView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.widget;

public class PAGLogoView extends android.view.View {
    public PAGLogoView(android.content.Context p0) { super(p0); }
    public void setGravity(int p0) { }
    public void setId(int p0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams p0) { }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams p0) { }
    public void setPadding(int p0, int p1, int p2, int p3) { }
}
