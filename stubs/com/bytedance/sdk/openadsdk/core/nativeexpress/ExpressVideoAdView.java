// Stand-in for the ad SDK class ExpressVideoAdView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressVideoAdView extends com.bytedance.sdk.openadsdk.core.click.AdInfoListener {
    public ExpressVideoAdView() { }
    public ExpressVideoAdView(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, java.lang.String p2, int p3) { }
    public void onClick(android.view.View view, float downX, float downY, float upX, float upY, android.util.SparseArray<com.bytedance.sdk.openadsdk.core.click.AdViewCallbacks.TouchPoint> sparseArray, boolean isClick) { }
    public void setContainerView(com.bytedance.sdk.openadsdk.component.view.PAGAppOpenAdExpressView p0) { }
}
