// Stand-in for the ad SDK class EncodeUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class EncodeUtils {
    public static String encode(java.lang.String p0) { return null; }
}
