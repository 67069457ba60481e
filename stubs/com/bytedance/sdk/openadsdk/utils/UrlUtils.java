// Stand-in for the ad SDK class UrlUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class UrlUtils {
    public static java.lang.String processUrl(java.lang.String p0) { return null; }
}
