// Stand-in for the ad SDK class JsMessageHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.audio;

public class JsMessageHandler extends com.bytedance.sdk.openadsdk.listener.CloseCallback {
}
