// Stand-in for the ad SDK class AdViewCallbacks (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.click;

public class AdViewCallbacks {
    public Object clickExtra;
    public void onClick(android.view.View view, float downX, float downY, float upX, float upY, android.util.SparseArray<com.bytedance.sdk.openadsdk.core.click.AdViewCallbacks.TouchPoint> same, boolean flag) { }
    public void setClickView(android.view.View view) { }
    public void setRenderer(com.bytedance.sdk.component.adexpress.render.RenderClickListener renderer) { }
    public void setTouchView(android.view.View view) { }
    public com.bytedance.sdk.openadsdk.core.click.AdViewCallbacks setViewX(int p0) { return this; }
    public Object x;
    public long y;
    public static class TouchPoint {
    }
}
