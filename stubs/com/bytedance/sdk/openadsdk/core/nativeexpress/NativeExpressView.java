// Stand-in for the ad SDK class NativeExpressView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressView {
    public static org.json.JSONObject buildViewJson(android.view.View view) { return null; }
    public com.bytedance.sdk.openadsdk.core.JsBridge getJsObject() { return null; }
    public void dispatchMessage(com.bytedance.sdk.component.adexpress.data.ExpressMessage p0) { }
}
