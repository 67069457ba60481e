// Stand-in for the ad SDK class PluginUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class PluginUtils {
    public static boolean isPluginAvailable() { return false; }
}
