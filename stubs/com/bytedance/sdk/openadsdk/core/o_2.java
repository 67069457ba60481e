// Stand-in for the ad SDK class o_2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class o_2 {
    public static class b {
    }
}
