// Stand-in for the ad SDK class b_2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.log;

public class b_2 {
    public static class b {
    }
}
