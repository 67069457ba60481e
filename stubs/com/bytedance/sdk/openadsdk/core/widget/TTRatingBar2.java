// Stand-in for the ad SDK class TTRatingBar2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.widget;

public class TTRatingBar2 extends android.view.View {
    public TTRatingBar2(android.content.Context p0, Object p1) { super(p0); }
    public void setLayoutParams(android.widget.LinearLayout.LayoutParams p0) { }
}
