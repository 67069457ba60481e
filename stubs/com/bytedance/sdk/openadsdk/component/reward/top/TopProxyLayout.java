// Stand-in for the ad SDK class TopProxyLayout (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.top;

public class TopProxyLayout extends android.view.View {
    public TopProxyLayout(android.content.Context p0) { super(p0); }
    public void setId(java.lang.Object p0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams p0) { }
}
