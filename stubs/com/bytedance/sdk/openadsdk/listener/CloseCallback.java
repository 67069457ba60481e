// Stand-in for the ad SDK class CloseCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.listener;

public class CloseCallback {
    public void onClose() { }
}
