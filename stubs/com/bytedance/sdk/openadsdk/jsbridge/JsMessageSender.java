// Stand-in for the ad SDK's JS message sender (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.jsbridge;

public abstract class JsMessageSender {
    public abstract void send(String event, org.json.JSONObject data);
}
