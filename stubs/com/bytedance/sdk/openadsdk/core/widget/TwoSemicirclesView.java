// Stand-in for the ad SDK class TwoSemicirclesView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.widget;

public class TwoSemicirclesView {
    public android.graphics.Paint getPaintTwo() { return null; }
    public void setPaintTwo(android.graphics.Paint p0) { }
    public void setRadius(java.lang.Object p0) { }
}
