// Stand-in for the ad SDK class PAGTextView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGTextView extends android.widget.TextView {
    public PAGTextView(android.content.Context p0) { super(p0); }
    public void setText(java.lang.Object p0) { }
}
