// Stand-in for the ad SDK class UserAgentUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class UserAgentUtils {
    public static Object buildUserAgent(java.lang.Object p0, int p1) { return null; }
    public static Object getUserAgent(java.lang.Object p0, int p1) { return null; }
    public static void handleBridgeUri(android.net.Uri p0, com.bytedance.sdk.openadsdk.core.JsBridge p1) { }
}
