// Stand-in for the ad SDK class RenderCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.render;

public class RenderCallback {
    public void onError(int p0) { }
    public void onSuccess(com.bytedance.sdk.component.widget.SSWebView p0, com.bytedance.sdk.component.adexpress.render.RenderSize p1) { }
}
