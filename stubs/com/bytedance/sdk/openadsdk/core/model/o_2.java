// Stand-in for the ad SDK's model helper o_2 (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class o_2 {
    public static boolean c(q ad) { return false; }
}
