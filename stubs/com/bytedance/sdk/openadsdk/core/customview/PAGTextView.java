// Stand-in for the ad SDK class PAGTextView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGTextView extends android.view.View {
    public PAGTextView(android.content.Context p0) { super(p0); }
    public android.view.ViewGroup.LayoutParams getLayoutParams() { return null; }
    public void setGravity(int p0) { }
    public void setId(int p0) { }
    public void setLayoutParams(android.view.ViewGroup.LayoutParams p0) { }
    public void setLayoutParams(android.widget.LinearLayout.LayoutParams p0) { }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams p0) { }
    public void setMaxWidth(int p0) { }
    public void setMinWidth(int p0) { }
    public void setText(java.lang.Object p0) { }
    public void setText(java.lang.String p0) { }
}
