// Stand-in for the ad SDK's URL helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class UrlUtils {
    public static String processUrl(java.lang.String p0) { return null; }
}
