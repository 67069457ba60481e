// Stand-in for the ad SDK class AdInfoListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.click;

public class AdInfoListener {
    public AdInfoListener() { }
    public AdInfoListener(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, java.lang.String p2, int p3) { }
    public boolean adCallback;
    public Object adModel;
    public com.bytedance.sdk.openadsdk.jsbridge.SensorBase callback;
    public boolean checkClickArea(android.view.View p0, boolean p1) { return false; }
    public com.bytedance.sdk.openadsdk.core.model.AdEventExtra clickInfo;
    public java.lang.ref.WeakReference<android.view.View> clickViewRef;
    public android.widget.FrameLayout container;
    public android.content.Context context;
    public com.bytedance.sdk.openadsdk.core.model.AdEventExtra createClickInfo(float p0, float p1, float p2, float p3, android.util.SparseArray<com.bytedance.sdk.openadsdk.core.click.AdViewCallbacks.TouchPoint> p4, long p5, long p6, android.view.View p7, android.view.View p8, java.lang.Object p9, int p10, int p11, float p12, int p13, org.json.JSONObject p14) { return null; }
    public android.view.View defaultClickView() { return null; }
    public android.view.View defaultSecondaryView() { return null; }
    public java.lang.String eventType;
    public java.util.Map<String, java.util.List<?>> extraData;
    public boolean handleClick(android.view.View p0, int p1, float p2, float p3, float p4, float p5, android.util.SparseArray<com.bytedance.sdk.openadsdk.core.click.AdViewCallbacks.TouchPoint> p6, boolean p7) { return false; }
    public Object jumpHandler;
    public void onClick(android.view.View p0, float p1, float p2, float p3, float p4, android.util.SparseArray<com.bytedance.sdk.openadsdk.core.click.AdViewCallbacks.TouchPoint> p5, boolean p6) { }
    public java.util.Map<java.lang.String,java.lang.Object> reportParams;
    public java.lang.ref.WeakReference<android.view.View> secondaryViewRef;
    public void setClickTag(java.lang.String p0) { }
    public void setExtraParams(java.util.HashMap<java.lang.String,java.lang.Object> p0) { }
    public void setOverseasHelper(com.com.bytedance.overseas.sdk.deeplink.JumpHandler p0) { }
    public Object touchFlags() { return null; }
    public Object touchTracker;
    public void trackVideoTag(java.lang.String p0) { }
    public Object videoCallback;
    public long x;
    public long y;
}
