// Stand-in for the ad SDK class UrlUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class UrlUtils {
    public static boolean isWebUrl(java.lang.String p0) { return false; }
}
