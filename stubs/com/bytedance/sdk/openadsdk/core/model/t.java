// Stand-in for the ad SDK's model helper t (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class t {
    public static boolean k(q ad) { return false; }
}
