// Stand-in for the ad SDK class q (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class q extends com.bytedance.sdk.openadsdk.core.model.r {
    public int aZ() { return 0; }
}
