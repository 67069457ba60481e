// Stand-in for the ad SDK class JsMessageSender (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.jsbridge;

public class JsMessageSender {
    public void send(String str, org.json.JSONObject jsonObject) { }
}
