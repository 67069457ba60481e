// Stand-in for the ad SDK class PAGAppOpenAdExpressView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.view;

public class PAGAppOpenAdExpressView extends android.view.View {
    public PAGAppOpenAdExpressView(android.content.Context p0) { super(p0); }
}
