// Stand-in for the ad SDK's JS message handler (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.audio;

public class JsMessageHandler {
}
