// Stand-in for the ad SDK's string encoder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class EncodeUtils {
    public static String encode(String text) { return text; }
}
