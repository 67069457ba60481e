// Stand-in for the ad SDK class RenderClickListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.render;

public class RenderClickListener {
    public void handleClick(android.view.View p0, int p1, com.bytedance.sdk.openadsdk.core.model.ClickInfo p2) { }
}
