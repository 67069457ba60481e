// Stand-in for the ad SDK's text codec (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class CodecUtils {
    public static String decodeString(String text) { return text; }
}
