// Stand-in for the ad SDK class o_2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class o_2 {
    public static int c(com.bytedance.sdk.openadsdk.core.model.q p0) { return 0; }
}
