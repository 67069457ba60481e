// Stand-in for the ad SDK class DebugUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class DebugUtils {
    public static boolean isDebugEnabled() { return false; }
}
