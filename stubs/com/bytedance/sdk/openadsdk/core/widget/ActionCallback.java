// Stand-in for the ad SDK class ActionCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.widget;

public class ActionCallback {
    public void onAction() { }
}
