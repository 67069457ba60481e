// Stand-in for the ad SDK class ClickListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.render;

public class ClickListener {
    public void onClick(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.ClickInfo p2) { }
}
