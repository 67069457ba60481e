// Stand-in for the ad SDK class CodecUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class CodecUtils {
    public static String decodeString(java.lang.String p0) { return null; }
}
