// Stand-in for the ad SDK class t (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class t {
    public static boolean k(java.lang.Object p0) { return false; }
}
