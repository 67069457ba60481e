// Stand-in for the ad SDK's click listener c with its touch record a (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.b;

public class c {
    public static class a {
    }
}
