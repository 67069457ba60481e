// Stand-in for the ad SDK class PAGFrameLayout (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGFrameLayout extends android.widget.FrameLayout {
    public PAGFrameLayout(android.content.Context p0) { super(p0); }
    public void setBackgroundColor(int p0) { }
    public void setId(java.lang.Object p0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams p0) { }
}
