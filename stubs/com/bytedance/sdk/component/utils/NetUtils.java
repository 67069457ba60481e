// Stand-in for the ad SDK class NetUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class NetUtils {
    public static String getMimeType(android.content.Context p0, java.lang.String p1) { return null; }
}
