// Stand-in for the ad SDK's reward stat helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward;

public class RewardStatHelper {
    public static void record(java.lang.Object p0, int p1) { }
}
