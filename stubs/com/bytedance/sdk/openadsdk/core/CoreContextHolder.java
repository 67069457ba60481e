// Stand-in for the ad SDK class CoreContextHolder (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class CoreContextHolder {
    public static String getKey() { return null; }
}
