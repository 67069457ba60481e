// Stand-in for the ad SDK class h_2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class h_2 {
    public static Object b() { return null; }
}
