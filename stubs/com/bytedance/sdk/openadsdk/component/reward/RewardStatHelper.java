// Stand-in for the ad SDK class RewardStatHelper (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward;

public class RewardStatHelper {
    public static void record(java.lang.Object p0, int p1) { }
}
